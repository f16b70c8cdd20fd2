package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.Module;
import dagger.Provides;

/**
 * The data the presenters ask for, over the app's one HTTP client.
 */
@Module
public class ViewDataModule {

    @Provides
    @PerActivity
    LoginViewData provideLoginViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        return new LoginViewData(apiClient, preferenceManager);
    }

    @Provides
    @PerActivity
    RegisterViewData provideRegisterViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        return new RegisterViewData(apiClient, preferenceManager);
    }

    @Provides
    @PerActivity
    AddressBookViewData provideAddressBookViewData(ApiClient apiClient) {
        return new AddressBookViewData(apiClient);
    }

    @Provides
    @PerActivity
    CompanyViewData provideCompanyViewData(ApiClient apiClient) {
        return new CompanyViewData(apiClient);
    }
}
