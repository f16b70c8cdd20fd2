/*
 * Models one rule read from JSON: an int type, an isAll flag, a message and the controls the rule
 * lists. Each control is a ControlsBean holding a control id and its child ids. writeToParcel and
 * the Parcel constructor copy the same five fields in the same order, and the controls are written
 * inline and read through ControlsBean.CREATOR, so the nested layout is part of this one.
 * ruleItemId is the only field without an @SerializedName key.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRuleItem implements Parcelable {
    /**
     * type : 1
     * isAll : false
     * message :
     * controls : [{"controlId":"","childControlIds":[""]}]
     */

    @SerializedName("type")
    public int type;
    @SerializedName("isAll")
    public boolean isAll;
    @SerializedName("message")
    public String message;

    @SerializedName("controls")
    public List<ControlsBean> controls;
    public String ruleItemId;

    public WorkSheetRuleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        // A null controls list is written as a null marker and read back as null.
        dest.writeTypedList(this.controls);
        dest.writeString(this.ruleItemId);
    }

    protected WorkSheetRuleItem(Parcel in) {
        this.type = in.readInt();
        this.isAll = in.readByte() != 0;
        this.message = in.readString();
        this.controls = in.createTypedArrayList(ControlsBean.CREATOR);
        this.ruleItemId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRuleItem> CREATOR = new Parcelable.Creator<WorkSheetRuleItem>() {
        @Override
        public WorkSheetRuleItem createFromParcel(Parcel source) {
            return new WorkSheetRuleItem(source);
        }

        @Override
        public WorkSheetRuleItem[] newArray(int size) {
            return new WorkSheetRuleItem[size];
        }
    };

    public static class ControlsBean implements Parcelable {
        /**
         * controlId :
         * childControlIds : [""]
         */

        @SerializedName("controlId")
        public String controlId;
        @SerializedName("childControlIds")
        public ArrayList<String> childControlIds;

        public ControlsBean() {
        }

        /**
         * Leaves childControlIds null, so a bean built this way is parceled with a null list and
         * comes back with null, not an empty list.
         */
        public ControlsBean(String controlId) {
            this.controlId = controlId;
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

        /**
         * Reads in the order writeToParcel writes: controlId first, then the child id list.
         */
        protected ControlsBean(Parcel in) {
            this.controlId = in.readString();
            this.childControlIds = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ControlsBean> CREATOR = new Parcelable.Creator<ControlsBean>() {
            @Override
            public ControlsBean createFromParcel(Parcel source) {
                return new ControlsBean(source);
            }

            @Override
            public ControlsBean[] newArray(int size) {
                return new ControlsBean[size];
            }
        };
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleItemType {
        int Show = 1; //显示控件
        int Hide = 2; //隐藏控件
        int Edit = 3; //编辑控件
        int Read = 4; //只读控件
        int Required = 5; //变成必填项
        int ShowError = 6; //显示错误提示
    }
}
