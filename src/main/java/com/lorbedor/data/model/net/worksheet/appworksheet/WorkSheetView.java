package com.lorbedor.data.model.net.worksheet.appworksheet;

import java.util.List;
import com.google.gson.annotations.SerializedName;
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

    public WorkSheetView(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(viewId);
        dest.writeStringList(mHideControlIds);
    }

    public static final Creator<WorkSheetView> CREATOR = new Creator<WorkSheetView>() {
        @Override
        public WorkSheetView createFromParcel(Parcel source) {
            WorkSheetView view = new WorkSheetView(source.readString());
            view.mHideControlIds = source.createStringArrayList();
            return view;
        }

        @Override
        public WorkSheetView[] newArray(int size) {
            return new WorkSheetView[size];
        }
    };
}
