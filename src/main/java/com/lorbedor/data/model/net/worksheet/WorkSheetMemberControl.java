package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member field of a record, handed to the post screen so that a comment can mention the people
 * it names. This build only passes the list on.
 */
public class WorkSheetMemberControl implements Parcelable {

    public WorkSheetMemberControl() {
    }

    protected WorkSheetMemberControl(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<WorkSheetMemberControl> CREATOR = new Creator<WorkSheetMemberControl>() {
        @Override
        public WorkSheetMemberControl createFromParcel(Parcel source) {
            return new WorkSheetMemberControl(source);
        }

        @Override
        public WorkSheetMemberControl[] newArray(int size) {
            return new WorkSheetMemberControl[size];
        }
    };
}
