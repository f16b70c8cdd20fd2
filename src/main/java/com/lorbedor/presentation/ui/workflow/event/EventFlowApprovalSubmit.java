package com.lorbedor.presentation.ui.workflow.event;

/**
 * An approval step was answered.
 */
public class EventFlowApprovalSubmit {
    public String mWorkId;

    public EventFlowApprovalSubmit(String workId) {
        mWorkId = workId;
    }
}
