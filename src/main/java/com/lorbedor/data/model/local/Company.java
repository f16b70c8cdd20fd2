/*
 * A company record that travels between screens as a Parcelable and may carry a nested card. The
 * parcel holds three strings, then a presence byte, then the card's two strings only when that
 * byte is 1. The reading constructor must follow exactly that order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company (organisation) the signed-in user belongs to.
 */
public class Company implements Parcelable {
    public String companyId;
    public String companyName;
    public String companyCode;
    public CompanyCard companyCard;

    public static class CompanyCard {
        public String companyId;
        public String companyName;
    }

    public Company() {
    }

    protected Company(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        companyCode = in.readString();
        // A zero byte means no card was written, so the card stays null and no more strings are
        // read.
        if (in.readByte() != 0) {
            companyCard = new CompanyCard();
            companyCard.companyId = in.readString();
            companyCard.companyName = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(companyCode);
        // Writes 1 or 0 so the reader knows whether the card's two strings follow; this lets a
        // null card survive the round trip.
        dest.writeByte((byte) (companyCard != null ? 1 : 0));
        if (companyCard != null) {
            dest.writeString(companyCard.companyId);
            dest.writeString(companyCard.companyName);
        }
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
