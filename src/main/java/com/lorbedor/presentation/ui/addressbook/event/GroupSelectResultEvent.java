package com.lorbedor.presentation.ui.addressbook.event;

import com.lorbedor.data.model.local.Group;

import java.util.List;

/**
 * The groups picked in the address book picker, for the screen (class and id) that opened it.
 */
public class GroupSelectResultEvent {
    public final List<Group> mSelectedGroupList;
    private final Class mClass;
    private final String mId;

    public GroupSelectResultEvent(List<Group> selectedGroupList, Class clazz, String id) {
        mSelectedGroupList = selectedGroupList;
        mClass = clazz;
        mId = id;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && (id == null ? mId == null : id.equals(mId));
    }
}
