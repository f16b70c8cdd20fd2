package com.lorbedor.presentation.ui.worksheet.event;

/**
 * How many records of a calendar view have no date.
 */
public class EventNoScheduledCountLoaded {
    public final int mCount;
    public final String mViewId;
    public final String mWorkSheetId;

    public EventNoScheduledCountLoaded(int count, String viewId, String workSheetId) {
        mCount = count;
        mViewId = viewId;
        mWorkSheetId = workSheetId;
    }
}
