package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Rows of a view were deleted in batch.
 */
public class BatchDeleteRowSuccessEvent {
    public String viewId;

    public BatchDeleteRowSuccessEvent(String viewId) {
        this.viewId = viewId;
    }
}
