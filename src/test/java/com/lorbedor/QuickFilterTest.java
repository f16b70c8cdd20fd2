/*
 * Robolectric tests of the quick-filter drawer on a worksheet view. setUp logs in and starts the
 * worksheet screen from the intent the home screen was asked to start. It then waits for all six
 * rows, opens the drawer and draws frames until both a saved filter and a related record name are
 * shown. The helpers list the current page's row ids in sorted order and search the drawer
 * depth-first for a visible TextView with exact text. tap clicks the nearest clickable ancestor of
 * that text, and confirm applies the drawer and waits for an expected row set. Each test changes
 * choices, confirms them, and checks which rows the server returns. The tall screen qualifier
 * keeps more of the drawer's rows attached at once, and find only sees attached views.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.idle;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;

import in.workarounds.bundler.Bundler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

import backend.BackendServer;

/**
 * The quick-filter drawer of the worksheet view screen, after login, on the seeded worksheet
 * ws-deals (deal-1 to deal-6) and its view v-quick, whose quick filters are of each kind: text
 * (Deal, Note), options (Stage single, Tags multiple), related orders, a date, a check box and
 * two numbers (Amount as a range, Seats as one value); its saved filters are Big deals and Lost
 * deals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class QuickFilterTest {
    /**
     * Kept sorted, matching the order that rows() returns.
     */
    private static final List<String> ALL = Arrays.asList("deal-1", "deal-2", "deal-3", "deal-4", "deal-5", "deal-6");
    private BackendServer mBackend;
    private NewHomeActivity mHome;
    private ActivityController<NewWorkSheetViewTabActivity> mController;
    private NewWorkSheetViewTabActivity mScreen;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
        // The Bundler call only records a start on the home screen; the next line builds the
        // worksheet screen from that recorded intent.
        Bundler.newWorkSheetViewTabActivity(new AppWorkSheet("ws-deals"), "app-1", "").mCurrentViewId("v-quick").start(mHome);
        mController = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class, shadowOf(mHome).getNextStartedActivity()).setup();
        mScreen = mController.get();
        // Waits for the first load of all six rows before the drawer is opened.
        waitFor(() -> rows().equals(ALL));
        mScreen.findViewById(R.id.tv_filter).performClick();
        frames();
        // "Big deals" shows that the saved filters have loaded, and "Office chairs" shows that the
        // related records have loaded.
        waitFor(() -> shows("Big deals") && shows("Office chairs"));
    }

    @After
    public void tearDown() {
        // The screen leaves the event bus, so its drawer hears no later test's events.
        mController.pause().stop().destroy();
        // Runs after the screen is destroyed.
        mBackend.stop();
    }

    private List<String> rows() {
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) mScreen.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        List<String> ids = new ArrayList<>();
        // Returns an empty list until the fragment, its current page and that page's view all
        // exist, so waitFor can start polling straight after launch.
        if (tabs == null || tabs.getCurrentPage() == null || tabs.getCurrentPage().getView() == null) {
            return ids;
        }
        RecyclerView list = (RecyclerView) tabs.getCurrentPage().getView().findViewById(R.id.recycler_view);
        for (WorksheetRecordListEntity row : ((WorkSheetHistoryListAdapter) list.getAdapter()).getDataList()) {
            ids.add(row.mRowId);
        }
        // Sorted so that the order the server sends rows in does not affect the comparison.
        Collections.sort(ids);
        return ids;
    }

    /**
     * Draws the screen frame by frame for a second, as a device does, so the drawer slides.
     */
    private void frames() throws InterruptedException {
        // Draws onto an offscreen bitmap, only to drive drawing and animation.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        // 20 frames, each followed by 50 ms of looper time, advance the clock by one second.
        for (int i = 0; i < 20; i++) {
            mScreen.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        idle();
    }

    private View drawer() {
        return mScreen.findViewById(R.id.fl_drawer_container);
    }

    private boolean shows(String text) {
        return find(drawer(), text) != null;
    }

    private static View find(View view, String text) {
        // Skips invisible subtrees and every tv_selected_content label. For example, after "Lead"
        // is picked the Stage row's summary also reads "Lead", and without this check the
        // depth-first search could return the summary instead of the chip.
        if (view.getVisibility() != View.VISIBLE || view.getId() == R.id.tv_selected_content) {
            return null;
        }
        // Needs an exact match of the whole text; the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row or chip showing the text.
     */
    private void tap(String text) throws InterruptedException {
        View view = find(drawer(), text);
        // The matched text view may not be clickable itself, so the search climbs to the nearest
        // ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * The drawer row of the field: its name and what it shows chosen.
     */
    private View row(String name) {
        View view = find(drawer(), name);
        // Climbs until the parent is the quick-filter list, giving that row's whole item view.
        while (((View) view.getParent()).getId() != R.id.recycler_view_quick_filters) {
            view = (View) view.getParent();
        }
        return view;
    }

    private String chosen(String name) {
        // Read by id, because find deliberately skips this label.
        return ((TextView) row(name).findViewById(R.id.tv_selected_content)).getText().toString();
    }

    private void confirm(List<String> expected) throws InterruptedException {
        drawer().findViewById(R.id.tv_confirm).performClick();
        // Draws frames while the drawer slides shut, then waits for the reloaded rows.
        frames();
        waitFor(() -> rows().equals(expected));
    }

    private void reopen() throws InterruptedException {
        mScreen.findViewById(R.id.tv_filter).performClick();
        frames();
    }

    @Test
    public void drawerListsTheViewsQuickFiltersSavedFiltersAndCustomFilter() {
        // "Order 1020" is one of the related records shown as a chip under Order.
        for (String name : new String[]{"Stage", "Tags", "Order", "Close date", "Signed", "Amount", "Seats", "Mine",
                "Lost deals", "Custom filter", "Order 1020"}) {
            assertTrue(name, shows(name));
        }
        // Text filters belong to the search box; one custom filter row before and after the saved filters.
        assertFalse(shows("Deal"));
        assertFalse(shows("Note"));
        RecyclerView filters = (RecyclerView) drawer().findViewById(R.id.recycler_view_quick_filters);
        // Stage, Tags, Order, Close date, Signed, Amount and Seats make up the 7.
        assertEquals(7 + 2, filters.getAdapter().getItemCount());
    }

    @Test
    public void cardsShowTheNamesOfRelatedRecords() {
        // Cards join the field name and the related record's name, not its id.
        assertTrue(find(mScreen.findViewById(R.id.frame_container), "Order: Office chairs") != null);
    }

    @Test
    public void chipsPickOneOrManyAsTheFieldAllows() throws InterruptedException {
        tap("Won");
        // Stage takes one choice: tapping Lead after Won leaves only Lead.
        tap("Lead");
        assertEquals("Lead", chosen("Stage"));
        tap("Repeat");
        tap("VIP");
        // Tags take several choices, and the summary then shows a count instead of the names.
        assertEquals("2 selected", chosen("Tags"));
        // Lead together with Repeat and VIP leaves only deal-6.
        confirm(Arrays.asList("deal-6"));
        reopen();
        // Tapping a chosen chip again clears it, so only the Office chairs order remains as a
        // filter.
        tap("Lead");
        tap("VIP");
        tap("Repeat");
        tap("Office chairs");
        assertEquals("Office chairs", chosen("Order"));
        confirm(Arrays.asList("deal-1", "deal-5"));
    }

    @Test
    public void seeMorePagesTheRelatedRecordsAndReturnsWithTheChoice() throws InterruptedException {
        // tv_expend opens a paged list of all related records inside the drawer's child container.
        row("Order").findViewById(R.id.tv_expend).performClick();
        idle();
        QuickSearchContainerFragment container = (QuickSearchContainerFragment) mScreen.getSupportFragmentManager()
                .findFragmentById(R.id.fl_drawer_container);
        Fragment more = container.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(more instanceof QuickSelectOptionRelevanceListFragment);
        RecyclerView list = (RecyclerView) more.getView().findViewById(R.id.recycler_view);
        // 22 entries means further pages have loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // Scrolls to the last entry so that its view is bound; find only sees views that are laid
        // out.
        list.scrollToPosition(21);
        idle();
        find(list, "Order 1022").performClick();
        idle();
        // Going back returns to the drawer with the pick kept as the Order choice.
        more.getView().findViewById(R.id.iv_back).performClick();
        idle();
        assertEquals("Order 1022", chosen("Order"));
        confirm(Arrays.asList("deal-4"));
    }

    @Test
    public void dateFilterTakesAPresetRangeOrPickedDatesAndClears() throws InterruptedException {
        // A preset range chip filters by itself, leaving deal-4.
        tap("Today and later");
        confirm(Arrays.asList("deal-4"));
        reopen();
        pickDate(R.id.tv_date_start, 2026, 9, 1);
        // Picking only a start date also fills the end with that same day. DatePicker months are
        // zero-based, so month 9 is the tenth month.
        assertEquals("2026-10-01", ((TextView) row("Close date").findViewById(R.id.tv_date_end)).getText().toString());
        pickDate(R.id.tv_date_end, 2026, 10, 30);
        confirm(Arrays.asList("deal-1", "deal-2"));
        reopen();
        row("Close date").findViewById(R.id.tv_date_start).performClick();
        idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        confirm(ALL);
    }

    private void pickDate(int field, int year, int month, int day) throws InterruptedException {
        row("Close date").findViewById(field).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, like the picker itself.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void checkboxFilterIsCheckedUncheckedOrNeither() throws InterruptedException {
        tap("Checked");
        // Checked and Unchecked divide the six deals three and three.
        confirm(Arrays.asList("deal-2", "deal-4", "deal-5"));
        reopen();
        tap("Unchecked");
        confirm(Arrays.asList("deal-1", "deal-3", "deal-6"));
        reopen();
        // Tapping the chosen state again clears it, so the filter is neither checked nor
        // unchecked.
        tap("Unchecked");
        confirm(ALL);
    }

    @Test
    public void numberFilterTakesOneValueOrARange() throws InterruptedException {
        // Nothing typed filters nothing.
        confirm(ALL);
        reopen();
        ((EditText) row("Amount").findViewById(R.id.tv_numer_min)).setText("1000");
        ((EditText) row("Amount").findViewById(R.id.tv_numer_max)).setText("2000");
        // Amount with minimum 1000 and maximum 2000 leaves deal-2 and deal-5.
        confirm(Arrays.asList("deal-2", "deal-5"));
        reopen();
        ((EditText) row("Seats").findViewById(R.id.tv_numer_value)).setText("10");
        // A redraw keeps what was typed.
        tap("Lost");
        // Tapping Lost twice selects and then clears it, so the drawer redraws without changing
        // any choice.
        tap("Lost");
        assertEquals("1000", ((EditText) row("Amount").findViewById(R.id.tv_numer_min)).getText().toString());
        // Both number filters together leave only deal-2.
        confirm(Arrays.asList("deal-2"));
    }

    @Test
    public void savedFiltersPickOneAtATimeMineAmongThem() throws InterruptedException {
        tap("Big deals");
        // The chosen saved filter appears as the summary of the Mine row.
        assertEquals("Big deals", chosen("Mine"));
        confirm(Arrays.asList("deal-2", "deal-4", "deal-5"));
        reopen();
        // Choosing another saved filter replaces Big deals rather than adding to it.
        tap("Mine");
        assertEquals("Mine", chosen("Mine"));
        confirm(Arrays.asList("deal-1", "deal-3", "deal-5"));
    }

    @Test
    public void customFilterResultSelectsItAndDropsTheSavedOnes() throws InterruptedException {
        tap("Big deals");
        tap("Custom filter");
        // The custom filter screen is the one the worksheet screen just started.
        WorkSheetCustomFilterActivity custom = follow(mScreen);
        ((EditText) custom.findViewById(R.id.et_keyword)).setText("Screens");
        custom.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving finishes the custom screen and returns its filter to the drawer.
        assertTrue(custom.isFinishing());
        // The custom result clears the saved filter choice and marks the custom filter row as
        // chosen.
        assertEquals("", chosen("Mine"));
        assertEquals(View.VISIBLE, row("Custom filter").findViewById(R.id.iv_selected).getVisibility());
        confirm(Arrays.asList("deal-5"));
    }

    @Test
    public void customFilterAnswerReachesOnlyADrawerThatAskedForIt() throws InterruptedException {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = "d-name";
        item.dataType = 2;
        item.filterType = WorkSheetFilterItem.FilterType.Like;
        item.values = new ArrayList<>(Collections.singletonList("Screens"));
        // Posts the event a custom filter screen would send, without the drawer having opened one.
        MDEventBus.getBus().post(new EventSaveCustomFilterItems(new ArrayList<>(Collections.singletonList(item))));
        idle();
        // The drawer ignores the answer, leaving the custom row unmarked and the rows unfiltered.
        assertEquals(View.GONE, row("Custom filter").findViewById(R.id.iv_selected).getVisibility());
        confirm(ALL);
    }

    @Test
    public void resetClearsEveryChoiceAndReloads() throws InterruptedException {
        tap("Won");
        tap("Big deals");
        // Won together with Big deals leaves deal-2 and deal-5.
        confirm(Arrays.asList("deal-2", "deal-5"));
        reopen();
        // Reset applies at once and reloads all rows, with no separate confirm.
        drawer().findViewById(R.id.tv_reset).performClick();
        frames();
        waitFor(() -> rows().equals(ALL));
        reopen();
        // Stage and Mine show no choice after reset.
        assertEquals("", chosen("Stage"));
        assertEquals("", chosen("Mine"));
    }

    @Test
    public void textFieldPopUpPicksTheFieldTheSearchBoxSearches() throws InterruptedException {
        drawer().findViewById(R.id.tv_reset).performClick();
        idle();
        // The search box starts on the first text filter.
        assertEquals("Deal", ((TextView) mScreen.findViewById(R.id.tv_search_filed)).getText().toString());
        ((EditText) mScreen.findViewById(R.id.et_search)).setText("paid");
        mScreen.findViewById(R.id.tv_search_filed).performClick();
        idle();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View deal = find(pop.getContentView(), "Deal");
        // The field currently searched is shown in the app's blue.
        assertEquals(mScreen.getResources().getColor(R.color.blue_lorbedor), ((TextView) deal).getCurrentTextColor());
        View note = find(pop.getContentView(), "Note");
        note.performClick();
        idle();
        // Picking Note closes the pop-up, relabels the search field and searches "paid" in Note,
        // which leaves deal-2.
        assertFalse(pop.isShowing());
        assertEquals("Note", ((TextView) mScreen.findViewById(R.id.tv_search_filed)).getText().toString());
        waitFor(() -> rows().equals(Arrays.asList("deal-2")));
        // The pop-up lists only text fields, so a number field such as Seats is absent.
        assertNull(find(pop.getContentView(), "Seats"));
    }
}
