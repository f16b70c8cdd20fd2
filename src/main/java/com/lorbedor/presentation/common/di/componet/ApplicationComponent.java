package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadManage;
import android.content.Context;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.util.UtilManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * What lives as long as the app: the screens' components depend on it for these.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Context context();

    PreferenceManager preferenceManager();

    ApiClient apiClient();

    UtilManager utilManager();

    QiNiuUploadManage qiNiuUploadManage();
}
