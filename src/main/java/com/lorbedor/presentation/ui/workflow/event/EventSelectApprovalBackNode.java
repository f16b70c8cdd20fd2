package com.lorbedor.presentation.ui.workflow.event;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

/**
 * The step chosen to send an item back to.
 */
public class EventSelectApprovalBackNode {
    public WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;
}
