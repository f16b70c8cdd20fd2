/*
 * Binds a server response made of an int code, an error message and a list of WorkSheetOcrBackData
 * entries, and carries it through a Parcel using each entry's own CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetOcrOutData implements Parcelable {
    @SerializedName("code")
    public int code;

    @SerializedName("errorMsg")
    public String errorMsg;

    @SerializedName("data")
    public ArrayList<WorkSheetOcrBackData> mOcrBackData;

    public WorkSheetOcrOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as code, errorMsg, then the data list. Keep this
        // order in step with the constructor below.
        dest.writeInt(this.code);
        dest.writeString(this.errorMsg);
        dest.writeTypedList(this.mOcrBackData);
    }

    /**
     * Reads back in the order writeToParcel wrote. createTypedArrayList rebuilds each entry
     * through WorkSheetOcrBackData.CREATOR and returns null if a null list was written.
     */
    protected WorkSheetOcrOutData(Parcel in) {
        this.code = in.readInt();
        this.errorMsg = in.readString();
        this.mOcrBackData = in.createTypedArrayList(WorkSheetOcrBackData.CREATOR);
    }

    /**
     * Parcel uses this CREATOR to rebuild instances and arrays of them, including when one is
     * nested inside another parcelled object.
     */
    public static final Creator<WorkSheetOcrOutData> CREATOR = new Creator<WorkSheetOcrOutData>() {
        @Override
        public WorkSheetOcrOutData createFromParcel(Parcel source) {
            return new WorkSheetOcrOutData(source);
        }

        @Override
        public WorkSheetOcrOutData[] newArray(int size) {
            return new WorkSheetOcrOutData[size];
        }
    };
}
