/*
 * Looks up strings, drawables and colors through the application instance, so no context is
 * needed, but the calls work only after the application's onCreate has set that instance.
 */
package com.lorbedor.app.utils;

import android.graphics.drawable.Drawable;

import com.lorbedor.app.common.LorbedorApp;

public class ResUtil {
    public static String getStringRes(int resId) {
        return LorbedorApp.getInstance().getString(resId);
    }

    public static String getStringRes(int resId, Object... formatArgs) {
        return LorbedorApp.getInstance().getString(resId, formatArgs);
    }

    public static Drawable getDrawableRes(int resId) {
        return LorbedorApp.getInstance().getDrawable(resId);
    }

    public static int getColorRes(int resId) {
        return LorbedorApp.getInstance().getResources().getColor(resId);
    }
}
