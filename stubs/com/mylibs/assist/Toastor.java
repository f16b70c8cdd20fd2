// Stand-in for the in-house toast helper (not served by any registry).
package com.mylibs.assist;

import android.content.Context;
import android.widget.Toast;

public class Toastor {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
