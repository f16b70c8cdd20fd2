package com.lorbedor.presentation.ui.app.event;

/**
 * The signed-in user left the app.
 */
public class EventRoleExitApp {
    public final String mAppId;

    public EventRoleExitApp(String appId) {
        mAppId = appId;
    }
}
