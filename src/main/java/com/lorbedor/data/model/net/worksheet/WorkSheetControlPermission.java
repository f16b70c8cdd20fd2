/*
 * Carries one field's read permission through a Parcel. writeToParcel writes controlId and then
 * notRead as a byte, and the Parcel constructor, used by CREATOR, reads them back in the same
 * order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the user may read one field.
 */
public class WorkSheetControlPermission implements Parcelable {
    public String controlId;
    public boolean notRead;

    // Parcelled as a view screen's argument.
    public WorkSheetControlPermission() {
    }

    /**
     * notRead comes back true for any nonzero byte, while writeToParcel only ever writes 1 or 0.
     */
    protected WorkSheetControlPermission(Parcel in) {
        controlId = in.readString();
        notRead = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(controlId);
        dest.writeByte(notRead ? (byte) 1 : (byte) 0);
    }

    public static final Creator<WorkSheetControlPermission> CREATOR = new Creator<WorkSheetControlPermission>() {
        @Override
        public WorkSheetControlPermission createFromParcel(Parcel source) {
            return new WorkSheetControlPermission(source);
        }

        @Override
        public WorkSheetControlPermission[] newArray(int size) {
            return new WorkSheetControlPermission[size];
        }
    };
}
