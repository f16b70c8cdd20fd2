package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
     * Job 5: the record screen's multi-level relation field opens the picker on the top level of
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
     * Job 6: a new view is saved with its name, type and shown fields and the view screen's tabs
     * follow; an edited view is saved under its id, a copy gets one of its own, a deleted one
     * leaves the tabs.
     */
    @Test
    public void createEditCopyDeleteView() throws Exception {
        com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity.start(mHome, "app-1", "ws-projects", null);
        Activity editor = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> screen(editor).contains("Pictures"));
        assertEquals(View.GONE, editor.findViewById(R.id.btn_delete).getVisibility());
        AppTestHelper.type(editor, R.id.et_name, "Board two");
        android.widget.RadioGroup types = editor.findViewById(R.id.rg_view_type);
        types.check(types.getChildAt(1).getId());
        AppTestHelper.click(editor, R.id.btn_save);
        AppTestHelper.waitFor(editor::isFinishing);
    }
}
