// Stand-in for the in-house display helper (not served by any registry).
package com.mylibs.utils;

import android.content.Context;

public class DisplayUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
