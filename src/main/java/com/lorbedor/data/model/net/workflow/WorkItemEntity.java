package com.lorbedor.data.model.net.workflow;

/**
 * One person's item at a workflow step.
 */
public class WorkItemEntity {
    public String mId;
    public String mWorkItemId;
    public int mNodeType;
    public String mOperationTime;
    public int mOperationType;
    public WorkItemLog mWorkItemLog;

    public static class WorkItemLog {
        public int mAction;
    }
}
