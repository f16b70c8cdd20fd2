package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department of a company; the whole organisation is the one whose id is the company's id. Two
 * entries with the same id are the same department.
 */
public class SelectDepartment implements Parcelable {
    public String departmentId;
    public String departmentName;
    /**
     * Whether the department has departments under it.
     */
    public boolean haveSubDepartment;
    /**
     * Whether it is picked in the department picker right now; kept on the device only.
     */
    public transient boolean isSelected;

    public SelectDepartment() {
    }

    protected SelectDepartment(Parcel in) {
        departmentId = in.readString();
        departmentName = in.readString();
        haveSubDepartment = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectDepartment && departmentId != null
                && departmentId.equals(((SelectDepartment) o).departmentId);
    }

    @Override
    public int hashCode() {
        return departmentId == null ? 0 : departmentId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeByte((byte) (haveSubDepartment ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectDepartment> CREATOR = new Creator<SelectDepartment>() {
        @Override
        public SelectDepartment createFromParcel(Parcel source) {
            return new SelectDepartment(source);
        }

        @Override
        public SelectDepartment[] newArray(int size) {
            return new SelectDepartment[size];
        }
    };
}
