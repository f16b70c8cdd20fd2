/*
 * Declares the PerActivity-scoped injector for MyFragment, taking shared objects from
 * ApplicationComponent and the rest from HomeModule and ViewDataModule; DaggerHomeComponent
 * implements it.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {HomeModule.class, ViewDataModule.class})
public interface HomeComponent {
    void inject(MyFragment target);
}
