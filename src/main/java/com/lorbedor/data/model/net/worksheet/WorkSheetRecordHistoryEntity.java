package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Rows of a worksheet as the server sends them: each row a JSON object in mDatas, with the template.
 */
public class WorkSheetRecordHistoryEntity {
    @SerializedName("data")
    public String[] mDatas;
    public ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    @SerializedName("template")
    public WorksheetTemplateEntity mTemplates;
    public int resultCode;
    @SerializedName("count")
    public int mCount;

    public WorksheetTemplateEntity getTemplates() {
        return mTemplates;
    }
}
