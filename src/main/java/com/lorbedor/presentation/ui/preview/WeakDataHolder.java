/*
 * Keeps one process-wide map from string keys to weak references, so one screen can save an object
 * under a key and the next can fetch it while something else still holds that object.
 */
package com.lorbedor.presentation.ui.preview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too large for an intent from one screen to the next, without keeping them alive.
 */
public class WeakDataHolder {
    public static final String PiliangRowKey = "PiliangRowKey";
    public static final String SunRowOrginRowControlsKey = "SunRowOrginRowControlsKey";
    public static final String WrokSheetDetailInfoKey = "WrokSheetDetailInfoKey";

    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> mData = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public void saveData(String key, Object data) {
        mData.put(key, new WeakReference<>(data));
    }

    public Object getData(String key) {
        WeakReference<Object> ref = mData.get(key);
        // Null when the key was never saved or the object has since been collected; saving again
        // under the same key replaces the older reference.
        return ref == null ? null : ref.get();
    }
}
