/*
 * Sets up process-wide objects when the app starts: the dependency graph, a static handle to the
 * application, the saved server address and the WeChat API registration. Other code reaches these
 * through getInstance and the two getters, which return null until onCreate has run.
 */
package com.lorbedor.app.common;

import android.app.Application;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.DaggerApplicationComponent;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Builds what the screens share, and points the app at the server its settings name.
 */
public class LorbedorApp extends Application {
    private static LorbedorApp sInstance;

    private ApplicationComponent mApplicationComponent;
    private IWXAPI mWxApi;

    public static LorbedorApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that helpers going through getInstance, such as the ResUtil
        // lookups, work for the rest of startup.
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_name);
        PreferenceManager settings = mApplicationComponent.preferenceManager();
        // A saved host and API path replace the built-in ones; for a key that was never saved, the
        // NetConstant default is used.
        NetConstant.setServer(settings.get(NetConstant.KEY_SETTING_HOST, NetConstant.HOST),
                settings.get(NetConstant.KEY_SETTING_API, NetConstant.API));
        // The app id is registered right after the API object is created, before any screen calls
        // getWxApi.
        mWxApi = WXAPIFactory.createWXAPI(this, ThirdPartyConstant.WECHAT_APP_ID, true);
        mWxApi.registerApp(ThirdPartyConstant.WECHAT_APP_ID);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public IWXAPI getWxApi() {
        return mWxApi;
    }
}
