/*
 * Holds one worksheet's details, deserialized by Gson from server JSON, and lets them travel
 * between Android components as a Parcelable. After Gson fills mWorkSheetSwitches, parseSwitch
 * must run to turn that list of typed on/off entries into the individual mSwitch* booleans and
 * view ID lists. Until it runs, those fields keep their defaults. writeToParcel and the Parcel
 * constructor share one fixed field order, so a field added to one must go at the same position in
 * the other. The nested @interface types hold the int constants used for the share range, switch
 * type and permission fields.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkSheetDetail implements Parcelable {
    /**
     * This field is written first with writeParcelable and read back first with ApkEntity's class
     * loader. mApk further down is a second ApkEntity under its own JSON key.
     */
    @SerializedName("apkEntity")
    public ApkEntity apkEntity;

    @SerializedName("worksheetId")
    public String mWorksheetId;

    @SerializedName("templateId")
    public String mTemplateId;

    @SerializedName("name")
    public String mName;

    @SerializedName("pyName")
    public String mPyName;

    /**
     * Gson accepts either the all-lowercase or the camel-case key on input, and uses the first one
     * when writing JSON.
     */
    @SerializedName(value = "entityname", alternate = "entityName")
    public String mEntityname;

    @SerializedName("desc")
    public String mDesc;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("chargeAccount")
    public Contact mChargeAccount;

    @SerializedName("btnName")
    public String mBtnName;

    @SerializedName("sourceType")
    public int mSourceType;

    @SerializedName("projectId")
    public String mProjectId;

    @SerializedName("projectName")
    public String mProjectName;

    @SerializedName("createTime")
    public String mCreateTime;

    /**
     * Starts as an empty list, so iterating it never hits null on a fresh object. After
     * unparcelling it holds whatever createTypedArrayList returns, which is null if a null list
     * was written.
     */
    @SerializedName("member")
    public ArrayList<WorksheetMember> member = new ArrayList<>();

    /**
     * Starts as VISITOR (100) until something assigns it. The values it is meant to take are the
     * WorksheetPermissionType constants below.
     */
    @WorksheetPermissionType
    public int mPermissionType = WorksheetPermissionType.VISITOR;

    public ArrayList<Contact> mAllMembers = new ArrayList<>();

    public ArrayList<Contact> mAdminMembers = new ArrayList<>();

    public ArrayList<Contact> mAdminMembersFromApk = new ArrayList<>();

    public ArrayList<Contact> mNormalMembers = new ArrayList<>();

    public ArrayList<Contact> mNoticeMembers = new ArrayList<>();

    // 待审批成员
    public ArrayList<Contact> mApplyMembers = new ArrayList<>();

    // app后台管理者
    public ArrayList<Contact> mApkMembers = new ArrayList<>();

	@SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("updateTime")
    public String mUpdateTime;

    @SerializedName("browseNum")
    public int mBrowseNum;

    @SerializedName("downloadNum")
    public int mDownloadNum;

    /**
     * Holds a ShareRange constant, 1 for CLOSE or 2 for OPEN. It stays at the int default 0 when
     * the JSON has no shareRange key.
     */
    @SerializedName("shareRange")
    @ShareRange
    public int mShareRange;

    @SerializedName("industryId")
    public String mIndustryId;

    @SerializedName("isPublic")
    public boolean mIsPublic;

    @SerializedName("template")
    public WorksheetTemplateEntity template;

    @SerializedName("resultCode")
    public int mResultCode;

    @SerializedName("apk")
    public ApkEntity mApk;

    /**
     * Stays null when the JSON has no views key. writeTypedList and createTypedArrayList carry
     * that null through the parcel.
     */
    @SerializedName("views")
    public ArrayList<WorkSheetView> mWorkSheetViews;

    @SerializedName("allowAdd")
    public boolean allowAdd;

    @SerializedName("roleType")
    public int mRoleType;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("visibleType")
    public int visibleType;

    @SerializedName("publicShareUrl")
    public String publicShareUrl;

    @SerializedName("publicWorksheetName")
    public String publicWorksheetName;

    @SerializedName("publicDesc")
    public String publicDesc;

    @SerializedName("type")
    public int type;

    /**
     * Raw switch entries from the server, with package-private access. parseSwitch copies them
     * into the mSwitch* fields below, and isSwitchEmpty checks this list.
     */
    @SerializedName("switches")
    ArrayList<WorkSheetSwitch> mWorkSheetSwitches;

    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * Set by parseSwitch from the entry whose type is CreateRow (10), and false if no such entry
     * was seen.
     */
    public boolean mSwitchCreateRowOpen;

    public boolean mSwitchWorkSheetCommentOpen;

    public boolean mSwitchWorkSheetLogOpen;

    public boolean mSwitchViewShareOpen;

    /**
     * Assigned by reference from the ViewShare entry, so it is the same list object that
     * WorkSheetSwitch holds.
     */
    public ArrayList<String> mViewShareOpenViewIds;

    public boolean mSwitchRowShareOpen;

    public ArrayList<String> mRowShareOpenViewIds;

    // 框内编辑
    public boolean mSwitchRowSendInputOpen;

    // 附件下载
    public boolean mSwitchRowFileDownloadOpen;

    /**
     * Like the other *ViewIds lists, this stays null unless a matching switch entry came with
     * viewIds.
     */
    public ArrayList<String> mRowFileDownViewIds;

    // 框内日志
    public boolean mSwitchRowLogOpen;

    public ArrayList<String> mRowLogOpenViewIds;

    // 框内评论
    public boolean mSwitchRowCommentOpen;

    public ArrayList<String> mRowCommentOpenViewIds;

    // 框内复制
    public boolean mSwitchRowCopyOpen;

    public ArrayList<String> mRowCopyOpenViewIds;

    /**
     * Not keyed in JSON. It is parcelled as one byte right after the eight switch flags.
     */
    public boolean mInWorksheet;

    /**
     * Gson binding for an account object with snake_case keys. Unlike the enclosing class, it is
     * not Parcelable.
     */
    public static class CreateAccountBean  {
        @SerializedName("mobile_phone")
        public String mMobilePhone;

        @SerializedName("avatar")
        public String mAvatar;

        @SerializedName("company_name")
        public String mCompanyName;

        @SerializedName("profession")
        public String mProfession;

        @SerializedName("email")
        public String mEmail;

        @SerializedName("full_name")
        public String mFullName;

        @SerializedName("en_full_name")
        public String mEnFullName;

        @SerializedName("account_id")
        public String mAccountId;

        @SerializedName("status")
        public int mStatus;
    }

    /**
     * One server-side toggle: a WorkSheetSwitchType code, an on/off state, and for some types the
     * view IDs it applies to. It is parcelled as an int, then a 1/0 byte, then a string list.
     */
    public static class WorkSheetSwitch implements Parcelable {

        @SerializedName(value = "type")
        public @WorkSheetSwitchType int mSwitchType;

        @SerializedName(value = "state")
        public boolean mOpenState;

        @SerializedName("viewIds")
        public ArrayList<String> viewIds;

        public WorkSheetSwitch() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mSwitchType);
            dest.writeByte(this.mOpenState ? (byte) 1 : (byte) 0);
            dest.writeStringList(this.viewIds);
        }

        protected WorkSheetSwitch(Parcel in) {
            this.mSwitchType = in.readInt();
            this.mOpenState = in.readByte() != 0;
            // createStringArrayList returns null when writeStringList was given null, so a null
            // viewIds stays null after the round trip.
            this.viewIds = in.createStringArrayList();
        }

        public static final Creator<WorkSheetSwitch> CREATOR = new Creator<WorkSheetSwitch>() {
            @Override
            public WorkSheetSwitch createFromParcel(Parcel source) {
                return new WorkSheetSwitch(source);
            }

            @Override
            public WorkSheetSwitch[] newArray(int size) {
                return new WorkSheetSwitch[size];
            }
        };
    }

    public WorkSheetDetail() {
    }

    /**
     * Walks mWorkSheetSwitches in order and copies each recognised entry's state onto this object,
     * plus its viewIds for six of the types. Types without a case, such as WorkSheetImport (13) or
     * RowPrint (32), are skipped. If two entries share a type, the later one wins. Fields are only
     * assigned here, never reset, so a null or empty list leaves earlier values in place. For
     * example, {type 20, state true, viewIds [v1]} followed by {type 10, state false} sets
     * mSwitchViewShareOpen true, mViewShareOpenViewIds to [v1] and mSwitchCreateRowOpen false.
     */
    public void parseSwitch() {
        try {
            if (this.mWorkSheetSwitches != null && mWorkSheetSwitches.size() > 0) {
                for (WorkSheetSwitch ws : mWorkSheetSwitches) {
                    switch (ws.mSwitchType) {
                        case WorkSheetSwitchType.CreateRow:
                            this.mSwitchCreateRowOpen = ws.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetComment:
                            this.mSwitchWorkSheetCommentOpen = ws.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetLog:
                            this.mSwitchWorkSheetLogOpen = ws.mOpenState;
                            break;
                        case WorkSheetSwitchType.ViewShare:
                            this.mSwitchViewShareOpen = ws.mOpenState;
                            this.mViewShareOpenViewIds = ws.viewIds;
                            break;
                        case WorkSheetSwitchType.RowShare:
                            this.mSwitchRowShareOpen = ws.mOpenState;
                            this.mRowShareOpenViewIds = ws.viewIds;
                            break;
                        case WorkSheetSwitchType.RowSendInput:
                            this.mSwitchRowSendInputOpen = ws.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowFileDownload:
                            this.mSwitchRowFileDownloadOpen = ws.mOpenState;
                            this.mRowFileDownViewIds = ws.viewIds;
                            break;
                        case WorkSheetSwitchType.RowLog:
                            this.mSwitchRowLogOpen = ws.mOpenState;
                            this.mRowLogOpenViewIds = ws.viewIds;
                            break;
                        case WorkSheetSwitchType.RowComment:
                            this.mSwitchRowCommentOpen = ws.mOpenState;
                            this.mRowCommentOpenViewIds = ws.viewIds;
                            break;
                        case WorkSheetSwitchType.RowCopy:
                            this.mSwitchRowCopyOpen = ws.mOpenState;
                            this.mRowCopyOpenViewIds = ws.viewIds;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null element in the list, is printed and swallowed. Fields
            // set before the failing entry keep their new values.
            e.printStackTrace();
        }
    }

    /**
     * Checks the raw switch list, not the derived flags. It returns true for null or no entries,
     * which are exactly the cases where parseSwitch changes nothing.
     */
    public boolean isSwitchEmpty() {
        return mWorkSheetSwitches == null || mWorkSheetSwitches.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so this write order must match the constructor's read
        // order exactly. A mismatch shifts every later read.
        dest.writeParcelable(this.apkEntity, flags);
        dest.writeString(this.mWorksheetId);
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mName);
        dest.writeString(this.mPyName);
        dest.writeString(this.mEntityname);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mStatus);
        dest.writeParcelable(this.mChargeAccount, flags);
        dest.writeString(this.mBtnName);
        dest.writeInt(this.mSourceType);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mProjectName);
        dest.writeString(this.mCreateTime);
        // mCreateAccount is declared as Contact, so the constructor reads it back with Contact's
        // class loader, the same as mChargeAccount.
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mUpdateTime);
        dest.writeInt(this.mBrowseNum);
        dest.writeInt(this.mDownloadNum);
        dest.writeInt(this.mShareRange);
        dest.writeString(this.mIndustryId);
        // Booleans go out as one byte, 1 for true and 0 for false, and are read back as byte != 0.
        dest.writeByte(this.mIsPublic ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count (-1 for null) and then each element without its
        // class name, so the reader must pass the matching CREATOR.
        dest.writeTypedList(this.member);
        dest.writeInt(this.mPermissionType);
        dest.writeParcelable(this.template, flags);
        dest.writeInt(this.mResultCode);
        dest.writeParcelable(this.mApk, flags);
        dest.writeTypedList(this.mWorkSheetViews);
        dest.writeByte(this.allowAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRoleType);
        dest.writeString(this.groupId);
        dest.writeString(this.appId);
        dest.writeInt(this.visibleType);
        dest.writeString(this.publicShareUrl);
        dest.writeString(this.publicWorksheetName);
        dest.writeString(this.publicDesc);
        dest.writeInt(this.type);
        // The raw switch list is parcelled alongside the derived flags, so parseSwitch can run
        // again on the restored copy.
        dest.writeTypedList(this.mWorkSheetSwitches);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.mSwitchCreateRowOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchViewShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowSendInputOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowFileDownloadOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mInWorksheet ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mAllMembers);
        dest.writeTypedList(this.mAdminMembers);
        dest.writeTypedList(this.mAdminMembersFromApk);
        dest.writeTypedList(this.mNormalMembers);
        dest.writeTypedList(this.mNoticeMembers);
        dest.writeTypedList(this.mApplyMembers);
        dest.writeTypedList(this.mApkMembers);
    }

    /**
     * Rebuilds an instance by reading values in writeToParcel's order. Nested Parcelables need a
     * class loader that can find their class, hence the ClassLoader arguments.
     */
    protected WorkSheetDetail(Parcel in) {
        this.apkEntity = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = in.readString();
        this.mTemplateId = in.readString();
        this.mName = in.readString();
        this.mPyName = in.readString();
        this.mEntityname = in.readString();
        this.mDesc = in.readString();
        this.mStatus = in.readInt();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = in.readString();
        this.mSourceType = in.readInt();
        this.mProjectId = in.readString();
        this.mProjectName = in.readString();
        this.mCreateTime = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = in.readString();
        this.mBrowseNum = in.readInt();
        this.mDownloadNum = in.readInt();
        this.mShareRange = in.readInt();
        this.mIndustryId = in.readString();
        this.mIsPublic = in.readByte() != 0;
        // Replaces the empty initial list with the one read, which is null if null was written.
        this.member = in.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = in.readInt();
        this.template = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = in.readInt();
        this.mApk = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = in.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = in.readByte() != 0;
        this.mRoleType = in.readInt();
        this.groupId = in.readString();
        this.appId = in.readString();
        this.visibleType = in.readInt();
        this.publicShareUrl = in.readString();
        this.publicWorksheetName = in.readString();
        this.publicDesc = in.readString();
        this.type = in.readInt();
        this.mWorkSheetSwitches = in.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = in.readString();
        this.mSwitchCreateRowOpen = in.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = in.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = in.readByte() != 0;
        this.mSwitchViewShareOpen = in.readByte() != 0;
        this.mSwitchRowShareOpen = in.readByte() != 0;
        this.mSwitchRowSendInputOpen = in.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = in.readByte() != 0;
        this.mSwitchRowLogOpen = in.readByte() != 0;
        this.mInWorksheet = in.readByte() != 0;
        this.mAllMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = in.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Android's Parcel uses this CREATOR to rebuild WorkSheetDetail instances and arrays of them.
     */
    public static final Parcelable.Creator<WorkSheetDetail> CREATOR = new Parcelable.Creator<WorkSheetDetail>() {
        @Override
        public WorkSheetDetail createFromParcel(Parcel source) {
            return new WorkSheetDetail(source);
        }

        @Override
        public WorkSheetDetail[] newArray(int size) {
            return new WorkSheetDetail[size];
        }
    };


    /**
     * Source-retained holder for the values mShareRange may take.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareRange {
        int CLOSE = 1;
        int OPEN = 2;
    }

    /**
     * 构建类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetType {
        int Normal = 1;
        int Empty = 2;
    }

    /**
     * Codes matched against WorkSheetSwitch.mSwitchType, grouped by tens as 10–13, 20–23 and
     * 30–36. parseSwitch has cases for 10, 11, 12, 20, and 30–36 except 32.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetSwitchType {
        int CreateRow = 10;
        int WorkSheetComment = 11;
        int WorkSheetLog = 12;
        int WorkSheetImport = 13;
        int ViewShare = 20;
        int ViewExport = 21;
        int QuickAction = 22;
        int QrCodePrint = 23;
        int RowShare = 30;
        int RowPrint = 32;
        /**
         * Declared after RowPrint, but its value 31 falls between RowShare and RowPrint.
         */
        int RowSendInput = 31;

        int RowFileDownload = 33;
        int RowLog = 34;
        int RowComment = 35;
        int RowCopy = 36;
    }

    /**
     * Constants for mPermissionType. No constant uses 4, and VISITOR sits apart at 100.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorksheetPermissionType {
        // 负责人
        int PRINCIPAL = 1;
        // 管理员
        int ADMIN = 2;
        // 成员
        int MEMBER = 3;
        int NOTICE_USER = 5;
        // 访问者
        int VISITOR = 100;
    }
}
