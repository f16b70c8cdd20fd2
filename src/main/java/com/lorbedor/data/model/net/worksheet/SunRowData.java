package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;

/**
 * One record of a multi-table relation field, kept on the field while it is shown.
 */
public class SunRowData {
    public String mRowId;
    public String workSheetId;
    public ArrayList<WorksheetTemplateControl> mControls;
    public boolean isDelete;
    public boolean isEdit;
    public boolean isNewAdd;
    public boolean isSelected;
}
