// Stand-in for MPAndroidChart's chart data (not served by any registry): one series of labelled
// values.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    private final String mLabel;
    private final List<String> mXLabels = new ArrayList<>();
    private final List<Float> mValues = new ArrayList<>();

    public ChartData(String label) {
        mLabel = label;
    }

    public void addEntry(String xLabel, float value) {
        mXLabels.add(xLabel);
        mValues.add(value);
    }
}
