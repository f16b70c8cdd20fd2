package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow's progress on one row, as the push socket reports it.
 */
public class WorkFlowProcessSocket {
    @SerializedName("worksheetId")
    public String mWorksheetId;

    @SerializedName("rowId")
    public String rowId;

    @SerializedName("status")
    public int status;

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("finished")
    public int mFinishedNum;

    @SerializedName("total")
    public int mTotalNum;
}
