package com.lorbedor.presentation.util.view;

import android.content.res.Resources;
import android.content.Context;

public class DisplayUtil {
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2Px(float dp) {
        // Uses the system display density, not the context's: at density 1.5, 3dp is 4.5 and
        // rounds to 5px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidthPixel() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
