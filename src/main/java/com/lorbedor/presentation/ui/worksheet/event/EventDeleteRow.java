package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A row was deleted.
 */
public class EventDeleteRow {
    public String rowId;

    public EventDeleteRow(String rowId) {
        this.rowId = rowId;
    }
}
