// Stand-in for MPAndroidChart's XAxis (not served by any registry): how the labels are laid out.
package com.github.mikephil.charting.components;

public class XAxis {
    private float mLabelRotationAngle;
    private int mLabelCount = 6;

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }
}
