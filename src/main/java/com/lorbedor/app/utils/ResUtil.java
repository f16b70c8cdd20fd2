package com.lorbedor.app.utils;

import android.support.v4.content.ContextCompat;
import com.lorbedor.app.common.LorbedorApp;

public class ResUtil {
    public static String getStringRes(int resId) {
        return LorbedorApp.getInstance().getString(resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(LorbedorApp.getInstance(), resId);
    }
}
