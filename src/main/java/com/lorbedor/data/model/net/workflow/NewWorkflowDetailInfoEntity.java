/*
 * Holds a workflow item as Gson reads it from the server, with nested types for the step, the
 * button labels and the current work. The @SerializedName keys map the JSON names onto the
 * m-prefixed fields. parseOperationList() replaces mOperationTypeList with a list built from the
 * string operationTypeList, so callers run it after parsing and before they read the list.
 */
package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A workflow item: its step, the record it fills in and what the user may do.
 */
public class NewWorkflowDetailInfoEntity {
    @SerializedName("btnMap")
    public BtnMap mBtnMap;
    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;
    @SerializedName("currentWork")
    public CurrentWork mCurrentWork;
    @SerializedName("flowNode")
    public FlowNode mFlowNode;
    /**
     * Filled by parseOperationList(). Each int[] holds one pair's numbers in their written order,
     * so the type comes first and the time second.
     */
    public List<int[]> mOperationTypeList;
    @SerializedName("sourceEntity")
    public WorksheetTemplateEntity mTemplateEntity;
    @SerializedName("companyId")
    public String mCompanyId;
    @SerializedName("processName")
    public String mProcessName;
    @SerializedName("works")
    public ArrayList<WorkflowFlowNodeEntity> mWorks;
    @SerializedName("app")
    public ApkEntity mApp;
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes;
    /**
     * The operations of the current item as "type:time" pairs, comma-separated.
     */
    public String operationTypeList;

    /**
     * Reads operationTypeList into mOperationTypeList.
     */
    public void parseOperationList() {
        // A fresh list is made on every call, so calling again adds no duplicates. Null or empty
        // input leaves an empty list rather than null.
        mOperationTypeList = new ArrayList<>();
        if (operationTypeList == null || operationTypeList.isEmpty()) {
            return;
        }
        // For example, "1:10,3:20" gives [1,10] and [3,20]. A pair with no colon gives a
        // one-element array, so the length of each array follows its own parts.
        for (String pair : operationTypeList.split(",")) {
            String[] parts = pair.split(":");
            int[] operation = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // trim() allows spaces around each number, so " 2: 3" reads as [2,3]. A part that
                // is not a number throws NumberFormatException, and the list keeps only the pairs
                // read before it.
                operation[i] = Integer.parseInt(parts[i].trim());
            }
            mOperationTypeList.add(operation);
        }
    }

    public static class BtnMap {
        @SerializedName("passBtnName")
        public String mPassBtnName;
        @SerializedName("refuseBtnName")
        public String mRefuseBtnName;
        @SerializedName("submitBtnName")
        public String mSubmitName;
    }

    public static class CurrentWork {
        @SerializedName("workId")
        public String mWorkId;
        @SerializedName("workItems")
        public List<WorkItemEntity> mWorkItems;
    }

    public static class FlowNode {
        @SerializedName("type")
        public int mType;
        @SerializedName("name")
        public String mName;
        @SerializedName("appId")
        public String mAppId;
        /**
         * The server key is inputFieldCount. That key, not the Java field name, is what must match
         * the JSON.
         */
        @SerializedName("inputFieldCount")
        public int mInputFiledCount;
        @SerializedName("allowTransfer")
        public boolean mAllowTransfer;
        @SerializedName("allowForward")
        public boolean mAllowForward;
        @SerializedName("allowSign")
        public boolean mAllowSign;
        @SerializedName("allowUpdate")
        public boolean mUpdateAllowTask;
        public boolean isCallBack;
        @SerializedName("signatureType")
        public int mSignatureType;
        @SerializedName("formProperties")
        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    }
}
