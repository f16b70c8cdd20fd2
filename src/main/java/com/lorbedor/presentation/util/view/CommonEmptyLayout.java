package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The text a list shows in its place when it has nothing to show.
 */
public class CommonEmptyLayout extends FrameLayout {
    private final TextView mTvTitle;

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
