/*
 * Holds one row as Gson reads it: its ids and times, the creator and owner contacts, the filled-in
 * fields in receiveControls, and each field's read permission in controlPermissions.
 * mWorkSheetView is mapped from the JSON key "view".
 */
package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import java.util.ArrayList;
import java.util.List;

/**
 * One row with its fields filled in, its owner and the field permissions.
 */
public class RowDetailData {
    public String rowId;
    public String worksheetId;
    public String titleName;
    public int resultCode;
    public boolean isViewData;
    public int status;
    public int shareRange;
    public String createTime;
    public String updateTime;
    public Contact createAccount;
    public Contact ownerAccount;
    public ArrayList<WorksheetTemplateControl> receiveControls;
    public List<WorkSheetControlPermission> controlPermissions;
    public @SerializedName("view") WorkSheetView mWorkSheetView;
}
