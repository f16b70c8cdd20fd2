/*
 * Event for one batch change: the worksheet and view, the changed rows' ids as one string, and a
 * JSON string.
 */
package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Several rows were changed at once.
 */
public class EvetUpdatePiliangValue {
    public String workSheetId;
    public String viewId;
    public String rowIds;
    public String json;

    public EvetUpdatePiliangValue(String workSheetId, String viewId, String rowIds, String json) {
        this.workSheetId = workSheetId;
        this.viewId = viewId;
        this.rowIds = rowIds;
        this.json = json;
    }
}
