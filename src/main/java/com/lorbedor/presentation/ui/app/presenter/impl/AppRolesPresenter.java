/*
 * Loads one app's detail and its role list together and hands both to the view in a single call.
 * getAppRoles zips the two requests, so the view is updated only once both have produced a value.
 * The result reaches the view only while the presenter is alive, because the stream is cut off by
 * the presenter's destroy signal. getCurUser reads the saved user through a new LoginViewData each
 * time it is called.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.util.Pair;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * Loads the app, with the signed-in user's permission in it, together with its roles.
 */
public class AppRolesPresenter<T extends IAppRolesView> extends BasePresenter<T> implements IAppRolesPresenter {

    /**
     * Gives the two requests that getAppRoles combines; it comes in through the constructor.
     */
    private final APKViewData mApkViewData;

    public AppRolesPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    /**
     * The signed-in user, as the login saved it.
     */
    @Override
    public CurUser getCurUser() {
        // Takes the API client and preference manager from the application singleton, not from the
        // constructor.
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        return new LoginViewData(app.apiClient(), app.preferenceManager()).getCurUser();
    }

    @Override
    public void getAppRoles(String appId) {
        // zip pairs the first detail with the first role list, in that order; if either request
        // fails, the pair is never built and renderAppRoles is not called.
        Observable.zip(mApkViewData.getAppDetail(appId), mApkViewData.getAppRoles(appId), Pair::create)
                .compose(RxUtil.<Pair<AppDetailData, List<AppRole>>>commonWithDialogDelay(mView))
                .compose(this.<Pair<AppDetailData, List<AppRole>>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Pair<AppDetailData, List<AppRole>>>() {
                    @Override
                    public void onNext(Pair<AppDetailData, List<AppRole>> app) {
                        // first holds the app detail, with the signed-in user's permission in it;
                        // second holds the roles.
                        mView.renderAppRoles(app.first, app.second);
                    }
                });
    }
}
