/*
 * A company settings record parcelled between screens as the status int, then the id, then the
 * name. The reading constructor must take the fields in that same order.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company's settings.
 */
public class CompanySetting implements Parcelable {
    /**
     * 1 and 3: the company's subscription has expired.
     */
    public int companyStatus;
    public String companyId;
    public String companyName;

    public CompanySetting() {
    }

    protected CompanySetting(Parcel in) {
        // The int comes first because it was written first; reading a string here instead would
        // misalign the rest of the parcel.
        companyStatus = in.readInt();
        companyId = in.readString();
        companyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(companyStatus);
        dest.writeString(companyId);
        dest.writeString(companyName);
    }

    public static final Creator<CompanySetting> CREATOR = new Creator<CompanySetting>() {
        @Override
        public CompanySetting createFromParcel(Parcel source) {
            return new CompanySetting(source);
        }

        @Override
        public CompanySetting[] newArray(int size) {
            return new CompanySetting[size];
        }
    };
}
