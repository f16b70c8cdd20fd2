package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

/**
 * A record picked in the multi-level record picker for the multi-level relation field named.
 */
public class EventMultipleLevelRelevanceSelected {
    public final String mControlId;
    public final WorksheetRecordListEntity mEntity;

    public EventMultipleLevelRelevanceSelected(String controlId, WorksheetRecordListEntity entity) {
        mControlId = controlId;
        mEntity = entity;
    }
}
