// Stand-in for the crash reporting service: a caught exception goes to the log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    public static void postCatchedException(Throwable e) {
        Log.w("CrashReport", e);
    }
}
