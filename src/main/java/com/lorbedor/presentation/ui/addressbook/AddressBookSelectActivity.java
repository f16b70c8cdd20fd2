/*
 * Keeps the selection in two lists, one of contacts and one of groups, matched by id, and updates
 * them from select events on the shared bus. It joins the bus in initInjector and leaves it in
 * onDestroy. setView sets up the title, confirm count and search bar, and adds the root page only
 * into an empty container; further pages arrive through gotoNextFragment. Pages ask isSelected,
 * isShielded and canSelectMore to draw and limit their rows, and the lists survive re-creation
 * through the saved instance state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * The contact and group picker: the address book in a select mode, its drill-down pages and its
 * search page over one another, all picking into one selection that this screen keeps. Confirming
 * posts the picked contacts (or, for groups, the picked groups) for the screen, class and id, that
 * opened it.
 */
@RequireBundler
public class AddressBookSelectActivity extends BaseActivityV2 implements IAddressBookFragmentListener {
    @Arg
    int mSelectType;
    @Arg
    Class<?> mClass;
    @Arg
    String mId;
    /**
     * The company whose people are picked.
     */
    @Arg
    @Required(false)
    String mKnowledgeCompanyId;
    /**
     * Contacts that are not offered.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> mShieldContactList;
    /**
     * 1: one contact; 2, 4, 6: contacts; 3: groups.
     */
    @Arg
    @Required(false)
    int mSelectMode = 2;
    /**
     * 0: no limit.
     */
    @Arg
    @Required(false)
    int mMaxSelectableCount;
    /**
     * Select type 23 with a control that limits the users: the worksheet's users to pick from.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mWorkSheetControl;
    /**
     * Passed unchanged, with mWorkSheetId, to both the root page and the search page.
     */
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mWorkSheetId;

