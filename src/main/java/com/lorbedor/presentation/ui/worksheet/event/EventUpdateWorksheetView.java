package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * A view of a worksheet was changed: screens showing it reload.
 */
public class EventUpdateWorksheetView {
    public String mAppId;
    public String mWorkSheetId;
    public WorkSheetView mWorkSheetView;

    public EventUpdateWorksheetView(String appId, String workSheetId, WorkSheetView workSheetView) {
        mAppId = appId;
        mWorkSheetId = workSheetId;
        mWorkSheetView = workSheetView;
    }
}
