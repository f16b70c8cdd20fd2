package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of the address book.
 */
public class Group implements Parcelable {
    public String groupId;
    public String name;
    public String avatar;
    /**
     * Whether the group is picked on the address book pages right now; kept on the device only.
     */
    public boolean isSelected;

    public Group() {
    }

    protected Group(Parcel in) {
        groupId = in.readString();
        name = in.readString();
        avatar = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
