/*
 * Declares the per-activity injection graph for the registration fragments RegisterAccountFragment
 * and CountrySelectFragment, built from ApplicationComponent plus RegisterModule and
 * ViewDataModule; DaggerRegisterComponent implements it.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.module.RegisterModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {RegisterModule.class, ViewDataModule.class})
public interface RegisterComponent {
    void inject(RegisterAccountFragment target);

    void inject(CountrySelectFragment target);
}
