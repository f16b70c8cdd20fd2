/*
 * Dagger module that builds the welcome and login presenters, each around the LoginViewData the
 * graph supplies; @PerActivity keeps one presenter of each kind per scoped component, so repeated
 * injections within it get the same object.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.LoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.WelcomePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @Provides
    @PerActivity
    IWelcomePresenter provideIWelcomePresenter(LoginViewData loginViewData) {
        return new WelcomePresenter<>(loginViewData);
    }

    @Provides
    @PerActivity
    ILoginPresenter provideILoginPresenter(LoginViewData loginViewData) {
        return new LoginPresenter<>(loginViewData);
    }
}
