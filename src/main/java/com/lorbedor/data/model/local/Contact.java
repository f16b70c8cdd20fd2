/*
 * An address-book person that is both read from JSON and parcelled between screens. The
 * SerializedName alternates let the same class accept replies that spell the id as accountId or
 * the name as fullname. The parcel carries every field, the selection flag included, in one fixed
 * order that the reading constructor mirrors. Subclasses such as AppRoleMember append their own
 * fields after these.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A person of the address book: a worksheet's owner, creator or member.
 */
public class Contact implements Parcelable {
    @SerializedName(value = "contactId", alternate = "accountId")
    public String contactId;
    @SerializedName(value = "fullName", alternate = "fullname")
    public String fullName;
    public String avatar;
    public String companyId;
    public String companyName;
    public String profession;
    /**
     * Whether the person is picked on the address book pages right now; kept on the device only.
     */
    public boolean isSelected;

    public Contact() {
    }

    protected Contact(Parcel in) {
        contactId = in.readString();
        fullName = in.readString();
        avatar = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        profession = in.readString();
        // The flag is parcelled as a byte, and any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(fullName);
        dest.writeString(avatar);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(profession);
        // Written last to match the constructor, so subclass fields written after it stay aligned.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
