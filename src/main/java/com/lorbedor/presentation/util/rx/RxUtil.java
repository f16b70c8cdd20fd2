package com.lorbedor.presentation.util.rx;

import android.os.Handler;
import android.os.Looper;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import rx.Observable;

/**
 * What a screen's calls share: the loading dialog while a call runs, and its error shown.
 */
public class RxUtil {
    private static final long DIALOG_DELAY_MS = 300;

    /**
     * The loading dialog from the start of the call to its end; an error is shown as a toast.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return observable -> observable
                .doOnSubscribe(view::showLoading)
                .doOnTerminate(view::hideLoading)
                .doOnError(RxUtil::showError);
    }

    /**
     * As commonWithDialog, but the dialog shows only when the call takes longer than a moment.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialogDelay(final IBaseView view) {
        return observable -> {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable show = view::showLoading;
            return observable
                    .doOnSubscribe(() -> handler.postDelayed(show, DIALOG_DELAY_MS))
                    .doOnTerminate(() -> {
                        handler.removeCallbacks(show);
                        view.hideLoading();
                    })
                    .doOnError(RxUtil::showError);
        };
    }

    private static void showError(Throwable e) {
        LorbedorApp.getInstance().getApplicationComponent().utilManager().toastor().showToast(e.getMessage());
    }
}
