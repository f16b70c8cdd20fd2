/*
 * Holds the loaded data for one report, read from JSON by Gson. That data covers series maps and a
 * contrast series, single numbers, axis names, aggregated chart data, the report's range settings,
 * and a ReportDisplaySetup whose flags the isShow methods read. writeToParcel and the Parcel
 * constructor copy twenty fields in the same order, with nested lists going through
 * ReportMap.CREATOR and ReportChartData.CREATOR. yAxisList is the one Gson-mapped field left out
 * of that order.
 */
package com.lorbedor.data.model.net.worksheet.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetReportDetail implements Parcelable {

    @SerializedName("contrastMap")
    public ArrayList<ReportMap> contrastMap;

    @SerializedName("contrastNumber")
    public double contrastNumber;

    @SerializedName("displaySetup")
    public ReportDisplaySetup displaySetup;

    @SerializedName("map")
    public ArrayList<ReportMap> map;

    /**
     * normType : 2
     * number : 15.48
     * reportType : 4
     */

    @SerializedName("normType")
    public int normType;

    @SerializedName("number")
    public double number;

    @SerializedName("reportType")
    public int reportType;

    @SerializedName("yaxisName")
    public String yaxisName;

    @SerializedName("xaxisName")
    public String xaxisName;

    /**
     * Not parceled. A copy made by CREATOR gets a fresh empty list from this initializer, so axis
     * entries exist only on the object Gson filled.
     */
    @SerializedName("yaxisList")
    public ArrayList<ReportYaxisList> yAxisList = new ArrayList<>();

    /**
     * id : 1017765
     * data : [{"x":"2","y":0},{"x":"3","y":75.8},{"x":"4","y":18},{"x":"5","y":129},{"x":"6","y":4}]
     * type : line
     * color : #6DADF9
     * areaMap : [{"x":"2","y":0},{"x":"3","y":75.8},{"x":"4","y":18},{"x":"5","y":129},{"x":"6","y":4}]
     * echartsType : line
     * index : 0
     */

    @SerializedName("aggregations")
    public List<ReportChartData> aggregations;

    @SerializedName("particleSizeType")
    public int particleSizeType;
    @SerializedName("rangeType")
    public int rangeType;
    @SerializedName("rangeValue")
    public String rangeValue;
    @SerializedName("name")
    public String name;

    /**
     * Filled from the JSON key appId.
     */
    @SerializedName("appId")
    public String mWorkSheetId;

    @SerializedName("status")
    public int status;
    /**
     * Has no Gson key, yet it is carried through the parcel like the annotated fields.
     */
    public String reportId;
    @SerializedName("reportColor")
    public String reportColor;
    @SerializedName("filterRangeId")
    public String filterRangeId;
    /**
     * Filled from the JSON key ydot.
     */
    @SerializedName("ydot")
    public int mYDot;

    public WorkSheetReportDetail() {

    }

    /**
     * Field initializers run before these reads, which is why yAxisList is an empty list in a
     * copy. Each read here must match writeToParcel one for one.
     */
    protected WorkSheetReportDetail(Parcel in) {
        this.contrastMap = in.createTypedArrayList(ReportMap.CREATOR);
        this.contrastNumber = in.readDouble();
        this.displaySetup = in.readParcelable(ReportDisplaySetup.class.getClassLoader());
        this.map = in.createTypedArrayList(ReportMap.CREATOR);
        this.normType = in.readInt();
        this.number = in.readDouble();
        this.reportType = in.readInt();
        this.yaxisName = in.readString();
        this.xaxisName = in.readString();
        this.aggregations = in.createTypedArrayList(ReportChartData.CREATOR);
        this.particleSizeType = in.readInt();
        this.rangeType = in.readInt();
        this.rangeValue = in.readString();
        this.name = in.readString();
        this.mWorkSheetId = in.readString();
        this.status = in.readInt();
        this.reportId = in.readString();
        this.reportColor = in.readString();
        this.filterRangeId = in.readString();
        this.mYDot = in.readInt();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NormaType {
        int SUM = 1;//和
        int MAX = 2;//最大值
        int MIN = 3;//最小值
        int AVERAGE = 4;//平均值
    }

    /**
     * Each of the three isShow methods returns false when no display setup is loaded, so a missing
     * setup turns off percent, dimension and number alike.
     */
    public boolean isShowPercent() {
        return displaySetup != null && displaySetup.showPercent;
    }

    public boolean isShowDimeon() {
        return displaySetup != null && displaySetup.showDimension;
    }

    public boolean isShowNumber() {
        return displaySetup != null && displaySetup.showNumber;
    }


    /**
     * Returns true regardless of reportType or any other field.
     */
    public boolean isH5TypeShow() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. Values are read back by position, so one
        // misplaced write makes every later field read the wrong bytes.
        dest.writeTypedList(this.contrastMap);
        dest.writeDouble(this.contrastNumber);
        dest.writeParcelable(this.displaySetup, flags);
        dest.writeTypedList(this.map);
        dest.writeInt(this.normType);
        dest.writeDouble(this.number);
        dest.writeInt(this.reportType);
        dest.writeString(this.yaxisName);
        dest.writeString(this.xaxisName);
        dest.writeTypedList(this.aggregations);
        dest.writeInt(this.particleSizeType);
        dest.writeInt(this.rangeType);
        dest.writeString(this.rangeValue);
        dest.writeString(this.name);
        dest.writeString(this.mWorkSheetId);
        dest.writeInt(this.status);
        dest.writeString(this.reportId);
        dest.writeString(this.reportColor);
        dest.writeString(this.filterRangeId);
        dest.writeInt(this.mYDot);
    }

    public static final Parcelable.Creator<WorkSheetReportDetail> CREATOR = new Parcelable.Creator<WorkSheetReportDetail>() {
        @Override
        public WorkSheetReportDetail createFromParcel(Parcel source) {
            return new WorkSheetReportDetail(source);
        }

        @Override
        public WorkSheetReportDetail[] newArray(int size) {
            return new WorkSheetReportDetail[size];
        }
    };
}
