package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;

/**
 * One worksheet record as a list row.
 */
public class WorksheetRecordListEntity {
    public String mWsid;
    public String mRowId;
    public ArrayList<WorksheetTemplateControl> mAllControls;
}
