/*
 * Holds one worksheet filter or sort condition, read from JSON by Gson and passed between Android
 * components as a Parcelable. Gson fills the annotated fields, while unannotated flags such as
 * isNewControl, isNewAddSort and oriControlId are set elsewhere. writeToParcel and the Parcel
 * constructor copy the same nineteen fields in one fixed order, and CREATOR relies on that order.
 * mAdvanceSetting and relevanceList are not in that sequence, so neither survives a parcel round
 * trip. The helper methods classify dataType codes and read the advanced setting, and the nested
 * annotations list named int codes.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterItem implements Parcelable {

    /**
     * 包含今日
     */
    public static final transient String INCLUDE_TODAY = "today";

    @SerializedName("controlId")
    public String controlId = "";

    @SerializedName("dataType")
    public int dataType;

    @SerializedName("minValue")
    public String minValue;

    @SerializedName("maxValue")
    public String maxValue;

    @SerializedName("isAsc")
    public boolean isAsc;

    @SerializedName("value")
    public String value;

    @SerializedName("filterType")
    public int filterType;

    @SerializedName("spliceType")
    public int spliceType;

    @SerializedName("dateRange")
    public int dateRange;

    @SerializedName("dateRangeType")
    public int dateRangeType;

    @SerializedName("values")
    public List<String> values;

    @SerializedName("isDynamicsource")
    public boolean isDynamicsource;

    @SerializedName("dynamicSource")
    public ArrayList<DefSource> mDefSources;
    public int mRuleType;
    /**
     * Not written to the parcel. A copy made by CREATOR gets a fresh empty list from this
     * initializer, so any entries here are absent from the copy.
     */
    public List<WorksheetRecordListEntity> relevanceList = new ArrayList<>();
    public boolean isNewControl;// 这个是是否更改过当前行删选设置内容,没更改过就不需要提交给后台

    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mAdvanceSetting;

    public String oriControlId;

    public int sourceControlType;

    public boolean isNewAddSort;// 是否是新增的筛选

    @SerializedName("controlName")
    public String mControlName;

    /**
     * Returns true only for the six dataType codes 19, 23, 24, 26, 27 and 29. Any other code,
     * including the default 0, gives false.
     */
    public boolean isRelevanceDataModel() {

        return dataType == 26 || dataType == 27
                || dataType == 29 || dataType == 19
                || dataType == 23 || dataType == 24;

    }

    /**
     * Matches eight dataType codes: 1 to 5, 7, 32 and 33. No code is in both this set and the
     * isRelevanceDataModel set.
     */
    public boolean isTextTypeFiled() {
        return dataType == 1 || dataType == 2 ||
                dataType == 5 || dataType == 7 || dataType == 32
                || dataType == 3 || dataType == 4 || dataType == 33;
    }

    /**
     * False when no advanced setting is loaded. Otherwise it is true only if allowitem is exactly
     * the string "2", so "1", null or "02" all give false. Comparing as "2".equals keeps a null
     * allowitem from throwing.
     */
    public boolean isMulitipleSelect() {
        return mAdvanceSetting != null && "2".equals(mAdvanceSetting.allowitem);
    }

    /**
     * Has the opposite default to isMulitipleSelect: with no advanced setting, scanning is
     * allowed. Once a setting is present, only allowscan equal to "1" allows it, so a setting
     * whose allowscan is null gives false.
     */
    public boolean allowSearchScan() {
        return mAdvanceSetting == null || "1".equals(mAdvanceSetting.allowscan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel stores
        // values by position. Adding or moving one write without the matching read shifts every
        // later field.
        dest.writeString(this.controlId);
        dest.writeInt(this.dataType);
        dest.writeString(this.minValue);
        dest.writeString(this.maxValue);
        // Each boolean travels as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isAsc ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeInt(this.filterType);
        dest.writeInt(this.spliceType);
        dest.writeInt(this.dateRange);
        dest.writeInt(this.dateRangeType);
        // A null list is written as a null marker and comes back as null, not as an empty list.
        dest.writeStringList(this.values);
        dest.writeInt(this.mRuleType);
        dest.writeByte(this.isDynamicsource ? (byte) 1 : (byte) 0);
        // Each DefSource writes its own fields inline and is read back through DefSource.CREATOR,
        // so its layout becomes part of this parcel.
        dest.writeTypedList(this.mDefSources);
        dest.writeByte(this.isNewControl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewAddSort ? (byte) 1 : (byte) 0);
        dest.writeString(this.oriControlId);
        dest.writeInt(this.sourceControlType);
        dest.writeString(this.mControlName);
    }

    public WorkSheetFilterItem() {
    }

    /**
     * Used by CREATOR. Field initializers run first, so controlId and relevanceList hold their
     * defaults until the reads below overwrite controlId.
     */
    protected WorkSheetFilterItem(Parcel in) {
        this.controlId = in.readString();
        this.dataType = in.readInt();
        this.minValue = in.readString();
        this.maxValue = in.readString();
        this.isAsc = in.readByte() != 0;
        this.value = in.readString();
        this.filterType = in.readInt();
        this.spliceType = in.readInt();
        this.dateRange = in.readInt();
        this.dateRangeType = in.readInt();
        this.values = in.createStringArrayList();
        this.mRuleType = in.readInt();
        this.isDynamicsource = in.readByte() != 0;
        this.mDefSources = in.createTypedArrayList(DefSource.CREATOR);
        this.isNewControl = in.readByte() != 0;
        this.isNewAddSort = in.readByte() != 0;
        this.oriControlId = in.readString();
        this.sourceControlType = in.readInt();
        this.mControlName = in.readString();
    }

    public static final Creator<WorkSheetFilterItem> CREATOR = new Creator<WorkSheetFilterItem>() {
        @Override
        public WorkSheetFilterItem createFromParcel(Parcel source) {
            return new WorkSheetFilterItem(source);
        }

        @Override
        public WorkSheetFilterItem[] newArray(int size) {
            return new WorkSheetFilterItem[size];
        }
    };

    /**
     * SOURCE retention drops these annotations after compilation. The members are plain int
     * constants, and nothing checks at run time that a field holds one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {

        int Default = 0; //包含或者等于 默认
        int Like = 1; //包含
        int Eq = 2; //等于
        int Start = 3; //开始是
        int End = 4; //结尾是
        int NContain = 5; //不包含
        int Ne = 6; //不是
        int IsNull = 7; //为空
        int HasValue = 8; //有值
        /**
         * The codes are not contiguous: 9, 10, 19, 20 and 23 are unused, and MySelf at 21 is
         * declared after UnRead at 22.
         */
        int Between = 11; //在此之间
        int NBetween = 12; //不在此之间
        int Gt = 13; //大于
        int Gte = 14; //大于等于
        int Lt = 15; //小于
        int Lte = 16; //小于等于
        int DateEnum = 17; //时间项
        int NDateEnum = 18; //不在时间项
        int UnRead = 22;// 待阅
        int MySelf = 21;//只限自己
        int RelevanceIs = 24;// 当前网络表仅关联
        int RelevanceNotIs = 25;// 当前网络表筛掉关联
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeEnum {

        int Default = 0;
        int TODAY = 1; //今天
        int YESTERDAY = 2; //昨天
        int TOMORROW = 3; //明天
        int THIS_WEEK = 4; //本周
        int LAST_WEEK = 5; //上周
        int NEXT_WEEK = 6; //下周
        int THIS_MONTH = 7; //本月
        int LAST_MONTH = 8; //上月
        int NEXT_MONTH = 9; //下月
        int TODAY_PRE_DAYS = 10; //今天之前
        int TODAY_LATER_DAYS = 11; //今天及之后
        int THIS_QUARTER = 12; //本季
        int LAST_QUARTER = 13; //上季
        int NEXT_QUARTER = 14; //下季
        int THIS_YEAR = 15; //今年
        int LAST_YEAR = 16; //去年
        int NEXT_YEAR = 17; //明年
        int CUSTOM = 18; //自定义
        int LAST_SEVEN_DAYS = 21; //最近七天
        int LAST_FOURTEEN_DAYS = 22; //最近14天
        int LAST_THIRTY_DAYS = 23; //最近30天
        int NEXT_SEVEN_DAYS = 31; //接下来7天
        int NEXT_FOURTEEN_DAYS = 32; //接下来14天
        int NEXT_THIRTY_DAYS = 33; //接下来30天
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpliceType {

        int AND = 1;
        int OR = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateRangeType {

        int Day = 1;
        int Week = 2;
        int Month = 3;
        int Quarter = 4;
        int Year = 5;
    }
}
