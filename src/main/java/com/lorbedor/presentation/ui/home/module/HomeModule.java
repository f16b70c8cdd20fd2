/*
 * Supplies MyFragment's presenter under the PerActivity scope: a new MyFragmentPresenter wrapping
 * whichever LoginViewData it is given.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    @Provides
    @PerActivity
    IMyFragmentPresenter provideIMyFragmentPresenter(LoginViewData loginViewData) {
        return new MyFragmentPresenter<>(loginViewData);
    }
}
