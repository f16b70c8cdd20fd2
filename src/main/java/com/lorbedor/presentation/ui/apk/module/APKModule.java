/*
 * Binds the two role screen presenter interfaces to concrete presenters built on view data that
 * Dagger supplies. @PerActivity ties each presenter to one APKComponent instance.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRolesPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class APKModule {

    @Provides
    @PerActivity
    IAppRolesPresenter provideIAppRolesPresenter(APKViewData apkViewData) {
        return new AppRolesPresenter<>(apkViewData);
    }

    /**
     * The member list presenter is built from both APK view data and company view data, so its
     * factory requests both.
     */
    @Provides
    @PerActivity
    IAppRoleMembersListPresenter provideIAppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppRoleMembersListPresenter<>(apkViewData, companyViewData);
    }
}
