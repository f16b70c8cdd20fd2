package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * An app's roles, for the role list.
 */
public interface IAppRolesPresenter extends IPresenter {

    CurUser getCurUser();

    void getAppRoles(String appId);
}
