package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import java.util.Iterator;
import java.util.List;

/**
 * An address book page. In the picker (AddressBookSelectActivity) a tap picks or unpicks a row
 * and tells the other pages with a SelectContactEvent or SelectGroupEvent; the picker keeps what
 * is picked, and each page marks its rows from it and leaves out the contacts it must not offer.
 */
public abstract class BaseAddressBookFragment extends BaseFragmentV2 {
    protected FragmentActivity mActivity;
    protected IAddressBookFragmentListener mFragmentListener;
    private boolean mHasSearchCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
        if (context instanceof IAddressBookFragmentListener) {
            mFragmentListener = (IAddressBookFragmentListener) context;
        }
    }

    public Resources res() {
        return getResources();
    }

    /**
     * Select mode 0 browses; every other mode picks.
     */
    public boolean isSelect(int selectMode) {
        return selectMode != 0;
    }

    private AddressBookSelectActivity getPicker() {
        return mActivity instanceof AddressBookSelectActivity ? (AddressBookSelectActivity) mActivity : null;
    }

    /**
     * Picks or unpicks the contact; a pick beyond the picker's limit is refused with a message.
     */
    public void selectContact(Contact contact, String sourceTag) {
        AddressBookSelectActivity picker = getPicker();
        if (picker != null && !contact.isSelected && !picker.canSelectMore()) {
            util().toastor().showToast(getString(R.string.max_select_count, picker.getMaxSelectableCount()));
            return;
        }
        contact.isSelected = !contact.isSelected;
        MDEventBus.getBus().post(new SelectContactEvent(contact, sourceTag));
    }

    public void selectGroup(Group group, String sourceTag) {
        AddressBookSelectActivity picker = getPicker();
        if (picker != null && !group.isSelected && !picker.canSelectMore()) {
            util().toastor().showToast(getString(R.string.max_select_count, picker.getMaxSelectableCount()));
            return;
        }
        group.isSelected = !group.isSelected;
        MDEventBus.getBus().post(new SelectGroupEvent(group, sourceTag));
    }

    /**
     * Marks the contacts the picker holds and drops those on its shield list.
     */
    public void checkContactList(List<Contact> contactList) {
        AddressBookSelectActivity picker = getPicker();
        if (picker == null) {
            return;
        }
        Iterator<Contact> iterator = contactList.iterator();
        while (iterator.hasNext()) {
            Contact contact = iterator.next();
            if (picker.isShielded(contact)) {
                iterator.remove();
            } else {
                contact.isSelected = picker.isSelected(contact);
            }
        }
    }

    public void checkGroupList(List<Group> groupList) {
        AddressBookSelectActivity picker = getPicker();
        if (picker == null) {
            return;
        }
        for (Group group : groupList) {
            group.isSelected = picker.isSelected(group);
        }
    }

    /**
     * Has the host's search box send its text to this page.
     */
    public void addSearchCallback(SearchCallback searchCallback) {
        if (mFragmentListener != null) {
            mFragmentListener.addSearchCallback(searchCallback);
            mHasSearchCallback = true;
        }
    }

    /**
     * Whether this page answers the host's search box.
     */
    public boolean setSearchStatus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mHasSearchCallback) {
            mFragmentListener.addSearchCallback(null);
        }
        super.onDestroyView();
    }
}
