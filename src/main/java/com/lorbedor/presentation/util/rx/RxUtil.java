package com.lorbedor.presentation.util.rx;

import android.widget.Toast;
import com.lorbedor.presentation.ui.base.IBaseView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream steps the presenters share: messages for errors and the loading dialog.
 */
public class RxUtil {
    /**
     * The items the predicate keeps, in order, in a new ArrayList; an empty one for null.
     */
    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> predicate) {
        ArrayList<T> kept = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (predicate.call(item)) {
                    kept.add(item);
                }
            }
        }
        return kept;
    }

    /**
     * Errors go to the user as a message; the view's loading state is left alone.
     */
    public static <T> Observable.Transformer<T, T> common(final IBaseView view) {
        return observable -> observable.doOnError(e -> showError(view, e));
    }

    /**
     * Shows the loading dialog for the call and hides it at its end.
     */
    public static <T> Observable.Transformer<T, T> commonWithDialog(final IBaseView view) {
        return observable -> observable
                .doOnSubscribe(view::showLoading)
                .doOnTerminate(view::hideLoading)
                .doOnUnsubscribe(view::hideLoading)
                .doOnError(e -> showError(view, e));
    }

    public static <T> Observable.Transformer<T, T> commonWithDialogDelay(final IBaseView view) {
        return commonWithDialog(view);
    }

    public static <T> Observable.Transformer<T, T> commonDelay(final IBaseView view) {
        return common(view);
    }

    /**
     * The loading dialog for the call, without messages for errors.
     */
    public static <T> Observable.Transformer<T, T> loadingDialog(final IBaseView view) {
        return observable -> observable
                .doOnSubscribe(view::showLoading)
                .doOnTerminate(view::hideLoading)
                .doOnUnsubscribe(view::hideLoading);
    }

    /**
     * Messages for errors only.
     */
    public static <T> Observable.Transformer<T, T> error(final IBaseView view) {
        return common(view);
    }

    /**
     * The data layer already answers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyAsySchedulers() {
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    private static void showError(IBaseView view, Throwable e) {
        if (view.context() != null && e.getMessage() != null) {
            Toast.makeText(view.context(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view's loading state for the call (its loading dialog).
     */
    public static <T> Observable.Transformer<T, T> loadingView(final IBaseView view) {
        return loadingDialog(view);
    }
}
