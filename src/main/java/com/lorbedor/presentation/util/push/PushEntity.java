/*
 * Carries a push's type and sourceId through a Parcel, written and read in that order.
 */
package com.lorbedor.presentation.util.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push notification's payload, handed from the launch screen to home.
 */
public class PushEntity implements Parcelable {
    public String type;
    public String sourceId;

    public PushEntity() {
    }

    protected PushEntity(Parcel in) {
        // Reads must follow writeToParcel's order, type then sourceId; changing only one side
        // swaps the two values.
        type = in.readString();
        sourceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(sourceId);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds only two strings and no file descriptors.
        return 0;
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
