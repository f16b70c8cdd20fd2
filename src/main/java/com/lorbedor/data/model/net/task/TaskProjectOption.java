package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a choice field. A field's copy holds copies of its options, made by clone().
 */
public class TaskProjectOption implements Parcelable, Cloneable {
    public String key;
    public String value;
    public String color;
    public boolean isNew;
    public int index;
    public double score;
    public boolean isSelected;
    public boolean mIsDelete;

    @Override
    public TaskProjectOption clone() {
        try {
            return (TaskProjectOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<TaskProjectOption> CREATOR = new Creator<TaskProjectOption>() {
        @Override
        public TaskProjectOption createFromParcel(Parcel source) {
            return new TaskProjectOption();
        }

        @Override
        public TaskProjectOption[] newArray(int size) {
            return new TaskProjectOption[size];
        }
    };
}
