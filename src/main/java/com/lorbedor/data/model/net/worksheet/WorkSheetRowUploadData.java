package com.lorbedor.data.model.net.worksheet;

/**
 * A related row as an upload value.
 */
public class WorkSheetRowUploadData {
    public String sid;
    public String name;

    public WorkSheetRowUploadData(String sid, String name) {
        this.sid = sid;
        this.name = name;
    }
}
