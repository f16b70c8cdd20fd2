/*
 * A worksheet reference read from the section JSON and passed between screens as a Parcelable. The
 * one-argument constructor builds one from an id alone and leaves the name null.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A worksheet as an app's section lists it.
 */
public class AppWorkSheet implements Parcelable {
    @SerializedName("workSheetId")
    public String workSheetId;

    @SerializedName("workSheetName")
    public String workSheetName;

    public AppWorkSheet() {
    }

    public AppWorkSheet(String workSheetId) {
        this.workSheetId = workSheetId;
    }

    protected AppWorkSheet(Parcel in) {
        // Reads the id and then the name, the order writeToParcel writes them; changing only one
        // side shifts every field.
        this.workSheetId = in.readString();
        this.workSheetName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.workSheetId);
        dest.writeString(this.workSheetName);
    }

    public static final Creator<AppWorkSheet> CREATOR = new Creator<AppWorkSheet>() {
        @Override
        public AppWorkSheet createFromParcel(Parcel source) {
            return new AppWorkSheet(source);
        }

        @Override
        public AppWorkSheet[] newArray(int size) {
            return new AppWorkSheet[size];
        }
    };
}
