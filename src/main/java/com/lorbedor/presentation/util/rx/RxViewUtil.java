package com.lorbedor.presentation.util.rx;

import com.jakewharton.rxbinding.view.RxMenuItem;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RxViewUtil {
    private static final int ANY_ACTION = -1;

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
            if ((imeAction == ANY_ACTION || actionId == imeAction) && button.isEnabled()) {
                button.performClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Any action key on the field taps the button, when it is enabled.
     */
    public static void buttonAutoClick(EditText editText, View button) {
        buttonAutoClick(editText, button, ANY_ACTION);
    }

    /**
     * Whether every field holds text, now and after each change.
     */
    public static Observable<Boolean> multiInputNotEmpty(EditText... editTexts) {
        List<Observable<CharSequence>> changes = new ArrayList<>();
        for (EditText editText : editTexts) {
            changes.add(RxTextView.textChanges(editText));
        }
        return Observable.combineLatest(changes, texts -> {
            for (Object text : texts) {
                if (((CharSequence) text).length() == 0) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * A field's error goes away as soon as its text changes.
     */
    public static void autoClearError(final EditText editText) {
        RxTextView.textChanges(editText).skip(1).subscribe(text -> editText.setError(null));
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view);
    }

    /**
     * Taps on a menu item; a second tap within half a second of the first is dropped.
     */
    public static Observable<Void> menuClick(MenuItem menuItem) {
        return RxMenuItem.clicks(menuItem).throttleFirst(500, TimeUnit.MILLISECONDS);
    }
}
