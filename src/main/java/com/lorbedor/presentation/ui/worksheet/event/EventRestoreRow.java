package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A deleted row was restored.
 */
public class EventRestoreRow {
    public String rowId;

    public EventRestoreRow(String rowId) {
        this.rowId = rowId;
    }
}
