/*
 * Robolectric tests of the home screen's "my" tab, each logging in against a backend that
 * AppTestHelper starts before every test and that is stopped after it. The tests check that the
 * profile fields are filled from the server and fetched again on resume. They also check which
 * security badge drawable is shown, which activity each row starts, the email check before
 * feedback, and logout. The helpers read a TextView's text, the resource id a badge drawable was
 * created from, and the class of the next started activity. Reading that class consumes the intent
 * from the shadow's queue, so each later check sees only newer starts.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.click;
import static com.lorbedor.AppTestHelper.clickDialogButton;
import static com.lorbedor.AppTestHelper.logIn;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.mine.AmbassadorActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Created in setUp and stopped in tearDown, so no server outlives a test.
     */
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int badge(Activity activity) {
        // Compares resource ids rather than drawables: the shadow reports which R.drawable the
        // ImageView's drawable was inflated from.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_safty)).getDrawable()).getCreatedFromResId();
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Yields null when nothing was started, for example when a dialog is shown instead.
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // different starts.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Counts EventUserInfoLoaded posts on the app's bus, so the test can tell a real refetch apart
     * from the old text simply staying in place.
     */
    public static class UserInfoListener {
        int loaded;

        @Subscribe
        public void onEvent(EventUserInfoLoaded event) {
            loaded++;
        }
    }

    @Test
    public void profileComesFromTheServerAgainOnEveryResume() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // The first account's name, company and profession come from the server's profile.
        assertEquals("Alice Chen", text(home, R.id.tv_name));
        assertEquals("Lorbedor Research", text(home, R.id.tv_company));
        assertEquals("Product manager", text(home, R.id.tv_profession));
        // The expiry line is built through the enterprise_account string resource, so the check
        // follows the resource's wording rather than a hard-coded sentence.
        assertEquals(home.getString(R.string.enterprise_account, "2027-06-30"), text(home, R.id.tv_company_expire_time));

        UserInfoListener listener = new UserInfoListener();
        MDEventBus.getBus().register(listener);
        ((TextView) home.findViewById(R.id.tv_name)).setText("");
        // Calling onResume on the tab's fragment directly starts another profile request without
        // going through a whole activity lifecycle.
        home.getSupportFragmentManager().getFragments().get(0).onResume();
        waitFor(() -> text(home, R.id.tv_name).equals("Alice Chen"));
        assertTrue(listener.loaded > 0);
        // Unregistered so the listener does not keep receiving events after the test.
        MDEventBus.getBus().unregister(listener);
    }

    @Test
    public void securityBadgeShowsForAnUnverifiedEmailOrAFirstVisitWithoutPhone() throws Exception {
        NewHomeActivity alice = logIn("alice@lorbedor.example", "alice-pass");
        // The first account gets the plain badge; the next two accounts get the red-dot one.
        assertEquals(R.drawable.ic_safety_my, badge(alice));

        NewHomeActivity dave = logIn("dave@lorbedor.example", "dave-pass");
        assertEquals(R.drawable.ic_safety_my_red_dot, badge(dave));
        click(dave, R.id.ll_safty_setting);
        assertEquals(SecuritySettingActivity.class.getName(), nextScreen(dave));
        // Opening security settings clears the dot at once, on the same screen.
        assertEquals(R.drawable.ic_safety_my, badge(dave));
        // A newly built home screen still shows the plain badge, so the visit is remembered beyond
        // the activity that saw it.
        NewHomeActivity daveAgain = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // Lets the new screen's queued work finish before its badge is read.
        AppTestHelper.idle();
        assertEquals(R.drawable.ic_safety_my, badge(daveAgain));

        NewHomeActivity carol = logIn("carol@lorbedor.example", "carol-pass");
        assertEquals(R.drawable.ic_safety_my_red_dot, badge(carol));
        click(carol, R.id.ll_safty_setting);
        assertEquals(SecuritySettingActivity.class.getName(), nextScreen(carol));
    }

    @Test
    public void rowsOpenTheirScreensAndThisVariantHidesThePromotionRows() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // The two arrays are parallel: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rl_my_info, R.id.rl_company, R.id.ll_privacy_setting, R.id.ll_system_setting};
        Class<?>[] screens = {PersonalProfileActivity.class, CompanyNetworkActivity.class,
                PrivacySettingActivity.class, SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertEquals(screens[i].getName(), nextScreen(home));
            // Runs pending main-thread work between taps, so each tap's start settles before the
            // next one.
            AppTestHelper.idle();
        }
        // The promotion containers are hidden in this build, yet the rows inside them still
        // respond when clicked directly.
        assertEquals(View.GONE, home.findViewById(R.id.ll_container_2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_container_3).getVisibility());

        // The hidden rows keep their handlers.
        click(home, R.id.ll_recommend);
        assertEquals(AmbassadorActivity.class.getName(), nextScreen(home));
        click(home, R.id.ll_third_extend);
        assertEquals(ExtendAppsActivity.class.getName(), nextScreen(home));
        click(home, R.id.ll_help_center);
        // The help centre goes to a web view, so the test checks the URL extra rather than the
        // target class.
        assertEquals(NetConstant.HELP_CENTER_URL, shadowOf(home).getNextStartedActivity().getStringExtra(WebViewActivityBundler.Keys.M_URL));
    }

    @Test
    public void feedbackOpensWithABoundEmailElseAsksToBindOne() throws Exception {
        NewHomeActivity alice = logIn("alice@lorbedor.example", "alice-pass");
        click(alice, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextScreen(alice));

        // This account logs in by phone number and has no bound email.
        NewHomeActivity bob = logIn("13800000002", "bob-pass");
        click(bob, R.id.ll_feedback);
        // No screen starts; a dialog asks the user to bind an email instead.
        assertEquals(null, nextScreen(bob));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(bob.getString(R.string.feedback_need_bind_email), dialog.getContentView().getText().toString());
    }

    @Test
    public void logoutAfterConfirmClearsTheLoginAndShowsLogin() throws Exception {
        NewHomeActivity home = logIn("13800000002", "bob-pass");
        click(home, R.id.btn_logout);
        // Tapping logout alone starts nothing until the confirmation dialog is answered.
        assertEquals(null, nextScreen(home));
        clickDialogButton(DialogAction.POSITIVE);
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        // The stored access token is empty or absent, read with "" as its default.
        assertFalse(LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("access_token", "").length() > 0);

        // A fresh welcome screen goes straight to login, which shows that the cleared login
        // persists past the finished home screen.
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(next));
    }
}
