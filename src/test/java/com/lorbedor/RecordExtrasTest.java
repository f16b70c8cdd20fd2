/*
 * Robolectric tests cover the comments, files and log screen reached from a record's comment row,
 * and the full-screen sub-table, with each test running against a backend that setUp starts and
 * logs into as one user and tearDown stops. Helpers open the record through Bundler, wait for its
 * title in the flattened visible text, then follow the next started activity; the sub-table
 * helpers find field rows by label prefix and table lines by adapter position. Comment counts are
 * checked on both screens, the log by its adapter count and entry order, and sub-table edits
 * through the table title, the record's field and the reopened record.
 */
package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;

import org.junit.After;
import org.junit.Before;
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
 * A record's comments, files and change log, and its sub-table in full screen, reached after
 * login from the record screen as a worksheet's list opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecordExtrasTest {
    /**
     * Started fresh before each test and stopped after it, so no backend state carries between
     * tests.
     */
    private BackendServer mBackend;
    /**
     * The activity each record screen is launched from and followed out of.
     */
    private NewHomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * Flattens visible text depth first, each TextView's text followed by a newline; GONE or
     * INVISIBLE subtrees are skipped.
     */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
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

    /**
     * Reads the whole window, dialogs excluded, since they have their own windows.
     */
    private static String screen(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private Activity openRecord(String worksheetId, String rowId, String title) throws InterruptedException {
        // Always opens a saved record with type 2; waiting for title anywhere on the screen shows
        // the record's data has loaded.
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2).mRowId(rowId).mSourceId(worksheetId).mAppId("app-1").start(mHome);
        Activity record = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> screen(record).contains(title));
        return record;
    }

    /**
     * The record screen's comment row opens the comments, files and log of the record.
     */
    private WorkSheetCommentFileActivity openExtras(String worksheetId, String rowId, String title) throws InterruptedException {
        Activity record = openRecord(worksheetId, rowId, title);
        // The comment row starts the comments, files and log screen as its own activity.
        AppTestHelper.click(record, R.id.ll_comment);
        WorkSheetCommentFileActivity extras = AppTestHelper.follow(record);
        AppTestHelper.idle();
        return extras;
    }

    private static void showPage(WorkSheetCommentFileActivity extras, int page) throws InterruptedException {
        ((ViewPager) extras.findViewById(R.id.view_pager)).setCurrentItem(page);
        AppTestHelper.idle();
    }

    /**
     * The comments tab lists the record's discussion newest first and the count follows
     * an added comment and a deleted one; the record screen shows the new count; the reply bar
     * opens the post screen on this record.
     */
    @Test
    public void commentsListCountAndDelete() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        AppTestHelper.click(record, R.id.ll_comment);
        WorkSheetCommentFileActivity extras = AppTestHelper.follow(record);
        AppTestHelper.idle();
        TextView count = extras.findViewById(R.id.tv_topic_count);
        // The comments load asynchronously; wait for the newest before reading order or count.
        AppTestHelper.waitFor(() -> screen(extras).contains("Approved."));
        String shown = screen(extras);
        // Newest first: the later comment sits above the earlier question.
        assertTrue(shown.indexOf("Approved.") < shown.indexOf("Which colour do we order?"));
        assertTrue(shown.contains("Dave Zhou"));
        assertEquals("3", count.getText().toString());

        DiscussionVM added = new DiscussionVM();
        added.mMessage = "Ordered today.";
        // An add event on the bus for this record's key, worksheet and row id joined by '|', adds
        // the comment to the list and raises the count from 3 to 4.
        MDEventBus.getBus().post(new EventWorkSheetCommentAdd(WorkSheetCommentFileActivity.class, "ws-orders|r-1001", 8, added));
        AppTestHelper.idle();
        assertEquals("4", count.getText().toString());
        assertTrue(screen(extras).contains("Ordered today."));

        // Alice deletes her own comment (the second oldest); Dave's cannot be deleted by her.
        RecyclerView list = extras.findViewById(R.id.recycler_view);
        // Newest first, the four comments are Ordered today., Approved., Alice's quote comment and
        // the question, so position 2 is the second oldest, the one Alice may delete.
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.waitFor(() -> !screen(extras).contains("Black, the quote is attached."));
        assertEquals("3", count.getText().toString());
        TextView recordCount = record.findViewById(R.id.tv_comment_num);
        // The record screen's own comment count follows the deletion as well.
        assertEquals("3", recordCount.getText().toString());

        // After that deletion, position 1 is still Approved., Dave's; confirming leaves it listed
        // and the count at 3.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.idle();
        assertTrue(screen(extras).contains("Approved."));
        assertEquals("3", count.getText().toString());

        AppTestHelper.click(extras, R.id.rl_comment);
        Intent post = shadowOf(extras).getNextStartedActivity();
        assertEquals(NewSendPostActivity.class.getName(), post.getComponent().getClassName());
        // The post screen gets the same '|'-joined key as its source id.
        assertEquals("ws-orders|r-1001", post.getStringExtra("m_source_id"));
    }

    /**
     * A notification's entityid for a record's comments opens them over the record, once the
     * record is in.
     */
    @Test
    public void notificationOpensTheComments() throws Exception {
        // Only the notification's entityid is set, with no Bundler arguments.
        mHome.startActivity(new Intent(mHome, WorkSheetRecordDetailFragmentActivity.class).putExtra("entityid", "ws-orders|r-1001"));
        Activity record = AppTestHelper.follow(mHome);
        // The record screen starts the comments screen by itself once it has loaded.
        AppTestHelper.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        WorkSheetCommentFileActivity extras = AppTestHelper.follow(record);
        AppTestHelper.waitFor(() -> screen(extras).contains("Approved."));
        assertTrue(screen(record).contains("Office chairs"));
    }

    /**
     * The files tab lists the files posted in the record's comments; a record without any
     * shows the empty list.
     */
    @Test
    public void filesOfTheRecord() throws Exception {
        WorkSheetCommentFileActivity extras = openExtras("ws-orders", "r-1001", "Office chairs");
        // The files page lists the files attached in this record's comments.
        showPage(extras, 1);
        AppTestHelper.waitFor(() -> screen(extras).contains("chair-quote.pdf"));
        assertTrue(screen(extras).contains("approval.png"));

        WorkSheetCommentFileActivity none = openExtras("ws-orders", "r-1003", "Monitor arms");
        showPage(none, 1);
        // Both empty pages show their own empty text.
        assertTrue(screen(none).contains("No files yet"));
        showPage(none, 0);
        assertTrue(screen(none).contains("No comments yet"));
    }

    /**
     * A change saved in the record screen appears first in the log tab, which pages
     * through the record's changes, newest first (12 entries, pages of 10).
     */
    @Test
    public void changeLogPagesAndFollowsEdits() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        shadowOf(record).clickMenuItem(R.id.menu_more);
        AppTestHelper.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestHelper.idle();
        RecyclerView fields = record.findViewById(R.id.recycler_view_create);
        // Only the Quantity row's value is set to 5; its stored value is 4.
        for (int i = 0; i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            TextView name = field.findViewById(R.id.tv_control_name);
            if (name != null && name.getText().toString().startsWith("Quantity")) {
                TextView quantity = field.findViewById(R.id.et_control_value);
                quantity.requestFocus();
                quantity.setText("5");
            }
        }
        shadowOf(record).clickMenuItem(R.id.menu_update);
        AppTestHelper.idle();
        AppTestHelper.click(record, R.id.ll_comment);
        WorkSheetCommentFileActivity extras = AppTestHelper.follow(record);
        AppTestHelper.idle();
        showPage(extras, 2);
        RecyclerView log = null;
        // The log page's fragment is found among the fragment manager's fragments; if none
        // matches, log stays null.
        for (Fragment page : extras.getSupportFragmentManager().getFragments()) {
            if (page instanceof WorkSheetRowLogFragment) {
                log = page.getView().findViewById(R.id.recycler_view);
            }
        }
        // A final copy, so the polled lambda can use it.
        final RecyclerView logList = log;
        AppTestHelper.idle();
        // 12 entries means the list has gone past its first page of 10.
        AppTestHelper.waitFor(() -> logList.getAdapter().getItemCount() == 12);
        String shown = shown(logList);
        // The newest entry's author heading comes before it, and the new 4 → 5 change comes before
        // the older 3 → 4.
        assertTrue(shown.indexOf("Alice Chen\n") < shown.indexOf("Quantity: 4 → 5"));
        assertTrue(shown.indexOf("Quantity: 4 → 5") < shown.indexOf("Quantity: 3 → 4"));
    }

    /**
     * On a worksheet whose comments are switched off and log on, the screen says so and
     * shows the log alone, without tabs or the reply bar.
     */
    @Test
    public void commentsSwitchedOffShowsTheLogAlone() throws Exception {
        WorkSheetCommentFileActivity extras = openExtras("ws-visitors", "r-2001", "Li Lei");
        // The closed-comments toast comes from the app's own string resource.
        assertEquals(extras.getString(R.string.worksheet_comment_closed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, extras.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.GONE, extras.findViewById(R.id.rl_comment).getVisibility());
        // One pager page: the log alone, without comments or files.
        assertEquals(1, ((ViewPager) extras.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(screen(extras).contains("Nothing here yet"));
    }

    /**
     * Unlike a null-returning lookup, this throws when no bound row's label starts with name, so
     * call it only once the rows are bound.
     */
    private static View field(Activity record, String name) {
        RecyclerView fields = record.findViewById(R.id.recycler_view_create);
        for (int i = 0; i < fields.getChildCount(); i++) {
            TextView title = fields.getChildAt(i).findViewById(R.id.tv_control_name);
            if (title != null && title.getText().toString().startsWith(name)) {
                return fields.getChildAt(i);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Position 0 of the More dialog enters edit mode.
     */
    private static void editMode(Activity record) throws InterruptedException {
        shadowOf(record).clickMenuItem(R.id.menu_more);
        AppTestHelper.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestHelper.idle();
    }

    private static WorkSheetSunRowFullActivity openLines(Activity record) throws InterruptedException {
        // Waiting for the field to show 3 lines means the record is loaded before the tap opens
        // the table.
        AppTestHelper.waitFor(() -> "3".contentEquals(((TextView) field(record, "Order lines").findViewById(R.id.tv_control_value)).getText()));
        field(record, "Order lines").performClick();
        WorkSheetSunRowFullActivity lines = AppTestHelper.follow(record);
        AppTestHelper.idle();
        return lines;
    }

    private static View line(WorkSheetSunRowFullActivity lines, int position) {
        // Returns the line's row view; a position that is not laid out gives no view holder and a
        // NullPointerException.
        return ((RecyclerView) lines.findViewById(R.id.recycler_view_all_title_controls)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The record's sub-table field opens its lines as a table: the name and count as the
     * title, a frozen label column, the fields as columns as wide as their types ask; without
     * edit mode no line can be added.
     */
    @Test
    public void subTableLinesAsTable() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        WorkSheetSunRowFullActivity lines = openLines(record);
        // The title joins the field name and the line count in parentheses.
        AppTestHelper.waitFor(() -> "Order lines(3)".contentEquals(lines.getTitle()));
        String shown = screen(lines);
        // The header row lists the sub-table's fields in column order.
        assertTrue(shown.contains("Item\nQty\nPrice"));
        assertTrue(shown.contains("Chair, black\n2\n120.00"));
        assertTrue(shown.contains("1\n2\n3"));
        float density = lines.getResources().getDisplayMetrics().density;
        // One column of 192 dp and two of 96 dp, each rounded to pixels separately; at density 1.5
        // that is 288 + 2 × 144 = 576 px.
        assertEquals(Math.round(192 * density) + 2 * Math.round(96 * density), lines.findViewById(R.id.ll_container).getLayoutParams().width);
        // 70.4 dp for the label column; at density 1.5 that is 105.6, rounded to 106 px.
        assertEquals(Math.round(70.4f * density), lines.findViewById(R.id.ll_container_title).getLayoutParams().width);
        // Without edit mode the add button stays hidden.
        assertEquals(View.GONE, lines.findViewById(R.id.tv_add_record).getVisibility());
    }

    /**
     * In edit mode a long press offers batch selection; the selected lines go
     * after the confirmation, and back on the record the field shows the lines left, which the
     * record's save keeps (the log names the change, the lines stay gone when opened again).
     */
    @Test
    public void deleteLinesAndSaveWithTheRecord() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        editMode(record);
        AppTestHelper.waitFor(() -> "3".contentEquals(((TextView) field(record, "Order lines").findViewById(R.id.tv_control_value)).getText()));
        field(record, "Order lines").performClick();
        // Built as a controller from the started intent so it can be destroyed below, which hands
        // the remaining lines back to the record.
        ActivityController<WorkSheetSunRowFullActivity> screen = Robolectric.buildActivity(WorkSheetSunRowFullActivity.class,
                shadowOf(record).getNextStartedActivity()).setup();
        WorkSheetSunRowFullActivity lines = screen.get();
        AppTestHelper.idle();
        assertEquals(View.VISIBLE, lines.findViewById(R.id.tv_add_record).getVisibility());
        line(lines, 1).performLongClick();
        AppTestHelper.idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Select lines");
        AppTestHelper.idle();
        assertEquals(View.VISIBLE, lines.findViewById(R.id.tv_delete).getVisibility());
        line(lines, 0).performClick();
        AppTestHelper.idle();
        line(lines, 2).performClick();
        AppTestHelper.idle();
        assertEquals("2 selected", lines.getTitle().toString());
        AppTestHelper.click(lines, R.id.tv_delete);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        AppTestHelper.idle();
        // 3 − 2 = 1 line left: Chair, grey, the one that was long-pressed.
        assertEquals("Order lines(1)", lines.getTitle().toString());
        assertTrue(screen(lines).contains("Chair, grey"));
        assertFalse(screen(lines).contains("Cushion"));

        screen.pause().stop().destroy();
        AppTestHelper.idle();
        // Back on the record, the field shows 1 before anything is saved.
        assertEquals("1", ((TextView) field(record, "Order lines").findViewById(R.id.tv_control_value)).getText().toString());
        shadowOf(record).clickMenuItem(R.id.menu_update);
        AppTestHelper.waitFor(() -> ShadowToast.showedToast("Saved"));

        Activity again = openRecord("ws-orders", "r-1001", "Office chairs");
        AppTestHelper.waitFor(() -> "1".contentEquals(((TextView) field(again, "Order lines").findViewById(R.id.tv_control_value)).getText()));
        AppTestHelper.click(again, R.id.ll_comment);
        WorkSheetCommentFileActivity extras = AppTestHelper.follow(again);
        // The log entry names the field and its line count, before and after.
        AppTestHelper.waitFor(() -> screen(extras).contains("Order lines: 3 → 1"));
    }

    /**
     * Searches the whole tree; every TextView whose text equals text is clicked, since a match
     * ends only its own branch.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Sets the row's value while it holds focus; field throws if the row is not bound.
     */
    private static void typeInto(Activity form, String name, String text) {
        TextView value = field(form, name).findViewById(R.id.et_control_value);
        value.requestFocus();
        value.setText(text);
    }

    /**
     * The new or opened line's form is ready once its Price field shows.
     */
    private Activity openLineForm(WorkSheetSunRowFullActivity lines) throws InterruptedException {
        Activity form = AppTestHelper.follow(lines);
        AppTestHelper.waitFor(() -> screen(form).contains("Price"));
        return form;
    }

    /**
     * In edit mode the add button loads the sub-table's template from the backend and
     * opens the record screen for a new line; the line it saves shows in the table.
     */
    @Test
    public void addLine() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        editMode(record);
        WorkSheetSunRowFullActivity lines = openLines(record);
        // The add button first loads the sub-table's template from the backend, so idle before
        // following the form.
        AppTestHelper.click(lines, R.id.tv_add_record);
        AppTestHelper.idle();
        Activity form = openLineForm(lines);
        typeInto(form, "Item", "Desk lamp");
        typeInto(form, "Qty", "2");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppTestHelper.idle();
        assertTrue(form.isFinishing());
        // 3 + 1 = 4 lines once the form saves.
        assertEquals("Order lines(4)", lines.getTitle().toString());
        assertTrue(screen(lines).contains("Desk lamp\n2"));
    }

    /**
     * Opens the first line in the record screen, which shows its name, and saves it with the
     * quantity.
     */
    private void editFirstLineQty(WorkSheetSunRowFullActivity lines, String name, String qty) throws InterruptedException {
        // A tap on the line opens it in the record screen with its values.
        line(lines, 0).performClick();
        AppTestHelper.idle();
        Activity form = openLineForm(lines);
        assertTrue(screen(form).contains(name));
        typeInto(form, "Qty", qty);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        AppTestHelper.idle();
    }

    /**
     * A tap opens the line in the record screen with its values; the edited line takes
     * the old one's place.
     */
    @Test
    public void editLine() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        editMode(record);
        WorkSheetSunRowFullActivity lines = openLines(record);
        editFirstLineQty(lines, "Chair, black", "5");
        assertEquals("Order lines(3)", lines.getTitle().toString());
        String shown = screen(lines);
        // The edited line stays first, with Qty 5 and its price unchanged, still followed by
        // Chair, grey.
        assertTrue(shown.contains("Chair, black\n5\n120.00\nChair, grey"));
    }

    @Test
    public void editLineAfterDeletingAnEarlierOne() throws Exception {
        Activity record = openRecord("ws-orders", "r-1001", "Office chairs");
        editMode(record);
        WorkSheetSunRowFullActivity lines = openLines(record);
        line(lines, 0).performLongClick();
        AppTestHelper.idle();
        // The long-press menu's Delete removes the line at once, with no confirmation dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        AppTestHelper.idle();
        assertEquals("Order lines(2)", lines.getTitle().toString());
        editFirstLineQty(lines, "Chair, grey", "5");
        assertEquals("Order lines(2)", lines.getTitle().toString());
        assertTrue(screen(lines).contains("Chair, grey\n5"));
        assertFalse(screen(lines).contains("Chair, black"));
    }
}
