// Stand-in for the in-house logging helper (not served by any registry).
package com.mylibs.assist;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
