package com.lorbedor.presentation.util.rx;

import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RxViewUtil {
    /**
     * Taps on the view; a second tap within half a second of the first is dropped.
     */
    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Emits once each time the view has been tapped count times within windowMs.
     */
    public static Observable<Void> multiClickDetector(View view, final int windowMs, final int count) {
        final ArrayDeque<Long> taps = new ArrayDeque<>();
        return RxView.clicks(view).filter(v -> {
            long now = System.currentTimeMillis();
            taps.addLast(now);
            while (now - taps.peekFirst() > windowMs) {
                taps.removeFirst();
            }
            if (taps.size() >= count) {
                taps.clear();
                return true;
            }
            return false;
        });
    }

    /**
     * The keyboard's action key (imeAction) on the field taps the button, when it is enabled.
     */
    public static void buttonAutoClick(EditText editText, final View button, final int imeAction) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == imeAction && button.isEnabled()) {
                button.performClick();
                return true;
            }
            return false;
        });
    }
}
