package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    private BackendServer mBackend;
    private NewHomeActivity mHome;

    private void logIn(String account, String password) throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn(account, password);
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    private Activity open(String worksheetId, String rowId, int type, String firstField) throws InterruptedException {
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, type).mRowId(rowId).mSourceId(worksheetId).mAppId("app-1")
                .start(mHome);
        Activity record = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(record, firstField) != null);
        return record;
    }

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

    private static View field(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_create);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_control_name);
            if (name != null && name.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void tap(Activity activity, String title) throws InterruptedException {
        field(activity, title).performClick();
        AppTestHelper.idle();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(String item) throws InterruptedException {
        AppTestHelper.idle();
        int position = dialog().getItems().indexOf(item);
        dialog().getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestHelper.idle();
    }

    private static void edit(Activity record) throws InterruptedException {
        shadowOf(record).clickMenuItem(R.id.menu_more);
        pick("Edit");
    }

    private static void saveEdit(Activity record) throws InterruptedException {
        shadowOf(record).clickMenuItem(R.id.menu_update);
        AppTestHelper.waitFor(() -> !shadowOf(record).getOptionsMenu().findItem(R.id.menu_update).isVisible());
    }

    /**
     * Job 7: a member field offers the user's subordinates in the record's company and the
     * address book; a department field opens the department picker; both are saved.
     */
    @Test
    public void membersAndDepartments() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        Activity record = open("ws-projects", "pr-2", 2, "Project lead");
        edit(record);
        tap(record, "Project lead");
        assertEquals("[Bob Wang, Frank Xu, Pick from the address book]", dialog().getItems().toString());
        pick("Bob Wang");
        assertTrue(shown(field(record, "Project lead")).contains("Bob Wang"));

        tap(record, "Team");
        NewSelectDepartmentActivity picker = AppTestHelper.follow(record);
        AppTestHelper.waitFor(() -> picker.findViewById(R.id.recycler_view) != null
                && shown(picker.findViewById(R.id.recycler_view)).contains("Sales"));
        RecyclerView departments = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < departments.getChildCount(); i++) {
            if (shown(departments.getChildAt(i)).contains("Sales")) {
                departments.getChildAt(i).performClick();
            }
        }
        AppTestHelper.click(picker, R.id.tv_confirm);
        AppTestHelper.idle();
        assertTrue(shown(field(record, "Team")).contains("Sales"));
        saveEdit(record);

        Activity again = open("ws-projects", "pr-2", 2, "Project lead");
        assertTrue(shown(field(again, "Project lead")).contains("Bob Wang"));
        assertTrue(shown(field(again, "Team")).contains("Sales"));
    }
}
