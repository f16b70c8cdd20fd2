/*
 * Dagger module that builds the registration and country-select presenters, both around the
 * RegisterViewData the graph supplies; @PerActivity keeps one of each per scoped component, so
 * repeated injections there get the same presenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.CountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.RegisterAccountPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    @Provides
    @PerActivity
    IRegisterAccountPresenter provideIRegisterAccountPresenter(RegisterViewData registerViewData) {
        return new RegisterAccountPresenter<>(registerViewData);
    }

    @Provides
    @PerActivity
    ICountrySelectPresenter provideICountrySelectPresenter(RegisterViewData registerViewData) {
        return new CountrySelectPresenter<>(registerViewData);
    }
}
