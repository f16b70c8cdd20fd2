/*
 * The screen that shows an app's roles once the app's detail and roles have both loaded.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IAppRolesView extends IBaseView {

    void renderAppRoles(AppDetailData appDetailData, List<AppRole> roles);
}
