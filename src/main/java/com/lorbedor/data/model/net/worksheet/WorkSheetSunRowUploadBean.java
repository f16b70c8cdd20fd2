package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;

/**
 * A changed sub-table row as an upload value.
 */
public class WorkSheetSunRowUploadBean {
    public String rowId;
    public int editType;
    public ArrayList<WorkSheetSunRowControlUploadBean> newOldControl = new ArrayList<>();
}
