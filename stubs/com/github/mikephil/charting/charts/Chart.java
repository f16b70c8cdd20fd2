// Stand-in for MPAndroidChart (not served by any registry): a chart view holding its data, with
// only the members the app calls. It draws nothing; the app shows reports as H5 charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart extends View {
    private final XAxis mXAxis = new XAxis();
    private ChartData mData;
    private boolean mTouchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setData(ChartData data) {
        mData = data;
        invalidate();
    }
}
