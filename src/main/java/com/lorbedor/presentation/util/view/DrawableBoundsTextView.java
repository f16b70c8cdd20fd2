package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view for a line of counts; plain text here.
 */
public class DrawableBoundsTextView extends AppCompatTextView {

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
