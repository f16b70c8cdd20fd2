package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person of the address book: a worksheet's owner, creator or member.
 */
public class Contact implements Parcelable {
    @SerializedName(value = "contactId", alternate = "accountId")
    public String contactId;

    @SerializedName(value = "fullName", alternate = "fullname")
    public String fullName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact();
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
