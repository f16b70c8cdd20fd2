package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view with a compound drawable beside its text.
 */
public class DrawableBoundsTextView extends AppCompatTextView {

    public DrawableBoundsTextView(Context context) {
        super(context);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
