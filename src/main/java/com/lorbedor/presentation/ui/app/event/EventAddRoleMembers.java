package com.lorbedor.presentation.ui.app.event;

import com.lorbedor.data.model.net.app.AppRole;

/**
 * Users, departments or jobs were added to a role of the app.
 */
public class EventAddRoleMembers {
    public final String mAppId;
    public final AppRole mAppRole;

    public EventAddRoleMembers(String appId, AppRole appRole) {
        mAppId = appId;
        mAppRole = appRole;
    }
}
