package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The template of a worksheet: the fields its records have.
 */
public class WorksheetTemplateEntity implements Parcelable {
    @SerializedName("controls")
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    @SerializedName("sourceId")
    public String mSourceId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No field is parcelled yet, so there is nothing to write or read back.
    }

    public static final Creator<WorksheetTemplateEntity> CREATOR = new Creator<WorksheetTemplateEntity>() {
        @Override
        public WorksheetTemplateEntity createFromParcel(Parcel source) {
            return new WorksheetTemplateEntity();
        }

        @Override
        public WorksheetTemplateEntity[] newArray(int size) {
            return new WorksheetTemplateEntity[size];
        }
    };
}
