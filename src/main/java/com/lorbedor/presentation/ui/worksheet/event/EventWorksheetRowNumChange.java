package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A view's row count changed; its tab shows the count.
 */
public class EventWorksheetRowNumChange {
    public String viewId;
    public int count;

    public EventWorksheetRowNumChange(String viewId, int count) {
        this.viewId = viewId;
        this.count = count;
    }
}
