/*
 * Holds one saved filter of a worksheet, read from JSON by Gson, and passes it between components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A saved filter of a worksheet: its conditions and whether it is the one chosen.
 */
public class WorkSheetFilterList implements Parcelable {
    @SerializedName("filterId")
    public String filterId;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    @SerializedName("items")
    public ArrayList<WorkSheetFilterItem> items;

    /**
     * Has no JSON name. Across a parcel it is kept as one byte, 1 for selected.
     */
    public boolean isSelected;

    public WorkSheetFilterList() {
    }

    protected WorkSheetFilterList(Parcel in) {
        this.filterId = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        // Needs WorkSheetFilterItem.CREATOR; a list written as null comes back null rather than
        // empty.
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeTypedList(this.items);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<WorkSheetFilterList> CREATOR = new Creator<WorkSheetFilterList>() {
        @Override
        public WorkSheetFilterList createFromParcel(Parcel source) {
            return new WorkSheetFilterList(source);
        }

        @Override
        public WorkSheetFilterList[] newArray(int size) {
            return new WorkSheetFilterList[size];
        }
    };
}
