/*
 * Robolectric tests of NFCReaderActivity, fed intents shaped like the system's NDEF_DISCOVERED
 * delivery. tag wraps one URI record in that intent and resolves its target through the package
 * manager, so the reader is reached through its manifest filter. lorbedorTag URL-encodes text into
 * the app's own scheme. read steps the reader's main-thread tasks one at a time until it starts
 * another screen or finishes, then returns the started intent. assertOpens checks the target class
 * and one string extra. The tests cover every URL kind, an empty record, plain text, a second tag
 * delivered to an open reader, and a device without NFC.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.logIn;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.lorbedor.app.utils.NfcUtils;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import backend.BackendServer;

/**
 * NFC tags read by NFCReaderActivity, delivered as Android hands a tag over: an NDEF_DISCOVERED
 * intent carrying the tag's records, resolved through the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcReaderTest {
    /**
     * Started before and stopped after every test.
     */
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
    }

    @After
    public void tearDown() {
        mBackend.stop();
        // The hardware flag is set through a static method and one test sets it to false, so it is
        // restored here to keep later tests on a device that has NFC.
        ShadowNfcAdapter.setNfcHardwareExists(true);
    }

    private static void deviceHasNfc() {
        // Declares FEATURE_NFC on the shadow package manager, so the app sees NFC support when it
        // checks for it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    /**
     * The intent the system sends for a tag written with one URI record, resolved to its screen.
     */
    static Intent tag(String uri) {
        // NdefRecord.createUri stores a URI record; toUri on the next line gives the full URI back
        // as the intent's data, which the manifest's data filter can match.
        NdefRecord record = NdefRecord.createUri(uri);
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, record.toUri());
        // The records travel as an array holding one NdefMessage under EXTRA_NDEF_MESSAGES, as in
        // a system delivery.
        intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(record)});
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolved from the manifest, so the screen that receives the tag is chosen by the app's
        // intent filter and not by the test.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
    }

    static Intent lorbedorTag(String text) throws Exception {
        // URLEncoder writes a space as + and escapes reserved characters. For example, "a b?c=1"
        // becomes "a+b%3Fc%3D1", which keeps a whole URL inside one path segment.
        return tag("lorbedor://nfc/" + URLEncoder.encode(text, "UTF-8"));
    }

    /**
     * Reads the tag and runs the screen, one main-thread task at a time, until it opens the next
     * one or closes; a closing screen is then destroyed at once, as Android does. The screen it
     * opened, or null.
     */
    private static Intent read(Intent tag) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts, so a screen opened by a previous read or by the login cannot be
        // mistaken for this read's result.
        shadowOf(app).clearNextStartedActivities();
        // Brought up to the front without idling the main thread, so that nothing runs unseen.
        ActivityController<NFCReaderActivity> controller = Robolectric.buildActivity(NFCReaderActivity.class, tag)
                .create().start().postCreate(null).resume();
        NFCReaderActivity reader = controller.get();
        // Wall-clock limit of 10 seconds, since network replies arrive on other threads.
        long end = System.currentTimeMillis() + 10000;
        // Uses peek so the started intent stays queued for the return below.
        while (!reader.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When the main looper has nothing to run, a short sleep lets background threads post
            // their results. Otherwise exactly one task runs, so the loop stops right after the
            // task that decided the outcome.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // A finishing reader is driven through pause, stop and destroy, so its teardown callbacks
        // run before the next read.
        if (reader.isFinishing()) {
            controller.pause().stop().destroy();
        }
        // Consumes the intent; null if the reader finished without opening anything.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String key, String value, Intent opened) {
        // Compares class names, because the intent holds only the component.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(key));
    }

    @Test
    public void tagsOfEachKindOpenTheirScreens() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        // Declared after logging in, before any tag is read.
        deviceHasNfc();
        Intent wifi = read(lorbedorTag("https://lorbedor.example/attendance?action=configAttendance&type=wifi&uniqueId=w-42"));
        assertOpens(SendWifiActivity.class, "m_unique_id", "w-42", wifi);
        Intent address = read(lorbedorTag("https://lorbedor.example/attendance?action=configAttendance&type=address&uniqueId=a-7"));
        assertOpens(SendAddressActivity.class, "m_unique_id", "a-7", address);
        // The address kind is also marked with the int extra m_type set to 1.
        assertEquals(1, address.getIntExtra("m_type", 0));
        Intent page = read(lorbedorTag("https://lorbedor.example/page?id=7&lang=en"));
        // A plain web URL opens the web view with the full URL unchanged, flagged as coming from a
        // scan.
        assertOpens(WebViewActivity.class, "m_url", "https://lorbedor.example/page?id=7&lang=en", page);
        assertTrue(page.getBooleanExtra("m_from_scan", false));

        // The contact id differs from the invite id in the URL, so the reader resolves it rather
        // than copying it from the tag.
        assertOpens(ContactDetailActivity.class, "m_contact_id", "u-2003",
                read(lorbedorTag("https://lorbedor.example/invite/contact/inv-1")));
        assertOpens(GroupDetailActivity.class, "m_group_id", "g-3",
                read(lorbedorTag("https://lorbedor.example/invite/group/g-3")));
        assertOpens(NewTaskDetailCheckListActivity.class, "m_task_id", "t-17",
                read(lorbedorTag("https://lorbedor.example/task/t-17")));
        assertOpens(ScheduleDetailActivity.class, "schedule_id", "s-8",
                read(lorbedorTag("https://lorbedor.example/schedule/s-8")));
        Intent join = read(lorbedorTag("https://lorbedor.example/invite/company/c-3"));
        // The company code and the company setting with status 2 also do not appear in the URL, so
        // they are looked up as well.
        assertOpens(EditCompanyCardActivity.class, "company_code", "NWS-0003", join);
        assertTrue(join.getBooleanExtra("show_verify_code_input", false));
        assertEquals(2, ((CompanySetting) join.getParcelableExtra("company_setting")).companyStatus);

        // App paths and unrecognised paths both fall back to the web view with the original URL.
        assertOpens(WebViewActivity.class, "m_url", "https://lorbedor.example/app/a-1",
                read(lorbedorTag("https://lorbedor.example/app/a-1")));
        assertOpens(WebViewActivity.class, "m_url", "https://lorbedor.example/unknown/9",
                read(lorbedorTag("https://lorbedor.example/unknown/9")));
        // The bare scheme with no payload opens nothing; the reader finishes, and read returns
        // null.
        assertNull(read(tag("lorbedor://")));
    }

    @Test
    public void anEmptyRecordIsPassedOverAndAStrayPercentStaysInTheText() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        deviceHasNfc();
        Intent twoRecords = lorbedorTag("https://lorbedor.example/invite/group/g-3");
        // Takes the single URI record that lorbedorTag wrote.
        NdefMessage written = ((NdefMessage) twoRecords.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)[0]);
        // Puts an empty-type record ahead of it, so the URI record is second in the message and
        // must still be found.
        twoRecords.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{new NdefMessage(
                new NdefRecord(NdefRecord.TNF_EMPTY, null, null, null), written.getRecords()[0])});
        assertOpens(GroupDetailActivity.class, "m_group_id", "g-3", read(twoRecords));
        // A % with no two hex digits after it is not a valid URL escape; the reader keeps "100%"
        // as it is and sends it to search.
        assertOpens(SearchActivity.class, "m_keywords", "100%", read(tag("lorbedor://nfc/100%")));
    }

    @Test
    public void unknownTextGoesToSearchAndTheOpenScreenReadsTheNextTag() throws Exception {
        logIn("alice@lorbedor.example", "alice-pass");
        deviceHasNfc();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<NFCReaderActivity> controller =
                Robolectric.buildActivity(NFCReaderActivity.class, lorbedorTag("meeting room 4")).setup();
        assertOpens(SearchActivity.class, "m_keywords", "meeting room 4", shadowOf(app).getNextStartedActivity());
        // After opening search the reader stays open, so it can take further tags.
        assertFalse(controller.get().isFinishing());

        ShadowNfcAdapter adapter = shadowOf(NfcUtils.mNfcAdapter);
        // The static adapter kept by NfcUtils has foreground dispatch enabled for this reader
        // while it is resumed.
        assertEquals(controller.get(), adapter.getEnabledActivity());
        // A second tag reaches the same instance through onNewIntent.
        controller.newIntent(lorbedorTag("https://lorbedor.example/invite/group/g-3"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertOpens(GroupDetailActivity.class, "m_group_id", "g-3", shadowOf(app).getNextStartedActivity());
        controller.pause();
        // Pausing the reader turns foreground dispatch off again.
        assertEquals(controller.get(), adapter.getDisabledActivity());
    }

    @Test
    public void deviceWithoutNfcShowsItsMessage() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // With no NFC hardware, the shadow gives no default adapter.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        NFCReaderActivityBundler.build().start(home);
        // The reader started from the home screen is obtained through AppTestHelper.follow.
        NFCReaderActivity reader = AppTestHelper.follow(home);
        assertEquals("该设备不支持NFC功能", ShadowToast.getTextOfLatestToast());
        assertNull(NfcUtils.mNfcAdapter);
        // The reader shows the no-NFC toast, leaves NfcUtils.mNfcAdapter null and stays open
        // instead of finishing.
        assertFalse(reader.isFinishing());
    }
}
