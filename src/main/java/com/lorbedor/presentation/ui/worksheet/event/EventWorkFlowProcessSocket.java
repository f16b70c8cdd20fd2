package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;

/**
 * A workflow's progress message from the socket.
 */
public class EventWorkFlowProcessSocket {
    public WorkFlowProcessSocket mSocketData;

    public EventWorkFlowProcessSocket(WorkFlowProcessSocket socketData) {
        mSocketData = socketData;
    }
}
