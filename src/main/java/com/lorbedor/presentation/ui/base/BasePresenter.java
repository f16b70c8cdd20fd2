package com.lorbedor.presentation.ui.base;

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

    protected <R> Observable.Transformer<R, R> bindToDestroyEvent() {
        return observable -> observable.takeUntil(mDestroyEvent);
    }
}
