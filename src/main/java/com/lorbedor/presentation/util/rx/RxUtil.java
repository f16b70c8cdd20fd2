package com.lorbedor.presentation.util.rx;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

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
}
