/*
 * Wraps one string, backData, as a Parcelable, so it can be written into a Parcel and rebuilt from
 * it.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTwoFactorLoginBackData implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances; it delegates to the Parcel constructor.
     */
    public static final Creator<EventTwoFactorLoginBackData> CREATOR = new Creator<EventTwoFactorLoginBackData>() {
        @Override
        public EventTwoFactorLoginBackData createFromParcel(Parcel source) {
            return new EventTwoFactorLoginBackData(source);
        }

        @Override
        public EventTwoFactorLoginBackData[] newArray(int size) {
            return new EventTwoFactorLoginBackData[size];
        }
    };
    public String backData;

    public EventTwoFactorLoginBackData(String backData) {
        this.backData = backData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this string, and the Parcel constructor reads it back in the same
        // order. Any added field must be written and read in matching order.
        dest.writeString(this.backData);
    }

    protected EventTwoFactorLoginBackData(Parcel in) {
        this.backData = in.readString();
    }
}
