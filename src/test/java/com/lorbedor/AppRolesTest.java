/*
 * Tests app role management through Robolectric: the role list of app a-1, one role's member list,
 * and the pickers that add members, jobs and departments or hand the app over. The test object
 * itself subscribes to MDEventBus for four role event types and records them in arrival order, so
 * a test can check which event a change posted. Screens the app starts are built through open,
 * which records their controllers so tearDown can end them before the bus registration and the
 * backend go. Rows are matched by the leading text of their visible labels. Popups, bottom sheets
 * and dialogs are driven through Robolectric's shadows.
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
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * h4000dp keeps every card and member row laid out, so getChildCount counts whole lists, e.g. the
 * four role cards openRoles waits for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AppRolesTest {
    private BackendServer mBackend;
    /**
     * A new list comes with each test instance. Tests read its first or last entry to see which
     * event an action posted.
     */
    private final List<Object> mEvents = new ArrayList<>();
    /**
     * The role screens a test opened; they leave the event bus when it ends.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /**
     * The four subscribers only record events; the bus finds them because setUp registers this
     * instance.
     */
    @Subscribe
    public void onEvent(EventAddRoleMembers event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(EventRemoveMembers event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(EventRefreshAppRoleList event) {
        mEvents.add(event);
    }

    @Subscribe
    public void onEvent(EventRoleExitApp event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        // Registered after the backend starts and before any screen opens, so no event of the test
        // is missed.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Screens are ended through the full pause, stop, destroy sequence before this instance
        // leaves the bus and the backend stops.
        for (ActivityController<?> controller : sOpened) {
            controller.pause().stop().destroy();
        }
        sOpened.clear();
        MDEventBus.getBus().unregister(this);
        mBackend.stop();
    }

    /**
     * Logs in and opens app a-1's role list as the start command's -Dopen=roles:a-1 does.
     */
    private static AppRolesActivity openRoles(String account, String password) throws InterruptedException {
        NewHomeActivity home = logIn(account, password);
        Bundler.appRolesActivity("a-1").start(home);
        AppRolesActivity roles = open(home);
        // App a-1 is expected to show four role cards, and the wait ends only at exactly four.
        waitFor(() -> list(roles).getChildCount() == 4);
        return roles;
    }

    private static AppRoleMembersListActivity openRole(AppRolesActivity roles, String name) throws InterruptedException {
        tapRow(list(roles), name);
        AppRoleMembersListActivity members = open(roles);
        // Lets the members screen finish loading its list before it is read.
        idle();
        return members;
    }

    /**
     * Starts the activity that the given one asked for, as the system would.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from) {
        // Needs a started intent. The class named in it is loaded by name and built with that same
        // intent, so its extras reach the screen. The cast to T is unchecked, so a wrong expected
        // type fails at the caller's assignment.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next);
            // Recorded so tearDown ends it; setup then runs create, start and resume to give a
            // visible screen.
            sOpened.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity activity) {
        // Every list these tests read uses recycler_view. This can be null before the layout is
        // set, which the department waits check for.
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    private static List<String> rows(Activity activity) throws InterruptedException {
        // Settles pending work first so the rows reflect the latest load.
        idle();
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // One trailing space per label; callers trim the joined text before comparing.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static View row(RecyclerView list, String start) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Trimmed, then matched by prefix with the first match winning, so "Members" finds the
            // Members card and not a card that only mentions members further in.
            if (texts(list.getChildAt(i)).trim().startsWith(start)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + start);
    }

    private static void tapRow(RecyclerView list, String start) throws InterruptedException {
        row(list, start).performClick();
        idle();
    }

    /**
     * Opens the row's popup and picks the entry.
     */
    private static void rowAction(Activity activity, String start, int entry) throws InterruptedException {
        // The popup opens from the row's iv_action icon, and the latest popup Robolectric recorded
        // is the one just shown.
        row(list(activity), start).findViewById(R.id.iv_action).performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item found by id; the tests pass R.string
        // ids such as change_app_role as that id.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entry));
        idle();
    }

    private static void pickInSheet(String entry) throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's entries sit in the first AbsListView found under its decor view.
        AbsListView list = find(sheet.getWindow().getDecorView(), AbsListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each entry view is built fresh from the adapter only to read its text, which must
            // equal the entry exactly after trimming.
            if (texts(list.getAdapter().getView(i, null, list)).trim().equals(entry)) {
                // Clicks by position through the list's item listener, so no real row view is
                // needed.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, and null comes back when
        // nothing in the tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void roleListShowsCardsCapsAvatarsAndOpensARole() throws Exception {
        // Bob logs in by phone number, and his own role's card carries the My role label.
        AppRolesActivity roles = openRoles("13800000002", "bob-pass");
        List<String> cards = rows(roles);
        assertEquals("Administrators Members: 2 Manage the app, its worksheets and its roles", cards.get(0));
        // The Members card counts 9 members, 1 job and 1 department; card 1 is not read here.
        assertEquals("Members My role Members: 9、Jobs: 1、Departments: 1 Add and edit their own records", cards.get(2));
        assertEquals("Viewers Members: 0 Read all records", cards.get(3));
        ViewGroup avatars = (ViewGroup) row(list(roles), "Members").findViewById(R.id.gml_members);
        // With nine members, the card holds eight avatar children.
        assertEquals(8, avatars.getChildCount());
        // A role with no members hides its avatar grid.
        assertEquals(View.GONE, row(list(roles), "Viewers").findViewById(R.id.gml_members).getVisibility());

        tapRow(list(roles), "Runners");
        Intent opened = shadowOf(roles).getNextStartedActivity();
        assertEquals(AppRoleMembersListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r-runner", ((AppRole) opened.getParcelableExtra("m_current_app_role")).roleId);
        // The members screen receives the opened role plus all four roles.
        assertEquals(4, opened.getParcelableArrayListExtra("m_all_role_list").size());
    }

    @Test
    public void roleMembersShowJobsDepartmentsAndMembersOrTheEmptyText() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        // The title counts every entry: 9 members plus 1 job plus 1 department gives 11. Jobs are
        // listed first, then departments, then people.
        assertEquals("Members(11)", members.getTitle().toString());
        assertEquals("Add and edit their own records", ((TextView) members.findViewById(R.id.tv_role_desc)).getText().toString());
        List<String> rows = rows(members);
        assertEquals("Engineer Job", rows.get(0));
        assertEquals("Engineering Department", rows.get(1));
        assertEquals("Bob Wang", rows.get(2));
        assertEquals(11, rows.size());
        assertEquals(View.GONE, members.findViewById(R.id.ll_empty).getVisibility());

        AppRoleMembersListActivity viewers = openRole(roles, "Viewers");
        assertEquals("Viewers(0)", viewers.getTitle().toString());
        // An empty role shows ll_empty with a message naming the role.
        assertEquals(View.VISIBLE, viewers.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("Nobody holds the role Viewers yet", ((TextView) viewers.findViewById(R.id.tv_no_permission)).getText().toString());
    }

    @Test
    public void addedMembersComeFromThePickerAndReachTheRoleList() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        // The add menu item opens a sheet listing what can be added.
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        pickInSheet("Add members");
        AddressBookSelectActivity picker = follow(members);
        RecyclerView book = (RecyclerView) picker.findViewById(R.id.rv_address_book);
        waitFor(() -> book.getChildCount() > 1);
        // Bob already holds the role, so the picker leaves him out.
        assertFalse(texts(book), texts(book).contains("Bob Wang"));
        tapRow(book, "Eve Sun");
        tapRow(book, "Grace Lin");
        AppTestHelper.click(picker, R.id.tv_confirm);
        // Two picks take the title from 11 to 13 and are appended as rows 11 and 12. The role list
        // card, whose Members figure counts people only, goes from 9 to 11.
        waitFor(() -> members.getTitle().toString().equals("Members(13)"));
        List<String> rows = rows(members);
        assertEquals("Eve Sun", rows.get(11));
        assertEquals("Grace Lin", rows.get(12));
        assertTrue(mEvents.get(0) instanceof EventAddRoleMembers);
        waitFor(() -> texts(row(list(roles), "Members")).contains("Members: 11"));
    }

    @Test
    public void aMemberMovesToAnotherRoleAndLeavesThisList() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        rowAction(members, "Bob Wang", R.string.change_app_role);
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, choice.getItems().size());
        // The dialog offers three roles. Picking index 2 moves Bob so that the Viewers card later
        // reads Members: 1.
        choice.setSelectedIndex(2);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        waitFor(() -> members.getTitle().toString().equals("Members(10)"));
        assertFalse(rows(members).contains("Bob Wang"));
        // A move posts EventRefreshAppRoleList rather than a remove event.
        assertTrue(mEvents.get(0) instanceof EventRefreshAppRoleList);
        waitFor(() -> texts(row(list(roles), "Viewers")).contains("Members: 1"));
    }

    @Test
    public void removedDepartmentsAndJobsLeaveTheRoleAfterTheConfirm() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        // Removing the department and then the job drops the title from 11 to 10 to 9, each step
        // only after the confirm dialog's positive button.
        rowAction(members, "Engineering", R.string.remove_app_role);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        waitFor(() -> members.getTitle().toString().equals("Members(10)"));
        rowAction(members, "Engineer", R.string.remove_app_role);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        waitFor(() -> members.getTitle().toString().equals("Members(9)"));
        // With the job and department gone, people now start the list.
        assertEquals("Bob Wang", rows(members).get(0));
        assertTrue(mEvents.get(0) instanceof EventRemoveMembers);
        // "Members: 9 Add" shows that the Jobs and Departments parts left the card, since the
        // description now follows the count directly.
        waitFor(() -> texts(row(list(roles), "Members")).contains("Members: 9 Add"));
    }

    @Test
    public void aMemberLeavesTheAppAndBothScreensClose() throws Exception {
        AppRolesActivity roles = openRoles("13800000002", "bob-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        // Bob holds the role but can't manage it: there is no add item, no action icon on other
        // rows, and one entry in his own row's popup.
        assertFalse(shadowOf(members).getOptionsMenu().findItem(R.id.menu_members_add).isVisible());
        assertEquals(View.GONE, row(list(members), "Carol Li").findViewById(R.id.iv_action).getVisibility());
        // Opened once just to count the popup's entries; rowAction opens it again to pick.
        row(list(members), "Bob Wang").findViewById(R.id.iv_action).performClick();
        assertEquals(1, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        rowAction(members, "Bob Wang", R.string.exit_app_role);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        // Leaving the app finishes the members screen and the role list behind it, and the last
        // recorded event is EventRoleExitApp.
        waitFor(members::isFinishing);
        assertTrue(roles.isFinishing());
        assertTrue(mEvents.get(mEvents.size() - 1) instanceof EventRoleExitApp);
    }

    @Test
    public void theOwnerHandsTheAppOverAndTheListShowsTheNewOwner() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity admins = openRole(roles, "Administrators");
        // The owner's row carries the Owner label.
        assertEquals("Alice Chen Owner", rows(admins).get(0));
        rowAction(admins, "Alice Chen", R.string.entrust_app);
        AddressBookSelectActivity picker = follow(admins);
        RecyclerView book = (RecyclerView) picker.findViewById(R.id.rv_address_book);
        waitFor(() -> book.getChildCount() > 1);
        tapRow(book, "Bob Wang");
        tapRow(book, "Eve Sun");
        // The hand-over picker takes one contact, so picking Eve after Bob leaves the count at 1.
        assertEquals("OK (1)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        AppTestHelper.click(picker, R.id.tv_confirm);
        // After the hand-over, the admins list holds three entries, with Alice no longer marked
        // Owner and Bob marked Owner in row 2.
        waitFor(() -> list(admins).getAdapter().getItemCount() == 3);
        assertEquals("Alice Chen", rows(admins).get(0));
        assertEquals("Bob Wang Owner", rows(admins).get(2));
        // Reopening from the role list loads the list again and still shows Bob as owner.
        AppRoleMembersListActivity again = openRole(roles, "Administrators");
        assertEquals("Bob Wang Owner", rows(again).get(2));
    }

    @Test
    public void jobsPickedInTheJobDialogAreAddedOnceEach() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        pickInSheet("Add jobs");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size() == 3);
        MaterialDialog jobs = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("[Engineer, Designer, Manager]", jobs.getItems().toString());
        // Indices 0 and 2 are Engineer and Manager. Engineer already holds the role, so the title
        // goes from 11 to 12, not 13, and the two jobs lead the list.
        jobs.setSelectedIndices(new Integer[]{0, 2});
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        waitFor(() -> members.getTitle().toString().equals("Members(12)"));
        assertEquals("Engineer Job", rows(members).get(0));
        assertEquals("Manager Job", rows(members).get(1));
        assertTrue(mEvents.get(0) instanceof EventAddRoleMembers);
    }

    @Test
    public void departmentsPickedPageByPageAreAddedWithTheWholeOrganisation() throws Exception {
        AppRolesActivity roles = openRoles("alice@lorbedor.example", "alice-pass");
        AppRoleMembersListActivity members = openRole(roles, "Members");
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        pickInSheet("Add departments");
        NewSelectDepartmentActivity picker = follow(members);
        // The first level lists four rows: the whole organisation and three departments, with
        // Research offering a way down to its sub-departments.
        waitFor(() -> list(picker) != null && list(picker).getChildCount() == 4);
        assertEquals("[Whole organisation, Research Sub-departments, Sales, Support]", rows(picker).toString());
        tapRow(list(picker), "Sales");
        // Opens Research's next level, where Engineering shows checked because the role already
        // has it.
        row(list(picker), "Research").findViewById(R.id.tv_next_level).performClick();
        waitFor(() -> list(picker).getChildCount() == 2 && texts(list(picker)).contains("Design"));
        assertTrue(((android.widget.CheckBox) row(list(picker), "Engineering").findViewById(R.id.cb_select)).isChecked());
        tapRow(list(picker), "Design");
        // Going back returns to the first level with the picks made so far kept.
        picker.onBackPressed();
        waitFor(() -> list(picker).getChildCount() == 4);
        tapRow(list(picker), "Whole organisation");
        // Engineering, Sales, Design and the whole organisation give OK (4).
        assertEquals("OK (4)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        AppTestHelper.click(picker, R.id.tv_confirm);

        // Only the three new entries count, so the title goes from 11 to 14. The whole
        // organisation row follows the job row, the departments follow it, and the card's
        // Departments figure goes from 1 to 4.
        waitFor(() -> members.getTitle().toString().equals("Members(14)"));
        List<String> rows = rows(members);
        assertEquals("Whole organisation", rows.get(1));
        assertEquals("[Engineering Department, Sales Department, Design Department]", rows.subList(2, 5).toString());
        assertTrue(mEvents.get(0) instanceof EventAddRoleMembers);
        waitFor(() -> texts(row(list(roles), "Members")).contains("Departments: 4"));
    }

    @Test
    public void departmentPickerKeepsItsPicksWhenMadeAgain() throws Exception {
        AppRoleMembersListActivity members = openRole(openRoles("alice@lorbedor.example", "alice-pass"), "Members");
        shadowOf(members).clickMenuItem(R.id.menu_members_add);
        pickInSheet("Add departments");
        // Built through a controller so the test can recreate the picker.
        ActivityController<NewSelectDepartmentActivity> controller =
                Robolectric.buildActivity(NewSelectDepartmentActivity.class, shadowOf(members).getNextStartedActivity()).setup();
        waitFor(() -> list(controller.get()) != null && list(controller.get()).getChildCount() == 4);
        tapRow(list(controller.get()), "Sales");

        // After recreating, the picks are kept: the department the role already had plus Sales
        // give OK (2), and Sales stays checked.
        controller.recreate();
        NewSelectDepartmentActivity picker = controller.get();
        waitFor(() -> list(picker) != null && list(picker).getChildCount() == 4);
        assertEquals("OK (2)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        assertTrue(((android.widget.CheckBox) row(list(picker), "Sales").findViewById(R.id.cb_select)).isChecked());
    }
}
