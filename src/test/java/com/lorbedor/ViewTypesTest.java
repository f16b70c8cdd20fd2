package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The other view types (calendar, stage, hierarchy), the multi-level record picker and the view
 * editor, reached after login as their openers reach them, on the seeded projects worksheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ViewTypesTest {
    private BackendServer mBackend;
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

    static String shown(View view) {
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
     * The shown text view whose text starts with the text, or null.
     */
    static TextView text(View view, String start) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String screen(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /**
     * The record screen's multi-level relation field opens the picker on the top level of
     * the related worksheet's hierarchy; a record's count opens its children, a search finds
     * records at any level, and a tap on a name puts the record into the field.
     */
    @Test
    public void multiLevelPicker() throws Exception {
        Bundler.workSheetRecordDetailFragmentActivity("ws-tickets", 1, 1).mSourceId("ws-tickets").mAppId("app-1").start(mHome);
        Activity form = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> text(form.getWindow().getDecorView(), "Project") != null);
        ((View) text(form.getWindow().getDecorView(), "Project").getParent()).performClick();
        AppTestHelper.waitFor(() -> screen(form).contains("Trade fair"));
        String top = screen(form);
        assertTrue(top.contains("Website relaunch"));
        assertTrue(top.contains("Level 1"));
        assertFalse(top.contains("Design"));

        AppTestHelper.waitFor(() -> text(form.getWindow().getDecorView(), "2 below") != null);
        text(form.getWindow().getDecorView(), "2 below").performClick();
        AppTestHelper.waitFor(() -> screen(form).contains("Design"));
        assertTrue(screen(form).contains("All records / Website relaunch"));
        assertFalse(screen(form).contains("Trade fair"));

        TextView search = form.findViewById(R.id.et_search);
        search.setText("level 7");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppTestHelper.waitFor(() -> screen(form).contains("Level 7") && !screen(form).contains("Design"));

        text(form.getWindow().getDecorView(), "Level 7").performClick();
        AppTestHelper.waitFor(() -> form.findViewById(R.id.et_search) == null);
        assertTrue(screen(form).contains("Level 7"));
    }

    /**
     * A new view is saved with its name, type and shown fields and the view screen's tabs
     * follow; an edited view is saved under its id, a copy gets one of its own, a deleted one
     * leaves the tabs.
     */
    @Test
    public void createEditCopyDeleteView() throws Exception {
        Activity views = openView("v-levels");
        AppTestHelper.waitFor(() -> screen(views).contains("Website relaunch"));
        AppTestHelper.click(views, R.id.tv_add_view);
        Activity editor = AppTestHelper.follow(views);
        AppTestHelper.waitFor(() -> screen(editor).contains("Pictures"));
        assertEquals(View.GONE, editor.findViewById(R.id.btn_delete).getVisibility());
        AppTestHelper.type(editor, R.id.et_name, "Board two");
        android.widget.RadioGroup types = editor.findViewById(R.id.rg_view_type);
        types.check(types.getChildAt(1).getId());
        AppTestHelper.click(editor, R.id.btn_save);
        AppTestHelper.waitFor(() -> editor.isFinishing() && tab(views, "Board two") != null);
        AppTestHelper.waitFor(() -> screen(views).contains("Plan (9)"));

        Activity edit = editView(views, "Board two");
        AppTestHelper.type(edit, R.id.et_name, "Board three");
        AppTestHelper.click(edit, R.id.btn_save);
        AppTestHelper.waitFor(() -> tab(views, "Board three") != null && tab(views, "Board two") == null);

        AppTestHelper.click(editView(views, "Board three"), R.id.btn_copy);
        AppTestHelper.waitFor(() -> tab(views, "Board three copy") != null && tab(views, "Board three") != null);

        AppTestHelper.click(editView(views, "Board three copy"), R.id.btn_delete);
        AppTestHelper.waitFor(() -> tab(views, "Board three copy") == null && tab(views, "Board three") != null);
    }

    private static View tab(Activity views, String name) {
        android.support.design.widget.TabLayout tabs = views.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i).view;
            }
        }
        return null;
    }

    /**
     * The editor of the view, opened with a long press on its tab.
     */
    private static Activity editView(Activity views, String name) throws InterruptedException {
        tab(views, name).performLongClick();
        Activity editor = AppTestHelper.follow(views);
        AppTestHelper.waitFor(() -> screen(editor).contains("Pictures"));
        assertEquals(name, ((TextView) editor.findViewById(R.id.et_name)).getText().toString());
        return editor;
    }

    private Activity openView(String viewId) throws InterruptedException {
        Bundler.newWorkSheetViewTabActivity(new AppWorkSheet("ws-projects"), "app-1", "").mCurrentViewId(viewId).start(mHome);
        Activity views = AppTestHelper.follow(mHome);
        AppTestHelper.idle();
        return views;
    }

    /**
     * A calendar view with a start date field shows its month page, the day page
     * behind the switch button, and on its tab how many records have no date; one whose start
     * date field is gone shows its error page and its tab its name alone.
     */
    @Test
    public void calendarView() throws Exception {
        Activity views = openView("v-calendar");
        AppTestHelper.waitFor(() -> screen(views).contains("Month calendar") && screen(views).contains("Calendar (10 without date)"));
        assertTrue(screen(views).contains("Projects, view Calendar"));
        AppTestHelper.click(views, R.id.rl_change_clendar_type);
        AppTestHelper.waitFor(() -> screen(views).contains("Day calendar") && !screen(views).contains("Month calendar"));

        Activity old = openView("v-calendar-nodate");
        AppTestHelper.waitFor(() -> screen(old).contains("This calendar has no start date field"));
        AppTestHelper.waitFor(() -> text(old.getWindow().getDecorView(), "Old calendar") != null
                && text(old.getWindow().getDecorView(), "Old calendar (") == null);
    }

    /**
     * A stage view shows a column per stage with its records' cards; a tap opens the
     * record; a long press moves the card to the stage picked, which is saved: the view opened
     * again shows it there.
     */
    @Test
    public void stageView() throws Exception {
        Activity views = openView("v-stages");
        AppTestHelper.waitFor(() -> screen(views).contains("Plan (9)") && screen(views).contains("Shop pages"));
        assertTrue(screen(views).contains("Doing (7)"));
        assertTrue(screen(views).contains("Not scheduled yet"));

        View card = card(text(views.getWindow().getDecorView(), "Shop pages"));
        card.performClick();
        assertEquals("com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity",
                org.robolectric.Shadows.shadowOf(views).getNextStartedActivity().getComponent().getClassName());

        card.performLongClick();
        AppTestHelper.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        com.afollestad.materialdialogs.MaterialDialog stages = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("[Doing, Done]", stages.getItems().toString());
        AppTestHelper.idle();
        stages.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestHelper.waitFor(() -> screen(views).contains("Plan (8)"));

        Activity again = openView("v-stages");
        AppTestHelper.waitFor(() -> screen(again).contains("Plan (8)"));
    }

    /**
     * A hierarchy view lists the top-level records; a count badge opens a record's
     * children below it and closes them again; at level ten the badge says no more levels show;
     * a tap opens the record.
     */
    @Test
    public void hierarchyView() throws Exception {
        Activity views = openView("v-levels");
        AppTestHelper.waitFor(() -> screen(views).contains("Website relaunch") && screen(views).contains("Trade fair"));
        assertFalse(screen(views).contains("Design"));
        RecyclerView list = views.findViewById(R.id.recycler_view);
        badge(list, "Website relaunch").performClick();
        AppTestHelper.waitFor(() -> screen(views).contains("Design") && screen(views).contains("Build"));
        Thread.sleep(600); // a second tap on the same badge counts after half a second
        badge(list, "Website relaunch").performClick();
        AppTestHelper.waitFor(() -> !screen(views).contains("Design"));

        for (int level = 1; level < 10; level++) {
            final String child = "Level " + (level + 1);
            badge(list, "Level " + level).performClick();
            AppTestHelper.waitFor(() -> text(list, child) != null);
        }
        org.robolectric.shadows.ShadowToast.reset();
        badge(list, "Level 10").performClick();
        AppTestHelper.idle();
        assertEquals("Ten levels at most are shown", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(text(list, "Level 11") == null);

        card(text(list, "Trade fair")).performClick();
        assertEquals("com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity",
                org.robolectric.Shadows.shadowOf(views).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The count badge of the card titled so, scrolled into view.
     */
    private static View badge(RecyclerView list, String title) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppTestHelper.idle();
            TextView name = text(list, title);
            if (name != null && name.getText().toString().equals(title)) {
                return card(name).findViewById(R.id.ll_count);
            }
        }
        throw new AssertionError("no card " + title);
    }

    /**
     * The list item holding the view.
     */
    private static View card(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
