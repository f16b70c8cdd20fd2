/*
 * Robolectric tests that drive the worksheet view screen against a backend started for each test,
 * with alice logged in. Each test first opens a screen. Static helpers then reach the current page
 * fragment through the tab fragment in frame_container, read the rows from the record list's
 * adapter, and flatten the visible text of a view tree so assertions can look for labels, counts
 * and empty text. Loading is asynchronous, so tests poll with waitFor or run the looper with idle
 * instead of asserting at once. Every screen built by open is kept in mScreens, so tearDown can
 * destroy it before the backend stops.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.idle;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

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

/**
 * The worksheet view screen and its record list, after login, opened as the app's worksheet list
 * or a notification opens it, on the seeded worksheet ws-tasks (25 rows; table, gallery, filtered
 * and empty views).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WorkSheetViewTest {
    /**
     * Backend started in setUp and stopped last in tearDown, so each test starts against its own
     * server.
     */
    private BackendServer mBackend;
    /**
     * Logged-in home activity that open starts screens from; batchSelectDeleteEdit replaces it
     * after logging in as a second user, so later opens run as that user.
     */
    private NewHomeActivity mHome;
    /**
     * Controllers of every screen open has built, in build order; screens reached with follow are
     * not added here.
     */
    private final List<ActivityController<NewWorkSheetViewTabActivity>> mScreens = new ArrayList<>();

    /**
     * Logging in before each test gives open a home activity to start from.
     */
    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
    }

    @After
    public void tearDown() {
        // The screens leave the event bus, so a later test's screen hears no stale row counts.
        for (ActivityController<NewWorkSheetViewTabActivity> screen : mScreens) {
            // Each controller is walked through pause, stop and destroy in lifecycle order, so no
            // screen outlives its test.
            screen.pause().stop().destroy();
        }
        // Events posted with postSticky in workflowProgress would otherwise stay on the bus and be
        // handed to a screen that registers in a later test.
        MDEventBus.getBus().removeAllStickyEvents();
        // The backend stops only after all screens are torn down.
        mBackend.stop();
    }

    /**
     * Opens a view of the ws-tasks worksheet, which holds most of the seeded rows these tests
     * expect.
     */
    private NewWorkSheetViewTabActivity open(String viewId) throws InterruptedException {
        return open("ws-tasks", viewId);
    }

    /**
     * Builds the intent with Bundler and lets the home activity start it. The shadow only records
     * that start, so the intent is then built into a real activity through a controller that runs
     * setup (create, start, resume). The method returns once the page has rows or the empty text
     * is showing.
     */
    private NewWorkSheetViewTabActivity open(String worksheetId, String viewId) throws InterruptedException {
        Bundler.newWorkSheetViewTabActivity(new AppWorkSheet(worksheetId), "app-1", "").mCurrentViewId(viewId).start(mHome);
        // getNextStartedActivity pops the intent just recorded from the home activity, so each
        // open consumes exactly its own start.
        mScreens.add(Robolectric.buildActivity(NewWorkSheetViewTabActivity.class, shadowOf(mHome).getNextStartedActivity()).setup());
        NewWorkSheetViewTabActivity screen = mScreens.get(mScreens.size() - 1).get();
        // The && binds tighter than the ||, so the wait ends either when the page exists with rows
        // or when the empty text shows; v-archived ends through the second branch. The page null
        // check comes first so rows is never called without a page.
        waitFor(() -> page(screen) != null && rows(screen).size() > 0 || shown(screen).contains("No task"));
        return screen;
    }

    /**
     * Returns null until the tab fragment has been attached to frame_container.
     */
    private static NewWorkSheetViewTabFragment tabs(Activity screen) {
        return (NewWorkSheetViewTabFragment) ((NewWorkSheetViewTabActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
    }

    /**
     * Returns null while the tab fragment is missing, so callers polling inside waitFor see null
     * instead of a NullPointerException.
     */
    private static NewWorkSheetViewRecordListFragment page(Activity screen) {
        return tabs(screen) == null ? null : tabs(screen).getCurrentPage();
    }

    /**
     * Assumes the page and its view already exist; callers use it only after open has waited for
     * them.
     */
    private static RecyclerView list(Activity screen) {
        return (RecyclerView) page(screen).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Returns an empty list while the page has no view yet, so a size check inside waitFor reads
     * false instead of throwing.
     */
    private static ArrayList<WorksheetRecordListEntity> rows(Activity screen) {
        return page(screen).getView() == null ? new ArrayList<>() : ((WorkSheetHistoryListAdapter) list(screen).getAdapter()).getDataList();
    }

    /**
     * Gives the visible text of the whole window, one line per TextView, for contains checks.
     */
    private static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Depth-first walk. A view that is not VISIBLE prunes its whole subtree, so text inside hidden
     * layouts never appears. EditText extends TextView, so typed text is included.
     */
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
     * Returns the first TextView in depth-first order whose whole text equals the given text, or
     * null. Unlike collect, it ignores visibility. CheckBox is a TextView, so its label finds the
     * box itself.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the value of the first control in the row whose id matches, or null when the row has
     * no such control.
     */
    private static String value(WorksheetRecordListEntity row, String controlId) {
        for (WorksheetTemplateControl control : row.mAllControls) {
            if (control.mControlId.equals(controlId)) {
                return control.value;
            }
        }
        return null;
    }

    /**
     * Sets the text and fires the keyboard's search action, the path a user's search key takes.
     * idle then lets the looper handle it. An empty text clears the search.
     */
    private static void search(Activity screen, String text) throws InterruptedException {
        EditText box = (EditText) screen.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * A notification's extraMap opens the worksheet: its name as title, a tab for each
     * view, the board (stage) view among them.
     */
    @Test
    public void openFromNotification() throws Exception {
        // The extraMap JSON names the worksheet, app and view that a notification carries.
        Intent intent = new Intent(mHome, NewWorkSheetViewTabActivity.class);
        intent.putExtra("extraMap", "{\"entityid\":\"ws-tasks\",\"appId\":\"app-1\",\"viewId\":\"v-gallery\"}");
        mHome.startActivity(intent);
        // Taken with follow, not open, so this screen is not in mScreens and tearDown does not
        // destroy it.
        Activity screen = follow(mHome);
        waitFor(() -> page(screen) != null && rows(screen).size() > 0);
        assertEquals("Tasks", screen.getTitle().toString());
        String tabsShown = shown(screen);
        // One tab for each of the five seeded views must be shown.
        for (String name : new String[]{"All tasks", "Task cards", "Urgent", "Archived", "Board"}) {
            assertTrue(tabsShown.contains(name));
        }
        // The viewId from extraMap selects which tab is current.
        assertEquals("v-gallery", tabs(screen).getCurrentView().viewId);
    }

    /**
     * A table view lists 20 rows, the next page at the end, its count on the tab; a
     * gallery view is a grid without the field it hides; a view whose filter matches nothing
     * shows the empty text; an orders card names its department.
     */
    @Test
    public void browseTableGalleryAndEmptyView() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        // A page holds 20 rows, so 20 of the 25 load first.
        assertEquals(20, rows(screen).size());
        // The tab shows the total of 25 rows, not the 20 loaded.
        assertTrue(shown(screen).contains("All tasks (25)"));
        // Positions 0 to 19 are loaded; scrolling to 20 reaches the end and asks for the next
        // page, which brings 20 + 5 = 25 rows.
        list(screen).scrollToPosition(20);
        waitFor(() -> rows(screen).size() == 25);

        NewWorkSheetViewTabActivity gallery = open("v-gallery");
        assertTrue(list(gallery).getLayoutManager() instanceof GridLayoutManager);
        // Only the list's own text is collected, so labels outside the cards cannot satisfy the
        // checks.
        StringBuilder cards = new StringBuilder();
        collect(list(gallery), cards);
        assertTrue(cards.toString().contains("Priority: "));
        assertFalse(cards.toString().contains("Note: "));

        NewWorkSheetViewTabActivity archived = open("v-archived");
        // open returned through its empty-text branch; this waits for the full empty message.
        waitFor(() -> shown(archived).contains("No task in this view"));

        // A department field shows the department's name.
        assertTrue(findText(list(open("ws-orders", "view-all")), "Department: Purchasing") != null);
    }

    /**
     * The search box searches the view's text field, which its label names ("All fields"
     * where the view has none), a search with no match shows the empty text; the sort list
     * orders by a field and turns on a second pick; a view's own filter and sort reach the
     * backend and are kept through a parcel.
     */
    @Test
    public void searchSortAndViewFilter() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        // The label names the view's search field, here Task.
        assertEquals("Task", ((TextView) screen.findViewById(R.id.tv_search_filed)).getText().toString());
        search(screen, "invoice");
        // Two of the seeded rows match invoice, and the first is Send invoice 3.
        waitFor(() -> rows(screen).size() == 2);
        assertEquals("Send invoice 3", rows(screen).get(0).formatTitle);
        search(screen, "nothing like this");
        // A search with no match shows the page's empty layout instead of rows.
        waitFor(() -> page(screen).getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(shown(screen).contains("No task in this view"));
        search(screen, "");
        // Clearing the search brings back the first page of 20 rows.
        waitFor(() -> rows(screen).size() == 20);

        screen.findViewById(R.id.tv_sort).performClick();
        // idle lets the sort dialog show before ShadowDialog.getLatestDialog reads it.
        idle();
        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Priority").getParent()).performClick();
        // The click goes to the label's parent, the row that owns the listener. After the first
        // pick of Priority the top row has priority 1.
        waitFor(() -> "1".equals(value(rows(screen).get(0), "t-priority")));
        screen.findViewById(R.id.tv_sort).performClick();
        idle();
        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Priority").getParent()).performClick();
        // Picking Priority again reverses the order, so priority 5 comes first.
        waitFor(() -> "5".equals(value(rows(screen).get(0), "t-priority")));

        NewWorkSheetViewTabActivity urgent = open("v-urgent");
        // v-urgent has no search field of its own, so the label falls back to All fields.
        assertEquals("All fields", ((TextView) urgent.findViewById(R.id.tv_search_filed)).getText().toString());
        // Every loaded row passes the view's filter of priority 4 or more.
        for (WorksheetRecordListEntity row : rows(urgent)) {
            assertTrue(Integer.parseInt(value(row, "t-priority")) >= 4);
        }
        // The view sorts by priority with 5 first.
        assertEquals("5", value(rows(urgent).get(0), "t-priority"));

        // The page's view, parcelled as Android keeps a page's arguments, keeps its name, sort and filter.
        Parcel parcel = Parcel.obtain();
        // Writes the page's arguments bundle the way Android saves a fragment's arguments.
        parcel.writeBundle(page(urgent).getArguments());
        // Rewinding to 0 is needed before reading; otherwise the read would start after the
        // written data.
        parcel.setDataPosition(0);
        // The test's class loader is passed so the WorkSheetView parcelable inside the bundle can
        // be rebuilt.
        WorkSheetView kept = parcel.readBundle(getClass().getClassLoader()).getParcelable("m_work_sheet_view");
        assertEquals("Urgent", kept.name);
        assertEquals("t-priority", kept.sortCid);
        // The first filter item keeps its threshold of 4.
        assertEquals("4", kept.mFilterItems.get(0).value);
    }

    /**
     * A tap opens the record screen on the row, with the loaded rows for next/previous.
     */
    @Test
    public void openRecord() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        // Position 1 is the second row, t-02.
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), next.getComponent().getClassName());
        WorkSheetRecordDetailFragmentActivityBundler.Parser parser = WorkSheetRecordDetailFragmentActivityBundler.parse(next);
        assertEquals("t-02", parser.mRowId());
        // All 20 loaded rows are passed for next and previous, not just the neighbours.
        assertEquals(20, parser.mNextRowIds().size());
    }

    /**
     * Ticking a check box field on a card saves the row; the card and a reload show it.
     */
    @Test
    public void toggleCheckBoxOnCard() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        View card = list(screen).findViewHolderForAdapterPosition(0).itemView;
        // findText returns the CheckBox itself, because its label Done is its own text.
        CheckBox done = (CheckBox) findText(card, "Done");
        assertFalse(done.isChecked());
        done.performClick();
        // The row model is updated to 1 after the save.
        waitFor(() -> "1".equals(value(rows(screen).get(0), "t-done")));
        // The card is rebound, so the box on the fresh view holder is checked too.
        waitFor(() -> ((CheckBox) findText(list(screen).findViewHolderForAdapterPosition(0).itemView, "Done")).isChecked());
        // Reloading from the backend and then reading t-done shows the value was stored, not only
        // held in the adapter.
        page(screen).refreshData();
        idle();
        assertEquals("1", value(rows(screen).get(0), "t-done"));
    }

    /**
     * The full-screen button of a table view opens the full-screen table of the view.
     */
    @Test
    public void fullScreenTable() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        page(screen).getView().findViewById(R.id.rl_full_screen).performClick();
        Activity full = follow(screen);
        assertTrue(full instanceof WorkSheetTableViewFullActivity);
        // The full-screen table shows the worksheet, the view and whether records can be added.
        assertTrue(shown(full).contains("Tasks, view All tasks; adding records: Yes"));
    }

    /**
     * A long press lists the row's buttons; a confirm button asks first and starts the
     * process, a fill-in button opens the record screen with the button's form.
     */
    @Test
    public void rowButtons() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        // A long press on the first row, t-01, opens the list of its buttons.
        list(screen).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        WorkSheetBtnListActivity buttons = follow(screen);
        waitFor(() -> shown(buttons).contains("Close task"));
        assertTrue(shown(buttons).contains("Start review"));
        findText(buttons.getWindow().getDecorView(), "Close task").performClick();
        idle();
        // Tapping a confirm button closes the button list and asks for confirmation on the view
        // screen.
        assertTrue(buttons.isFinishing());
        assertEquals("Close this task?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_title)).getText().toString());
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        // Confirming starts the process, and the view screen shows that it started.
        waitFor(() -> shown(screen).contains("Close task started"));

        list(screen).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        WorkSheetBtnListActivity again = follow(screen);
        waitFor(() -> shown(again).contains("Add note"));
        findText(again.getWindow().getDecorView(), "Add note").performClick();
        idle();
        Intent form = shadowOf(screen).getNextStartedActivity();
        // A fill-in button passes the button, the row t-01 and the page class to the record
        // screen.
        assertEquals("Add note", WorkSheetRecordDetailFragmentActivityBundler.parse(form).mWorkSheetRowBtn().name);
        assertEquals("t-01", WorkSheetRecordDetailFragmentActivityBundler.parse(form).mRowId());
        assertEquals(NewWorkSheetViewRecordListFragment.class, WorkSheetRecordDetailFragmentActivityBundler.parse(form).mClass());
    }

    /**
     * Batch mode selects all rows, deletes the chosen ones after the confirm (the view
     * reloads with its new count and batch mode ends), and opens batch edit; a user with no
     * batch rights on a view without buttons gets the toast.
     */
    @Test
    public void batchSelectDeleteEdit() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        screen.findViewById(R.id.tv_batch).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_batch_bar).getVisibility() == View.VISIBLE);
        // The first select-all selects only the 20 loaded rows, not all 25.
        shadowOf(screen).clickMenuItem(R.id.action_select_all);
        idle();
        assertEquals("All 20 selected", screen.getTitle().toString());
        // A second select-all clears the selection, so the two taps that follow leave exactly 2
        // selected.
        shadowOf(screen).clickMenuItem(R.id.action_select_all);
        idle();
        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("2 selected", screen.getTitle().toString());

        screen.findViewById(R.id.tv_batch_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkSheetRowBatchOperationValueActivity.class.getName(), edit.getComponent().getClassName());

        screen.findViewById(R.id.tv_batch_delete).performClick();
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        // Rows t-01 and t-02 are deleted, so the reload starts at t-03.
        waitFor(() -> !"t-01".equals(rows(screen).get(0).mRowId));
        assertEquals("t-03", rows(screen).get(0).mRowId);
        // 25 - 2 = 23 rows are left, and the tab count shows it.
        waitFor(() -> shown(screen).contains("All tasks (23)"));
        assertEquals("Tasks", screen.getTitle().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_batch_bar).getVisibility());

        // Bob logs in with a phone number, and mHome becomes his home screen, so the next open
        // runs as him.
        mHome = AppTestHelper.logIn("13800000002", "bob-pass");
        NewWorkSheetViewTabActivity bobs = open("v-gallery");
        bobs.findViewById(R.id.tv_batch).performClick();
        idle();
        // Bob has no batch rights and the gallery view has no buttons, so batch mode is refused
        // with this toast and the bar stays hidden.
        assertEquals("This view allows no batch edit, delete or action", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bobs.findViewById(R.id.ll_batch_bar).getVisibility());
    }

    /**
     * A process message for this worksheet shows its snackbar; in a batch run the
     * messages move the progress dialog, which closes when all rows are done.
     */
    @Test
    public void workflowProgress() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        WorkFlowProcessSocket done = new WorkFlowProcessSocket();
        done.mWorksheetId = "ws-tasks";
        done.rowId = "t-01";
        // A message with status 2 and title Review for row t-01 leads to the Review done text.
        done.status = 2;
        done.title = "Review";
        MDEventBus.getBus().postSticky(new EventWorkFlowProcessSocket(done));
        waitFor(() -> shown(screen).contains("Review done"));

        screen.findViewById(R.id.tv_batch).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_batch_bar).getVisibility() == View.VISIBLE);
        // Two rows, t-01 and t-02, are selected for the batch run.
        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.tv_batch_action).performClick();
        WorkSheetBtnListActivity buttons = follow(screen);
        waitFor(() -> shown(buttons).contains("Start review"));
        findText(buttons.getWindow().getDecorView(), "Start review").performClick();
        idle();
        // Starting the button on the batch opens the progress dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Posts finished 1 of 2 and then 2 of 2. idle after each post has each message handled on
        // its own.
        for (int finished = 1; finished <= 2; finished++) {
            WorkFlowProcessSocket progress = new WorkFlowProcessSocket();
            progress.mWorksheetId = "ws-tasks";
            progress.rowId = finished == 1 ? "t-01" : "t-02";
            progress.status = 2;
            progress.title = "Start review";
            progress.mFinishedNum = finished;
            progress.mTotalNum = 2;
            MDEventBus.getBus().postSticky(new EventWorkFlowProcessSocket(progress));
            idle();
        }
        // The dialog closes once finished reaches the total of 2, and a toast reports it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("All finished", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A row deleted elsewhere leaves the list and the count; a row saved elsewhere shows
     * its new values; a row created from the view's form goes on top and the count grows.
     */
    @Test
    public void keepInStep() throws Exception {
        NewWorkSheetViewTabActivity screen = open("v-table");
        // A plain post, not sticky, delivered to the registered screen at once.
        MDEventBus.getBus().post(new EventDeleteRow("t-01"));
        idle();
        assertEquals("t-02", rows(screen).get(0).mRowId);
        // Removing t-01 takes the count from 25 to 24.
        assertTrue(shown(screen).contains("All tasks (24)"));

        WorksheetTemplateControl name = new WorksheetTemplateControl();
        name.mControlId = "t-name";
        name.value = "Renamed task";
        ArrayList<WorksheetTemplateControl> changed = new ArrayList<>();
        changed.add(name);
        // Only t-name changes, and the title shown for t-02 follows it.
        MDEventBus.getBus().post(new EventUpdateRow("t-02", changed));
        idle();
        assertEquals("Renamed task", rows(screen).get(0).formatTitle);

        screen.findViewById(R.id.tv_add).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        // The add form carries v-table as its source view.
        assertEquals("v-table", WorkSheetRecordDetailFragmentActivityBundler.parse(form).mSourceId());
        WorkSheetRecordHistoryEntity created = new WorkSheetRecordHistoryEntity();
        // The created row arrives as JSON data, with row id t-26.
        created.mDatas = new String[]{"{\"rowid\":\"t-26\",\"t-name\":\"New task\",\"t-priority\":\"3\"}"};
        // The event names the tab fragment class and the v-table id, as the form's source.
        MDEventBus.getBus().post(new EventWorkSheetRecordCreated(NewWorkSheetViewTabFragment.class, "v-table", created));
        idle();
        assertEquals("New task", rows(screen).get(0).formatTitle);
        // The new row goes on top, and the count grows from 24 back to 25.
        assertTrue(shown(screen).contains("All tasks (25)"));
    }
}
