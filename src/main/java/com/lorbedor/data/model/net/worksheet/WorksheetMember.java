package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a worksheet, with the role it has there.
 */
public class WorksheetMember implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<WorksheetMember> CREATOR = new Creator<WorksheetMember>() {
        @Override
        public WorksheetMember createFromParcel(Parcel source) {
            return new WorksheetMember();
        }

        @Override
        public WorksheetMember[] newArray(int size) {
            return new WorksheetMember[size];
        }
    };
}
