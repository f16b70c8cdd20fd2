package com.lorbedor.presentation.ui.app.view;

import android.app.Dialog;
import android.content.Context;
import com.lorbedor.R;

/**
 * Tells the user the company's plan does not allow the action (type 5: rows of a worksheet).
 */
public class PriceDialog extends Dialog {
    public PriceDialog(Context context, int type) {
        super(context);
        setTitle(R.string.upgrade_needed);
    }
}
