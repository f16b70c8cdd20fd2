/*
 * Presenter for address-book search. Each call passes the keyword to the address-book view data
 * and hands the resulting list to the matching view method. Contact search and worksheet-limited
 * user search share the contact result method, while group search uses its own. Errors are only
 * logged, so the view keeps whatever result it showed before.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.mylibs.assist.L;

import java.util.List;

public class AddressbookSearchPresenter<T extends IAddressbookSearchView> extends BasePresenter<T> implements IAddressbookSearchPresenter {
    private final AddressBookViewData mAddressBookViewData;

    public AddressbookSearchPresenter(AddressBookViewData addressBookViewData) {
        mAddressBookViewData = addressBookViewData;
    }

    @Override
    public void searchContactByKeyword(String keyword) {
        // Bound to the destroy event, so a result arriving after the view is destroyed is dropped.
        // Overlapping searches are not cancelled, so their results reach the view in the order
        // they complete.
        mAddressBookViewData.searchContacts(keyword)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(contacts -> mView.updateSearchContactResult(contacts), L::e);
    }

    @Override
    public void searchGroupByKeyword(String keyword) {
        mAddressBookViewData.searchGroups(keyword)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .subscribe(groups -> mView.updateSearchGroupResult(groups), L::e);
    }

    /**
     * All the matching users the control lets one pick, on one page.
     */
    @Override
    public void searchAppFilterContactByKeyword(String keyword, String worksheetId, String controlId, String projectId) {
        // Page 1 with size 0 is requested, and no page state is kept, so unlike the address book
        // page there is no load-more here.
        mAddressBookViewData.getUsersByAppWorkSheet(projectId, worksheetId, controlId, keyword, 1, 0)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(contacts -> mView.updateSearchContactResult(contacts), L::e);
    }
}
