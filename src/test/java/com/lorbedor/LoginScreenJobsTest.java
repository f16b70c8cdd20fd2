/*
 * Robolectric tests of the login screen's jobs beyond a plain sign-in: the captcha after failed
 * attempts, the second-factor web page and its event-bus reply, login from intent extras,
 * remembered credentials, the privacy consent dialog and its links, the permission prompt, a
 * hidden gesture to the API settings and the third-party login event. Each test gets a fresh
 * backend, and small helpers read Robolectric shadow state: the next started intent, its URL extra
 * and the latest dialog.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.click;
import static com.lorbedor.AppTestHelper.clickDialogButton;
import static com.lorbedor.AppTestHelper.openLogin;
import static com.lorbedor.AppTestHelper.signIn;
import static com.lorbedor.AppTestHelper.type;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.ApiSettingActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobsTest {
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        // UMConfigure.isInit is a static flag, so it is reset before each test; otherwise an
        // earlier agreement would carry over and the consent assertions would not reflect what
        // this test clicked.
        UMConfigure.isInit = false;
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call returns the next one or null; a
     * test that needs an intent twice keeps it in a variable.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextScreen(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String webUrl(Intent intent) {
        return intent.getStringExtra(WebViewActivityBundler.Keys.M_URL);
    }

    /**
     * Returns the most recently shown dialog cast to MaterialDialog, from which the captcha,
     * consent and permission checks read the title, buttons and custom view.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void repeatedWrongPasswordsBringTheCaptchaAndItsAnswerLogsIn() throws Exception {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.password);
        // Three wrong passwords in a row; clearing the error after each lets the next waitFor wait
        // for a new error instead of passing at once on the old one.
        for (int i = 0; i < 3; i++) {
            signIn(login, "alice@lorbedor.example", "wrong-pass");
            waitFor(() -> password.getError() != null);
            password.setError(null);
        }
        signIn(login, "alice@lorbedor.example", "alice-pass");
        // After those failures even the right password does not log in at once: a captcha dialog
        // appears, and confirming it finishes the login.
        waitFor(() -> dialog().isShowing() && dialog().getTitleView().getText().toString().equals(login.getString(R.string.captcha_title)));
        assertFalse(login.isFinishing());
        clickDialogButton(DialogAction.POSITIVE);
        waitFor(login::isFinishing);
        assertEquals(NewHomeActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void secondFactorOpensItsPageAndThePageResultCompletesTheLogin() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "eve@lorbedor.example", "eve-pass");
        Intent[] page = new Intent[1];
        // A one-element array lets the lambda store the intent, since next consumes it and a local
        // captured by a lambda must be effectively final.
        waitFor(() -> (page[0] = next(login)) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        Uri url = Uri.parse(webUrl(page[0]));
        assertEquals(Uri.parse(NetConstant.HOST).getAuthority(), url.getAuthority());
        // The page must be on the same host as the API and use the path /twofactor.htm.
        assertEquals("/twofactor.htm", url.getPath());

        // The page's result comes back as an event whose JSON echoes the state query parameter
        // from the page URL alongside a ticket; on receiving it the login finishes.
        MDEventBus.getBus().post(new EventTwoFactorLoginBackData(
                "{\"state\":\"" + url.getQueryParameter("state") + "\",\"ticket\":\"checked\"}"));
        waitFor(login::isFinishing);
        assertEquals(NewHomeActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void givenAccountAndEncryptedPasswordLogInWithoutTyping() throws Exception {
        // Account and encrypted password arrive as intent extras, so the screen fills the account
        // field and logs in with no typing or tap.
        Intent intent = Bundler.loginActivity().account("13800000002")
                .encryptPassword(LoginViewData.encryptPassword("bob-pass"))
                .intent(LorbedorApp.getInstance());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.email)).getText().toString());
        waitFor(login::isFinishing);
        assertEquals(NewHomeActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void theLoginScreenRemembersTheLastAccountAndPassword() throws Exception {
        AppTestHelper.logIn("carol@lorbedor.example", "carol-pass");
        // A second login screen opened after a successful login comes up with both fields filled
        // from that login, so the button is already enabled.
        LoginActivity again = openLogin();
        assertEquals("carol@lorbedor.example", ((EditText) again.findViewById(R.id.email)).getText().toString());
        assertEquals("carol-pass", ((EditText) again.findViewById(R.id.password)).getText().toString());
        assertTrue(again.findViewById(R.id.btn_login_sign_in).isEnabled());
    }

    @Test
    public void privacyConsentAgreeStartsAnalyticsAndItsLinksOpenTheVariantPages() throws Exception {
        // Built directly so the privacy consent dialog is the latest dialog; agreeing closes it
        // and sets UMConfigure.isInit.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(dialog().isShowing());
        clickDialogButton(DialogAction.POSITIVE);
        assertFalse(dialog().isShowing());
        assertTrue(UMConfigure.isInit);

        click(login, R.id.tv_privacy_policies);
        // The two policy links open the web page at HOST plus /agreement.htm and HOST plus
        // /privacy.htm, and the policy box is ticked by the end.
        assertEquals(NetConstant.HOST + "/agreement.htm", webUrl(next(login)));
        AppTestHelper.idle();
        click(login, R.id.tv_privacy_policies2);
        assertEquals(NetConstant.HOST + "/privacy.htm", webUrl(next(login)));
        assertTrue(((CheckBox) login.findViewById(R.id.cb_privacy_policies)).isChecked());
    }

    @Test
    public void notAgreeingClosesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Refusing consent closes the login screen and leaves analytics uninitialised.
        clickDialogButton(DialogAction.NEGATIVE);
        assertTrue(login.isFinishing());
        assertFalse(UMConfigure.isInit);
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheirScreens() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_forget_password);
        assertEquals(NetConstant.getFindPwdUrl(), webUrl(next(login)));
        // next already consumed the forgot-password intent, so the intent read here is the one
        // from the register click.
        click(login, R.id.tv_login_register);
        assertEquals(RegisterActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void missingPermissionsAreAskedForOnceAndARefusalIsRemembered() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = AppTestHelper.follow(welcome);
        // Accepts the consent dialog first, so the dialog that follows signIn is the permission
        // prompt with its storage and phone rows.
        clickDialogButton(DialogAction.POSITIVE);
        signIn(login, "alice@lorbedor.example", "alice-pass");
        MaterialDialog permissions = dialog();
        assertTrue(permissions.isShowing());
        assertEquals(login.getString(R.string.md_need_confirm_permissions_title, login.getString(R.string.app_name)),
                permissions.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, permissions.getCustomView().findViewById(R.id.ll_storage_permission).getVisibility());
        assertEquals(View.VISIBLE, permissions.getCustomView().findViewById(R.id.ll_phone_permission).getVisibility());

        clickDialogButton(DialogAction.POSITIVE);
        // The library's request fragment is found by its tag and fed three denials directly, the
        // way the system reports a refusal.
        RxPermissions.RequestFragment request = (RxPermissions.RequestFragment) login.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        request.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppTestHelper.idle();
        assertFalse(login.isFinishing());
        // The refusal does not close the screen and is saved under refuse_login_permission, so the
        // next sign-in tap goes straight through to home.
        assertTrue(LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("refuse_login_permission", false));

        click(login, R.id.btn_login_sign_in);
        waitFor(login::isFinishing);
        assertEquals(NewHomeActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void tenQuickTapsOnTheLogoOpenTheApiSettings() throws Exception {
        LoginActivity login = openLogin();
        // Nine taps back to back open nothing; the tenth opens the API settings screen.
        for (int i = 0; i < 9; i++) {
            login.findViewById(R.id.img_login_cube_layout).performClick();
        }
        assertNull(next(login));
        login.findViewById(R.id.img_login_cube_layout).performClick();
        assertEquals(ApiSettingActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void thirdPartyLoginIsHiddenAndWeChatsStandInRefusesItsCode() throws Exception {
        LoginActivity login = openLogin();
        // The third-party login row and its label are hidden, yet the screen still reacts to an
        // EventWxLoginResp event, answering this code with an "invalid code" toast.
        assertEquals(View.GONE, login.findViewById(R.id.ll_login_third).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_third_login_label).getVisibility());
        MDEventBus.getBus().post(new EventWxLoginResp("code-from-wechat"));
        waitFor(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()));
    }
}
