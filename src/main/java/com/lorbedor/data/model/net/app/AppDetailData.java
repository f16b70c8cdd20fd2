package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An app as the signed-in user sees it: its company (projectId, empty for a personal app) and the
 * user's permission in it (100 admin, 200 owner, 300 admin role member; 0 member).
 */
public class AppDetailData implements Parcelable {
    public String appId;
    public String name;
    public String projectId;
    public int permissionType;

    public AppDetailData() {
    }

    protected AppDetailData(Parcel in) {
        appId = in.readString();
        name = in.readString();
        projectId = in.readString();
        permissionType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(projectId);
        dest.writeInt(permissionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppDetailData> CREATOR = new Creator<AppDetailData>() {
        @Override
        public AppDetailData createFromParcel(Parcel source) {
            return new AppDetailData(source);
        }

        @Override
        public AppDetailData[] newArray(int size) {
            return new AppDetailData[size];
        }
    };

    // the custom page's calls; not parcelled
    public ArrayList<AppSection> appSections;
}
