/*
 * Reads the CHANNEL string from the app's own manifest meta-data. A missing bundle, a missing key
 * and a failed package lookup all fall back to the default.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the manifest names (meta-data CHANNEL), "official" when none.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The null checks let an absent key fall through to the default instead of returning
            // null.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }
}
