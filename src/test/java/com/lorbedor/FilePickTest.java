package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
        mBackend.stop();
    }

    @Subscribe
    public void onEvent(FileSelectResultEvent event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(NodeSelectResultEvent event) {
        mEvents.add(event);
    }

    private static File make(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("content of " + name);
        }
        return file;
    }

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
        list.performItemClick(null, position, position);
    }

    private static FileSelectActivity openPicker(NewHomeActivity home, String... extensions) {
        Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList(extensions)), FilePickTest.class, "attachment").start(home);
        return follow(home);
    }

    private static SelectFileActivity openKnowledge(NewHomeActivity home, String companyId, int limit,
                                                    WorksheetTemplateControl ocrControl, String... extensions) throws Exception {
        Company company = new Company();
        company.companyId = companyId;
        Bundler.selectFileActivity(FilePickTest.class, "kc", limit).mCompany(company).mOcrControl(ocrControl)
                .mExtensionList(extensions.length == 0 ? null : new ArrayList<>(Arrays.asList(extensions))).start(home);
        SelectFileActivity screen = follow(home);
        AppTestHelper.idle();
        return screen;
    }

    private static RecyclerView page(SelectFileActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().findViewById(R.id.recycler_view);
    }

    private static List<String> nodes(SelectFileActivity screen) {
        RecyclerView list = page(screen);
        List<String> names = new ArrayList<>();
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
                row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
                AppTestHelper.idle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + nodes(screen));
    }

    @Test
    public void picksKnowledgeFilesPageByPageUpToTheLimit() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        SelectFileActivity picker = openKnowledge(home, "c-research", 2, null);
        assertEquals(Arrays.asList("My files", "Product", "Handbook"), nodes(picker));

        tapNode(picker, "Product");
        assertEquals(Arrays.asList("roadmap.pdf", "mockup.png", "specs.docx", "Archive"), nodes(picker));
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "mockup.png");
        tapNode(picker, "specs.docx");
        assertEquals(picker.getString(R.string.max_choose), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("roadmap.pdf *", "mockup.png *", "specs.docx", "Archive"), nodes(picker));
        tapNode(picker, "Archive");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());

        picker.onBackPressed();
        picker.onBackPressed();
        AppTestHelper.idle();
        tapNode(picker, "My files");
        assertEquals(Arrays.asList("Receipts", "cv.docx"), nodes(picker));
        tapNode(picker, "Receipts");
        assertEquals(Arrays.asList("taxi.jpg", "hotel.pdf"), nodes(picker));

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
        SelectFileActivity picker = openKnowledge(home, "c-research", 9, null, "pdf");
        tapNode(picker, "Product");
        assertEquals(Arrays.asList("roadmap.pdf", "Archive"), nodes(picker));
        tapNode(picker, "Archive");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void anOcrControlLetsOnlyPicturesOrAlsoPdfsBePicked() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        WorksheetTemplateControl pictures = new WorksheetTemplateControl();
        SelectFileActivity picker = openKnowledge(home, "c-research", 9, pictures);
        tapNode(picker, "Product");
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "mockup.png");
        assertEquals(Arrays.asList("roadmap.pdf", "mockup.png *", "specs.docx", "Archive"), nodes(picker));

        WorksheetTemplateControl picturesAndPdfs = new WorksheetTemplateControl();
        picturesAndPdfs.mEnumDefault = 3;
        picker = openKnowledge(home, "c-research", 9, picturesAndPdfs);
        tapNode(picker, "Product");
        tapNode(picker, "roadmap.pdf");
        tapNode(picker, "specs.docx");
        assertEquals(Arrays.asList("roadmap.pdf *", "mockup.png", "specs.docx", "Archive"), nodes(picker));
    }

    @Test
    public void picksAFileFromDeviceStorageFoldersFirstAndBackWalksUp() throws Exception {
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
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        tap(picker, "Docs");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        // The last folder opens again next time.
        tap(picker, "Docs");
        picker = openPicker(home, "pdf");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        tap(picker, "contract.pdf");
        assertEquals(1, mEvents.size());
        FileSelectResultEvent event = (FileSelectResultEvent) mEvents.get(0);
        assertEquals(contract.getAbsolutePath(), event.getSelectedFilePath());
        assertTrue(event.check(FilePickTest.class, "attachment"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void extensionsMatchWhateverTheirCase() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        make(root, "scan.PDF");
        make(root, "report.pdf");
        make(root, "notes.txt");
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        assertEquals(Arrays.asList("report.pdf", "scan.PDF"), rows(openPicker(home, "PDF")));
    }
}
