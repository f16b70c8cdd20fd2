package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

/**
 * A row was copied: the copy goes after its source row.
 */
public class EventCopyRowsSuccess {
    public String worksheetId;
    public String rowId;
    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public EventCopyRowsSuccess(String worksheetId, String rowId, WorkSheetRecordHistoryEntity entity) {
        this.worksheetId = worksheetId;
        this.rowId = rowId;
        mWorkSheetRecordHistoryEntity = entity;
    }
}
