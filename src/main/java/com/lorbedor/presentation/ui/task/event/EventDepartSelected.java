package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.SelectDepartment;

import java.util.ArrayList;

/**
 * The departments picked in the department picker, for the screen (class and id) that opened it.
 */
public class EventDepartSelected {
    public ArrayList<SelectDepartment> mDepartments;
    private final Class mClass;
    private final String mId;

    public EventDepartSelected(Class clazz, String id, ArrayList<SelectDepartment> departments) {
        mClass = clazz;
        mId = id;
        mDepartments = departments;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && (id == null ? mId == null : id.equals(mId));
    }
}
