package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.util.UtilManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import butterknife.ButterKnife;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Sets a screen up in one order, inside onCreate: onBeforeContentViewInit, the layout, the
 * bound views, onAfterContentViewInit, initInjector, the presenter attached, setView, initData;
 * then onWindowInitialized once the window is up (its first layout, the toolbar's menu).
 */
public abstract class BaseActivityV2 extends AppCompatActivity implements IBaseView {
    protected View mRootView;
    protected Toolbar mToolbar;

    private IPresenter mPresenter;
    private RxPermissions mRxPermissions;
    protected MaterialDialog mProgressDialog;
    private final PublishSubject<Void> mDestroyEvent = PublishSubject.create();

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeContentViewInit(savedInstanceState);
        setContentView(getLayoutId());
        mRootView = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        if (hasToolbar()) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        initToolbar();
        setStatusBar();
        onAfterContentViewInit(savedInstanceState);
        initInjector();
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        setView();
        initData();
        getWindow().getDecorView().post(this::onWindowInitialized);
    }

    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
    }

    protected void onAfterContentViewInit(Bundle savedInstanceState) {
    }

    protected boolean hasToolbar() {
        return true;
    }

    /**
     * The toolbar becomes the action bar; a tap on it goes to toolbarTextClick, one on its
     * navigation icon (where the layout gives one) goes back. Screens that find
     * their toolbar themselves set mToolbar first.
     */
    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setOnClickListener(v -> toolbarTextClick());
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * A tap on the toolbar's title.
     */
    public void toolbarTextClick() {
    }

    /**
     * The toolbar without its shadow, for screens whose content continues its colour.
     */
    public void hideShadow() {
        if (mToolbar != null) {
            ViewCompat.setElevation(mToolbar, 0);
        }
    }

    /**
     * Runs once the window is up; screens load what they show from here.
     */
    public void onWindowInitialized() {
    }

    protected void setStatusBar() {
    }

    public ApplicationComponent getApplicationComponent() {
        return ((LorbedorApp) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public UtilManager util() {
        return getApplicationComponent().utilManager();
    }

    public Resources res() {
        return getResources();
    }

    public void showMsg(int resId) {
        util().toastor().showToast(resId);
    }

    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    public Observable<Permission> requestPermission(String... permissions) {
        return getRxPermissions().requestEach(permissions);
    }

    public <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return observable -> observable.takeUntil(mDestroyEvent);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this).content(R.string.loading).progress(true, 0).build();
        }
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyEvent.onNext(null);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    // The view screen's members: whether any screen is in front, and the screen's root view.
    private static boolean sIsForeground;

    public static boolean isIsForeground() {
        return sIsForeground;
    }

    @Override
    protected void onResume() {
        super.onResume();
        sIsForeground = true;
    }

    @Override
    protected void onPause() {
        sIsForeground = false;
        super.onPause();
    }

    public View getRootView() {
        return mRootView;
    }
}
