/*
 * Carries one control id with the ids of its child controls, as Gson reads them from JSON, and
 * copies both through an Android Parcel in the same order on write and read. It has the same two
 * fields as WorkSheetRuleItem.ControlsBean, but holds childControlIds as a List rather than an
 * ArrayList.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkSheetRuleControls implements Parcelable {
    @SerializedName("controlId")
    public String controlId;

    @SerializedName("childControlIds")
    public List<String> childControlIds;

    public WorkSheetRuleControls() {
    }

    /**
     * Reads controlId and then the list, matching writeToParcel. A list written as null comes back
     * as null.
     */
    protected WorkSheetRuleControls(Parcel in) {
        this.controlId = in.readString();
        this.childControlIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeStringList(this.childControlIds);
    }

    public static final Creator<WorkSheetRuleControls> CREATOR = new Creator<WorkSheetRuleControls>() {
        @Override
        public WorkSheetRuleControls createFromParcel(Parcel source) {
            return new WorkSheetRuleControls(source);
        }

        @Override
        public WorkSheetRuleControls[] newArray(int size) {
            return new WorkSheetRuleControls[size];
        }
    };
}
