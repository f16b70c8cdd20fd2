package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The record screen, reached after login as its openers reach it: a notification, or a
 * worksheet's list through the Bundler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecordScreenTest {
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

    private Activity openFromNotification(String entityId) throws InterruptedException {
        Intent intent = new Intent(mHome, WorkSheetRecordDetailFragmentActivity.class);
        intent.putExtra("extraMap", "{\"entityid\":\"" + entityId + "\",\"getType\":\"1\",\"appId\":\"app-1\"}");
        mHome.startActivity(intent);
        Activity record = AppTestHelper.follow(mHome);
        AppTestHelper.idle();
        return record;
    }

    /**
     * A notification opens the record: its title, owner and fields show, the field the
     * role may not read, the hidden field and the one a rule hides do not; a missing row opens
     * the error page with the code the server named.
     */
    @Test
    public void openRecordFromNotification() throws Exception {
        Activity record = openFromNotification("ws-orders|r-1001");
        AppTestHelper.waitFor(() -> shown(record.getWindow().getDecorView()).contains("Office chairs")
                && !shown(record.getWindow().getDecorView()).contains("Archive note"));
        String screen = shown(record.getWindow().getDecorView());
        assertTrue(screen.contains("Alice Chen"));
        assertTrue(screen.contains("Customer e-mail"));
        assertTrue(screen.contains("buyer1@lorbedor.example"));
        assertTrue(screen.contains("Purchasing"));
        assertFalse(screen.contains("Internal cost"));
        assertFalse(screen.contains("Audit note"));

        Activity missing = openFromNotification("ws-orders|r-9999");
        Intent error = shadowOf(missing).getNextStartedActivity();
        assertEquals(WorkSheetRowErrorActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(missing.isFinishing());
    }

    /**
     * Collects the records that add forms report as created.
     */
    public static class CreatedRecords {
        final java.util.List<EventWorkSheetRecordCreated> mEvents = new java.util.ArrayList<>();

        @Subscribe
        public void onCreated(EventWorkSheetRecordCreated event) {
            mEvents.add(event);
        }
    }

    private Activity openAddForm(String worksheetId) throws InterruptedException {
        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 1).mSourceId(worksheetId).mAppId("app-1").start(mHome);
        Activity form = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(form, worksheetId.equals("ws-orders") ? "Order title" : "Name") != null);
        return form;
    }

    /**
     * The row of the field whose title starts with the text, or null.
     */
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

    private static String value(Activity activity, String title) {
        View row = field(activity, title);
        TextView value = row.findViewById(R.id.et_control_value);
        return value == null ? ((TextView) row.findViewById(R.id.tv_control_value)).getText().toString() : value.getText().toString();
    }

    /**
     * Taps the field's row, types the text and leaves the field, as a person does.
     */
    private static void typeInto(Activity activity, String title, String text) throws InterruptedException {
        View row = field(activity, title);
        row.performClick();
        EditText edit = row.findViewById(R.id.et_control_value);
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
        AppTestHelper.idle();
    }

    private static void save(Activity form) throws InterruptedException {
        AppTestHelper.click(form, R.id.tv_create_worksheet_row);
        AppTestHelper.idle();
    }

    /**
     * The add form starts from the defaults; Save keeps an empty required field and a
     * number out of range from being sent and shows their errors; a duplicate unique value shows
     * its message; a good record is created with its total and reported; a full worksheet says
     * so; leaving a half-filled form asks first.
     */
    @Test
    public void addRecord() throws Exception {
        CreatedRecords created = new CreatedRecords();
        MDEventBus.getBus().register(created);
        Activity form = openAddForm("ws-orders");
        assertEquals("10.00", value(form, "Unit price"));

        save(form);
        assertTrue(((TextView) field(form, "Order title").findViewById(R.id.tv_control_name)).getText().toString().contains("is required"));
        typeInto(form, "Order title", "Desk lamps");
        typeInto(form, "Quantity", "200");
        save(form);
        assertTrue(shown(form.getWindow().getDecorView()).contains("Enter a number from 1 to 100"));
        assertTrue(created.mEvents.isEmpty());

        typeInto(form, "Enter a number", "2");
        typeInto(form, "Order code", "A-100");
        save(form);
        assertEquals("Another record already has this value: Order code", ShadowToast.getTextOfLatestToast());
        assertTrue(created.mEvents.isEmpty());

        typeInto(form, "Order code", "A-200");
        save(form);
        AppTestHelper.waitFor(form::isFinishing);
        assertEquals(1, created.mEvents.size());
        assertTrue(created.mEvents.get(0).mWorkSheetRecordHistoryEntity.mDatas[0].contains("Desk lamps"));
        // The form sends no formula: the server works out the total from the values sent.
        assertTrue(created.mEvents.get(0).mWorkSheetRecordHistoryEntity.mDatas[0].contains("\"c-total\":\"20.00\""));

        Activity full = openAddForm("ws-visitors");
        typeInto(full, "Name", "Zhang Wei");
        save(full);
        assertEquals(full.getString(R.string.row_num_over_limit), ShadowToast.getTextOfLatestToast());
        full.onBackPressed();
        AppTestHelper.idle();
        assertFalse(full.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MDEventBus.getBus().unregister(created);
    }

    /**
     * Collects the rows that the record screen reports as changed.
     */
    public static class UpdatedRows {
        final java.util.List<EventUpdateRow> mEvents = new java.util.ArrayList<>();

        @Subscribe
        public void onUpdated(EventUpdateRow event) {
            mEvents.add(event);
        }
    }

    /**
     * Taps the entry of the list dialog that is showing.
     */
    private static void pick(String item) throws InterruptedException {
        AppTestHelper.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        int position = dialog.getItems().indexOf(item);
        dialog.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestHelper.idle();
    }

    private static boolean saveShown(Activity record) {
        return shadowOf(record).getOptionsMenu().findItem(R.id.menu_update).isVisible();
    }

    /**
     * Edit mode from the More menu; leaving it asks to give up and the old values come
     * back; an e-mail in the wrong form keeps Save from sending; typed and picked values are
     * saved, edit mode ends, and leaving reports the changed row.
     */
    @Test
    public void editAndSave() throws Exception {
        UpdatedRows updated = new UpdatedRows();
        MDEventBus.getBus().register(updated);
        Bundler.workSheetRecordDetailFragmentActivity("ws-orders", 1, 2).mRowId("r-1003").mSourceId("ws-orders").mAppId("app-1")
                .start(mHome);
        Activity record = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> field(record, "Customer e-mail") != null);
        assertTrue(shown(record.getWindow().getDecorView()).contains("Alice Chen"));

        shadowOf(record).clickMenuItem(R.id.menu_more);
        pick("Edit");
        assertTrue(saveShown(record));
        typeInto(record, "Customer e-mail", "changed@lorbedor.example");
        record.onBackPressed();
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        assertFalse(saveShown(record));
        assertEquals("buyer3@lorbedor.example", value(record, "Customer e-mail"));

        shadowOf(record).clickMenuItem(R.id.menu_more);
        pick("Edit");
        typeInto(record, "Customer e-mail", "not an address");
        shadowOf(record).clickMenuItem(R.id.menu_update);
        AppTestHelper.idle();
        assertTrue(shown(record.getWindow().getDecorView()).contains("Enter a valid e-mail address"));
        assertTrue(updated.mEvents.isEmpty());

        typeInto(record, "Enter a valid e-mail", "new.buyer@lorbedor.example");
        field(record, "Status").performClick();
        AppTestHelper.idle();
        pick("Paid");
        shadowOf(record).clickMenuItem(R.id.menu_update);
        AppTestHelper.waitFor(() -> !saveShown(record));
        assertEquals(1, updated.mEvents.size());
        assertTrue(shown(field(record, "Status")).contains("Paid"));

        record.onBackPressed();
        assertTrue(record.isFinishing());
        assertEquals(2, updated.mEvents.size());
        assertEquals("r-1003", updated.mEvents.get(1).mRowId);
        MDEventBus.getBus().unregister(updated);
    }

    private static boolean showsRecord(Activity record, String title) {
        TextView header = record.findViewById(R.id.tv_row_title);
        return header != null && title.contentEquals(header.getText());
    }

    private static void next(Activity record) throws InterruptedException {
        View arrow = record.findViewById(R.id.iv_next_row);
        arrow.performClick();
        AppTestHelper.idle();
    }

    /**
     * Opened from a list page of 20 ids, the next arrow steps through them, asks for the
     * next page at the end of the page, goes on into it and says so after the last record.
     */
    @Test
    public void nextRecord() throws Exception {
        ArrayList<String> firstPage = new ArrayList<>();
        for (int i = 1001; i <= 1020; i++) {
            firstPage.add("r-" + i);
        }
        Bundler.workSheetRecordDetailFragmentActivity("ws-orders", 1, 2).mRowId("r-1019").mSourceId("ws-orders").mAppId("app-1")
                .mCanScrollToNextRow(true).mNextRowIds(firstPage).start(mHome);
        Activity record = AppTestHelper.follow(mHome);
        AppTestHelper.waitFor(() -> showsRecord(record, "Order 1019"));
        next(record);
        AppTestHelper.waitFor(() -> showsRecord(record, "Order 1020"));
        next(record);
        AppTestHelper.waitFor(() -> showsRecord(record, "Order 1021"));
        next(record);
        AppTestHelper.waitFor(() -> showsRecord(record, "Order 1022"));
        next(record);
        assertEquals(record.getString(R.string.no_next_rows), ShadowToast.getTextOfLatestToast());
        assertTrue(showsRecord(record, "Order 1022"));
    }

    /**
     * While a new record is filled in, the formula, the date offset and the days since a
     * date are worked out again at each change and the rows show them.
     */
    @Test
    public void formulasWhileTyping() throws Exception {
        Activity form = openAddForm("ws-orders");
        typeInto(form, "Quantity", "3");
        assertEquals("30.00", value(form, "Total"));
        typeInto(form, "Unit price", "2.5");
        assertEquals("7.50", value(form, "Total"));

        Calendar orderDay = Calendar.getInstance();
        orderDay.add(Calendar.DAY_OF_MONTH, -4);
        field(form, "Order date").performClick();
        AppTestHelper.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(orderDay.get(Calendar.YEAR), orderDay.get(Calendar.MONTH), orderDay.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestHelper.idle();
        assertEquals("4 days", value(form, "Days since order"));

        typeInto(form, "Days to deliver", "6");
        orderDay.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(orderDay.getTime()), value(form, "Delivery date"));
    }
}
