/*
 * Declares the per-activity injection graph for WelcomeActivity and LoginActivity; it depends on
 * ApplicationComponent, draws on ActivityModule, LoginModule and ViewDataModule, and
 * DaggerLoginComponent implements it.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.module.LoginModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, LoginModule.class, ViewDataModule.class})
public interface LoginComponent {
    void inject(WelcomeActivity target);

    void inject(LoginActivity target);
}
