package com.lorbedor.presentation.ui.app.event;

/**
 * The signed-in admin moved out of the admin role of the app.
 */
public class EventOwnAdminChanged {
    public final String mAppId;

    public EventOwnAdminChanged(String appId) {
        mAppId = appId;
    }
}
