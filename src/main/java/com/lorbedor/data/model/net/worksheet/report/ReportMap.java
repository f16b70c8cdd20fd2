package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One group of a report's data: a dimension value and what it sums up to.
 */
public class ReportMap implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Parcelable.Creator<ReportMap> CREATOR = new Parcelable.Creator<ReportMap>() {
        @Override
        public ReportMap createFromParcel(Parcel source) {
            return new ReportMap();
        }

        @Override
        public ReportMap[] newArray(int size) {
            return new ReportMap[size];
        }
    };
}
