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

    public ReportDisplaySetup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.showPercent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDimension ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNumber ? (byte) 1 : (byte) 0);
    }

    protected ReportDisplaySetup(Parcel in) {
        this.showPercent = in.readByte() != 0;
        this.showDimension = in.readByte() != 0;
        this.showNumber = in.readByte() != 0;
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
