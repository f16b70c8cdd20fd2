package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view whose side drawables show even when the caller gave them no bounds.
 */
public class DrawableBoundsTextView extends AppCompatTextView {
    public DrawableBoundsTextView(Context context) {
        super(context);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drawables without bounds get their own size, so that they show.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable != null && drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
