package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app a worksheet belongs to.
 */
public class ApkEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<ApkEntity> CREATOR = new Creator<ApkEntity>() {
        @Override
        public ApkEntity createFromParcel(Parcel source) {
            return new ApkEntity();
        }

        @Override
        public ApkEntity[] newArray(int size) {
            return new ApkEntity[size];
        }
    };
}
