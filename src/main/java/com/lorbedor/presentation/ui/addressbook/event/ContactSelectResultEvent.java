package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

/**
 * The contacts picked in the address book picker, for the screen (class and id) that opened it.
 */
public class ContactSelectResultEvent {
    public final List<Contact> mSelectedContactList;
    private final Class mClass;
    private final String mId;

    public ContactSelectResultEvent(List<Contact> selectedContactList, Class clazz, String id) {
        mSelectedContactList = selectedContactList;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && (id == null ? mId == null : id.equals(mId));
    }

    public Contact getSingleSelectedContact() {
        return mSelectedContactList.isEmpty() ? null : mSelectedContactList.get(0);
    }
}
