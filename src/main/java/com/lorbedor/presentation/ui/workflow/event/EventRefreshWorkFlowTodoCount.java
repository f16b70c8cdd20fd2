package com.lorbedor.presentation.ui.workflow.event;

/**
 * The to-do counts may have changed.
 */
public class EventRefreshWorkFlowTodoCount {
    public String mWorkId;

    public EventRefreshWorkFlowTodoCount(String workId) {
        mWorkId = workId;
    }
}
