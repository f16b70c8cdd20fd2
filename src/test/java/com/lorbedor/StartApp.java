/*
 * Runs the app from its welcome screen under Robolectric and prints the visible text of each
 * screen it reaches; it does not assert anything. If the login property has the form
 * account:password, it confirms the login screen's dialog, grants permissions, fills in the form
 * and signs in. The open property then starts one named screen from the current screen with fixed
 * ids. Printing walks the view tree of the window, and of the latest dialog while it shows. The
 * backend is started first and stopped last, but the stop is skipped when a step throws.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The README's start command: runs the app in Robolectric from its launcher, with the backend
 * stand-in running, and prints what each screen shows. -Dlogin=account:password goes on to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppTestHelper.startBackend();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity screen = follow(welcome);
        print(screen);
        // An empty default means no login. The value is split at its first colon, so the password
        // may itself contain colons: "a:b:c" gives the account "a" and the password "b:c".
        String login = System.getProperty("login", "");
        if (screen instanceof LoginActivity && login.contains(":")) {
            // The login screen opens with a dialog that must be confirmed before the form can be
            // filled.
            AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
            AppTestHelper.grantLoginPermissions();
            AppTestHelper.type(screen, R.id.email, login.substring(0, login.indexOf(':')));
            AppTestHelper.type(screen, R.id.password, login.substring(login.indexOf(':') + 1));
            ((CompoundButton) screen.findViewById(R.id.cb_privacy_policies)).setChecked(true);
            AppTestHelper.click(screen, R.id.btn_login_sign_in);
            final Activity loginScreen = screen;
            // Waits for one of three outcomes: the screen finishing after a successful sign-in, or
            // an error on either field.
            AppTestHelper.waitFor(() -> loginScreen.isFinishing() || ((EditText) loginScreen.findViewById(R.id.email)).getError() != null
                    || ((EditText) loginScreen.findViewById(R.id.password)).getError() != null);
            // The next screen is followed only after a successful sign-in; otherwise the login
            // screen, with its errors, is printed again.
            if (screen.isFinishing()) {
                screen = follow(screen);
                AppTestHelper.waitFor(() -> true);
            }
            print(screen);
            String open = System.getProperty("open", "");
            // Runs from whichever screen is current at this point, and only when that screen is
            // not finishing.
            if (!screen.isFinishing() && !open.isEmpty()) {
                screen = open(screen, open);
                print(screen);
            }
        }
        backend.stop();
    }

    /**
     * -Dopen=name[:arguments]: from the home screen, starts a screen whose opener is not part of
     * this build, as that opener would start it, on seeded ids.
     */
    private static Activity open(Activity home, String open) throws Exception {
        // The name ends at the first colon, and everything after it is the arguments. For example,
        // "record:ws-1:r-2" gives the name "record" and the arguments "ws-1:r-2"; without a colon,
        // the arguments are empty.
        String name = open.contains(":") ? open.substring(0, open.indexOf(':')) : open;
        String arguments = open.contains(":") ? open.substring(open.indexOf(':') + 1) : "";
        switch (name) {
            // Selects the second tab on the home screen and returns the same activity rather than
            // a new one.
            case "addressBookTab": {
                ((android.support.design.widget.TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
                AppTestHelper.idle();
                return home;
            }
            case "addressBookSelect": {
                // As the app role member list opens it to add members; arguments: shielded contact ids.
                java.util.ArrayList<com.lorbedor.data.model.local.Contact> shield = new java.util.ArrayList<>();
                // An empty argument string splits into one empty string, so empty ids are skipped
                // to leave the list empty.
                for (String id : arguments.split(",")) {
                    if (!id.isEmpty()) {
                        com.lorbedor.data.model.local.Contact contact = new com.lorbedor.data.model.local.Contact();
                        contact.contactId = id;
                        shield.add(contact);
                    }
                }
                in.workarounds.bundler.Bundler.addressBookSelectActivity(12, StartApp.class, "ADD_MEMBER")
                        .mShieldContactList(shield)
                        .mKnowledgeCompanyId("c-1")
                        .start(home);
                Activity picker = follow(home);
                AppTestHelper.idle();
                return picker;
            }
            case "fileSelect":
                // a few files and folders for the run in the device's storage
                File root = Environment.getExternalStorageDirectory();
                // Each file's content is its own path text. mkdirs creates the Docs folder that
                // the first two paths need.
                for (String path : new String[]{"Docs/contract.pdf", "Docs/draft.doc", "photo.jpg", "notes.txt", "report.pdf"}) {
                    new File(root, path).getParentFile().mkdirs();
                    Files.write(new File(root, path).toPath(), path.getBytes());
                }
                // Empty arguments give an empty list instead of a list holding one empty string.
                Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList(arguments.isEmpty() ? new String[0] : arguments.split(","))),
                        StartApp.class, "start").start(home);
                return follow(home);
            case "selectFile":
                Company company = new Company();
                // Empty arguments leave the company id null.
                company.companyId = arguments.isEmpty() ? null : arguments;
                Bundler.selectFileActivity(StartApp.class, "start", 9).mCompany(company).start(home);
                Activity picker = follow(home);
                AppTestHelper.idle();
                return picker;
            case "attachments":
                Bundler.attachmentUploadActivity(StartApp.class, "start").start(home);
                return follow(home);
            case "record":
                // record:<worksheetId>:<rowId> opens a row as a worksheet's list opens it;
                // record:<worksheetId> opens the form for a new row; record:<worksheetId>:<rowId>:3
                // opens a row of the recycle bin as the bin's list opens it.
                String[] ids = arguments.split(":");
                // One id opens a new row with 1 as the third argument. Two ids open that row with
                // 2. A third id is parsed and passed as is: "ws-1:r-2:3" opens row r-2 with 3.
                if (ids.length > 1) {
                    Bundler.workSheetRecordDetailFragmentActivity(ids[0], 1, ids.length > 2 ? Integer.parseInt(ids[2]) : 2).mRowId(ids[1])
                            .mSourceId(ids[0]).mAppId("app-1")
                            .start(home);
                } else {
                    Bundler.workSheetRecordDetailFragmentActivity(ids[0], 1, 1).mSourceId(ids[0]).mAppId("app-1").start(home);
                }
                Activity record = follow(home);
                AppTestHelper.idle();
                return record;
            case "recordExtras": {
                // recordExtras:<worksheetId>:<rowId> opens the row as a worksheet's list opens it
                // and taps its comment row: the comments, files and change log.
                String[] row = arguments.split(":");
                // Needs both the worksheet id and the row id; with only one part, reading row[1]
                // throws.
                Bundler.workSheetRecordDetailFragmentActivity(row[0], 1, 2).mRowId(row[1]).mSourceId(row[0]).mAppId("app-1").start(home);
                Activity opened = follow(home);
                // Waits until the row's title has loaded before tapping the comment row.
                AppTestHelper.waitFor(() -> opened.findViewById(R.id.tv_row_title) != null
                        && ((TextView) opened.findViewById(R.id.tv_row_title)).getText().length() > 0);
                AppTestHelper.click(opened, R.id.ll_comment);
                Activity extras = follow(opened);
                AppTestHelper.idle();
                return extras;
            }
            case "recordNotice": {
                // recordNotice:<worksheetId>:<rowId> opens the row as a notification for its
                // comments does (the entityid extra): the comments open over the record.
                home.startActivity(new android.content.Intent(home, com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity.class)
                        .putExtra("entityid", arguments.replace(':', '|')));
                Activity noticed = follow(home);
                // peek leaves the intent queued, so follow can still take the comments screen that
                // the record screen started.
                AppTestHelper.waitFor(() -> org.robolectric.Shadows.shadowOf(noticed).peekNextStartedActivity() != null);
                Activity comments = follow(noticed);
                AppTestHelper.idle();
                return comments;
            }
            case "nfc": {
                // A tag written with lorbedor://nfc/<text>, read on a device with NFC as Android
                // hands it over; the screen it leads to.
                android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
                // The reader is given the NFC system feature before it is created.
                org.robolectric.Shadows.shadowOf(app.getPackageManager())
                        .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
                Activity reader = Robolectric.buildActivity(com.lorbedor.presentation.ui.app.NFCReaderActivity.class,
                        NfcReaderTest.lorbedorTag(arguments)).setup().get();
                AppTestHelper.waitFor(() -> reader.isFinishing()
                        || org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
                // If the reader started nothing, the reader itself is returned, whether or not it
                // has finished.
                return org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null ? follow(reader) : reader;
            }
            case "roles": {
                // As the app's detail screen opens its role list; argument: the app's id.
                Bundler.appRolesActivity(arguments).start(home);
                Activity roles = follow(home);
                AppTestHelper.idle();
                return roles;
            }
            case "view": {
                // view:<worksheetId>[:<viewId>] opens a worksheet's views as the app's worksheet list opens them.
                String[] view = arguments.split(":");
                // The view id is optional and stays null when only the worksheet id is given.
                com.lorbedor.data.model.net.app.AppWorkSheet worksheet = new com.lorbedor.data.model.net.app.AppWorkSheet(view[0]);
                Bundler.newWorkSheetViewTabActivity(worksheet, "app-1", "")
                        .mCurrentViewId(view.length > 1 ? view[1] : null).start(home);
                Activity views = follow(home);
                AppTestHelper.idle();
                return views;
            }
            case "workflow": {
                // workflow:<instanceId>:<workId>[:mine] opens a workflow item as the to-do list
                // opens it (mine: one the user started).
                String[] parts = arguments.split(":");
                // Needs an instance id and a work id. A third part equal to "mine" marks the item
                // as started by the user.
                Bundler.workflowDetailActivity(parts[0], parts[1], 0, new ArrayList<>())
                        .mIsMyCreated(parts.length > 2 && parts[2].equals("mine")).start(home);
                Activity item = follow(home);
                AppTestHelper.idle();
                return item;
            }
            case "page": {
                // page:<pageId> shows a custom page in its host.
                Bundler.customPageActivity(arguments).start(home);
                Activity page = follow(home);
                AppTestHelper.idle();
                return page;
            }
            default:
                // An unknown name ends the run here, before the backend is stopped.
                throw new IllegalArgumentException("Unknown -Dopen form: " + open);
        }
    }

    private static void print(Activity activity) {
        // Each screen's output begins with a header carrying the activity's simple class name.
        StringBuilder out = new StringBuilder("=== " + activity.getClass().getSimpleName() + " ===\n");
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it is printed only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            out.append("--- dialog ---\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty field shows its hint in brackets, a check box gets a [x] or [ ] prefix, and
            // an error is appended. For example, an empty field with the hint Email and the error
            // Required prints "[Email]  (! Required)".
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (view instanceof CompoundButton) {
                shown = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
            if (text.getError() != null) {
                shown += "  (! " + text.getError() + ")";
            }
            // Views left with only blank text print nothing, but their children are still walked;
            // disabled views are marked as disabled.
            if (!shown.trim().isEmpty()) {
                out.append(view.isEnabled() ? "  " : "  (disabled) ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
