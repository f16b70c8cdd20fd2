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
}
