package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record linked by a relation field.
 */
public class WorkSheetRelevanceRowData implements Parcelable {
    public String sid;
    public String name;
    public String sourcevalue;
    public boolean isNewAdd;
    public boolean isEdit;
    public boolean isDelete;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<WorkSheetRelevanceRowData> CREATOR = new Creator<WorkSheetRelevanceRowData>() {
        @Override
        public WorkSheetRelevanceRowData createFromParcel(Parcel source) {
            return new WorkSheetRelevanceRowData();
        }

        @Override
        public WorkSheetRelevanceRowData[] newArray(int size) {
            return new WorkSheetRelevanceRowData[size];
        }
    };
}
