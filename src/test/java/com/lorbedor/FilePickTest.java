/*
 * Robolectric tests of three pickers: the device file list; the knowledge center node picker with
 * its selection limit and file filters; and the attachment grid, which uploads device files and
 * adds knowledge files. Each test logs in against a fresh backend, writes any files it needs under
 * external storage, opens a screen through Bundler and follow, and drives it with the helpers
 * here, which find rows by their shown names. Results come back as events on MDEventBus. This test
 * registers itself in setUp, so the three Subscribe methods append each event to mEvents in the
 * order it arrives.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

@RunWith(RobolectricTestRunner.class)
public class FilePickTest {
    private BackendServer mBackend;
    /**
     * Filled by the Subscribe methods. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the bus from holding this finished test instance and delivering
        // later events to it.
        MDEventBus.getBus().unregister(this);
        mBackend.stop();
    }

    /**
     * EventBus picks the method by parameter type, so each of the three event kinds lands here or
     * in one of the overloads below.
     */
    @Subscribe
    public void onEvent(FileSelectResultEvent event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(NodeSelectResultEvent event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(AttachmentUploadEvent event) {
        mEvents.add(event);
    }

    /**
     * Creates the folder if needed and writes "content of" plus the name, so every file made here
     * is non-empty. FileWriter truncates an existing file, which is how a later call can refill a
     * file that was left empty.
     */
    private static File make(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("content of " + name);
        }
        return file;
    }

    /**
     * Names in adapter order, with the parent-folder entry written as "..", the way the expected
     * lists use it.
     */
    private static List<String> rows(FileSelectActivity screen) {
        ListView list = screen.findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            FileInfo info = (FileInfo) list.getAdapter().getItem(i);
            names.add(info.isParent() ? ".." : info.getName());
        }
        return names;
    }

    private static void tap(FileSelectActivity screen, String name) {
        ListView list = screen.findViewById(R.id.list_view);
        int position = rows(screen).indexOf(name);
        assertTrue(name, position >= 0);
        // performItemClick is called with a null view, so the list's item click listener gets only
        // the position and id.
        list.performItemClick(null, position, position);
    }

    private static FileSelectActivity openPicker(NewHomeActivity home, String... extensions) {
        // The class and the "attachment" tag passed here are what event.check must match on the
        // result.
        Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList(extensions)), FilePickTest.class, "attachment").start(home);
        return follow(home);
    }

    private static SelectFileActivity openKnowledge(NewHomeActivity home, String companyId, int limit,
                                                    WorksheetTemplateControl ocrControl, String... extensions) throws Exception {
        Company company = new Company();
        company.companyId = companyId;
        // An empty extension list is passed as null rather than as an empty list; the idle after
        // follow lets the first level load.
        Bundler.selectFileActivity(FilePickTest.class, "kc", limit).mCompany(company).mOcrControl(ocrControl)
                .mExtensionList(extensions.length == 0 ? null : new ArrayList<>(Arrays.asList(extensions))).start(home);
        SelectFileActivity screen = follow(home);
        AppTestHelper.idle();
        return screen;
    }

    private static RecyclerView page(SelectFileActivity screen) {
        // The list comes from whichever fragment is in fl_container now, so after opening or
        // leaving a folder it is that folder's list.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().findViewById(R.id.recycler_view);
    }

    private static List<String> nodes(SelectFileActivity screen) {
        RecyclerView list = page(screen);
        List<String> names = new ArrayList<>();
        // Only attached child rows are read, not all adapter items. A visible selection icon adds
        // " *", as in "roadmap.pdf *".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText()
                    + (row.findViewById(R.id.selected_icon).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return names;
    }

    /**
     * A finger's tap on the row, which a disabled row ignores.
     */
    private static void tapNode(SelectFileActivity screen, String name) throws Exception {
        RecyclerView list = page(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                long now = SystemClock.uptimeMillis();
                // A down and then an up event at (1, 1), 10 ms apart, go through the row's own
                // touch handling, where a disabled row drops them; the idle lets the tap's work
                // run.
                row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
                AppTestHelper.idle();
                return;
            }
        }
        // The failure message lists the rows currently shown.
        throw new AssertionError("no row " + name + " in " + nodes(screen));
    }

    @Test
    public void picksKnowledgeFilesPageByPageUpToTheLimit() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // Limit 2, with no OCR control and no extension filter.
        SelectFileActivity picker = openKnowledge(home, "c-1", 2, null);
        assertEquals(Arrays.asList("My files", "Product", "Handbook"), nodes(picker));

        tapNode(picker, "Product");
        assertEquals(Arrays.asList("roadmap.pdf", "mockup.png", "specs.docx", "Archive"), nodes(picker));
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "mockup.png");
        tapNode(picker, "specs.docx");
        // A third pick past the limit of 2 shows the max_choose toast and leaves specs.docx
        // unmarked, as the next list shows.
        assertEquals(picker.getString(R.string.max_choose), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("roadmap.pdf *", "mockup.png *", "specs.docx", "Archive"), nodes(picker));
        tapNode(picker, "Archive");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());

        // Two back presses go from Archive to Product and then to the top level, where My files is
        // listed.
        picker.onBackPressed();
        picker.onBackPressed();
        AppTestHelper.idle();
        tapNode(picker, "My files");
        assertEquals(Arrays.asList("Receipts", "cv.docx"), nodes(picker));
        tapNode(picker, "Receipts");
        assertEquals(Arrays.asList("taxi.jpg", "hotel.pdf"), nodes(picker));

        // Selections survive leaving the folder: confirming from Receipts still sends the two
        // Product files in the order picked, and it finishes the picker.
        shadowOf(picker).clickMenuItem(R.id.menu_confirm);
        NodeSelectResultEvent event = (NodeSelectResultEvent) mEvents.get(0);
        assertTrue(event.check(FilePickTest.class, "kc"));
        assertEquals("roadmap.pdf", event.mSelectedNodeList.get(0).node_name);
        assertEquals("mockup.png", event.mSelectedNodeList.get(1).node_name);
        assertEquals(2, event.mSelectedNodeList.size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anExtensionFilterKeepsTapsOnTheRowsShown() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // With only pdf allowed, Product shows roadmap.pdf and the Archive folder; folders stay
        // listed, while the other files are left out.
        SelectFileActivity picker = openKnowledge(home, "c-1", 9, null, "pdf");
        tapNode(picker, "Product");
        assertEquals(Arrays.asList("roadmap.pdf", "Archive"), nodes(picker));
        tapNode(picker, "Archive");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void anOcrControlLetsOnlyPicturesOrAlsoPdfsBePicked() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        WorksheetTemplateControl pictures = new WorksheetTemplateControl();
        // A WorksheetTemplateControl with its default fields: the PDF tap leaves that file
        // unmarked, while the PNG is picked.
        SelectFileActivity picker = openKnowledge(home, "c-1", 9, pictures);
        tapNode(picker, "Product");
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "mockup.png");
        assertEquals(Arrays.asList("roadmap.pdf", "mockup.png *", "specs.docx", "Archive"), nodes(picker));

        WorksheetTemplateControl picturesAndPdfs = new WorksheetTemplateControl();
        // In a second picker with mEnumDefault set to 3, the PDF can be picked and the DOCX tap is
        // ignored; the new picker starts with nothing selected.
        picturesAndPdfs.mEnumDefault = 3;
        picker = openKnowledge(home, "c-1", 9, picturesAndPdfs);
        tapNode(picker, "Product");
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "specs.docx");
        assertEquals(Arrays.asList("roadmap.pdf *", "mockup.png", "specs.docx", "Archive"), nodes(picker));
    }

    @Test
    public void picksAFileFromDeviceStorageFoldersFirstAndBackWalksUp() throws Exception {
        // Fills the storage root with files of allowed and other extensions, a dot-named file and
        // folder, a subfolder with one pdf and one doc, and an empty folder.
        File root = Environment.getExternalStorageDirectory();
        make(root, "report.pdf");
        make(root, "notes.txt");
        make(root, "photo.jpg");
        make(root, ".secret.pdf");
        File docs = new File(root, "Docs");
        File contract = make(docs, "contract.pdf");
        make(docs, "draft.doc");
        new File(root, "Archive").mkdirs();
        new File(root, ".cache").mkdirs();

        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        FileSelectActivity picker = openPicker(home, "pdf", "jpg");
        // Folders come first and then matching files, each group sorted by name; notes.txt and the
        // dot-named entries are left out.
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        tap(picker, "Docs");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        // The back key moves up one folder instead of closing the picker.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        // The last folder opens again next time.
        tap(picker, "Docs");
        // This picker allows only pdf and still shows the contents of Docs with the parent entry.
        picker = openPicker(home, "pdf");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        // Tapping a file posts exactly one event with its absolute path and finishes the picker.
        tap(picker, "contract.pdf");
        assertEquals(1, mEvents.size());
        FileSelectResultEvent event = (FileSelectResultEvent) mEvents.get(0);
        assertEquals(contract.getAbsolutePath(), event.getSelectedFilePath());
        assertTrue(event.check(FilePickTest.class, "attachment"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aDeniedStoragePermissionListsNothing() throws Exception {
        make(Environment.getExternalStorageDirectory(), "report.pdf");
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // The denied result is handed by hand to the RxPermissions fragment, which is found by its
        // tag.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileSelectActivity picker = openPicker(home, "pdf");
        RxPermissions.RequestFragment request = (RxPermissions.RequestFragment) picker.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AppTestHelper.idle();
        assertEquals(picker.getString(R.string.please_grant_permission), ShadowToast.getTextOfLatestToast());
        // With the permission denied, the list never gets an adapter, and the
        // please_grant_permission toast is the last one shown.
        assertNull(((ListView) picker.findViewById(R.id.list_view)).getAdapter());
    }

    @Test
    public void extensionsMatchWhateverTheirCase() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        make(root, "scan.PDF");
        make(root, "report.pdf");
        make(root, "notes.txt");
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // The filter "PDF" matches both scan.PDF and report.pdf, and notes.txt is left out.
        assertEquals(Arrays.asList("report.pdf", "scan.PDF"), rows(openPicker(home, "PDF")));
    }

    private static AttachmentUploadActivity openGrid(NewHomeActivity home) throws Exception {
        // The tag "attachments" is what the grid's result event is checked against.
        Bundler.attachmentUploadActivity(FilePickTest.class, "attachments").start(home);
        AttachmentUploadActivity grid = follow(home);
        AppTestHelper.idle();
        return grid;
    }

    private static View tile(AttachmentUploadActivity grid, int position) throws Exception {
        // Idling first lets pending layout run; the holder is null for a position that is not laid
        // out.
        AppTestHelper.idle();
        RecyclerView tiles = grid.findViewById(R.id.recycler_view);
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapTile(AttachmentUploadActivity grid, int position) throws Exception {
        tile(grid, position).performClick();
        AppTestHelper.idle();
    }

    /**
     * The add tile, then the way: 0 a device file, 1 knowledge center files.
     */
    private static void addWay(AttachmentUploadActivity grid, int way) throws Exception {
        // Tile 0 opens a MaterialDialog of ways to add, and the list row at the given position is
        // clicked.
        tapTile(grid, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(way).itemView.performClick();
        AppTestHelper.idle();
    }

    private static List<AttachmentUploadInfo> infos(AttachmentUploadActivity grid) {
        RecyclerView tiles = grid.findViewById(R.id.recycler_view);
        // The adapter's upload entries have no entry for the add tile, so entry i shows in tile i
        // + 1, as the checks below pair them.
        return ((AttachmentUploadAdapter) tiles.getAdapter()).getUploadInfos();
    }

    @Test
    public void attachmentGridUploadsDeviceFilesAddsKnowledgeFilesAndHandsThemBack() throws Exception {
        make(Environment.getExternalStorageDirectory(), "photo.jpg");
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        AttachmentUploadActivity grid = openGrid(home);

        addWay(grid, 0);
        // follow builds the device file picker that the dialog choice started; tapping the file
        // hands it to the grid, which begins the upload.
        tap(follow(grid), "photo.jpg");

        // Status 1 goes with the finished look of tile 1: the uploading overlay is GONE and the
        // image is VISIBLE.
        AppTestHelper.waitFor(() -> infos(grid).get(0).status == 1);
        assertEquals(View.GONE, tile(grid, 1).findViewById(R.id.ll_uploading_container).getVisibility());
        assertEquals(View.VISIBLE, tile(grid, 1).findViewById(R.id.iv_image).getVisibility());

        addWay(grid, 1);
        SelectFileActivity knowledge = follow(grid);
        AppTestHelper.idle();
        tapNode(knowledge, "My files");
        tapNode(knowledge, "Receipts");
        tapNode(knowledge, "hotel.pdf");
        tapNode(knowledge, "taxi.jpg");
        shadowOf(knowledge).clickMenuItem(R.id.menu_confirm);
        AppTestHelper.idle();
        // Four tiles: the add tile, photo.jpg and the two knowledge files.
        assertEquals(4, ((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // taxi.jpg, the grid's third tile, is the second of the two pictures.
        tapTile(grid, 3);
        Activity preview = follow(grid);
        // The preview counts only pictures, so with photo.jpg and taxi.jpg in the grid, taxi.jpg
        // is 2 of 2 and hotel.pdf is not counted.
        assertEquals("taxi.jpg (2/2)", ((TextView) preview.findViewById(R.id.tv_content)).getText().toString());

        shadowOf(grid).clickMenuItem(R.id.menu_confirm);
        AttachmentUploadEvent event = (AttachmentUploadEvent) mEvents.get(mEvents.size() - 1);
        assertTrue(event.check(FilePickTest.class, "attachments"));
        // Confirm sends all three entries and finishes the grid. Entry 0 is the uploaded device
        // file, found by the end of its key, and entry 1 is a knowledge file, found by its node
        // id.
        assertEquals(3, event.mUploadInfos.size());
        assertTrue(event.mUploadInfos.get(0).key.endsWith("/photo.jpg"));
        assertTrue(event.mUploadInfos.get(1).isKnowledge);
        assertEquals("my-3", event.mUploadInfos.get(1).nodeId);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void aFailedUploadGoesAgainOnTapAndDeleteModeRemovesMarkedTiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        make(root, "photo.jpg");
        root.mkdirs();
        // blank.txt is created empty, unlike files from make, and its upload ends in status 3 with
        // the reupload text on its tile.
        File blank = new File(root, "blank.txt");
        blank.createNewFile();
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        AttachmentUploadActivity grid = openGrid(home);
        addWay(grid, 0);
        tap(follow(grid), "photo.jpg");
        addWay(grid, 0);
        tap(follow(grid), "blank.txt");
        AppTestHelper.waitFor(() -> infos(grid).get(1).status == 3);
        assertEquals(grid.getString(R.string.file_reupload),
                ((TextView) tile(grid, 2).findViewById(R.id.tv_uploading_text)).getText().toString());

        // make rewrites blank.txt with content, so tapping the failed tile uploads it again until
        // it reaches status 1.
        make(root, "blank.txt");
        tapTile(grid, 2);
        AppTestHelper.waitFor(() -> infos(grid).get(1).status == 1);

        // In delete mode a tap marks a tile, and here tile 0 is photo.jpg, as the single blank.txt
        // entry left after confirm shows; confirm in this mode removes marked entries without
        // closing the grid.
        shadowOf(grid).clickMenuItem(R.id.menu_delete_mode);
        AppTestHelper.idle();
        tapTile(grid, 0);
        shadowOf(grid).clickMenuItem(R.id.menu_confirm);
        AppTestHelper.idle();
        assertEquals(1, infos(grid).size());
        assertEquals("blank.txt", infos(grid).get(0).originalFileName);
        assertFalse(grid.isFinishing());
    }
}
