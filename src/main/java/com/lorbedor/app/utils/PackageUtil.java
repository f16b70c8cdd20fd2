/*
 * Returns the installed version name, or an empty string when the package lookup fails or no
 * version name is set.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app package's own details.
 */
public class PackageUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
