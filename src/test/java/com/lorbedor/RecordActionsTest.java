/*
 * Robolectric tests drive the record detail screen end to end against a local backend. Each test
 * logs in, launches the screen through Bundler from the home activity, then taps fields, menu
 * items and MaterialDialog rows, and asserts on the text that the screens, dialogs and toasts
 * show. Helpers find a field row by its label prefix among the RecyclerView's attached children,
 * flatten visible text into newline-separated strings, and follow each activity the previous step
 * started. mBackend and mHome are per-test state that logIn sets and tearDown relies on, and
 * device files are written into external storage before the screens that pick them open.
 */
package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The record screen's other jobs, from a record opened as a worksheet's list opens it, after
 * login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecordActionsTest {
    /**
     * Set only by logIn; tearDown stops whichever backend this holds last, so a test that logs in
     * twice must stop the first backend itself.
     */
    private BackendServer mBackend;
    /**
     * The activity every record screen is launched from and followed out of; replaced on each
     * logIn.
     */
    private NewHomeActivity mHome;

    /**
     * Starts a fresh backend before logging in, so each call replaces both fields; a test must
     * call this before open, which launches from mHome.
     */
    private void logIn(String account, String password) throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn(account, password);
    }

    @After
    public void tearDown() {
        // mBackend is only assigned in logIn, so every test here calls logIn before anything else.
        mBackend.stop();
    }

    private Activity open(String worksheetId, String rowId, int type, String firstField) throws InterruptedException {
        // worksheetId is passed both as the worksheet and as the source id; type is passed through
        // unchanged, and the tests below use 3 where the record sits in the recycle bin.
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, type).mRowId(rowId).mSourceId(worksheetId).mAppId("app-1")
                .start(mHome);
        // Picks up the activity the Bundler start above asked mHome to launch.
        Activity record = AppTestHelper.follow(mHome);
        // The screen binds its fields asynchronously; waiting for firstField's row means the list
        // is bound before any test taps or reads it.
        AppTestHelper.waitFor(() -> field(record, firstField) != null);
        return record;
    }

    private static String shown(View view) {
        // Flattens the visible text under view into one string, each TextView's text followed by a
        // newline in depth-first order, so assertions such as "Lamps\n30" match two adjacent text
        // views.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A GONE or INVISIBLE view hides its whole subtree, children included, from the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View field(Activity activity, String title) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled off is not
        // found; the tall screen qualifier on the class leaves room for more rows. Returns null
        // instead of throwing so waitFor can poll on it.
        RecyclerView list = activity.findViewById(R.id.recycler_view_create);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_control_name);
            // Prefix match: the first attached row whose label starts with title wins, so a
            // shorter title can match a longer label that is listed earlier.
            if (name != null && name.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void tap(Activity activity, String title) throws InterruptedException {
        // field returns null for an unbound row, so this ends in a NullPointerException there;
        // idling afterwards lets the dialog or activity start that the click posts take place.
        field(activity, title).performClick();
        AppTestHelper.idle();
    }

    /**
     * Creates the add form's record and returns its row id.
     */
    private static String create(Activity form) throws InterruptedException {
        // The listener is on the bus before the create click, so the creation event cannot pass
        // before anything listens for it.
        RecordScreenTest.CreatedRecords created = new RecordScreenTest.CreatedRecords();
        MDEventBus.getBus().register(created);
        AppTestHelper.click(form, R.id.tv_create_worksheet_row);
        // Waits for exactly one event; a second create in the same test registers its own
        // listener.
        AppTestHelper.waitFor(() -> created.mEvents.size() == 1);
        MDEventBus.getBus().unregister(created);
        // The first entry of the event's data is a JSON object; its rowid member is the new
        // record's id, which the tests use to reopen the record.
        return new JsonParser().parse(created.mEvents.get(0).mWorkSheetRecordHistoryEntity.mDatas[0]).getAsJsonObject().get("rowid").getAsString();
    }

    private static void type(Activity form, String title, String text) {
        // Only the row's et_control_value is filled; focus is requested first and kept, unlike the
        // relatedRecords loop, which clears it after each value.
        TextView value = field(form, title).findViewById(R.id.et_control_value);
        value.requestFocus();
        value.setText(text);
    }

    private static MaterialDialog dialog() {
        // Casts whatever dialog is newest; callers that may meet another kind of dialog check
        // instanceof MaterialDialog first.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(String item) throws InterruptedException {
        // Idles first so a dialog the previous click posted is showing; an item that is not listed
        // gives indexOf −1, no view holder and a NullPointerException.
        AppTestHelper.idle();
        int position = dialog().getItems().indexOf(item);
        // The row must be laid out as a view holder to be clicked, which holds for the short lists
        // these dialogs show.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestHelper.idle();
    }

    private static void edit(Activity record) throws InterruptedException {
        // The More dialog's entry is found by its name, "Edit", rather than by position.
        shadowOf(record).clickMenuItem(R.id.menu_more);
        pick("Edit");
    }

    private static void saveEdit(Activity record) throws InterruptedException {
        shadowOf(record).clickMenuItem(R.id.menu_update);
        // The update item hides once the save has finished and the screen has left edit mode;
        // waiting on it keeps a following open from reading the record before the save lands.
        AppTestHelper.waitFor(() -> !shadowOf(record).getOptionsMenu().findItem(R.id.menu_update).isVisible());
    }

    /**
     * A member field offers the user's subordinates in the record's company and the
     * address book; a department field opens the department picker; both are saved.
     */
    @Test
    public void membersAndDepartments() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        Activity record = open("ws-office-projects", "pr-2", 2, "Project lead");
        edit(record);
        tap(record, "Project lead");
        // Both subordinates first, then the address-book entry, in this order.
        assertEquals("[Bob Wang, Frank Xu, Pick from the address book]", dialog().getItems().toString());
        pick("Bob Wang");
        assertTrue(shown(field(record, "Project lead")).contains("Bob Wang"));

        tap(record, "Team");
        // The Team tap starts the department picker as a separate activity.
        NewSelectDepartmentActivity picker = AppTestHelper.follow(record);
        // The department list loads asynchronously, so wait for both the RecyclerView and a row
        // showing Sales.
        AppTestHelper.waitFor(() -> picker.findViewById(R.id.recycler_view) != null
                && shown(picker.findViewById(R.id.recycler_view)).contains("Sales"));
        RecyclerView departments = picker.findViewById(R.id.recycler_view);
        // Every row whose text contains Sales is clicked, not only the first.
        for (int i = 0; i < departments.getChildCount(); i++) {
            if (shown(departments.getChildAt(i)).contains("Sales")) {
                departments.getChildAt(i).performClick();
            }
        }
        // Confirming returns the choice to the record's Team field.
        AppTestHelper.click(picker, R.id.tv_confirm);
        AppTestHelper.idle();
        assertTrue(shown(field(record, "Team")).contains("Sales"));
        saveEdit(record);

        // A fresh screen reloads from the backend, so these checks test the saved record and not
        // the edit screen's state.
        Activity again = open("ws-office-projects", "pr-2", 2, "Project lead");
        assertTrue(shown(field(again, "Project lead")).contains("Bob Wang"));
        assertTrue(shown(field(again, "Team")).contains("Sales"));
    }

    private static void pickFile(Activity from, String name) {
        // Follows the file chooser the previous tap started and selects by exact name through the
        // adapter, which sees every entry and not only laid-out rows; performItemClick gets null
        // as the view and i as both position and id.
        FileSelectActivity picker = AppTestHelper.follow(from);
        android.widget.ListView list = picker.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FileInfo) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A name that is not listed fails the test at once instead of waiting.
        throw new AssertionError("no file " + name);
    }

    private static File make(String name, int size) throws Exception {
        // Writes size zero bytes under external storage, creating the parent directory; only the
        // size matters to the quota checks below.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * The field shows its files' names; knowledge files preview or say the user may not;
     * a file past the company's quota shows the full-space dialog; one that fits opens the upload
     * grid, whose files the field then holds and, saved, adds to the company's usage.
     */
    @Test
    public void attachmentsCheckTheQuotaFirst() throws Exception {
        // 10 000 bytes fits and 300 000 exceeds the 242 880 bytes free at the start.
        make("small.pdf", 10_000);
        make("big.pdf", 300_000);
        logIn("alice@lorbedor.example", "alice-pass");
        Activity record = open("ws-office-projects", "pr-1", 2, "Files");
        // The field's value joins its files' names with ", ", in list order.
        assertEquals("roadmap, specs", ((TextView) field(record, "Files").findViewById(R.id.tv_control_value)).getText().toString());
        tap(record, "Files");
        assertEquals("[roadmap, specs]", dialog().getItems().toString());
        pick("specs");
        AppTestHelper.idle();
        assertEquals("You may not preview this file", ShadowToast.getTextOfLatestToast());
        tap(record, "Files");
        pick("roadmap");
        // The preview starts asynchronously; peek leaves the intent in place for
        // getNextStartedActivity to read.
        AppTestHelper.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());

        edit(record);
        tap(record, "Files");
        pick("Add a file from this device");
        // Picking the oversized file must bring up the full-space dialog rather than the upload
        // grid.
        pickFile(record, "big.pdf");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Attachment space is full".equals(dialog().getTitleView().getText().toString()));
        assertTrue(dialog().isShowing());
        // Closing the full-space dialog leaves the field unchanged, so the next upload still
        // starts from roadmap and specs.
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);

        upload(record, "small.pdf");
        // The uploaded name is appended after the existing ones.
        assertEquals("roadmap, specs, small.pdf", ((TextView) field(record, "Files").findViewById(R.id.tv_control_value)).getText().toString());

        // Saved, the file counts its size: one that fitted before (235 000 of 242 880 bytes
        // free) no longer does.
        saveEdit(record);
        Activity again = open("ws-office-projects", "pr-1", 2, "Files");
        assertEquals("roadmap, specs, small.pdf", ((TextView) field(again, "Files").findViewById(R.id.tv_control_value)).getText().toString());
        // After the save, 242 880 − 10 000 = 232 880 bytes are free, so 235 000 now exceeds the
        // quota and the full-space dialog must show again.
        make("mid.pdf", 235_000);
        edit(again);
        tap(again, "Files");
        pick("Add a file from this device");
        pickFile(again, "mid.pdf");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Attachment space is full".equals(dialog().getTitleView().getText().toString()));
    }

    /**
     * Picks a device file into the Files field and confirms the upload grid once it is uploaded.
     */
    private static void upload(Activity record, String name) throws InterruptedException {
        // Follows the upload grid and polls its adapter until every tile's status is 1, so an
        // empty grid passes at once; only then is confirm clicked, and idling lets the record's
        // field take the files.
        tap(record, "Files");
        pick("Add a file from this device");
        pickFile(record, name);
        AppTestHelper.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        AttachmentUploadActivity grid = AppTestHelper.follow(record);
        RecyclerView tiles = grid.findViewById(R.id.recycler_view);
        AppTestHelper.waitFor(() -> {
            for (AttachmentUploadInfo info : ((com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter) tiles.getAdapter())
                    .getUploadInfos()) {
                if (info.status != 1) {
                    return false;
                }
            }
            return true;
        });
        shadowOf(grid).clickMenuItem(R.id.menu_confirm);
        AppTestHelper.idle();
    }

    /**
     * On a new record: it is created with a device file, and a second save keeps every
     * file's name whole.
     */
    @Test
    public void aNewRecordKeepsItsDeviceFiles() throws Exception {
        // Both files are small, 1000 bytes each, so the quota never steps in here.
        make("site-survey.pdf", 1000);
        make("permit-scan.pdf", 1000);
        logIn("alice@lorbedor.example", "alice-pass");
        // No mRowId: this opens the add form, with type 1 as the other new-record forms in this
        // class use.
        Bundler.workSheetRecordDetailFragmentActivity("ws-office-projects", 1, 1).mSourceId("ws-office-projects").mAppId("app-1").start(mHome);
        Activity form = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(form, "Files") != null);
        // The project name is typed before the upload so the form has a value when create is
        // clicked.
        type(form, "Project name", "Lab survey");
        upload(form, "site-survey.pdf");
        // The row id read from the creation event is the only way the test can reopen the new
        // record.
        String rowId = create(form);

        Activity record = open("ws-office-projects", rowId, 2, "Files");
        assertEquals("site-survey.pdf", ((TextView) field(record, "Files").findViewById(R.id.tv_control_value)).getText().toString());
        edit(record);
        // The second file goes in while the saved record is in edit mode, then saveEdit stores
        // both.
        upload(record, "permit-scan.pdf");
        saveEdit(record);
        Activity again = open("ws-office-projects", rowId, 2, "Files");
        // Both names, whole and in upload order, show the second save kept the first file.
        assertEquals("site-survey.pdf, permit-scan.pdf", ((TextView) field(again, "Files").findViewById(R.id.tv_control_value)).getText().toString());
    }

    /**
     * The refresh icon of a stored summary asks for it again: the count and the total of
     * the related orders replace the stored values.
     */
    @Test
    public void summariesRefresh() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        Activity record = open("ws-office-projects", "pr-1", 2, "Number of orders");
        // The stored count reads 0 before any refresh, although the test then expects 2 related
        // orders.
        assertTrue(shown(field(record, "Number of orders")).contains("0"));
        field(record, "Number of orders").findViewById(R.id.iv_summary_refresh).performClick();
        // The refreshed value arrives asynchronously, so poll the row's visible text.
        AppTestHelper.waitFor(() -> shown(field(record, "Number of orders")).contains("2"));
        field(record, "Orders total").findViewById(R.id.iv_summary_refresh).performClick();
        // Each summary has its own refresh icon; refreshing the count does not update the total.
        AppTestHelper.waitFor(() -> shown(field(record, "Orders total")).contains("960"));
    }

    /**
     * A new-record form shares its public link, the same each time, to copy; a worksheet
     * whose public form is off says so.
     */
    @Test
    public void publicShareOfANewRecordForm() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        Bundler.workSheetRecordDetailFragmentActivity("ws-orders", 1, 1).mSourceId("ws-orders").mAppId("app-1").start(mHome);
        Activity form = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(form, "Order title") != null);
        shadowOf(form).clickMenuItem(R.id.menu_create_share);
        // The link comes from the backend, so wait until the dialog shows and its content starts
        // with https.
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing()
                && dialog().getContentView().getText().toString().startsWith("https"));
        String link = dialog().getContentView().getText().toString();
        assertTrue(link, link.startsWith("https://lorbedor.example/public/form/"));
        // The positive button copies the link to the clipboard, read back below.
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(form).clickMenuItem(R.id.menu_create_share);
        // A second request must show the same link, not a new one.
        AppTestHelper.waitFor(() -> dialog().isShowing() && link.equals(dialog().getContentView().getText().toString()));

        // A second worksheet, whose public form is off, shows only a toast and no dialog.
        Bundler.workSheetRecordDetailFragmentActivity("ws-visitors", 1, 1).mSourceId("ws-visitors").mAppId("app-1").start(mHome);
        Activity visitors = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(visitors, "Name") != null);
        shadowOf(visitors).clickMenuItem(R.id.menu_create_share);
        AppTestHelper.idle();
        assertEquals("The public form of this worksheet is off", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A record in the bin has its More menu only for those who may delete; restoring it
     * brings it back, deleting moves it to the bin again, and removing it for good leaves it
     * nowhere.
     */
    @Test
    public void recycleBinRecord() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        // Alice may not delete, so on this bin record the More item stays hidden.
        Activity record = open("ws-orders", "r-0901", 3, "Order title");
        assertTrue(shown(record.getWindow().getDecorView()).contains("Broken stools"));
        assertFalse(shadowOf(record).getOptionsMenu().findItem(R.id.menu_more).isVisible());
        // A bin record shows no row buttons, so the Mark as paid button seen in rowButtons is
        // absent here.
        assertFalse(shown(record.getWindow().getDecorView()).contains("Mark as paid"));
        // Stopped here because logIn starts another backend and overwrites mBackend, which
        // tearDown would stop alone.
        mBackend.stop();

        logIn("dave@lorbedor.example", "dave-pass");
        // Dave may delete, so the More item appears once his permissions load.
        Activity bin = open("ws-orders", "r-0901", 3, "Order title");
        AppTestHelper.waitFor(() -> shadowOf(bin).getOptionsMenu().findItem(R.id.menu_more).isVisible());
        shadowOf(bin).clickMenuItem(R.id.menu_more);
        pick("Restore");
        // Restoring closes the bin screen and confirms with a toast.
        AppTestHelper.waitFor(bin::isFinishing);
        assertEquals("Record restored", ShadowToast.getTextOfLatestToast());

        // The restored record opens as a saved record, type 2, not from the bin.
        Activity restored = open("ws-orders", "r-0901", 2, "Order title");
        // Delete joins the More menu once the user's permissions are in.
        AppTestHelper.waitFor(() -> {
            // Each try opens the More dialog afresh; a dialog without Delete is dismissed so the
            // next try's dialog is the newest and dialogs do not pile up.
            shadowOf(restored).clickMenuItem(R.id.menu_more);
            // The main looper is idled directly inside the polled lambda.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            boolean ready = dialog().getItems().contains("Delete");
            if (!ready) {
                dialog().dismiss();
            }
            return ready;
        });
        pick("Delete");
        // Deleting asks for confirmation, given through the positive button.
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(restored::isFinishing);
        assertEquals("Record moved to the recycle bin", ShadowToast.getTextOfLatestToast());

        Activity again = open("ws-orders", "r-0901", 3, "Order title");
        AppTestHelper.waitFor(() -> shadowOf(again).getOptionsMenu().findItem(R.id.menu_more).isVisible());
        shadowOf(again).clickMenuItem(R.id.menu_more);
        pick("Remove for good");
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(again::isFinishing);
        assertEquals("Record removed for good", ShadowToast.getTextOfLatestToast());

        // Opened again with no source id after removal for good, the screen finishes at once and
        // starts the row-error screen instead.
        Bundler.workSheetRecordDetailFragmentActivity("ws-orders", 1, 3).mRowId("r-0901").mAppId("app-1").start(mHome);
        Activity gone = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(gone::isFinishing);
        assertEquals(WorkSheetRowErrorActivity.class.getName(), shadowOf(gone).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The row's buttons show in its bar; a fill-in button opens the record under its name
     * and saves it, another creates a project; process buttons start their process or say they
     * could not.
     */
    @Test
    public void rowButtons() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        // Status is the first field bound on this orders record.
        Activity record = open("ws-orders", "r-1004", 2, "Status");
        ViewGroup bar = record.findViewById(R.id.ll_btn_container);
        // The bar fills asynchronously with two buttons; "More (2)" counts the others, which the
        // ll_btn_more dialog lists at the end.
        AppTestHelper.waitFor(() -> bar.getChildCount() == 2);
        assertEquals("Mark as paid", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("More (2)", ((TextView) record.findViewById(R.id.tv_btn_more_num)).getText().toString());

        bar.getChildAt(0).performClick();
        // The fill-in button opens a record screen titled with the button's name.
        Activity button = AppTestHelper.follow(record);
        AppTestHelper.waitFor(() -> field(button, "Status") != null);
        assertEquals("Mark as paid", ((android.support.v7.widget.Toolbar) button.findViewById(R.id.toolbar)).getTitle().toString());
        tap(button, "Status");
        pick("Paid");
        // The save item shows once Status has a new value.
        assertTrue(shadowOf(button).getOptionsMenu().findItem(R.id.menu_save).isVisible());
        shadowOf(button).clickMenuItem(R.id.menu_save);
        AppTestHelper.waitFor(button::isFinishing);
        // The record screen refreshes after the button's screen finishes, so poll for the new
        // Status.
        AppTestHelper.waitFor(() -> shown(field(record, "Status")).contains("Paid"));

        bar.getChildAt(1).performClick();
        Activity project = AppTestHelper.follow(record);
        AppTestHelper.waitFor(() -> field(project, "Project name") != null);
        assertEquals("New project", ((android.support.v7.widget.Toolbar) project.findViewById(R.id.toolbar)).getTitle().toString());
        // The name is set between requestFocus and clearFocus, as the relatedRecords inputs are.
        android.widget.EditText name = field(project, "Project name").findViewById(R.id.et_control_value);
        name.requestFocus();
        name.setText("Showroom");
        name.clearFocus();
        AppTestHelper.click(project, R.id.tv_create_worksheet_row);
        // The new project's form closes itself after creating the row.
        AppTestHelper.waitFor(project::isFinishing);

        // The other two buttons sit in the More dialog, picked by name.
        record.findViewById(R.id.ll_btn_more).performClick();
        pick("Start approval");
        // Each process toast starts with the button's name, so the two outcomes cannot be
        // confused.
        AppTestHelper.waitFor(() -> "Start approval: process started".equals(ShadowToast.getTextOfLatestToast()));
        record.findViewById(R.id.ll_btn_more).performClick();
        pick("Archive");
        AppTestHelper.waitFor(() -> "Archive: the process could not start".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A relation field lists its rows; one is taken out, others linked and a new one
     * created from the field, each saved; a tap opens a related record; a field with no rows says
     * so.
     */
    @Test
    public void relatedRecords() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        // pr-2 has no related orders, so its Orders tap shows a message instead of a list.
        Activity empty = open("ws-office-projects", "pr-2", 2, "Orders");
        tap(empty, "Orders");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing());
        assertEquals("No related records", dialog().getContentView().getText().toString());
        // Dismissed so that the next dialog() call cannot return this one.
        dialog().dismiss();

        Activity record = open("ws-office-projects", "pr-1", 2, "Orders");
        tap(record, "Orders");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().getItems() != null);
        assertEquals("[Office chairs, Standing desk]", dialog().getItems().toString());
        // Position 1 is Standing desk; a long press and the positive button take that row out of
        // the relation.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppTestHelper.idle();
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(() -> "Office chairs".contentEquals(((TextView) field(record, "Orders").findViewById(R.id.tv_control_value)).getText()));

        // The list dialog now holds only Office chairs.
        tap(record, "Orders");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().getItems().size() == 1);
        // The positive button on the list opens a second dialog of rows to link, which leaves out
        // the already linked Office chairs.
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(() -> dialog().getItems() != null && dialog().getItems().contains("Standing desk"));
        assertFalse(dialog().getItems().contains("Office chairs"));
        // Selection is set by index, found by name in that dialog's items.
        dialog().setSelectedIndices(new Integer[]{dialog().getItems().indexOf("Standing desk")});
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(() -> "Office chairs, Standing desk".contentEquals(
                ((TextView) field(record, "Orders").findViewById(R.id.tv_control_value)).getText()));

        tap(record, "Orders");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().getItems().size() == 2);
        // The neutral button opens a form for a new related order instead of linking an existing
        // one.
        AppTestHelper.clickDialogButton(DialogAction.NEUTRAL);
        AppTestHelper.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        Activity form = AppTestHelper.follow(record);
        AppTestHelper.waitFor(() -> field(form, "Order title") != null);
        // Each input is tapped, focused, set, unfocused and idled in turn before the form is
        // created.
        for (String[] input : new String[][]{{"Order title", "Crates"}, {"Quantity", "3"}}) {
            field(form, input[0]).performClick();
            android.widget.EditText edit = field(form, input[0]).findViewById(R.id.et_control_value);
            edit.requestFocus();
            edit.setText(input[1]);
            edit.clearFocus();
            AppTestHelper.idle();
        }
        // Creating the order adds it to the relation, so the field's value gains "Crates" at the
        // end.
        AppTestHelper.click(form, R.id.tv_create_worksheet_row);
        AppTestHelper.waitFor(() -> "Office chairs, Standing desk, Crates".contentEquals(
                ((TextView) field(record, "Orders").findViewById(R.id.tv_control_value)).getText()));

        tap(record, "Orders");
        AppTestHelper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().getItems().size() == 3);
        // A tap on a related row opens its record; Standing desk's row id, r-1002, appears in the
        // started intent's extras.
        pick("Standing desk");
        android.content.Intent opened = shadowOf(record).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString().contains("r-1002"));
    }

    /**
     * A PNG picture carrying the texts as tEXt chunks, keyword to text.
     */
    private static void png(String name, String... texts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The eight-byte PNG file signature every PNG starts with.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // A fixed header chunk, which PNG requires as the first chunk.
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        // texts is read as keyword, text pairs, each becoming one tEXt chunk with a NUL byte
        // between them; an odd count throws ArrayIndexOutOfBoundsException on the last keyword.
        for (int i = 0; i < texts.length; i += 2) {
            chunk(out, "tEXt", (texts[i] + "\0" + texts[i + 1]).getBytes(StandardCharsets.UTF_8));
        }
        // The empty end chunk closes the file.
        chunk(out, "IEND", new byte[0]);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream file2 = new FileOutputStream(file)) {
            file2.write(bytes.toByteArray());
        }
    }

    /**
     * Each chunk is a four-byte length of the data alone, the four-byte type, the data, then a
     * CRC-32 over type and data. DataOutputStream writes ints big-endian, as PNG requires, and the
     * cast keeps the CRC's low 32 bits; for the empty IEND the length is 0 and the CRC covers the
     * type only.
     */
    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * The OCR action turns the toolbar black; the picture's text fills the fields and the
     * sub-table's lines, which the new record keeps; a picture without text says so; the first
     * back leaves OCR mode.
     */
    @Test
    public void ocrFillsANewRecord() throws Exception {
        // Keywords are field titles and texts their values; the Items text is a JSON array
        // describing two sub-table lines.
        png("scan.png", "Project name", "Warehouse fit-out", "Note", "Two floors",
                "Items", "[{\"Item\":\"Shelves\",\"Count\":\"12\"},{\"Item\":\"Lamps\",\"Count\":\"30\"}]");
        // 100 zero bytes make a picture with no text in it.
        make("blank.jpg", 100);
        logIn("alice@lorbedor.example", "alice-pass");
        Bundler.workSheetRecordDetailFragmentActivity("ws-office-projects", 1, 1).mSourceId("ws-office-projects").mAppId("app-1").start(mHome);
        Activity form = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(form, "Project name") != null);
        android.support.v7.widget.Toolbar toolbar = form.findViewById(R.id.toolbar);

        // Taking a photo puts the form in OCR mode, which the toolbar's subtitle shows until back
        // is pressed.
        shadowOf(form).clickMenuItem(R.id.menu_take_photo);
        assertEquals("Tap a field, then take its photo", toolbar.getSubtitle().toString());
        // The blank picture yields only a toast, and the form stays in OCR mode for the next try.
        pickFile(form, "blank.jpg");
        AppTestHelper.waitFor(() -> "No text was recognised in the picture".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(form).clickMenuItem(R.id.menu_take_photo);
        pickFile(form, "scan.png");
        AppTestHelper.waitFor(() -> shown(form.getWindow().getDecorView()).contains("Warehouse fit-out"));
        assertTrue(shown(field(form, "Note")).contains("Two floors"));
        // The Items field shows its line count: 2, from the JSON array.
        AppTestHelper.waitFor(() -> "2".contentEquals(((TextView) field(form, "Items").findViewById(R.id.tv_control_value)).getText()));

        // The first back only leaves OCR mode: the subtitle is cleared and the form stays open.
        form.onBackPressed();
        assertEquals("", toolbar.getSubtitle().toString());
        assertFalse(form.isFinishing());

        // The OCR field reads its picture through the camera's picture list.
        png("sheet.png", "Note", "Loading dock B");
        // The OCR field itself takes the picture through a separate picture-list screen, which
        // finishes on its own.
        tap(form, "Scan the order sheet");
        pickFile(form, "sheet.png");
        AppTestHelper.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity pictures = AppTestHelper.follow(form);
        assertTrue(shown(pictures.getWindow().getDecorView()).contains("sheet.png"));
        AppTestHelper.waitFor(pictures::isFinishing);
        AppTestHelper.waitFor(() -> shown(field(form, "Note")).contains("Loading dock B"));

        // A line typed in the sub-table screen joins them.
        tap(form, "Items");
        // Built as a controller from the started intent so it can be paused, stopped and destroyed
        // below, after which the form holds the added line.
        ActivityController<WorkSheetSunRowFullActivity> items = Robolectric.buildActivity(WorkSheetSunRowFullActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        AppTestHelper.click(items.get(), R.id.tv_add_record);
        AppTestHelper.idle();
        Activity line = AppTestHelper.follow(items.get());
        AppTestHelper.waitFor(() -> field(line, "Count") != null);
        type(line, "Item", "Bench stool");
        type(line, "Count", "14");
        shadowOf(line).clickMenuItem(R.id.menu_save);
        AppTestHelper.idle();
        // Destroying the sub-table screen and idling hands its lines back to the form before
        // create.
        items.pause().stop().destroy();
        AppTestHelper.idle();

        // Saved, the new project keeps the lines the picture gave and the typed one.
        String rowId = create(form);
        Activity saved = open("ws-office-projects", rowId, 2, "Items");
        // 3 lines: the 2 from the picture plus the 1 typed.
        AppTestHelper.waitFor(() -> "3".contentEquals(((TextView) field(saved, "Items").findViewById(R.id.tv_control_value)).getText()));
        tap(saved, "Items");
        Activity lines = AppTestHelper.follow(saved);
        // Each line's values show as adjacent texts, item then count.
        AppTestHelper.waitFor(() -> shown(lines.getWindow().getDecorView()).contains("Lamps\n30"));
        assertTrue(shown(lines.getWindow().getDecorView()).contains("Bench stool\n14"));
    }
}
