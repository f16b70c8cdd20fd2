package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A workflow push from the socket, as JSON.
 */
public class EventWorkFlowPushSocket {
    public String mData;

    public EventWorkFlowPushSocket(String data) {
        mData = data;
    }
}