    /**
     * Final, so pages always read the same list; restoring state clears and refills it instead of
     * replacing it.
     */
    private final ArrayList<Contact> mSelectedContacts = new ArrayList<>();
    private final ArrayList<Group> mSelectedGroups = new ArrayList<>();
    /**
     * Created in setView before the root page is committed, so a page that calls addSearchCallback
     * while attaching finds it ready.
     */
    private AddressBookSearchBar mSearchBar;
    private TextView mTvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book_select;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Arguments are injected first. From registration until onDestroy, the subscribers below
        // receive every selection event posted on the bus.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(isGroupPicker() ? R.string.select_group : R.string.select_contact);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(v -> confirm());
        showCount();
        // The factory runs each time the bar opens a search page and reads these fields at that
        // moment.
        mSearchBar = new AddressBookSearchBar(this, R.id.fl_container,
                () -> Bundler.addressBookSearchFragment(mSelectType)
                        .mWorkSheetControl(mWorkSheetControl)
                        .mProjectId(mProjectId)
                        .mWorkSheetId(mWorkSheetId)
                        .create());
        // After re-creation, the fragment manager already holds the restored page, so adding
        // another would stack a second copy. commitNow adds the root synchronously and not on the
        // back stack, so Back never removes it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, Bundler.addressBookFragment(mSelectMode)
                            .mSelectType(mSelectType)
                            .mCurrentCompanyId(mKnowledgeCompanyId)
                            .mMaxSelectableCount(mMaxSelectableCount)
                            .mWorkSheetControl(mWorkSheetControl)
                            .mProjectId(mProjectId)
                            .mWorkSheetId(mWorkSheetId)
                            .create())
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Group mode, or either of two select types, makes this a group picker; for example, mode 2
     * with type 10 still picks groups. That choice sets the title and decides which list confirm
     * posts.
     */
    private boolean isGroupPicker() {
        return mSelectMode == 3 || mSelectType == 10 || mSelectType == 15;
    }

    /**
     * Select type 25 (handing an app over) picks one person, as mode 1 does.
     */
    public int getMaxSelectableCount() {
        // Mode 1 or type 25 forces 1 whatever mMaxSelectableCount says; for example, mode 2, type
        // 25 and a limit of 5 give 1.
        return mSelectMode == 1 || mSelectType == 25 ? 1 : mMaxSelectableCount;
    }

    public boolean canSelectMore() {
        int max = getMaxSelectableCount();
        // Contacts and groups count against one limit, and a limit of 0 or less means unlimited;
        // for example, a limit of 3 with 2 contacts and 1 group tests 3 < 3, which is false.
        return max <= 0 || mSelectedContacts.size() + mSelectedGroups.size() < max;
    }

    public boolean isSelected(Contact contact) {
        // Matches by contactId rather than by instance, so a Contact object sent by another page
        // still counts as selected.
        return indexOf(mSelectedContacts, contact) >= 0;
    }

    public boolean isSelected(Group group) {
        for (Group selected : mSelectedGroups) {
            if (selected.groupId.equals(group.groupId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isShielded(Contact contact) {
        return mShieldContactList != null && indexOf(mShieldContactList, contact) >= 0;
    }

    /**
     * A linear scan that returns the first index whose contactId matches, or -1 when none does.
     */
    private static int indexOf(ArrayList<Contact> contacts, Contact contact) {
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).contactId.equals(contact.contactId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs before the pages' own subscribers, so they mark their rows from the new selection.
     */
    @Subscribe(priority = 1)
    public void onSelectContactEvent(SelectContactEvent event) {
        int index = indexOf(mSelectedContacts, event.mContact);
        // A repeated select or unselect changes nothing: adding only when absent keeps ids unique,
        // and removing only when present leaves the list alone otherwise.
        if (event.mContact.isSelected && index < 0) {
            mSelectedContacts.add(event.mContact);
        } else if (!event.mContact.isSelected && index >= 0) {
            mSelectedContacts.remove(index);
        }
        showCount();
    }

    @Subscribe(priority = 1)
    public void onSelectGroupEvent(SelectGroupEvent event) {
        if (event.mGroup.isSelected && !isSelected(event.mGroup)) {
            mSelectedGroups.add(event.mGroup);
        } else if (!event.mGroup.isSelected) {
            // Walks backward so that removing an entry does not shift the next one past the index,
            // and removes every entry with that group id.
            for (int i = mSelectedGroups.size() - 1; i >= 0; i--) {
                if (mSelectedGroups.get(i).groupId.equals(event.mGroup.groupId)) {
                    mSelectedGroups.remove(i);
                }
            }
        }
        showCount();
    }

    private void showCount() {
        // Shows the combined size of both lists, the same total that canSelectMore compares with
        // the limit.
        mTvConfirm.setText(getString(R.string.confirm_count, mSelectedContacts.size() + mSelectedGroups.size()));
    }

    private void confirm() {
        if (isGroupPicker()) {
            // Copies are posted, so receivers hold lists that this screen no longer changes;
            // finish() follows the post.
            MDEventBus.getBus().post(new GroupSelectResultEvent(new ArrayList<>(mSelectedGroups), mClass, mId));
        } else {
            MDEventBus.getBus().post(new ContactSelectResultEvent(new ArrayList<>(mSelectedContacts), mClass, mId));
        }
        finish();
    }

    @Override
    public void gotoNextFragment(Fragment fragment) {
        // Adds the new page over the current one instead of replacing it, and records the step on
        // the back stack so Back returns to the page below.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void addSearchCallback(SearchCallback searchCallback) {
        mSearchBar.setSearchCallback(searchCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putParcelableArrayList("selected_contacts", mSelectedContacts);
        outState.putParcelableArrayList("selected_groups", mSelectedGroups);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<Contact> contacts = savedInstanceState.getParcelableArrayList("selected_contacts");
        ArrayList<Group> groups = savedInstanceState.getParcelableArrayList("selected_groups");
        // The lists are final, so they are emptied and refilled; a missing entry leaves its list
        // empty, and showCount brings the button text up to date.
        mSelectedContacts.clear();
        mSelectedGroups.clear();
        if (contacts != null) {
            mSelectedContacts.addAll(contacts);
        }
        if (groups != null) {
            mSelectedGroups.addAll(groups);
        }
        showCount();
    }

    @Override
    protected void onDestroy() {
        // Leaves the bus before teardown, so no later selection event reaches this screen.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
