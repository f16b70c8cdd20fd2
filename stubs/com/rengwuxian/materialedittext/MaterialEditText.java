// Stand-in for the app's own fork of MaterialEditText: the served library (2.1.4) lacks the inner
// right icon that the screens set and listen to. Only the members the app calls.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MaterialEditText extends AppCompatEditText {

    public interface InnerRightIconClickListener {
        void click();
    }

    private InnerRightIconClickListener mInnerRightIconClickListener;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerIconRight(int res) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, res > 0 ? res : 0, 0);
    }

    public void setInnerRightIconClickListener(InnerRightIconClickListener listener) {
        mInnerRightIconClickListener = listener;
    }

    /**
     * A tap that ends on the right icon goes to the listener instead of the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && icon != null && mInnerRightIconClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - icon.getBounds().width()) {
            mInnerRightIconClickListener.click();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
