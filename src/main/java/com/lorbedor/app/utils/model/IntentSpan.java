package com.lorbedor.app.utils.model;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable span that hands the tap to a listener, without the link underline.
 */
public class IntentSpan extends ClickableSpan {
    private final View.OnClickListener mListener;

    public IntentSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
