/*
 * Extends the MaterialDialog builder so that each dialog starts with OK and Cancel buttons, which
 * the two show methods can drop or restore before the dialog is built.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

/**
 * The app's dialogs: OK and Cancel buttons unless a screen says otherwise.
 */
public class DialogBuilder extends MaterialDialog.Builder {

    public DialogBuilder(@NonNull Context context) {
        super(context);
        positiveText(R.string.ok);
        negativeText(R.string.cancel);
    }

    public DialogBuilder showNegativeButton(boolean show) {
        // True puts the Cancel text back, and false sets it to null.
        negativeText = show ? context.getText(R.string.cancel) : null;
        return this;
    }

    public DialogBuilder showPositiveButton(boolean show) {
        positiveText = show ? context.getText(R.string.ok) : null;
        return this;
    }
}
