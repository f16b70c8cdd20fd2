package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One series of a report chart.
 */
public class ReportChartData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Parcelable.Creator<ReportChartData> CREATOR = new Parcelable.Creator<ReportChartData>() {
        @Override
        public ReportChartData createFromParcel(Parcel source) {
            return new ReportChartData();
        }

        @Override
        public ReportChartData[] newArray(int size) {
            return new ReportChartData[size];
        }
    };
}
