/*
 * Robolectric tests of registration, the mobile-number change, and the two country pickers. Each
 * test runs against a backend server that setUp starts and tearDown stops. Screens are driven
 * through helper calls that type, click and answer dialogs. Results are read back from the
 * shadow's queue of started intents, from field errors, or from list rows. Country lists are
 * measured and laid out by hand so their rows exist as children before the rows are searched. One
 * test swaps the running server for a differently seeded one, which is why the server is held in a
 * field.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.click;
import static com.lorbedor.AppTestHelper.clickDialogButton;
import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.type;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.IdentifyCodeActivity;
import com.lorbedor.presentation.ui.login.IdentifyCodeActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivity;
import com.lorbedor.presentation.ui.mine.CaptchaVerifyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;

import com.lorbedor.data.net.common.NetConstant;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndCountryTest {
    /**
     * Reassigned in the country-cache test, so tearDown stops whichever server is current at the
     * end, not necessarily the one setUp started.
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

    /**
     * Pops the next started intent from the shadow's queue, or returns null when the queue is
     * empty. Each intent is returned only once, so a later call sees only activities started after
     * the previous read.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Casts the latest dialog, so it assumes that dialog is a MaterialDialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types the number, taps Next and answers the captcha.
     */
    private static void requestCode(Activity screen, String phone) {
        type(screen, R.id.et_register_phone_num, phone);
        click(screen, R.id.btn_register_next_step);
        clickDialogButton(DialogAction.POSITIVE);
    }

    /**
     * Forces a 480 by 4000 pixel layout so the recycler binds rows as child views; without a
     * layout, getChildCount can stay at zero. Callers inside waitFor call this on every poll, so
     * rows that arrive after the first layout are laid out too.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Searches only the children that are currently laid out, so the list must have been laid out
     * after its data arrived. Fails the test rather than returning null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView country = list.getChildAt(i).findViewById(R.id.tv_country_name);
            if (country != null && country.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void registerSendsTheCodeThenGoesToItsPage() throws Exception {
        LoginActivity login = AppTestHelper.openLogin();
        click(login, R.id.tv_login_register);
        RegisterActivity register = follow(login);
        // With no number typed yet, Next starts disabled and the country code defaults to 86.
        assertFalse(register.findViewById(R.id.btn_register_next_step).isEnabled());
        assertEquals("86", ((TextView) register.findViewById(R.id.tv_register_country_code)).getText().toString());

        requestCode(register, "13900000009");
        // A one-element array lets the lambda store the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = next(register)) != null);
        assertEquals(IdentifyCodeActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("13900000009", page[0].getStringExtra(IdentifyCodeActivityBundler.Keys.M_PHONE));
        assertEquals("86", page[0].getStringExtra(IdentifyCodeActivityBundler.Keys.M_COUNTRY_CODE));

        // Taps on Next less than half a second apart count as one.
        Thread.sleep(600);
        // After the pause, the second tap below is no longer merged with the first.
        AppTestHelper.idle();
        requestCode(register, "13900000009");
        // The first request already succeeded, so this waits for the dialog with the too-often
        // title.
        waitFor(() -> dialog().isShowing() && dialog().getTitleView().getText().toString().equals("Codes were requested too often"));
        clickDialogButton(DialogAction.POSITIVE);
        // The intent read at the earlier poll was consumed, so this checks a second start of the
        // code page after the dialog is confirmed.
        assertEquals(IdentifyCodeActivity.class.getName(), next(register).getComponent().getClassName());
    }

    @Test
    public void anExistingNumberShowsTheFieldErrorAndFillsTheLoginAccount() throws Exception {
        LoginActivity login = AppTestHelper.openLogin();
        click(login, R.id.tv_login_register);
        RegisterActivity register = follow(login);
        // This number is one the test expects to be already registered.
        requestCode(register, "13800000002");
        EditText phone = register.findViewById(R.id.et_register_phone_num);
        waitFor(() -> phone.getError() != null);
        assertEquals(register.getString(R.string.register_account_exists), phone.getError().toString());
        // The number is copied into the email field of the login screen beneath the register
        // screen.
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.email)).getText().toString());
        // No page is started for a number that already exists.
        assertNull(next(register));
    }

    @Test
    public void changingTheMobileSendsTheModifyCodeThenGoesToItsPage() throws Exception {
        AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
        ModifyMobileActivity modify = Robolectric.buildActivity(ModifyMobileActivity.class).setup().get();
        // The modify screen reuses the register layout but hides its agreement section.
        assertEquals(View.GONE, modify.findViewById(R.id.ll_agreement_layout).getVisibility());
        requestCode(modify, "13700000001");
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = next(modify)) != null);
        // Unlike registration, this flow continues to the captcha page.
        assertEquals(CaptchaVerifyActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("13700000001", page[0].getStringExtra(CaptchaVerifyActivityBundler.Keys.M_PHONE));
    }

    @Test
    public void theCountryScreenListsByLetterAndItsPickReachesTheRegisterScreen() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.rl_register_country);
        CountrySelectActivity countries = follow(register);
        RecyclerView list = list(countries);
        // The list is fetched from the server after the screen opens, so the test polls until all
        // twelve items are bound.
        waitFor(() -> list(countries).getAdapter().getItemCount() == 12);
        // A letter header shows on the first row of each letter only. Canada opens C and shows it;
        // China follows Canada under C, so its header is hidden.
        assertEquals(View.VISIBLE, row(list, "Australia").findViewById(R.id.tv_initial).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Canada").findViewById(R.id.tv_initial).getVisibility());
        assertEquals(View.GONE, row(list, "China").findViewById(R.id.tv_initial).getVisibility());

        // Picking a row finishes the picker and sends its name and dial code back, so the register
        // screen reads "Japan +" and "81".
        row(list, "Japan").performClick();
        AppTestHelper.idle();
        assertTrue(countries.isFinishing());
        assertEquals("Japan +", ((TextView) register.findViewById(R.id.tv_register_country)).getText().toString());
        assertEquals("81", ((TextView) register.findViewById(R.id.tv_register_country_code)).getText().toString());
    }

    @Test
    public void theCountryListIsKeptFromTheLastLoadAndRefreshedFromTheServer() throws Exception {
        CountrySelectActivity first = Robolectric.buildActivity(CountrySelectActivity.class).setup().get();
        // This first load is what the app keeps for later screens.
        waitFor(() -> list(first).getAdapter().getItemCount() == 12);

        // The server is restarted on a temporary copy of the seed whose country list holds China
        // alone.
        mBackend.stop();
        Path seed = Files.createTempFile("seed", ".json");
        String seeded = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(seeded).getAsJsonObject();
        data.add("countries", new JsonParser().parse("[{\"code\":86,\"en\":\"China\",\"zh\":\"中国\"}]"));
        Files.write(seed, data.toString().getBytes(StandardCharsets.UTF_8));
        mBackend = BackendServer.start(seed, 0);
        // The new server's URL is given to NetConstant for both of its arguments so later requests
        // reach the new server.
        NetConstant.setServer(mBackend.getUrl(), mBackend.getUrl());

        CountrySelectActivity second = Robolectric.buildActivity(CountrySelectActivity.class).setup().get();
        // Before any refresh, the second screen shows the twelve countries kept from the first
        // load, not the single country the server now returns.
        waitFor(() -> list(second).getAdapter().getItemCount() == 12);
        CountrySelectFragment fragment = (CountrySelectFragment) second.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // An explicit refresh fetches from the new server, and the list shrinks to its one entry.
        fragment.refreshView();
        waitFor(() -> list(second).getAdapter().getItemCount() == 1);
    }

    @Test
    public void theBottomSheetShowsTheOftenUsedCountriesAndClosesOnAPick() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        // Two often-used dial codes, one written with a plus sign and one without. Both resolve to
        // countries: 44 and 65.
        control.mWorkSheetRowAdvanceSetting.mCommSelectCountries = "[{\"dialCode\":\"+44\"},{\"dialCode\":\"65\"}]";
        CountrySelectDialogFragment sheet = Bundler.countrySelectDialogFragment().mControl(control).create();
        sheet.show(host.getSupportFragmentManager(), "country");
        AppTestHelper.idle();
        Fragment child = sheet.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = child.getView().findViewById(R.id.rv_common_recycler);
        // Twelve countries plus the often-used section of three rows gives 15 items: one label row
        // and the two countries.
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(host.getString(R.string.country_area_often_used), ((TextView) list.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        assertEquals("United Kingdom", ((TextView) list.getChildAt(1).findViewById(R.id.tv_country_name)).getText().toString());
        assertEquals("Singapore", ((TextView) list.getChildAt(2).findViewById(R.id.tv_country_name)).getText().toString());

        // Picking a country in the often-used section dismisses the sheet.
        list.getChildAt(2).performClick();
        AppTestHelper.idle();
        assertFalse(sheet.isAdded());
    }
}
