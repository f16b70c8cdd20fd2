/*
 * View contract for the search screen: it shows contact and group results, and reacts to events
 * about picked contacts or groups.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IAddressbookSearchView extends IBaseView {
    void updateContactList(SelectContactEvent event);

    void updateGroupList(SelectGroupEvent event);

    /**
     * Also receives the results of the worksheet-limited user search.
     */
    void updateSearchContactResult(List<Contact> contactList);

    void updateSearchGroupResult(List<Group> groupList);
}
