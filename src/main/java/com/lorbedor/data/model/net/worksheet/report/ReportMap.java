/*
 * Holds one report group as Gson reads it from JSON, made of the group label x and its summed
 * value. It parcels both fields so the data can pass between components.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One group of a report's data: a dimension value and what it sums up to.
 */
public class ReportMap implements Parcelable {
    @SerializedName("x")
    public String x;
    @SerializedName("value")
    public double value;

    public ReportMap() {
    }

    /**
     * Reads x before value, the order writeToParcel writes them; value travels as a full double,
     * so no precision is lost.
     */
    protected ReportMap(Parcel in) {
        x = in.readString();
        value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(x);
        dest.writeDouble(value);
    }

    public static final Parcelable.Creator<ReportMap> CREATOR = new Parcelable.Creator<ReportMap>() {
        @Override
        public ReportMap createFromParcel(Parcel source) {
            return new ReportMap(source);
        }

        @Override
        public ReportMap[] newArray(int size) {
            return new ReportMap[size];
        }
    };
}
