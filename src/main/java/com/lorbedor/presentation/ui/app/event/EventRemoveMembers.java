package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppRole;

/**
 * Users, departments or jobs were removed from a role of the app.
 */
public class EventRemoveMembers {
    public final String mAppId;
    public final AppRole mAppRole;

    public EventRemoveMembers(String appId, AppRole appRole) {
        mAppId = appId;
        mAppRole = appRole;
    }
}
