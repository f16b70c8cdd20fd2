package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class DeviceUtil {
    /**
     * The system screen where the user turns this app's permissions on.
     */
    public static Intent getPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
