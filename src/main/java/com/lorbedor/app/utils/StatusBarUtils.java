/*
 * Status bar helpers: the bar's height, taken from DisplayUtil, and two ways to change the bar on
 * an activity's window, either making it translucent or giving it a solid color.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.mylibs.utils.DisplayUtil;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }

    /**
     * Lets the screen's own background show under a translucent status bar.
     */
    public static void setTranslucentDiff(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
