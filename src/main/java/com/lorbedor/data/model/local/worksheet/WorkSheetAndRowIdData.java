package com.lorbedor.data.model.local.worksheet;

/**
 * The worksheet and row of a workflow item.
 */
public class WorkSheetAndRowIdData {
    public String worksheetId;
    public String rowId;
}
