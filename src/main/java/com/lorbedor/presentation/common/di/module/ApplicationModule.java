/*
 * Builds the objects that live as long as the app, each marked @Singleton so the component keeps
 * one of each. The app object itself serves as the Context, and each provider takes earlier
 * bindings as parameters, which sets the creation order: context, preference manager, API client,
 * then the util manager.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadManage;
import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.util.Toastor;
import com.lorbedor.presentation.util.UtilManager;
import com.lorbedor.presentation.util.kf5.KF5Manager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final LorbedorApp mApplication;

    public ApplicationModule(LorbedorApp application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    PreferenceManager providePreferenceManager(Context context) {
        return new PreferenceManager(context);
    }

    @Provides
    @Singleton
    ApiClient provideApiClient(PreferenceManager preferenceManager) {
        return new ApiClient(preferenceManager);
    }

    @Provides
    @Singleton
    UtilManager provideUtilManager(Context context, PreferenceManager preferenceManager, ApiClient apiClient) {
        // Toastor, KF5Manager and LoginViewData are created here instead of being injected, so
        // they exist only inside this util manager while sharing the single preference manager and
        // API client.
        return new UtilManager(new Toastor(context), preferenceManager,
                new KF5Manager(new LoginViewData(apiClient, preferenceManager)));
    }

    @Provides
    @Singleton
    QiNiuUploadManage provideQiNiuUploadManage(Context context) {
        return new QiNiuUploadManage(context);
    }
}
