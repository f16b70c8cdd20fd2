package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Contact;
import java.util.List;

/**
 * Contacts picked in the member picker, for the screen that opened it.
 */
public class ContactSelectResultEvent {
    public Class mClass;
    public String mId;
    public List<Contact> mSelectedContactList;

    public boolean check(Class clazz, String id) {
        return clazz == mClass && TextUtils.equals(id, mId);
    }
}
