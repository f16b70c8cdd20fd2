package com.lorbedor.presentation.ui.addressbook;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets a text field open its links while it stays a field.
 */
public class LinkMovementMethodOverride implements View.OnTouchListener {
    /**
     * A tap on a link opens it; any other touch goes on to the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) {
            return false;
        }
        TextView widget = (TextView) v;
        Spanned text = (Spanned) widget.getText();
        if (event.getAction() == MotionEvent.ACTION_UP && widget.getLayout() != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickableSpan[] links = text.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(widget);
                return true;
            }
        }
        return false;
    }
}
