/*
 * Binds a JSON object holding a control ID, a string value and a list of string-to-string maps,
 * and carries it through a Parcel in that same field order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkSheetOcrBackData implements Parcelable {
    @SerializedName("controlId")
    public String mControlId;

    @SerializedName("value")
    public String mValue;

    @SerializedName("childs")
    public ArrayList<HashMap<String, String>> mChilds;

    public WorkSheetOcrBackData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mControlId);
        dest.writeString(this.mValue);
        // writeList stores each map through Parcel's generic value writing, so map entries must be
        // types Parcel can write, which Strings are.
        dest.writeList(this.mChilds);
    }

    protected WorkSheetOcrBackData(Parcel in) {
        this.mControlId = in.readString();
        this.mValue = in.readString();
        // The list is created before readList fills it, so mChilds is non-null after unparcelling
        // even when it was null before writing.
        this.mChilds = new ArrayList<HashMap<String, String>>();
        in.readList(this.mChilds, HashMap.class.getClassLoader());
    }

    public static final Creator<WorkSheetOcrBackData> CREATOR = new Creator<WorkSheetOcrBackData>() {
        @Override
        public WorkSheetOcrBackData createFromParcel(Parcel source) {
            return new WorkSheetOcrBackData(source);
        }

        @Override
        public WorkSheetOcrBackData[] newArray(int size) {
            return new WorkSheetOcrBackData[size];
        }
    };
}
