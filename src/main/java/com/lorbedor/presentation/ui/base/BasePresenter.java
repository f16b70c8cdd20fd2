/*
 * Base presenter: keeps the view passed to attachView and offers bindToDestroyEvent to stop
 * streams when the screen ends. onDestroy and destroy both send the stop signal.
 */
package com.lorbedor.presentation.ui.base;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.UtilManager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Holds the attached view and ends the presenter's streams when the screen is destroyed.
 */
public abstract class BasePresenter<T extends IBaseView> implements IPresenter {
    /**
     * Null until attachView runs; subclasses must not touch it before the screen attaches.
     */
    protected T mView;

    private final PublishSubject<Void> mDestroyEvent = PublishSubject.create();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        // This cast is unchecked, so a view of the wrong type fails only when it is later used as
        // T.
        mView = (T) view;
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    public void destroy() {
        // Only streams already subscribed are ended; a PublishSubject does not replay, so streams
        // started afterwards run on.
        mDestroyEvent.onNext(null);
    }

    protected UtilManager util() {
        return LorbedorApp.getInstance().getApplicationComponent().utilManager();
    }

    protected String getString(int resId) {
        return LorbedorApp.getInstance().getString(resId);
    }

    protected <R> Observable.Transformer<R, R> bindToDestroyEvent() {
        return observable -> observable.takeUntil(mDestroyEvent);
    }
}
