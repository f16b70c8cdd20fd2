package com.lorbedor.presentation.ui.workflow.event;

/**
 * A fill-in step was submitted.
 */
public class EventFlowInputSubmit {
    public String mWorkId;

    public EventFlowInputSubmit(String workId) {
        mWorkId = workId;
    }
}
