package com.lorbedor.data.model.net.worksheet;

/**
 * One field's value as the server takes it when a record is created or saved.
 */
public class WorkSheetControlUploadBean {
    public String controlid;
    public String controlname;
    public int type;
    public String value;
    public int editType;
}
