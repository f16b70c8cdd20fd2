/*
 * Shows short toasts, from a string resource or from text, through the context given at
 * construction, which this object keeps for its whole life.
 */
package com.lorbedor.presentation.util;

import android.content.Context;
import android.widget.Toast;

public class Toastor {
    private final Context mContext;

    public Toastor(Context context) {
        mContext = context;
    }

    public void showToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
