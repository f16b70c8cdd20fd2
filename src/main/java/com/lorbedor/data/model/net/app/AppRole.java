package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;

import java.util.List;

/**
 * A role of an app (roleType 100 admins, 50 runners, 10 and 0 members) and who holds it: users,
 * departments, jobs, and the whole organisation when mOrgId is set.
 */
public class AppRole implements Parcelable {
    public String roleId;
    public String name;
    public String description;
    public int roleType;
    public List<AppRoleMember> users;
    @SerializedName("departments")
    public List<SelectDepartment> mDepartments;
    @SerializedName("jobs")
    public List<CompanyJob> mJobs;
    /**
     * The company's id when the whole organisation holds the role, else empty.
     */
    @SerializedName("orgId")
    public String mOrgId;

    public AppRole() {
    }

    protected AppRole(Parcel in) {
        roleId = in.readString();
        name = in.readString();
        description = in.readString();
        roleType = in.readInt();
        users = in.createTypedArrayList(AppRoleMember.CREATOR);
        mDepartments = in.createTypedArrayList(SelectDepartment.CREATOR);
        mJobs = in.createTypedArrayList(CompanyJob.CREATOR);
        mOrgId = in.readString();
    }

    public boolean isAllOrgSelected() {
        return !TextUtils.isEmpty(mOrgId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(roleType);
        dest.writeTypedList(users);
        dest.writeTypedList(mDepartments);
        dest.writeTypedList(mJobs);
        dest.writeString(mOrgId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppRole> CREATOR = new Creator<AppRole>() {
        @Override
        public AppRole createFromParcel(Parcel source) {
            return new AppRole(source);
        }

        @Override
        public AppRole[] newArray(int size) {
            return new AppRole[size];
        }
    };

    /**
     * A user holding the role; isOwner marks the app's owner. In the role card's avatar strip the
     * flags also make stand-in entries for a department, a job or the whole organisation.
     */
    public static class AppRoleMember extends Contact {
        public boolean isOwner;
        public transient boolean mIsAllGroupDepartment;
        public transient boolean mIisDepartment;
        public transient boolean mIsJob;

        public AppRoleMember() {
        }

        public AppRoleMember(boolean isDepartment) {
            mIisDepartment = isDepartment;
        }

        protected AppRoleMember(Parcel in) {
            super(in);
            isOwner = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (isOwner ? 1 : 0));
        }

        public static final Creator<AppRoleMember> CREATOR = new Creator<AppRoleMember>() {
            @Override
            public AppRoleMember createFromParcel(Parcel source) {
                return new AppRoleMember(source);
            }

            @Override
            public AppRoleMember[] newArray(int size) {
                return new AppRoleMember[size];
            }
        };
    }
}
