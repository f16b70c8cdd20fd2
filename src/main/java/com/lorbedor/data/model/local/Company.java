package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company the user belongs to.
 */
public class Company implements Parcelable {
    public String companyId;

    public Company() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
    }

    protected Company(Parcel in) {
        this.companyId = in.readString();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
