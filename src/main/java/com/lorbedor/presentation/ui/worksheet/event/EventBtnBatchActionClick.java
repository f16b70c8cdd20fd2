package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

/**
 * The view screen's batch menu was chosen: the view's list enters batch mode with these buttons.
 */
public class EventBtnBatchActionClick {
    public String mViewId;
    public ArrayList<WorkSheetRowBtn> mBtnList;

    public EventBtnBatchActionClick(String viewId, ArrayList<WorkSheetRowBtn> btnList) {
        mViewId = viewId;
        mBtnList = btnList;
    }
}
