/*
 * Describes one chart report for a worksheet. Gson fills its id, name, color, report type,
 * particle size and range fields, while the detail, the two load-state flags and the filter list
 * are set elsewhere. writeToParcel and the Parcel constructor copy the whole object in one
 * matching order, including the nested display setup, the detail and every WorkSheetFilterItem.
 * The nested annotations name the int codes for report type, particle size and range type.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetReport implements Parcelable {

    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("reportColor")
    public String reportColor;
    @SerializedName("reportType")
    public int reportType;
    @SerializedName("particleSizeType")
    public int particleSizeType;
    @SerializedName("rangeType")
    public int rangeType;
    @SerializedName("rangeValue")
    public String rangeValue;
    @SerializedName("filterRangeId")
    public String filterRangeId;
    /**
     * Null until a detail is attached. writeParcelable carries a null as null, and a present
     * detail is read back with its own class loader.
     */
    public WorkSheetReportDetail mWorkSheetReportDetail;
    /**
     * Defaults to true for new instances, but a parceled copy takes the written value instead. A
     * copy made after this was set to false therefore keeps false.
     */
    public boolean isFirstLoadDetail = true;
    public boolean showLoadError;
    /**
     * Each filter item is written inline by its own writeToParcel, so changing
     * WorkSheetFilterItem's field order changes this parcel too. On read, the list from the parcel
     * replaces the initializer's empty list, and a null list comes back as null.
     */
    public ArrayList<WorkSheetFilterItem> filterControls = new ArrayList<>();

    public WorkSheetReport() {
    }

    protected WorkSheetReport(Parcel in) {
        // readParcelable gets the class loader of each nested type so that type's CREATOR can be
        // found. These reads must keep the same order as the writes in writeToParcel.
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
        this.reportColor = in.readString();
        this.reportType = in.readInt();
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.filterRangeId = in.readString();
        this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
        this.isFirstLoadDetail = in.readByte() != 0;
        this.showLoadError = in.readByte() != 0;
        this.filterControls = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so nested parcelables are written with the same flags as this
        // object.
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.reportColor);
        dest.writeInt(this.reportType);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.filterRangeId);
        dest.writeParcelable(this.mWorkSheetReportDetail, flags);
        dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.filterControls);
    }

    public static final Parcelable.Creator<WorkSheetReport> CREATOR = new Parcelable.Creator<WorkSheetReport>() {
        @Override
        public WorkSheetReport createFromParcel(Parcel source) {
            return new WorkSheetReport(source);
        }

        @Override
        public WorkSheetReport[] newArray(int size) {
            return new WorkSheetReport[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {
        /**
         * 柱状图
         */
        int BAR = 1;

        /**
         * 折线图
         */
        int LINE = 2;
        /**
         * 饼图
         */
        int PIE = 3;
        /**
         * 数字
         */
        int NUMBER = 4;
        /**
         * 雷达图
         */
        int RadarChart = 5;
        /**
         * 漏斗图
         */
        int FunnelChart = 6;
        /**
         * 对比图
         */
        int BarLineChart = 7;
        /**
         * 透视表
         */
        int PivotTable = 8;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ParticleSizeType {
        /**
         * 天
         */
        int DAY = 1;

        /**
         * 周
         */
        int WEEK = 2;
        /**
         * 月
         */
        int MONTH = 3;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
        /**
         * 全部
         */
        int ALL = 0;
        /**
         * 今天
         */
        int TODAY = 1;
        /**
         * 昨天
         */
        int YESTERDAY = 2;
        /**
         * 明天
         */
        int TOMORROW = 3;
        /**
         * 本周
         */
        int THIS_WEEK = 4;
        /**
         * 上周
         */
        int LAST_WEEK = 5;
        /**
         * 下周
         */
        int NEXT_WEEK = 6;
        /**
         * 本月
         */
        int THIS_MONTH = 8;
        /**
         * 上月
         */
        int LAST_MONTH = 9;
        /**
         * 下月
         */
        int NEXT_MONTH = 10;
        /**
         * 今天之前
         */
        int TODAY_PRE_DAYS = 18;
        /**
         * 今天及之后
         */
        int TODAY_LATER_DAYS = 19;
        /**
         * 本季度
         */
        int THIS_QUARTER = 11;
        /**
         * 上季度
         */
        int LAST_QUARTER = 12;
        /**
         * 下季度
         */
        int NEXT_QUARTER = 13;
        /**
         * 今年
         */
        int THIS_YEAR = 15;
        /**
         * 去年
         */
        int LAST_YEAR = 16;
        /**
         * 明年
         */
        int NEXT_YEAR = 17;
        /**
         * 自定义
         */
        int CUSTOM = 20;
    }

    /**
     * Returns true regardless of any field, including reportType.
     */
    public boolean isH5TypeShow() {
        return true;
    }


}
