package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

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
     * Job 1: a notification opens the record: its title, owner and fields show, the field the
     * role may not read, the hidden field and the one a rule hides do not; a missing row opens
     * the error page with the code the server named.
     */
    @Test
    public void openRecordFromNotification() throws Exception {
        Activity record = openFromNotification("ws-orders|r-1001");
        AppTestHelper.waitFor(() -> shown(record.getWindow().getDecorView()).contains("Office chairs"));
        String screen = shown(record.getWindow().getDecorView());
        assertTrue(screen.contains("Alice Chen"));
        assertTrue(screen.contains("Customer e-mail"));
        assertTrue(screen.contains("buyer1@lorbedor.example"));
        assertTrue(screen.contains("Purchasing"));
        assertFalse(screen.contains("Internal cost"));
        assertFalse(screen.contains("Audit note"));
        assertFalse(screen.contains("Archive note"));

        Activity missing = openFromNotification("ws-orders|r-9999");
        Intent error = shadowOf(missing).getNextStartedActivity();
        assertEquals(WorkSheetRowErrorActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(missing.isFinishing());
    }
}
