/*
 * Holds a report chart's display switches as Gson reads them from JSON, and parcels them so they
 * can pass between components. writeToParcel and the Parcel constructor move the eight fields in
 * one fixed order, booleans as single bytes and numbers as ints. That order is all that ties each
 * value to its field, so both methods must change together.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How a report chart is drawn: whether it shows percentages, the dimension names and the numbers.
 */
public class ReportDisplaySetup implements Parcelable {
    @SerializedName("showPercent")
    public boolean showPercent;

    @SerializedName("showDimension")
    public boolean showDimension;

    @SerializedName("showNumber")
    public boolean showNumber;

    /**
     * 0 level axis labels, else tilted ones.
     */
    @SerializedName("fontStyle")
    public int fontStyle;

    /**
     * 0 shows no comparison with the previous period.
     */
    @SerializedName("contrastType")
    public int contrastType;

    @SerializedName("showTotal")
    public boolean mShowTotal;

    @SerializedName("showLegend")
    public boolean mShowLegend;

    /**
     * Where the legend goes: 1 top, 2 left, 3 bottom, 4 right.
     */
    @SerializedName("legendType")
    public int mLegendType;

    /**
     * Used by Gson and for building a setup in code; every switch starts false and every number 0.
     */
    public ReportDisplaySetup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.showPercent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDimension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNumber ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fontStyle);
        dest.writeInt(this.contrastType);
        dest.writeByte(this.mShowTotal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowLegend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mLegendType);
    }

    /**
     * Reads in write order: showPercent, showDimension, showNumber, fontStyle, contrastType,
     * mShowTotal, mShowLegend, mLegendType.
     */
    protected ReportDisplaySetup(Parcel in) {
        this.showPercent = in.readByte() != 0;
        this.showDimension = in.readByte() != 0;
        this.showNumber = in.readByte() != 0;
        this.fontStyle = in.readInt();
        this.contrastType = in.readInt();
        this.mShowTotal = in.readByte() != 0;
        this.mShowLegend = in.readByte() != 0;
        this.mLegendType = in.readInt();
    }

    public static final Parcelable.Creator<ReportDisplaySetup> CREATOR = new Parcelable.Creator<ReportDisplaySetup>() {
        @Override
        public ReportDisplaySetup createFromParcel(Parcel source) {
            return new ReportDisplaySetup(source);
        }

        @Override
        public ReportDisplaySetup[] newArray(int size) {
            return new ReportDisplaySetup[size];
        }
    };
}
