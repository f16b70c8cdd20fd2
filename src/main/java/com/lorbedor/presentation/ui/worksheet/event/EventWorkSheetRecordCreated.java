package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

/**
 * A row was created; the screen that asked for it takes it.
 */
public class EventWorkSheetRecordCreated {
    public Class mClass;
    public String mId;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;
    public boolean mIsAddSun;
    public boolean mIsCreateOrUpdateSunRow;
    public int mUpdateSunPosition;
    public boolean mCreateNext;

    public EventWorkSheetRecordCreated(Class clazz, String id, WorkSheetRecordHistoryEntity entity) {
        mClass = clazz;
        mId = id;
        mWorkSheetRecordHistoryEntity = entity;
    }

    public boolean check(Class clazz, String id) {
        return clazz == mClass && (id == null ? mId == null : id.equals(mId));
    }

    // Set when a row button's form made the row: the button, and whether it submits again.
    public String mBtnId;
    public boolean mIsAutoSubmit;
    public int mAutoCount;
}
