package com.lorbedor.data.model.net.workflow;

import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A workflow item: its step, the record it fills in and what the user may do.
 */
public class NewWorkflowDetailInfoEntity {
    public BtnMap mBtnMap;
    public WorkItemEntity mCurrentWorkItem;
    public CurrentWork mCurrentWork;
    public FlowNode mFlowNode;
    public List<int[]> mOperationTypeList;
    public WorksheetTemplateEntity mTemplateEntity;
    public String mCompanyId;
    public String mProcessName;
    public ArrayList<WorkflowFlowNodeEntity> mWorks;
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
        mOperationTypeList = new ArrayList<>();
        if (operationTypeList == null || operationTypeList.isEmpty()) {
            return;
        }
        for (String pair : operationTypeList.split(",")) {
            String[] parts = pair.split(":");
            int[] operation = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                operation[i] = Integer.parseInt(parts[i].trim());
            }
            mOperationTypeList.add(operation);
        }
    }

    public static class BtnMap {
        public String mPassBtnName;
        public String mRefuseBtnName;
        public String mSubmitName;
    }

    public static class CurrentWork {
        public String mWorkId;
        public List<WorkItemEntity> mWorkItems;
    }

    public static class FlowNode {
        public int mType;
        public String mName;
        public String mAppId;
        public int mInputFiledCount;
        public boolean mAllowTransfer;
        public boolean mAllowForward;
        public boolean mAllowSign;
        public boolean mUpdateAllowTask;
        public boolean isCallBack;
        public int mSignatureType;
        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    }
}
