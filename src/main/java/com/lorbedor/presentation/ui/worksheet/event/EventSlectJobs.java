package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

/**
 * The jobs picked in the job picker, for the screen (class and id) that opened it.
 */
public class EventSlectJobs {
    public ArrayList<CompanyJob> mJobs;
    private final Class mClass;
    private final String mId;

    public EventSlectJobs(Class clazz, String id, ArrayList<CompanyJob> jobs) {
        mClass = clazz;
        mId = id;
        mJobs = jobs;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && (id == null ? mId == null : id.equals(mId));
    }
}
