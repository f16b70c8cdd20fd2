/*
 * Robolectric tests of the main sign-in outcomes on LoginActivity: success, wrong password,
 * unknown account, checks on the form itself and an unreachable server. Each test gets its own
 * backend, started in setUp and stopped in tearDown, and reads results from the next started
 * activity, field errors, the latest toast and the sign-in button's enabled state.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.click;
import static com.lorbedor.AppTestHelper.openLogin;
import static com.lorbedor.AppTestHelper.signIn;
import static com.lorbedor.AppTestHelper.type;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Kept in a field so a test can stop the server partway through and make the login request
     * fail.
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

    @Test
    public void launcherRoutesToLoginThenLoginReachesHomeAndNextLaunchGoesHome() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "alice@lorbedor.example", "alice-pass");
        // The next started intent is read only after the login screen finishes, since before that
        // no home screen has been started.
        waitFor(login::isFinishing);
        assertEquals(NewHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A fresh WelcomeActivity going straight to home shows that the successful login is
        // remembered beyond the login screen itself.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(NewHomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsPasswordError() throws Exception {
        LoginActivity login = openLogin();
        // A bad password for an existing account marks the password field, not the account field,
        // and keeps the screen open.
        signIn(login, "13800000002", "not-the-password");
        EditText password = login.findViewById(R.id.password);
        waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.error_incorrect_password), password.getError().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unknownAccountShowsAccountError() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "nobody@lorbedor.example", "whatever-pass");
        EditText account = login.findViewById(R.id.email);
        waitFor(() -> account.getError() != null);
        assertEquals(login.getString(R.string.error_account_not_exist), account.getError().toString());
    }

    @Test
    public void signInNeedsBothFieldsAWellFormedAccountAndTheTickedPolicy() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.password, "alice-pass");
        // With only the password filled the button stays disabled; filling the account as well
        // enables it.
        assertFalse(login.findViewById(R.id.btn_login_sign_in).isEnabled());
        type(login, R.id.email, "alice@lorbedor.example");
        assertTrue(login.findViewById(R.id.btn_login_sign_in).isEnabled());

        click(login, R.id.btn_login_sign_in);
        // Being enabled is not enough: with the policy box unticked the tap gives this toast
        // instead of starting a login.
        assertEquals(login.getString(R.string.please_read_and_select_privacy_policies), ShadowToast.getTextOfLatestToast());

        signIn(login, "not an account", "alice-pass");
        EditText account = login.findViewById(R.id.email);
        // Checked right after signIn with no wait, so a malformed account is rejected on the form
        // and no screen is started.
        assertEquals(login.getString(R.string.error_invalid_email_or_phone), account.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerSaysSoAndGivesTheFormBack() throws Exception {
        LoginActivity login = openLogin();
        // Stopped after the screen is open, so only the sign-in request meets the dead server; the
        // second wait expects the button to be enabled again once the error toast is out.
        mBackend.stop();
        signIn(login, "alice@lorbedor.example", "alice-pass");
        waitFor(() -> login.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> login.findViewById(R.id.btn_login_sign_in).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
