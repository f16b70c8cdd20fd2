package com.lorbedor.presentation.ui.app.event;

/**
 * A role's holders moved to another role: the app's role list is out of date.
 */
public class EventRefreshAppRoleList {
    public final String mAppId;

    public EventRefreshAppRoleList(String appId) {
        mAppId = appId;
    }
}
