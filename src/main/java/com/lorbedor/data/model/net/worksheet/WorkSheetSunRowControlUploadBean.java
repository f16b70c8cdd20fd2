package com.lorbedor.data.model.net.worksheet;

/**
 * One field of a sub-table row as an upload value.
 */
public class WorkSheetSunRowControlUploadBean {
    public String controlid;
    public int type;
    public String value;
}
