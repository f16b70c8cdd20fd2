/*
 * A Parcelable that carries one source of a filter value. writeToParcel writes staticValue alone,
 * and the Parcel constructor, reached through CREATOR, reads it back, so both must change together
 * if a field is added.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One source of a default or dynamic filter value. A fixed value comes as staticValue.
 */
public class DefSource implements Parcelable {
    @SerializedName("staticValue")
    public String staticValue;

    public DefSource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staticValue);
    }

    /**
     * A null staticValue survives the round trip, because Parcel's writeString and readString both
     * keep null.
     */
    protected DefSource(Parcel in) {
        this.staticValue = in.readString();
    }

    public static final Creator<DefSource> CREATOR = new Creator<DefSource>() {
        @Override
        public DefSource createFromParcel(Parcel source) {
            return new DefSource(source);
        }

        @Override
        public DefSource[] newArray(int size) {
            return new DefSource[size];
        }
    };
}
