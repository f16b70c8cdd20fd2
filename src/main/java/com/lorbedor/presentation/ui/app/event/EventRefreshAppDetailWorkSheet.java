package com.lorbedor.presentation.ui.app.event;

/**
 * The signed-in user's own role in the app changed, and so may the worksheets they see.
 */
public class EventRefreshAppDetailWorkSheet {
    public final String mAppId;

    public EventRefreshAppDetailWorkSheet(String appId) {
        mAppId = appId;
    }
}
