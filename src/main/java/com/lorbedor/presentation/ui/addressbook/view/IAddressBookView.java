/*
 * View contract for the address-book page, driven by its presenter: section updates, paging flags
 * for the worksheet user list, a refresh hook, and handlers for events about unread counts,
 * company creation and picked contacts or groups.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;

import java.util.List;

public interface IAddressBookView extends IBaseView {
    /**
     * Appends the next page of the worksheet-limited users.
     */
    void reenderMoreContacts(List<Contact> contactList);

    /**
     * A null list leaves that section as it is.
     */
    void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList);

    /**
     * The presenter clears this after every worksheet load, whether it succeeds or fails.
     */
    void setIsMoreLoading(boolean isMoreLoading);

    /**
     * Set to true by the presenter only when the loaded page held a full 20 users.
     */
    void setHasMorePage(boolean hasMorePage);

    void refresh();

    void onEventUnReadCountUpdated(CompanyCreateEvent event);

    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    void updateContactList(SelectContactEvent event);

    void updateGroupList(SelectGroupEvent event);
}
