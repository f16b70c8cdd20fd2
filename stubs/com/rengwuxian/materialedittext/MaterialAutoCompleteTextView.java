// Stand-in for the app's own fork of MaterialEditText's auto-complete field (see MaterialEditText).
// Only the members the app calls; the floating label is shown as the hint.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MaterialAutoCompleteTextView(Context context) {
        super(context);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatingLabelText(CharSequence text) {
        setHint(text);
    }
}
