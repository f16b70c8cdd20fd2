package com.lorbedor.presentation.ui.base;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Holds the attached view and ends the presenter's streams when the screen is destroyed.
 */
public abstract class BasePresenter<T extends IBaseView> implements IPresenter {
    protected T mView;

    private final PublishSubject<Void> mDestroyEvent = PublishSubject.create();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        mView = (T) view;
    }

    @Override
    public void onDestroy() {
        mDestroyEvent.onNext(null);
    }

    /**
     * The signed-in user, as the login saved it.
     */
    @Override
    public CurUser getCurUser() {
        ApplicationComponent app = LorbedorApp.getInstance().getApplicationComponent();
        return new LoginViewData(app.apiClient(), app.preferenceManager()).getCurUser();
    }

    protected <R> Observable.Transformer<R, R> bindToDestroyEvent() {
        return observable -> observable.takeUntil(mDestroyEvent);
    }
}
