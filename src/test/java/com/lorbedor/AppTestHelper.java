/*
 * Test helpers that start a local backend, write its URL into both the saved settings and
 * NetConstant, and drive the app's screens in Robolectric. Screens chain through follow: openLogin
 * builds the welcome screen and follows it to login, and logIn signs in, waits for login to finish
 * and follows it to home. Every wait goes through waitFor or idle, which move the main looper's
 * clock in 50 ms steps and sleep briefly between steps, so work on other threads, such as calls to
 * the backend, can finish.
 */
package com.lorbedor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in, points the app's server setting at it, and drives screens as a
 * person would.
 */
public class AppTestHelper {

    /**
     * The host and the API setting both get the same URL, both in preferences and through
     * NetConstant.setServer, so code reading either source reaches this server. The caller owns
     * the returned server and must stop it.
     */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(Paths.get("stubs/backend/seed.json"), 0);
        PreferenceManager settings = LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
        settings.put(NetConstant.KEY_SETTING_HOST, server.getUrl());
        settings.put(NetConstant.KEY_SETTING_API, server.getUrl());
        NetConstant.setServer(server.getUrl(), server.getUrl());
        return server;
    }

    /**
     * From the launcher: the privacy dialog agreed to, the login screen ready for input.
     */
    public static LoginActivity openLogin() {
        // Removing the saved token and user before the launcher starts keeps login state from an
        // earlier test out of this one.
        PreferenceManager saved = LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
        saved.remove("access_token");
        saved.remove("cur_user");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = follow(welcome);
        // The positive button is clicked only when the latest dialog is still showing, and
        // clickDialogButton casts that dialog to MaterialDialog.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            clickDialogButton(DialogAction.POSITIVE);
        }
        grantLoginPermissions();
        return login;
    }

    /**
     * Fields are filled by setText and the privacy checkbox is set directly, with no key or touch
     * events; only the sign-in button gets a real click, followed by a looper idle.
     */
    public static void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.email, account);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        click(login, R.id.btn_login_sign_in);
    }

    /**
     * Logs in from the launcher and opens the home screen it leads to.
     */
    public static NewHomeActivity logIn(String account, String password) throws InterruptedException {
        LoginActivity login = openLogin();
        signIn(login, account, password);
        // The home screen is taken from the intents the login screen started, after the login
        // screen has begun finishing.
        waitFor(login::isFinishing);
        NewHomeActivity home = follow(login);
        idle();
        return home;
    }

    public static void idle() throws InterruptedException {
        waitFor(() -> true);
        // Twenty passes of 50 ms move the main looper's clock by one second, with about 200 ms of
        // real sleep for background threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static void grantLoginPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs the main thread, clock and animations included, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 30000 ms limit is wall-clock time. The condition is checked before each step, so one
        // that already holds returns without running the looper, and a wait that never holds ends
        // in an AssertionError.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each step moves the looper clock by 50 ms so delayed posts and animations run; the
            // 10 ms sleep lets other threads progress before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Starts the activity that the given one asked for, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed once; when nothing was started, next is null and the call fails with a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component and is built with that intent, so its
            // extras reach the new screen. T is not checked here, so a wrong type shows up as a
            // ClassCastException where the caller assigns the result.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void clickDialogButton(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // Idling runs what the button's handler posted to the main thread before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
