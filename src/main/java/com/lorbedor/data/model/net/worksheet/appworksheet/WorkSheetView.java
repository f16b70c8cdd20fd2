/*
 * Holds one saved view of a worksheet as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. Its fields say which worksheet it lists, how its cards look, how
 * rows sort and which filters apply, and small helpers read the view type and the advanced
 * setting. writeToParcel and createFromParcel must stay in step: each field is written and read in
 * the same order. The two nested types that are not Parcelable travel as Gson JSON strings.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import java.util.ArrayList;
import java.util.List;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One view of a worksheet: a saved way to list its records.
 */
public class WorkSheetView implements Parcelable {
    @SerializedName("viewId")
    public String viewId;

    @SerializedName("controls")
    public List<String> mHideControlIds;

    public WorkSheetView() {
    }

    /**
     * Used by createFromParcel, which reads viewId first and sets the other fields afterward.
     */
    public WorkSheetView(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order in createFromParcel. Adding, removing or moving a
        // field here without the same change there shifts every later read.
        dest.writeString(viewId);
        dest.writeStringList(mHideControlIds);
        Gson gson = new Gson();
        dest.writeString(worksheetId);
        dest.writeString(name);
        dest.writeInt(viewType);
        dest.writeString(coverCid);
        dest.writeInt(coverType);
        // A boolean goes as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte((byte) (showControlName ? 1 : 0));
        dest.writeString(sortCid);
        dest.writeInt(sortType);
        // Typed lists need WorkSheetFilterItem.CREATOR on the reading side; a null list is written
        // so that it reads back as null.
        dest.writeTypedList(moreSortItems);
        dest.writeStringList(mControlsSorts);
        dest.writeTypedList(mFilterItems);
        dest.writeTypedList(mFastFilterItems);
        dest.writeTypedList(mCustomFilterItems);
        dest.writeByte((byte) (mIsCustomFilterSelected ? 1 : 0));
        // The advance setting is not Parcelable, so it goes as Gson JSON; a null setting becomes
        // the text null and reads back as null.
        dest.writeString(gson.toJson(mWorkSheetViewAdvanceSetting));
        dest.writeString(viewControl);
        dest.writeString(gson.toJson(mViewControls));
    }

    public static final Creator<WorkSheetView> CREATOR = new Creator<WorkSheetView>() {
        @Override
        public WorkSheetView createFromParcel(Parcel source) {
            // viewId is read first because it was written first.
            WorkSheetView view = new WorkSheetView(source.readString());
            view.mHideControlIds = source.createStringArrayList();
            Gson gson = new Gson();
            view.worksheetId = source.readString();
            view.name = source.readString();
            view.viewType = source.readInt();
            view.coverCid = source.readString();
            view.coverType = source.readInt();
            view.showControlName = source.readByte() != 0;
            view.sortCid = source.readString();
            view.sortType = source.readInt();
            view.moreSortItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
            view.mControlsSorts = source.createStringArrayList();
            view.mFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
            view.mFastFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
            view.mCustomFilterItems = source.createTypedArrayList(WorkSheetFilterItem.CREATOR);
            view.mIsCustomFilterSelected = source.readByte() != 0;
            // Gson rebuilds the setting from its JSON text; any field missing from that text keeps
            // its Java default.
            view.mWorkSheetViewAdvanceSetting = gson.fromJson(source.readString(), WorkSheetViewAdvanceSetting.class);
            view.viewControl = source.readString();
            // The TypeToken keeps the element type, so the list holds ViewControl objects rather
            // than Gson's generic maps.
            view.mViewControls = gson.fromJson(source.readString(), new TypeToken<ArrayList<ViewControl>>() {}.getType());
            return view;
        }

        @Override
        public WorkSheetView[] newArray(int size) {
            return new WorkSheetView[size];
        }
    };

    // The view screen's members: what the view shows, how it sorts and filters.
    @SerializedName("worksheetId")
    public String worksheetId;

    @SerializedName("name")
    public String name;

    /**
     * 0 table, 1 stage, 2 hierarchy, 3 gallery, 4 calendar.
     */
    @SerializedName("viewType")
    public int viewType;

    @SerializedName("coverCid")
    public String coverCid;

    @SerializedName("coverType")
    public int coverType;

    @SerializedName("showControlName")
    public boolean showControlName;

    @SerializedName("sortCid")
    public String sortCid;

    @SerializedName("sortType")
    public int sortType;

    @SerializedName("moreSort")
    public List<WorkSheetFilterItem> moreSortItems;

    @SerializedName("controlsSorts")
    public List<String> mControlsSorts;

    @SerializedName("filters")
    public ArrayList<WorkSheetFilterItem> mFilterItems;

    @SerializedName("fastFilters")
    public ArrayList<WorkSheetFilterItem> mFastFilterItems;

    public ArrayList<WorkSheetFilterItem> mCustomFilterItems;

    /**
     * Not part of the parcel: a view read back from one starts with this list empty, as the field
     * initializer leaves it.
     */
    public ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();

    public boolean mIsCustomFilterSelected;

    public boolean isTable() {
        return viewType == 0;
    }

    public boolean isGallery() {
        return viewType == 3;
    }

    // The view types' members: a calendar's date fields, a card's abstract field and cover place,
    // the field a stage or hierarchy view goes by, the field-name setting per worksheet.
    /**
     * Empty (no date, abstract or cover place) for a view that names none.
     */
    @SerializedName("advancedSetting")
    public WorkSheetViewAdvanceSetting mWorkSheetViewAdvanceSetting = new WorkSheetViewAdvanceSetting();

    @SerializedName("viewControl")
    public String viewControl;

    @SerializedName("viewControls")
    public List<ViewControl> mViewControls;

    /**
     * Gives false only when JSON or a parcel supplied a null setting, since the field otherwise
     * starts non-null.
     */
    public boolean hasWorkSheetAdvanceSetting() {
        return mWorkSheetViewAdvanceSetting != null;
    }

    /**
     * The cover shows above the card (cover position 2), else beside it.
     */
    public boolean isCoverTop() {
        // Calling equals on the constant keeps a null coverposition from throwing; the result is
        // then false, and the cover sits beside the card.
        return hasWorkSheetAdvanceSetting() && "2".equals(mWorkSheetViewAdvanceSetting.coverposition);
    }

    public static class WorkSheetViewAdvanceSetting {
        @SerializedName("begindate")
        public String begindate;

        @SerializedName("enddate")
        public String enddate;

        @SerializedName("abstract")
        public String mAbstractControlId;

        @SerializedName("coverposition")
        public String coverposition;

        /**
         * An empty string counts as no date: begindate "a" with enddate "" gives false here and
         * true from isBeginOnly.
         */
        public boolean isBeginAndEndAllHave() {
            return begindate != null && !begindate.isEmpty() && enddate != null && !enddate.isEmpty();
        }

        public boolean isBeginOnly() {
            return begindate != null && !begindate.isEmpty() && (enddate == null || enddate.isEmpty());
        }
    }

    /**
     * How the cards of one worksheet's records show in a view over several worksheets.
     */
    public static class ViewControl {
        @SerializedName("worksheetId")
        public String worksheetId;

        @SerializedName("showControlName")
        public boolean showControlName;
    }
}
