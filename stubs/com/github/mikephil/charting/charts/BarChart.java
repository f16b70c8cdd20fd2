// Stand-in for MPAndroidChart's BarChart (not served by any registry); see Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
