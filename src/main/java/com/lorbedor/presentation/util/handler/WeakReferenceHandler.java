package com.lorbedor.presentation.util.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.lang.ref.WeakReference;

/**
 * A handler that does not keep its activity alive.
 */
public class WeakReferenceHandler extends Handler {
    private final WeakReference<Activity> mActivity;
    private final Handler.Callback mCallback;

    public WeakReferenceHandler(Activity activity, Handler.Callback callback) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
        mCallback = callback;
    }

    /**
     * Messages reach the callback only while the activity is alive.
     */
    @Override
    public void handleMessage(Message msg) {
        Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing() && mCallback != null) {
            mCallback.handleMessage(msg);
        }
    }
}
