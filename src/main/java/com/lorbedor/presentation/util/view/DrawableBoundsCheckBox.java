package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A check box with its text, as the filter lists show it.
 */
public class DrawableBoundsCheckBox extends AppCompatCheckBox {
    public DrawableBoundsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
