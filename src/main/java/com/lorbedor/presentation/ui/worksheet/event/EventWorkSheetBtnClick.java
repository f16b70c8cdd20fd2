package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;

/**
 * A row button was chosen in the button list; the screen that opened the list runs it.
 */
public class EventWorkSheetBtnClick {
    public String mEventBusId;
    public Class mClass;
    public WorkSheetRowBtn mBtn;
    public String mRowId;
    public RowDetailData mRowDetailData;

    public EventWorkSheetBtnClick(String eventBusId, Class clazz, WorkSheetRowBtn btn, String rowId, RowDetailData rowDetailData) {
        mEventBusId = eventBusId;
        mClass = clazz;
        mBtn = btn;
        mRowId = rowId;
        mRowDetailData = rowDetailData;
    }

    public boolean check(String eventBusId, Class clazz) {
        return clazz == mClass && (eventBusId == null ? mEventBusId == null : eventBusId.equals(mEventBusId));
    }
}
