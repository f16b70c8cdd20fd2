/*
 * Robolectric tests that render the login, home and worksheet-view screens under one fixed
 * 360x640dp xhdpi configuration with native graphics, so line counts and view sizes come from real
 * measuring. Each test starts the backend through AppTestHelper, drives the app to a screen,
 * checks text wrapping and placement, then stops the backend. onScreen turns a view's position and
 * size into a screen-coordinate Rect for the edge and overlap checks.
 */
package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Screens drawn at 360x640dp with real text measuring: every word stays readable and apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutTest {

    @Test
    public void consentLineAndCompanyRowAreReadable() throws Exception {
        BackendServer backend = AppTestHelper.startBackend();
        LoginActivity login = AppTestHelper.openLogin();
        // Each of the three consent-line TextViews must fit on one line and end inside the window;
        // at xhdpi the 360dp width is 720px, so a view at x=24 with width 300 ends at 324 and
        // passes.
        for (int id : new int[]{R.id.tv_agreement, R.id.tv_privacy_policies, R.id.tv_privacy_policies2}) {
            TextView text = login.findViewById(id);
            assertEquals(1, text.getLineCount());
            assertTrue(onScreen(text).right <= login.getWindow().getDecorView().getWidth());
        }

        NewHomeActivity home = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
        TextView company = home.findViewById(R.id.tv_company);
        TextView expiry = home.findViewById(R.id.tv_company_expire_time);
        assertEquals("Lorbedor Research", company.getText().toString());
        assertFalse(expiry.getText().toString().isEmpty());
        // Rect.intersects counts only shared area, so boxes that merely touch, such as company
        // right=400 and expiry left=400, still pass.
        assertFalse(Rect.intersects(onScreen(company), onScreen(expiry)));
        backend.stop();
    }

    @Test
    public void viewScreenSearchBoxAndTabTitlesFit() throws Exception {
        BackendServer backend = AppTestHelper.startBackend();
        NewHomeActivity home = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
        Bundler.newWorkSheetViewTabActivity(new AppWorkSheet("ws-tasks"), "app-1", "").start(home);
        NewWorkSheetViewTabActivity screen = AppTestHelper.follow(home);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Waits until all five tabs exist and the first title carries the loaded count, so the
        // checks below see the final tab titles rather than empty ones.
        AppTestHelper.waitFor(() -> tabs.getTabCount() == 5 && "All tasks (25)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        AppTestHelper.idle();
        // Integer half of the window width: with a 720px window the search box must be wider than
        // 360px.
        assertTrue(screen.findViewById(R.id.et_search).getWidth() > screen.getWindow().getDecorView().getWidth() / 2);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tab = tabs.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++) {
                // Only visible TextView children are checked, because a tab view can hold other
                // children that have no line count.
                if (tab.getChildAt(j) instanceof TextView && tab.getChildAt(j).getVisibility() == View.VISIBLE) {
                    assertEquals(1, ((TextView) tab.getChildAt(j)).getLineCount());
                }
            }
        }
        backend.stop();
    }

    /**
     * getLocationOnScreen fills x then y; for a location of {24,100} and a 300x48 view the result
     * is Rect(24,100,324,148), with right and bottom exclusive.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
