/*
 * Drives the address book tab and its contact picker through Robolectric, against a fresh backend
 * for each test, and checks what the rows read and which screen or result each tap produces.
 * Static helpers turn each laid-out RecyclerView row into one string of its visible texts. Tests
 * can then find a row by its leading text and check a trailing pick marker. Picker tests register
 * an Opener on MDEventBus before starting the picker, confirm, unregister it and then read the
 * result events it collected. Each test logs in before opening any screen, and all rely on setUp
 * having started the backend.
 */
package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.idle;
import static com.lorbedor.AppTestHelper.logIn;
import static com.lorbedor.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The tall h4000dp screen makes a RecyclerView lay out every row as a child, so helpers that walk
 * getChildCount see whole lists; only the paging test overrides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AddressBookTest {
    /**
     * Started before and stopped after every test, so each test begins from the same backend data.
     */
    private BackendServer mBackend;

    /**
     * Opens the picker as the app role member list does and takes its answer.
     */
    public static class Opener {
        /**
         * Filled as the bus delivers results; tests unregister the opener before reading it.
         */
        final List<ContactSelectResultEvent> mResults = new ArrayList<>();

        @Subscribe
        public void onContactSelectResultEvent(ContactSelectResultEvent event) {
            // Keeps only results that pass check for this class and the ADD_MEMBER tag the tests
            // pass when opening the picker, so one opener counts just its own answers.
            if (event.check(Opener.class, "ADD_MEMBER")) {
                mResults.add(event);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * The rows on screen, each row's texts joined.
     */
    private static List<String> rows(Activity activity, int listId) throws InterruptedException {
        // Lets queued work settle first so the list shows its latest rows. Only attached children
        // are read, so rows outside the laid-out area are missing.
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Trimmed because texts leaves a space after every label, e.g. "Bob Wang " becomes
            // "Bob Wang".
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        // Hidden and gone views add nothing, so rows read as they look on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Every label ends with one space, which joins a row's labels as "Carol Li Harbour
            // Logistics Accountant ".
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        // Checked after the children so the marker lands at the end of the row, which is why tests
        // use endsWith("[picked]"). It appears only when the view_selected view is visible and is
        // not a TextView, since those cases return earlier.
        if (view.getId() == R.id.view_selected) {
            text.append("[picked] ");
        }
        return text.toString();
    }

    private static void tapRow(Activity activity, int listId, String start) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the untrimmed joined text. The first row that starts with the prefix
            // wins, so a prefix shared by two rows taps the upper one.
            if (texts(list.getChildAt(i)).startsWith(start)) {
                list.getChildAt(i).performClick();
                // Settles the click's work so the caller sees the new state or the started intent.
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + start);
    }

    private static int shownRows(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Gives -1 while the list isn't in the layout yet, so waitFor conditions stay false
        // instead of throwing.
        return list == null ? -1 : list.getChildCount();
    }

    private static NewHomeActivity openAddressBookTab() throws InterruptedException {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        // Tab index 1 holds the address book. The wait for more than one row keeps tests from
        // reading the list before it is filled.
        tabs.getTabAt(1).select();
        waitFor(() -> shownRows(home, R.id.rv_address_book) > 1);
        return home;
    }

    private static String nextScreen(Activity activity) {
        // Takes the next started intent off the activity's queue, so each call sees a later start;
        // returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsCompaniesCooperatedContactsAndGroupsAndOpensThem() throws Exception {
        // Row 0 is not checked. Companies come first, then the most-cooperated contacts led by the
        // user's own row, then the groups at the end.
        NewHomeActivity home = openAddressBookTab();
        List<String> rows = rows(home, R.id.rv_address_book);
        assertEquals("Lorbedor Research", rows.get(1));
        assertEquals("Harbour Logistics", rows.get(2));
        assertEquals("Most cooperation", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).startsWith("Myself"));
        assertTrue(rows.get(5), rows.get(5).startsWith("Bob Wang Lorbedor Research Engineer"));
        assertTrue(rows.get(6), rows.get(6).startsWith("Eve Sun"));
        assertEquals("Common groups", rows.get(rows.size() - 3));
        assertEquals("Product team", rows.get(rows.size() - 2));
        assertEquals("Logistics weekly", rows.get(rows.size() - 1));

        tapRow(home, R.id.rv_address_book, "Harbour Logistics");
        // Each tap starts one activity, and reading its intent straight after keeps the queue in
        // step for the next tap.
        Intent company = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("c-2", ((Company) company.getParcelableExtra("m_company")).companyId);
        tapRow(home, R.id.rv_address_book, "Carol Li");
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("u-1003", contact.getStringExtra("m_contact_id"));
        AppTestHelper.click(home, R.id.ll_new_contact);
        assertTrue(nextScreen(home).endsWith("NewContactActivity"));
        AppTestHelper.click(home, R.id.tv_my_group);
        Intent groups = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), groups.getComponent().getClassName());
        // The group entry reuses AddressBookActivity and is told apart by the m_type extra.
        assertEquals(2, groups.getIntExtra("m_type", 0));
    }

    @Test
    public void pickerLeavesOutShieldedKeepsPagesInStepAndAnswersItsOpener() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        Opener opener = new Opener();
        // Registered before the picker starts so its confirm result can't be missed.
        MDEventBus.getBus().register(opener);
        Contact bob = new Contact();
        bob.contactId = "u-1002";
        ArrayList<Contact> shield = new ArrayList<>();
        // Bob (u-1002) is shielded, so the picker must not list him.
        shield.add(bob);
        Bundler.addressBookSelectActivity(12, Opener.class, "ADD_MEMBER")
                .mShieldContactList(shield)
                .mKnowledgeCompanyId("c-1")
                .start(home);
        AddressBookSelectActivity picker = follow(home);
        waitFor(() -> shownRows(picker, R.id.rv_address_book) > 1);
        assertFalse(rows(picker, R.id.rv_address_book).toString().contains("Bob Wang"));

        // Picks made in the search results and in the main list share one selection. Carol is
        // picked here and Dave in the search, and after the search closes Dave shows as picked,
        // giving a count of 2.
        tapRow(picker, R.id.rv_address_book, "Carol Li");
        AppTestHelper.type(picker, R.id.et_search, "dave");
        waitFor(() -> shownRows(picker, R.id.rv_searched_contact) == 1);
        tapRow(picker, R.id.rv_searched_contact, "Dave Zhou");
        assertTrue(rows(picker, R.id.rv_searched_contact).get(0).endsWith("[picked]"));
        AppTestHelper.click(picker, R.id.tv_search_cancel);
        List<String> rows = rows(picker, R.id.rv_address_book);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.startsWith("Dave Zhou") && r.endsWith("[picked]")));
        assertEquals("OK (2)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());

        // Opening a company shows its colleagues on rv_page, where Carol, picked earlier, already
        // carries the marker. Picking Grace raises the count to 3.
        tapRow(picker, R.id.rv_address_book, "Harbour Logistics");
        waitFor(() -> shownRows(picker, R.id.rv_page) > 0);
        List<String> colleagues = rows(picker, R.id.rv_page);
        assertTrue(colleagues.toString(), colleagues.contains("Carol Li Harbour Logistics Accountant [picked]"));
        tapRow(picker, R.id.rv_page, "Grace Lin");
        assertEquals("OK (3)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());

        // Confirming posts one result and finishes the picker. The three ids come in the order the
        // contacts were picked: Carol, Dave, Grace.
        AppTestHelper.click(picker, R.id.tv_confirm);
        MDEventBus.getBus().unregister(opener);
        assertEquals(1, opener.mResults.size());
        List<Contact> picked = opener.mResults.get(0).mSelectedContactList;
        assertEquals("u-1003", picked.get(0).contactId);
        assertEquals("u-1004", picked.get(1).contactId);
        assertEquals("u-2002", picked.get(2).contactId);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickerKeepsItsPicksWhenMadeAgain() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        Opener opener = new Opener();
        MDEventBus.getBus().register(opener);
        Bundler.addressBookSelectActivity(12, Opener.class, "ADD_MEMBER").mKnowledgeCompanyId("c-1").start(home);
        // Built through a controller rather than follow so the test can recreate the same picker.
        ActivityController<AddressBookSelectActivity> controller =
                Robolectric.buildActivity(AddressBookSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> shownRows(controller.get(), R.id.rv_address_book) > 1);
        tapRow(controller.get(), R.id.rv_address_book, "Carol Li");

        // Recreating rebuilds the activity, and the pick of Carol must survive in both the count
        // and the row marker.
        controller.recreate();
        AddressBookSelectActivity picker = controller.get();
        assertEquals("OK (1)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        waitFor(() -> shownRows(picker, R.id.rv_address_book) > 1);
        assertTrue(rows(picker, R.id.rv_address_book).stream().anyMatch(r -> r.startsWith("Carol Li") && r.endsWith("[picked]")));
        AppTestHelper.click(picker, R.id.tv_confirm);
        MDEventBus.getBus().unregister(opener);
        assertEquals("u-1003", opener.mResults.get(0).mSelectedContactList.get(0).contactId);
    }

    @Test
    public void singlePickerRefusesASecondContactAndUnpicksOnSecondTap() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // mSelectMode(1) with type 17 allows one contact. The tap on Eve is refused while Bob is
        // picked, and tapping Bob again clears the pick to OK (0).
        Bundler.addressBookSelectActivity(17, Opener.class, "ADD_MEMBER").mSelectMode(1).start(home);
        AddressBookSelectActivity picker = follow(home);
        waitFor(() -> shownRows(picker, R.id.rv_address_book) > 1);
        tapRow(picker, R.id.rv_address_book, "Bob Wang");
        tapRow(picker, R.id.rv_address_book, "Eve Sun");
        assertEquals("OK (1)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        assertTrue(rows(picker, R.id.rv_address_book).stream().noneMatch(r -> r.startsWith("Eve Sun") && r.endsWith("[picked]")));
        tapRow(picker, R.id.rv_address_book, "Bob Wang");
        assertEquals("OK (0)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
    }

    @Test
    public void selectTypesAddTheirSpecialRowsOrHideTheCurrentCompany() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        // Type 24 with the FILTER tag adds special rows before the cooperated contacts: an empty
        // row at 3, the current user and their subordinates, and System at 7.
        Bundler.addressBookSelectActivity(24, Opener.class, "FILTER").start(home);
        AddressBookSelectActivity picker = follow(home);
        waitFor(() -> shownRows(picker, R.id.rv_address_book) > 1);
        List<String> rows = rows(picker, R.id.rv_address_book);
        assertEquals("", rows.get(3));
        assertEquals("Current user", rows.get(4));
        assertEquals("Current user's subordinates", rows.get(5));
        assertEquals("System", rows.get(7));
        assertEquals("Most cooperation", rows.get(8));
        assertTrue(rows.get(9), rows.get(9).startsWith("Bob Wang"));
        assertEquals("Logistics weekly", rows.get(rows.size() - 1));
        // Tapping a special row puts its label in the title.
        tapRow(picker, R.id.rv_address_book, "System");
        assertEquals("System", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());

        // Type 11 with company c-1 lists only the shortcut row and the other companies; the
        // current company is left out, so Harbour Logistics is the one company row.
        Bundler.addressBookSelectActivity(11, Opener.class, "MOVE").mKnowledgeCompanyId("c-1").start(home);
        AddressBookSelectActivity companies = follow(home);
        waitFor(() -> shownRows(companies, R.id.rv_address_book) > 1);
        assertEquals("[My contacts My groups Other collaborators, Harbour Logistics]", rows(companies, R.id.rv_address_book).toString());
    }

    @Test
    @Config(qualifiers = "h600dp")
    public void worksheetLimitedUsersLoadPageByPageUntilNoneIsLeft() throws Exception {
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = "ctrl-owner";
        control.mEnumDefault2 = WorksheetTemplateControl.UserSelectEnumDefault2.FILTER;
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        // The control carries the FILTER default and a user range naming u-1002, and the list
        // opens with Bob Wang first.
        control.mWorkSheetRowAdvanceSetting.mUserRange = "[\"u-1002\"]";
        Bundler.addressBookSelectActivity(23, Opener.class, "ADD_MEMBER")
                .mWorkSheetControl(control).mProjectId("c-1").mWorkSheetId("ws-1").start(home);
        AddressBookSelectActivity picker = follow(home);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_address_book);
        // The first page must bring at least 20 rows before any scrolling.
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        assertEquals("Bob Wang", rows(picker, R.id.rv_address_book).get(0));
        // Scrolling to the end loads the next page and brings the total to 24. The second scroll
        // must load nothing more, which shows that loading stops once no users are left.
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        list.scrollBy(0, 5000);
        idle();
        assertEquals(24, list.getAdapter().getItemCount());
        List<String> rows = rows(picker, R.id.rv_address_book);
        assertEquals("Yvonne Qin", rows.get(rows.size() - 1));
    }

    @Test
    public void searchInTheTabMatchesNamesNumbersAndEmailsAndShowsTheEmptyText() throws Exception {
        NewHomeActivity home = openAddressBookTab();
        AppTestHelper.type(home, R.id.et_search, "zzz");
        // The empty-result view may not exist until the first search has run, hence the null
        // check.
        waitFor(() -> home.findViewById(R.id.tv_empty_search_result) != null
                && home.findViewById(R.id.tv_empty_search_result).getVisibility() == View.VISIBLE);
        // A phone number matches Frank Xu, and a partial email matches Grace Lin.
        AppTestHelper.type(home, R.id.et_search, "13900000001");
        waitFor(() -> home.findViewById(R.id.rv_searched_contact).getVisibility() == View.VISIBLE);
        assertEquals("Frank Xu Lorbedor Research Designer", rows(home, R.id.rv_searched_contact).get(0));
        AppTestHelper.type(home, R.id.et_search, "grace@");
        waitFor(() -> texts(((RecyclerView) home.findViewById(R.id.rv_searched_contact)).getChildAt(0)).startsWith("Grace Lin"));
        // Clearing the query empties the search adapter at once, with no wait.
        AppTestHelper.type(home, R.id.et_search, "");
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_searched_contact)).getAdapter().getItemCount());
    }
}
