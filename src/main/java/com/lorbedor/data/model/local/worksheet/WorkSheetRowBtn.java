package com.lorbedor.data.model.local.worksheet;

import java.io.Serializable;

/**
 * A custom button of a worksheet row.
 */
public class WorkSheetRowBtn implements Serializable {
    public String btnId;
    public String worksheetId;
    public String name;
    public int writeType;
    /**
     * 1: starts a process; 2: starts it after a confirm; 3: fills in a record (writeType 1: this
     * row, else a new one).
     */
    public int clickType;
}
