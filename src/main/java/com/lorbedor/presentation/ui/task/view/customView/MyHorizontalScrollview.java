/*
 * A HorizontalScrollView that adds only the XML-inflation constructor; it cannot be built from a
 * Context alone.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller of a table's columns.
 */
public class MyHorizontalScrollview extends HorizontalScrollView {
    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
