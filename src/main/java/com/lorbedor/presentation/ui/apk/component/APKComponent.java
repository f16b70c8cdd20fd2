/*
 * Declares the activity-scoped Dagger component that injects presenters into the role list and
 * role member list screens. It takes shared objects from ApplicationComponent and bindings from
 * APKModule and ViewDataModule.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {APKModule.class, ViewDataModule.class})
public interface APKComponent {

    void inject(AppRolesActivity appRolesActivity);

    void inject(AppRoleMembersListActivity appRoleMembersListActivity);
}
