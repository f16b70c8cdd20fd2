package com.lorbedor.data.model.net.workflow;

import java.io.Serializable;

/**
 * A step of a workflow process.
 */
public class WorkflowFlowNodeEntity implements Serializable {
    public String mId;
    public String mName;
    public int mType;
}
