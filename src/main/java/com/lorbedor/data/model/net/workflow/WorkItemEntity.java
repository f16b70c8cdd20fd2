/*
 * Maps one person's workflow item from JSON through Gson's @SerializedName keys. The nested
 * WorkItemLog carries the action recorded in the item's log.
 */
package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

/**
 * One person's item at a workflow step.
 */
public class WorkItemEntity {
    @SerializedName("id")
    public String mId;
    @SerializedName("workItemId")
    public String mWorkItemId;
    @SerializedName("nodeType")
    public int mNodeType;
    @SerializedName("operationTime")
    public String mOperationTime;
    @SerializedName("operationType")
    public int mOperationType;
    @SerializedName("workItemLog")
    public WorkItemLog mWorkItemLog;

    public static class WorkItemLog {
        @SerializedName("action")
        public int mAction;
    }
}
