package com.lorbedor.data.util.rx;

import com.mylibs.assist.L;

import rx.Subscriber;

/**
 * A subscriber that only cares for the values: errors are logged.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        L.e(e);
    }
}
