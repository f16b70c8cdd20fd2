/*
 * Models one field ("control") of a worksheet template. Gson fills it from server JSON, accepting
 * alternate key spellings, and it travels between Android components as a Parcelable. Raw server
 * settings such as permission strings, positional '1'/'0' flags in strDefault and the
 * advanced-setting object are decoded on demand by parse methods into transient boolean fields
 * that the UI reads afterwards. Rule maps filled from outside are folded into visibility,
 * editability and required state. Most query methods classify the control by its integer mType,
 * and type 30 answers for the type held in mSourceControlType.
 */
package com.lorbedor.data.model.net.worksheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.mylibs.assist.L;
import com.mylibs.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Form-field model. Natural ordering in compareTo puts controls with an id first, system fields
 * last, then sorts by mRow and mCol. clone() gives a copy that shares most references with the
 * original.
 */
public class WorksheetTemplateControl implements Parcelable, Cloneable, Comparable<WorksheetTemplateControl> {
    /**
     * Starts as a random UUID, so a control built locally has a distinct id. Gson runs the no-arg
     * constructor, so JSON without any of the three keys keeps this generated id.
     */
    @SerializedName(alternate = {"ControlId", "mControlId"}, value = "controlId")
    public String mControlId = UUID.randomUUID().toString();
    @SerializedName(alternate = {"ControlName", "mControlName"}, value = "controlName")
    public String mControlName;
    @SerializedName(alternate = "IsFilter", value = "isFilter")
    // web查询是否显示属性
    public boolean mIsFilter;
    /**
     * Kind code that nearly every query method switches on. The value 30 makes getType and the
     * sort, filter and title helpers use mSourceControlType instead.
     */
    @SerializedName(alternate = {"Type", "mType"}, value = "type")
    public int mType;
    /**
     * Has no SerializedName, so Gson maps it under its own field name. It is parceled between
     * mType and mRow.
     */
    public int mOrginType;
    @SerializedName(alternate = "Row", value = "row")
    public int mRow;
    @SerializedName(alternate = "Attribute", value = "attribute")
    public int mAttribute;
    @SerializedName(alternate = "Col", value = "col")
    public int mCol;
    @SerializedName(alternate = {"Hint", "mHint"}, value = "hint")
    public String mHint;
    @SerializedName(alternate = {"Default", "mDefault"}, value = "default")
    public String mDefault;
    @SerializedName(alternate = {"Default2", "mDefault2"}, value = "default2")
    public String mDefault2;
    @SerializedName(alternate = "Validate", value = "validate")
    public boolean mValidate;
    @SerializedName(alternate = "Dot", value = "dot")
    public int mDot;//小数点位数，0代表无小数
    @SerializedName(alternate = "Unit", value = "unit")
    public String mUnit;//单位什么的
    /**
     * Sub-mode whose meaning depends on mType. It is compared with RelevanceEnumdefault for type
     * 29, PhoneNumberEnumdefault for type 3 and TextAreaEnumDefault for type 2, and it picks
     * alphabetical versus numeric sort labels for types 29, 32 and 37.
     */
    @SerializedName(alternate = {"EnumDefault", "mEnumDefault"}, value = "enumDefault")
    public int mEnumDefault;
    /**
     * Second sub-mode. For type 37 it chooses numeric (6) or date (15, 16) sort and filter
     * handling. It is also checked against UserSelectEnumDefault2.FILTER and, for type 29 OCR,
     * against RelevanceRowEnumDefault2.
     */
    @SerializedName(alternate = {"EnumDefault2", "mEnumDefault2"}, value = "enumDefault2")
    public int mEnumDefault2;
    /**
     * A non-empty value makes isOptionList true. canBeGradeViewFiled compares it with a worksheet
     * id.
     */
    @SerializedName(alternate = {"DataSource", "mDataSource"}, value = "dataSource")
    public String mDataSource;
    @SerializedName(alternate = {"PrintHide", "mPrintHide"}, value = "printHide")
    public boolean mPrintHide;//打印是否显示
    @SerializedName(alternate = "Required", value = "required")
    public boolean mRequired;
    @SerializedName(alternate = "TempId", value = "tempId")
    public int mTempId;
    @SerializedName(alternate = "FormId", value = "formId")
    public String mFormId;
    @SerializedName(alternate = "InnerRow", value = "innerRow")
    public int mInnerRow;//如果是行记录，存到里面
    @SerializedName(alternate = "NeedEvaluate", value = "needEvaluate")
    public boolean mNeedEvaluate;
    @SerializedName(alternate = "Display", value = "display")
    public boolean mDisplay;
    @SerializedName(alternate = "Half", value = "half")
    public boolean mHalf;
    @SerializedName(alternate = "Options", value = "options")
    public ArrayList<TaskProjectOption> mOptions;
    /**
     * Raw field value whose format depends on the type. It can be a JSON array for types 14, 21,
     * 26, 27 and 30, a count or a JSON array for type 29, and "0" or empty for types 28 and 36.
     * isEmpty interprets it per type.
     */
    @SerializedName(alternate = "Value", value = "value")
    public String value;
    @SerializedName("coverCid")
    public String coverCid;
    @SerializedName("disable")
    public boolean mDisable;
    /**
     * For type 38 with mEnumDefault 3, whether this id contains "$" decides between
     * isFormaluateDataStaticWithToday and isFormaluateDataMoveWithToday.
     */
    @SerializedName("sourceControlId")
    public String mSourceContrilId;
    @SerializedName("sourceTitleControlId")
    public String sourceTitleControlId;
    //当前行数据对应选择数据的控件的类型
    @SerializedName("sourceControlType")
    public int mSourceControlType;

    public boolean isSunRowAllOver;//多表关联所有明细记录已加载

    public transient boolean defaultFormated;

    public transient boolean formatChina;
    /**
     * Not transient, so Gson and the parcel both carry it. clone copies it as well.
     */
    public String cityId;

    public transient boolean isNewControl;
    public transient WorkSheetDetail relevanceWorkSheetDetail;
    public transient WorkSheetDetail sunRelevanceDetail;//多表关联明细
    @SerializedName("relationControls")
    public ArrayList<WorksheetTemplateControl> relationControls = new ArrayList<>();//多表关联筛选项
    public transient int selectedCount;

    public transient boolean mIsSelected; //是否选中 批量修改选中状态
    public transient boolean mIsAsc;
    public transient String mSortValue;//排序值
    public transient boolean mShowErrorInput; //显示错误类型有格式不正确
    public transient boolean mShowRangeError; //是否是超出范围提示
    public transient boolean mShowRegexError; //是否是正则限制
    public transient boolean mShowMustInputError; //是否显示必填提示
    public transient boolean cantCalculate;//表格字段单选多选类型的是否可以参与计算

    public transient boolean mIsChanged;//是否更改过值

    public transient boolean hasUploadFileError;//是否存在上传失败的附件
    public transient boolean uploading;


    public transient boolean mOnlyRead;
    public transient boolean ruleHide;
    public transient boolean showUnique;
    @SerializedName("sourceEntityName")
    public String sourceEntityName;//如果是新建自定义动作中的控件 这里没有sheetGuid,而是表名
    @SerializedName("noticeItem")
    public int noticeItem;
    @SerializedName("userPermission")
    public int userPermission;
    public transient String lastControlId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("showControls")
    public ArrayList<String> showControls;
    @SerializedName("defaultMen")
    public ArrayList<String> mDefaultMen;
    @SerializedName("unique") //字段值是否唯一
    public boolean isUnique;
    @SerializedName("titleName")
    public String titleName;
    /**
     * Advanced settings. Several derived values on it (scanInput, inputSubmit, defSourceList) are
     * read only after calling its parse(), which the methods here do right before reading them.
     */
    @SerializedName("advancedSetting")
    public WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting;

    /**
     * Positional flag string: index 0 is view, index 1 is edit, index 2 is add, with '1' meaning
     * allowed. parseFiledPermission replaces an empty string with "111" before reading it.
     */
    @SerializedName("controlPermissions")
    public String controlPermissions;//不包含逻辑规则的权限
    /**
     * Defaults to all three rights granted when the server omits it. getEditOrRead reads index 1
     * of it directly when no edit rules are present.
     */
    @SerializedName("fieldPermission")
    public String fieldPermission = "111";//包含逻辑校验权限
    /**
     * When non-empty, replaces fieldPermission as the second operand in parseFiledPermission.
     * clearRuleMap resets it to "".
     */
    public String ruleFieldPermission = "";//逻辑校验权限
    /**
     * Outputs of parseFiledPermission. View starts true and edit and add start false, so flags a
     * sheet type doesn't touch keep these values. Strings too short for an index also leave that
     * flag unchanged.
     */
    public transient boolean filedPermissionView = true, filedPermissionEdit, filedPermissionAdd;
    /**
     * Replaced wholesale by parseDynamicFilter. A failed parse leaves the previous list in place.
     */
    public transient ArrayList<WorkSheetFilterItem> dynmicFilterItems = new ArrayList<>();//动态筛选项

    public transient ArrayList<WorkSheetFilterItem> ruleFilters= new ArrayList<>();//逻辑规则筛选项

    /*关联表数据比较特殊，这里单独处理*/
    public boolean isReverseRelevanceFiled;//是否可删除的反向关联表记录
    /**
     * Null until assigned. writeTypedList writes a null list as a marker that createTypedArrayList
     * turns back into null, so null survives parceling.
     */
    public ArrayList<WorkSheetRelevanceRowData> relevanceList = null;
    public ArrayList<WorkSheetRelevanceRowData> reverseRelevanceList = null;//删除的关联行记录
    //表格字段
    public transient boolean needRemove;//删除控件是否需要变成添加按钮  变成添加字段的
    /**
     * Not parceled, and clone hands the same list object to the copy.
     */
    public transient ArrayList<ArrayList<WorkSheetControlUploadBean>> controlBeans = new ArrayList<>();
    public transient double mFileUploadPercent;//文件上传进度
    public transient String mFieldBg;

    /**
     * clone gives the copy a new list holding the same SunRowData objects.
     */
    public transient ArrayList<SunRowData> mSunRows = new ArrayList<>();//多表关联数据
    /**
     * Not transient, so it travels in JSON under its field name and is also parceled.
     */
    public ArrayList<String> mRuleIds = new ArrayList<>();//规则id集合
    /**
     * The three Boolean rule maps are combined by AND in getShowOrHide, getEditOrRead and
     * getRrquiredOrNot, so a single false entry wins. clearRuleMap empties them, and clone gives
     * the copy its own map instances.
     */
    public transient LinkedHashMap<String, Boolean> mShowOrHideHasMap = new LinkedHashMap<>();//显隐规则主要
    public transient LinkedHashMap<String, Boolean> mEditOrReadHasMap = new LinkedHashMap<>();//可编辑或只读
    public transient LinkedHashMap<String, Boolean> mRequiredOrNotHasMap = new LinkedHashMap<>();//必填规则主要
    /**
     * Consulted by isRequiredResult only while mRequiredOrNotHasMap has entries. Otherwise
     * mRequired decides, so a stale value here is ignored after clearRuleMap.
     */
    public transient boolean mRuleRequired;//必填规则的值
    public transient LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();//错误规则主要

    public transient String oneToMoreControlName;//一转多需要上传给服务器的字段名
    public boolean isNewConfig;//新版通知
    public boolean isPermission;//新版通知
    public transient boolean isSystemFiled;
    public transient boolean isHideControl;//工作表字段是否正在隐藏
    public transient boolean isHide;


    //多表关联
    public transient boolean mRelevanceLoaded=true;//是否获取过关联数据
    public transient boolean mIsCardShow;

    /*编辑控件是否可操作*/
    public boolean mCanEditable = true;
    /**
     * Each instance parses the hex colour once at construction. The field is transient and not
     * parceled, so an unparceled copy gets the same colour again from this initializer.
     */
    public transient int mTitleColor = Color.parseColor("#9e9e9e");

    @SerializedName("desc")
    public String mDesc;
    /**
     * Positional '1'/'0' flags whose meaning depends on the parse method used: three relate-row
     * flags, two attachment flags, or exactly two text-scan flags.
     */
    @SerializedName("strDefault")
    public String strDefault;
    public int mFileUploadCompleteNum;

    public boolean validateRelate;
    public boolean photoDisabledRelte;
    public boolean onlyQrCodeRelate;
    public boolean attachmentPhotoDisabled;
    public boolean attachmentOnlyMobile;

    /**
     * Used by Gson, so field initializers such as the UUID id, "111" permissions and empty
     * collections apply to deserialized objects.
     */
    public WorksheetTemplateControl() {
    }

    public WorksheetTemplateControl(int type) {
        mType = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read. Fields not written, such as isNewConfig,
     * isPermission and isSunRowAllOver, and all transient state come back at their initializer
     * values.
     */
    protected WorksheetTemplateControl(Parcel in) {
        mControlId = in.readString();
        mControlName = in.readString();
        mIsFilter = in.readByte() != 0;
        mType = in.readInt();
        mOrginType = in.readInt();
        mRow = in.readInt();
        mAttribute = in.readInt();
        mCol = in.readInt();
        mHint = in.readString();
        mDefault = in.readString();
        mDefault2 = in.readString();
        mValidate = in.readByte() != 0;
        mDot = in.readInt();
        mUnit = in.readString();
        mEnumDefault = in.readInt();
        mEnumDefault2 = in.readInt();
        mDataSource = in.readString();
        mPrintHide = in.readByte() != 0;
        mRequired = in.readByte() != 0;
        mTempId = in.readInt();
        mFormId = in.readString();
        mInnerRow = in.readInt();
        mNeedEvaluate = in.readByte() != 0;
        mDisplay = in.readByte() != 0;
        mHalf = in.readByte() != 0;
        // createTypedArrayList returns null when a null list was written, so mOptions may be null
        // after unparceling.
        mOptions = in.createTypedArrayList(TaskProjectOption.CREATOR);
        value = in.readString();
        coverCid = in.readString();
        mDisable = in.readByte() != 0;
        mSourceContrilId = in.readString();
        sourceTitleControlId = in.readString();
        mSourceControlType = in.readInt();
        cityId = in.readString();
        relationControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        sourceEntityName = in.readString();
        noticeItem = in.readInt();
        userPermission = in.readInt();
        appId = in.readString();
        viewId = in.readString();
        showControls = in.createStringArrayList();
        mDefaultMen = in.createStringArrayList();
        isUnique = in.readByte() != 0;
        titleName = in.readString();
        // Uses the setting class's own class loader so the nested Parcelable can be found. It
        // returns null if null was written.
        mWorkSheetRowAdvanceSetting = in.readParcelable(WorkSheetRowAdvanceSetting.class.getClassLoader());
        controlPermissions = in.readString();
        fieldPermission = in.readString();
        ruleFieldPermission = in.readString();
        relevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        reverseRelevanceList = in.createTypedArrayList(WorkSheetRelevanceRowData.CREATOR);
        isReverseRelevanceFiled = in.readByte() != 0;
        mRuleIds = in.createStringArrayList();
        mDesc = in.readString();
        strDefault = in.readString();
        mCanEditable = in.readByte() != 0;
        mFileUploadCompleteNum = in.readInt();
        validateRelate = in.readByte() != 0;
        photoDisabledRelte = in.readByte() != 0;
        onlyQrCodeRelate = in.readByte() != 0;
        attachmentPhotoDisabled = in.readByte() != 0;
        attachmentOnlyMobile = in.readByte() != 0;
    }

    /**
     * Android factory for unparceling single controls and arrays. It delegates to the Parcel
     * constructor above.
     */
    public static final Creator<WorksheetTemplateControl> CREATOR = new Creator<WorksheetTemplateControl>() {
        @Override
        public WorksheetTemplateControl createFromParcel(Parcel in) {
            return new WorksheetTemplateControl(in);
        }

        @Override
        public WorksheetTemplateControl[] newArray(int size) {
            return new WorksheetTemplateControl[size];
        }
    };

    /**
     * True only when both the new-notification flag and the permission flag are set. Sheet type 4
     * in parseFiledPermission uses it to decide whether fieldPermission also limits viewing.
     */
    public boolean isNewNotifyHasPermission() {
        if (isNewConfig && isPermission) {
            return true;
        }
        return false;
    }

    /**
     * Resets rule-driven state before rules are evaluated again: the rule permission string and
     * all four rule maps. mRuleRequired is left as is, which is harmless because isRequiredResult
     * ignores it once its map is empty.
     */
    public void clearRuleMap() {
        ruleFieldPermission = "";
        if (mShowOrHideHasMap != null && mShowOrHideHasMap.size() > 0)
            mShowOrHideHasMap.clear();
        if (mEditOrReadHasMap != null && mEditOrReadHasMap.size() > 0)
            mEditOrReadHasMap.clear();
        if (mRequiredOrNotHasMap != null && mRequiredOrNotHasMap.size() > 0)
            mRequiredOrNotHasMap.clear();
        if (mShowErrMsgHasMap != null && mShowErrMsgHasMap.size() > 0)
            mShowErrMsgHasMap.clear();
    }

    /**
     * Rule result takes priority over the static mRequired. For example, with a non-empty rule
     * map, mRequired true and mRuleRequired false, it returns false.
     */
    public boolean isRequiredResult() {//提交时是否需要验证必填 true代表需要验证必填
        if (mRequiredOrNotHasMap == null || mRequiredOrNotHasMap.isEmpty()) {
            return mRequired;
        }
        return mRuleRequired;
    }

    //控件需要显示前缀
    public boolean isHavePrefix() {
        // A prefix counts only when advanced settings exist and their prefix is non-empty. getUnit
        // prefers it over a suffix and over mUnit.
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.prefix);
    }

    public boolean isHaveSuffix() {
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix);
    }

    /**
     * Priority is prefix, then suffix, then mUnit, and an empty or null mUnit becomes "". The type
     * 38 branch is reached only when neither prefix nor suffix is set. So with mEnumDefault 1 or
     * 3, a numeric mUnit always yields "": for example mUnit "3" gives "". A non-numeric mUnit
     * such as "kg" throws inside parseInt, is caught, and "kg" is returned by the last step.
     */
    public String getUnit() {
        String str;
        if (isHavePrefix()) {
            str = mWorkSheetRowAdvanceSetting.prefix;
        } else if (isHaveSuffix()) {
            str = mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix) ? mWorkSheetRowAdvanceSetting.suffix : "";
        } else {
            try {
                /*单位为1或2时不显示单位*/
                if (mType == 38 && (mEnumDefault == 1 || mEnumDefault == 3)) {
                    Integer unit = Integer.parseInt(mUnit);
                    if (unit == 1 || unit == 2) {
                        return "";
                    } else {
                        if (isHavePrefix()) {
                            return mWorkSheetRowAdvanceSetting.prefix;
                        } else {
                            if (!isHaveSuffix()) return "";
                            else
                                return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.suffix) ? mWorkSheetRowAdvanceSetting.suffix : (TextUtils.isEmpty(mUnit) ? "" : "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            str = TextUtils.isEmpty(mUnit) ? "" : mUnit;
        }
        return str;
    }

    /**
     * Turns the permission strings into the view, edit and add flags for a given sheet detail
     * type. Types 2 and 6 require '1' in both strings for view and edit. Types 1 and 5 take edit
     * from the effective field string only, type 1 takes view from it alone, and type 5 requires
     * both strings for view. Type 4 sets only view. Add always needs index 2 set in both strings,
     * and mCanEditable mirrors the edit flag for types 1, 2, 5 and 6.
     */
    public void parseFiledPermission(int sheetDetailType) {
        if (TextUtils.isEmpty(controlPermissions)) {
            controlPermissions = "111";
        }
        if (TextUtils.isEmpty(fieldPermission)) {
            fieldPermission = "111";
        }
        // A rule-derived permission string overrides the static one. Example: with
        // controlPermissions "111", fieldPermission "111" and ruleFieldPermission "101", sheet
        // type 2 gets edit false, view true and add true.
        String filedP = TextUtils.isEmpty(ruleFieldPermission) ? fieldPermission : ruleFieldPermission;
        if (sheetDetailType == 2 || sheetDetailType == 6) {
            if (controlPermissions.length() > 1 && filedP.length() > 1) {
                filedPermissionEdit = '1' == controlPermissions.charAt(1) && '1' == filedP.charAt(1);
            }
            if (controlPermissions.length() > 0 && filedP.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == filedP.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (sheetDetailType == 1 || sheetDetailType == 5) {
            if (controlPermissions.length() > 1) {
                filedPermissionEdit = '1' == filedP.charAt(1);
            }
            if (sheetDetailType == 1) {
                if (controlPermissions.length() > 0 && filedP.length() > 0) {
                    filedPermissionView = '1' == filedP.charAt(0);
                }
            } else if (controlPermissions.length() > 0) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == filedP.charAt(0);
            }
            mCanEditable = filedPermissionEdit;
        } else if (sheetDetailType == 4 && controlPermissions.length() > 0) {
            // With the new notification config and permission, the field string must also allow
            // viewing. Otherwise only controlPermissions index 0 counts.
            if (isNewNotifyHasPermission()) {
                filedPermissionView = '1' == controlPermissions.charAt(0) && '1' == filedP.charAt(0);
            } else {
                filedPermissionView = '1' == controlPermissions.charAt(0);
            }
        }
        if (controlPermissions.length() > 2 && filedP.length() > 2) {
            filedPermissionAdd = '1' == controlPermissions.charAt(2) && '1' == filedP.charAt(2);
        }
        // A reverse-relevance record is never editable whatever the permission strings say. That
        // is why this check runs last, after mCanEditable has been assigned above.
        if (isReverseRelevanceFiled) {
            mCanEditable = false;
        }
    }

    //关联表单相关设置处理
    public void parseRelateRowStrDefault() {
        // Decodes up to three flags by position. For example "101" gives validateRelate true,
        // photoDisabledRelte false and onlyQrCodeRelate true. Shorter strings leave the later
        // flags at their previous values.
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0) {
                validateRelate = '1' == strDefault.charAt(0);
            }
            if (strDefault.length() > 1) {
                photoDisabledRelte = '1' == strDefault.charAt(1);
            }
            if (strDefault.length() > 2) {
                onlyQrCodeRelate = '1' == strDefault.charAt(2);
            }
        }
    }

    /**
     * Decodes two positional flags. For example "10" disables photos but does not restrict to
     * mobile. A one-character string sets only attachmentPhotoDisabled.
     */
    public void parseAttachmentStrDefault() {
        if (!TextUtils.isEmpty(strDefault)) {
            if (strDefault.length() > 0) {
                attachmentPhotoDisabled = '1' == strDefault.charAt(0);
            }
            if (strDefault.length() > 1) {
                attachmentOnlyMobile = '1' == strDefault.charAt(1);
            }
        }
    }


    /**
     * Filled only by parseTextStrDefault, which needAddScanInput calls for text types before
     * reading textOnlyScan.
     */
    public transient boolean textScanPhotoDisabled;
    public transient boolean textOnlyScan;

    /**
     * Decodes only a string of exactly two characters. For example "01" sets textScanPhotoDisabled
     * false and textOnlyScan true, while "011" or "1" leave both flags as they were.
     */
    public void parseTextStrDefault() {
        if (!TextUtils.isEmpty(strDefault) && strDefault.length() == 2) {
            if (strDefault.length() > 0) {
                textScanPhotoDisabled = '1' == strDefault.charAt(0);
            }
            if (strDefault.length() > 1) {
                textOnlyScan = '1' == strDefault.charAt(1);
            }
        }
    }


    //筛选项目中支持的控件类型
    public static boolean isSupportFiled(int type) {
        return type == 19 || type == 23 || type == 24 || type == 14 || type == 7 || type == 10 || type == 25
                || type == 17 || type == 18 || type == 16 || type == 15 || type == 27 || type == 11 || type == 5
                || type == 31 || type == 38 || type == 28 || type == 4 || type == 22 || type == 8 || type == 6
                || type == 3 || type == 9 || type == 30 || type == 29 || type == 21 || type == 10010 || type == 26
                || type == 2 || type == 1 || type == 32 || type == 101 || type == 102 || type == 103 || type == 33
                || type == 37 || type == 41 || type == 40 || type == 42 || type == 35 || type == 34;
    }

    @Override
    public WorksheetTemplateControl clone() {
        WorksheetTemplateControl cloned = null;
        try {
            cloned = (WorksheetTemplateControl) super.clone();
            cloned.mControlId = mControlId;
            cloned.mControlName = mControlName;
            cloned.mIsFilter = mIsFilter;
            cloned.mType = mType;
            cloned.mRow = mRow;
            cloned.mAttribute = mAttribute;
            cloned.mCol = mCol;
            cloned.mHint = mHint;
            cloned.mDefault = mDefault;
            cloned.mDefault2 = mDefault2;
            cloned.mValidate = mValidate;
            cloned.mDot = mDot;
            cloned.mUnit = mUnit;
            cloned.mEnumDefault = mEnumDefault;
            cloned.mEnumDefault2 = mEnumDefault2;
            cloned.mDataSource = mDataSource;
            cloned.mPrintHide = mPrintHide;
            cloned.mRequired = mRequired;
            cloned.mTempId = mTempId;
            cloned.mFormId = mFormId;
            cloned.mInnerRow = mInnerRow;
            cloned.mNeedEvaluate = mNeedEvaluate;
            cloned.mDisplay = mDisplay;
            cloned.mHalf = mHalf;
            // Gives the copy independent option objects, so changing an option's state on the copy
            // does not touch the original. A null list stays null.
            if (mOptions != null) {
                cloned.mOptions = new ArrayList<>();
                for (TaskProjectOption option : mOptions) {
                    cloned.mOptions.add(option.clone());
                }
            } else {
                cloned.mOptions = null;
            }
            cloned.value = value;
            cloned.cityId = cityId;
            cloned.isNewControl = isNewControl;
            cloned.selectedCount = selectedCount;
            cloned.mIsSelected = mIsSelected;
            cloned.mIsAsc = mIsAsc;
            cloned.mSortValue = mSortValue;
            cloned.mShowErrorInput = mShowErrorInput;
            cloned.mShowMustInputError = mShowMustInputError;
            cloned.mIsChanged = mIsChanged;
            cloned.filedPermissionAdd = filedPermissionAdd;
            cloned.relevanceList = relevanceList;
            cloned.mCanEditable = mCanEditable;
            cloned.isReverseRelevanceFiled = isReverseRelevanceFiled;
            cloned.mWorkSheetRowAdvanceSetting = mWorkSheetRowAdvanceSetting;
            // ArrayList.clone is shallow: the two lists can grow independently, but they hold the
            // same SunRowData objects.
            cloned.mSunRows = (ArrayList<SunRowData>) mSunRows.clone();
            cloned.controlBeans = controlBeans;
            cloned.mFileUploadCompleteNum = mFileUploadCompleteNum;
            cloned.ruleFieldPermission = ruleFieldPermission;
            // New maps with the same keys and values. Boolean and String values are immutable, so
            // later put or clear calls on one control's rules leave the other's unchanged.
            cloned.mEditOrReadHasMap = (LinkedHashMap<String, Boolean>) mEditOrReadHasMap.clone();
            cloned.mShowOrHideHasMap = (LinkedHashMap<String, Boolean>) mShowOrHideHasMap.clone();
            cloned.mRequiredOrNotHasMap = (LinkedHashMap<String, Boolean>) mRequiredOrNotHasMap.clone();
            cloned.mShowErrMsgHasMap = (LinkedHashMap<String, String>) mShowErrMsgHasMap.clone();
        } catch (Exception e) {
            L.e(e);
            cloned = null;
        }
        return cloned;
    }

    @Override
    public String toString() {
        return "TemplateControl{" +
                "mControlId='" + mControlId + '\'' +
                ", mControlName='" + mControlName + '\'' +
                ", mIsFilter=" + mIsFilter +
                ", mNodeType=" + mType +
                ", mRow=" + mRow +
                ", mCol=" + mCol +
                ", mHint='" + mHint + '\'' +
                ", mDefault='" + mDefault + '\'' +
                ", mDefault2='" + mDefault2 + '\'' +
                ", mValidate=" + mValidate +
                ", mDot=" + mDot +
                ", mUnit='" + mUnit + '\'' +
                ", mEnumDefault=" + mEnumDefault +
                ", mEnumDefault2=" + mEnumDefault2 +
                ", mDataSource='" + mDataSource + '\'' +
                ", mPrintHide=" + mPrintHide +
                ", mRequired=" + mRequired +
                ", mTempId=" + mTempId +
                ", mFormId='" + mFormId + '\'' +
                ", mInnerRow=" + mInnerRow +
                ", mNeedEvaluate=" + mNeedEvaluate +
                ", mDisplay=" + mDisplay +
                ", mHalf=" + mHalf +
                '}';
    }


    //表格中字段是否可以排序
    public boolean canSort() {
        // && binds tighter than ||, so this reads: own type sortable, or type 30 whose source type
        // is sortable.
        return canSort(mType) || mType == 30 && canSort(mSourceControlType);
    }

    /**
     * Whitelist of sortable type codes. Codes not listed, for example 30 itself, return false.
     */
    public boolean canSort(int type) {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 6 || type == 8 || type == 5
                || type == 15 || type == 16 || type == 25 || type == 7 || type == 28 || type == 29
                || type == 31 || type == 32 || type == 36 || type == 37 || type == 11 || type == 9
                || type == 10 || type == 26 || type == 42 || type == 34 || type == 27;
    }

    public boolean canNewFilter() {
        return canNewFilter(mType);
    }

    //新筛选不支持的筛选项
    public boolean canNewFilter(int type) {
        // Blacklist of types the new filter UI rejects, so any code not listed, including unknown
        // ones, returns true.
        return type != 18
                && type != 17
                && type != 22
                && type != 37
                && type != 41
                && type != 40
                && type != 43;
    }

    public boolean canNotShow() {
        return mType == 10010 || mType == 22 || mType == 43;
    }

    public boolean canFilter() {
        // Only types 9, 10 and 11, or type 30 mirroring one of them, take the option-style filter.
        return canFilter(mType) || mType == 30 && canFilter(mSourceControlType);
    }

    public boolean canFilter(int type) {
        return type == 9
                || type == 10
                || type == 11;
    }

    //筛选排序取值
    public String[] getSortSting(Context context) {
        // Returns a pair of sort labels for the effective type. Index 1 is the label
        // getSortStingBySortType shows for sortType 1 and index 0 the one for any other sortType.
        // Unlike that method, types 17 and 18 fall to the alphabetical default here, while types
        // 32 and 37 have their own cases.
        int currentMType = mType;
        if (mType == 30) {
            currentMType = mSourceControlType;
        }
        switch (currentMType) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            case 15:
            case 16:
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            // Type 29 and 32 controls with mEnumDefault 1 get alphabetical labels; any other mode
            // gets the numeric pair.
            case 29:
            case 32:
                if (mEnumDefault == 1)
                    return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
                else
                    return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            case 36:
                return new String[]{context.getString(R.string.selected), context.getString(R.string.un_selected)};
            // Type 37 borrows its labels from the type code in mEnumDefault2: 6 gets numeric
            // labels, 15 and 16 get date labels, and anything else follows mEnumDefault like type
            // 29.
            case 37: {
                switch (mEnumDefault2) {
                    case 6:
                        return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                    case 15:
                    case 16:
                        return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
                    default:
                        return mEnumDefault == 1 ? new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)} : new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
                }
            }
            case 42:
                return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
            default:
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }

    //筛选条件取值
    public String[] getFilterSting(Context context) {
        // Mirrors getSortSting except that type 32 and type 37 fall to the alphabetical default,
        // and type 36 uses the filter-specific selected and unselected strings.
        int currentMType = mType;
        if (mType == 30) {
            currentMType = mSourceControlType;
        }
        switch (currentMType) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            case 15:
            case 16:
                return new String[]{context.getString(R.string.oldest_front), context.getString(R.string.newest_front)};
            case 29:
                if (mEnumDefault == 1)
                    return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
                else
                    return new String[]{context.getString(R.string.according_to_129), context.getString(R.string.according_to_921)};
            case 42:
                return new String[]{context.getString(R.string.signature_empty), context.getString(R.string.signature_no_empty)};
            case 36:
                return new String[]{context.getString(R.string.filter_selected), context.getString(R.string.filter_un_selected)};
            default:
                return new String[]{context.getString(R.string.according_to_a2z2), context.getString(R.string.according_to_z2a)};
        }
    }

    //筛选条件取值
    public String getSortStingBySortType(Context context, int sortType) {
        // Picks the label for a stored sort direction: sortType 1 returns the second label of the
        // pair and any other value the first. Example: effective type 16 with sortType 1 gives
        // newest_front, and with sortType 2 gives oldest_front.
        String result;
        int currentMType = mType;
        if (mType == 30) {
            currentMType = mSourceControlType;
        }
        switch (currentMType) {
            case 3:
            case 4:
            case 6:
            case 8:
            case 25:
            case 26:
            case 28:
            case 31:
            case 34:
                result = sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                result = sortType == 1 ? context.getString(R.string.newest_front) : context.getString(R.string.oldest_front);
                break;
            case 29:
                if (mEnumDefault == 1)
                    result = sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
                else result = sortType == 1 ? context.getString(R.string.according_to_921) : context.getString(R.string.according_to_129);
                break;
            case 36:
                result = sortType == 1 ? context.getString(R.string.un_selected) : context.getString(R.string.selected);
                break;
            case 42:
                result = sortType == 1 ? context.getString(R.string.signature_no_empty) : context.getString(R.string.signature_empty);
                break;
            default:
                result = sortType == 1 ? context.getString(R.string.according_to_z2a) : context.getString(R.string.according_to_a2z2);
                break;
        }
        return result;
    }

    //筛选排序取值
    public int getDefaultSortType() {
        // Date types 15 to 18 default to 1, which getSortStingBySortType shows as newest_front.
        // Every other type defaults to 2, for example oldest-first-style numeric or A-to-Z labels.
        int type = 2;
        int currentMType = mType;
        if (mType == 30) {
            currentMType = mSourceControlType;
        }
        switch (currentMType) {
            case 15:
            case 16:
            case 17:
            case 18:
                type = 1;
        }
        return type;
    }

    public List<String> getOptionSelectIndexBinary() {
        return getOptionSelectIndexBinary(value);
    }


    /**
     * Parses the value as a JSON array of strings. An empty value or a parse failure yields an
     * empty list rather than an exception.
     */
    public List<String> getOptionSelectIndexBinary(String value) {
        ArrayList<String> mKeys = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                mKeys = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mKeys;
    }

    /**
     * Fallback display name from mType alone, without remapping type 30. Types 9 and 11 share the
     * single-drop label, type 22 gets an empty string, and unlisted codes get the "not supported"
     * label.
     */
    public String getDefaultControlName(Context context) {
        String value = "";
        switch (mType) {
            case 1:
            case 2:
                value = context.getString(R.string.text_box);
                break;
            case 3:
            case 4:
                value = context.getString(R.string.register_phone_num);
                break;
            case 5:
                value = context.getString(R.string.email2);
                break;
            case 6:
                value = context.getString(R.string.number_value);
                break;
            case 7:
                value = context.getString(R.string.id_card);
                break;
            case 8:
                value = context.getString(R.string.money);
                break;
            case 9:
                value = context.getString(R.string.single_drop_menu);
                break;
            case 10:
                value = context.getString(R.string.multi_box);
                break;
            case 11:
                value = context.getString(R.string.single_drop_menu);
                break;
            case 14:
                value = context.getString(R.string.attachment);
                break;
            case 15:
            case 16:
                value = context.getString(R.string.time);
                break;
            case 17:
            case 18:
                value = context.getString(R.string.time_range);
                break;
            case 19:
            case 23:
            case 24:
                value = context.getString(R.string.area);
                break;
            case 21:
                value = context.getString(R.string.relevance_default_name);
                break;
            case 22:
                value = "";
                break;
            case 25:
                value = context.getString(R.string.capital_amount);
                break;
            case 26:
                value = context.getString(R.string.staff_selection);
                break;
            case 27:
                value = context.getString(R.string.department_selection);
                break;
            case 28:
                value = context.getString(R.string.grade);
                break;
            case 40:
                value = context.getString(R.string.location_filed);
                break;
            case 42:
                value = context.getString(R.string.signature_filed);
                break;
            case 10010:
                value = context.getString(R.string.remark);
                break;
            default:
                value = context.getString(R.string.not_support_worksheet_filed);
                break;
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (((WorksheetTemplateControl) obj).mControlId.equals(mControlId)
                && ((WorksheetTemplateControl) obj).mType == mType) {
            isEqual = true;
        }
        if (mType == 9) {
            isEqual = mType == ((WorksheetTemplateControl) obj).mType && isEqual;
        } else if (mType == 26) {
            isEqual = mEnumDefault == ((WorksheetTemplateControl) obj).mEnumDefault && isEqual;
        } else {
            isEqual = ((WorksheetTemplateControl) obj).mControlId.equals(mControlId)
                    && ((WorksheetTemplateControl) obj).mType == mType;
        }
        return isEqual;
    }

    public boolean canNotBatchChange() {
        // Types excluded from batch editing. Type 38 appears twice in the expression, which does
        // not change the result.
        return mType == 29 || mType == 21 || mType == 30 || mType == 32 || mType == 38 || mType == 31
                || mType == 10010 || mType == 25 || mType == 14 || mType == 22 || mType == 33 || mType == 37
                || mType == 38 || mType == 40 || mType == 41 || mType == 42 || mType == 35;
    }

    public boolean isOtherRowFiled() {//表格字段特殊处理
        return mType == 30;
    }

    public boolean canDelete() {
        // Types 1 and 2 are deletable only when mAttribute is not Attribute.TITLE, so the title
        // field cannot be removed. The parentheses keep that condition from applying to the other
        // types.
        return mType == 36 || mType == 3 || mType == 4 || mType == 5 || mType == 8 || mType == 25 || mType == 6
                || mType == 7 || mType == 19 || mType == 23 || mType == 24 || mType == 10 || mType == 9
                || mType == 15 || mType == 16 || mType == 17 || mType == 18 || mType == 14 || mType == 26
                || mType == 27 || mType == 11 || mType == 21 || mType == 28 || mType == 22 || mType == 10010
                || mType == 33
                || (mType == 2 || mType == 1) && mAttribute != Attribute.TITLE
                || mType == 40 || mType == 42 || mType == 41 || mType == 35;
    }

    public boolean isSupportFiled() {
        return isSupportFiled(mType);
    }

    //是否可以选阶段
    public boolean canBeStageFiled() {
        // Type 29 qualifies only with mEnumDefault 1, which is RelevanceEnumdefault.Single.
        return mType == 9
                || mType == 11
                || mType == 28
                || (mType == 29 && mEnumDefault == 1)
                || mType == 26;
    }

    public boolean canBeGradeViewFiled(String workSheetId) {
        // workSheetId must not be null, since equals is called on it. The control qualifies only
        // when it is a type 29 control with mEnumDefault 1 whose data source is that worksheet.
        return mType == 29 && mEnumDefault == 1 && workSheetId.equals(mDataSource);
    }

    /**
     * 判断控件是否是空值
     *
     * @return true 即为空 false不为空
     */
    public boolean isEmpty() {
        boolean empty = true;
        if (mType != 29 && TextUtils.isEmpty(value)) {
            return empty;
        }
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        switch (mType) {
            case 14: {
                try {
                    empty = setAttachment(value, gson, parser);
                } catch (Exception e) {
                    L.e(e);
                }
            }
            break;
            case 21: {
                empty = setRelation(value, gson, parser);
            }
            break;
            case 26: {
                empty = setMember(mEnumDefault, value, gson, parser);
            }
            break;
            case 27: {
                empty = setDepartment(value, gson, parser);
            }
            break;
            case 28: {
                empty = setLevelValue(value, mEnumDefault);
            }
            break;
            case 29: {
                empty = setRelevanceRow(value, gson, parser, this);
            }
            break;
            case 30: {
                empty = setRelevanceField(value, gson, parser, this);
            }
            break;
            case 36: {
                empty = setCheckBoxControl(value, gson, parser, this);
            }
            break;
            default:
                empty = false;
                break;
        }
        return empty;
    }

    private boolean setCheckBoxControl(String value, Gson gson, JsonParser parser, WorksheetTemplateControl workSheetControl) {
        // "0" counts as empty, like an empty string, so an unchecked box fails a required check.
        if (TextUtils.isEmpty(value) || "0".equals(value)) {
            return true;
        }
        return false;
    }

    private boolean setRelevanceField(String value, Gson gson, JsonParser parser, WorksheetTemplateControl workSheetControl) {
        // The value is expected as a JSON string array. A value that is not such an array is split
        // on commas instead, so a plain id like "abc" counts as one element and the control is
        // non-empty. A valid "[]" is empty.
        List<String> valueStrList = new ArrayList<>();
        try {
            valueStrList = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            String[] str = value.split(",");
            valueStrList.addAll(Arrays.asList(str));
        }

        if (valueStrList != null && !valueStrList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * For multiple relevance the value is a count: "0" is empty and "3" is not. Otherwise it must
     * be a non-empty JSON array. If parsing fails in either mode, a non-empty string is split on
     * commas and treated as filled. An empty or null value ends up empty in both modes.
     */
    private boolean setRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl workSheetControl) {
        boolean empty = true;
        try {
            //多条关联时value为数量
            if (workSheetControl.mEnumDefault == RelevanceEnumdefault.Multiple) {
                if (!TextUtils.isEmpty(value)) {
                    Integer count = Integer.parseInt(value);
                    if (count != 0) {
                        empty = false;
                    }
                }
            } else {
                JsonArray array = parser.parse(value).getAsJsonArray();
                if (!array.isJsonNull() && array.size() > 0) {
                    empty = false;
                }
            }
        } catch (Exception e) {
            try {
                //非json时按,隔开处理
                if (!TextUtils.isEmpty(value)) {
                    String[] str = value.split(",");
                    if (str.length > 0) {
                        empty = false;
                    }
                }
            } catch (Exception e1) {

            }
        }
        return empty;
    }

    /**
     * Filled only when the value parses to a JSON array with at least one element. Parse failures
     * are logged and report empty.
     */
    private boolean setDepartment(String value, Gson gson, JsonParser parser) {
        boolean empty = true;
        try {
            JsonArray array = parser.parse(value).getAsJsonArray();
            if (!array.isJsonNull() && array.size() > 0) {
                empty = false;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return empty;
    }

    private boolean setLevelValue(String mControlValue, int mEnumDefault) {
        boolean result = true;//true 代表为空 false不为空
        // "0" is treated like an empty string, so a zero level counts as unset.
        if (TextUtils.isEmpty(mControlValue) || "0".equals(mControlValue)) {
            return result;
        }
        return false;
    }

    /**
     * Same JSON-array test as setDepartment; a failure is logged and the control reports empty.
     */
    private boolean setMember(int mEnumDefault, String value, Gson gson, JsonParser parser) {
        boolean empty = true;
        try {
            JsonArray array = parser.parse(value).getAsJsonArray();
            if (!array.isJsonNull() && array.size() > 0) {
                empty = false;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return empty;
    }

    /**
     * 设置日期时间控件的值
     *
     * @param value      例如 2017-12-12 12:12 | 2017-12-12
     * @param isTimeType 是否是时间类型
     * @param includeBJ  是否将value转换为距离北京时间秒数的value真实的值
     */
    private void setDateTime(String value, boolean isTimeType, boolean includeBJ) {
        Date date = null;
        Calendar currentCalendar = Calendar.getInstance();
        if (includeBJ) {
            date = DateUtil.getDateFromAPI(value, isTimeType ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        } else {
            date = DateUtil.getDate(value, isTimeType ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (isTimeType) {
            DateUtil.getStr(date, "yyyy/MM/dd HH:mm");
        } else {
            DateUtil.getStr(date, "yyyy/MM/dd");
        }
    }

    private boolean setRelation(String value, Gson gson, JsonParser parser) {
        // Non-empty only when the array's first element is a JSON object that Gson can map to
        // RelevanceControl. An empty array or any exception, for example an array of plain
        // strings, reports empty.
        boolean empty = false;
        try {
            JsonArray array = parser.parse(value).getAsJsonArray();
            if (!array.isJsonNull() && array.size() > 0) {
                RelevanceControl control = gson.fromJson(array.get(0).getAsJsonObject(), RelevanceControl.class);
            } else {
                empty = true;
            }
        } catch (Exception e) {
            L.e(e);
            empty = true;
        }
        return empty;
    }

    /**
     * 是否需要扫码输入
     *
     * @return
     */
    public boolean needAddScanInput() {
        boolean addScan = false;
        if (mWorkSheetRowAdvanceSetting == null) return addScan;
        mWorkSheetRowAdvanceSetting.parse();
        if (mWorkSheetRowAdvanceSetting.scanInput) {
            if (mType == 2 || mType == 1) {
                parseTextStrDefault();
                if (textOnlyScan) {
                    addScan = true;
                }
            } else if (mType == 29) {
                parseRelateRowStrDefault();
                if (onlyQrCodeRelate) {
                    addScan = true;
                }
            } else {
                addScan = true;
            }
        }
        return addScan;
    }

    /**
     * 是否需要提交的时候验证必填
     *
     * @return
     */
    public boolean needMustSubmit() {
        if (mWorkSheetRowAdvanceSetting == null) return false;
        mWorkSheetRowAdvanceSetting.parse();
        return mWorkSheetRowAdvanceSetting.inputSubmit;
    }

    /**
     * 是否需要验证正则校验
     *
     * @return
     */
    public boolean needValidRegex() {
        // Delegates to the advanced setting, and is false when there is none. getRegexModel
        // depends on it.
        return mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.needValidRegex();
    }

    /**
     * 是否需要动态筛选
     *
     * @return
     */
    public boolean hasDynamicFilter() {
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.filters)) {
            parseDynamicFilter();
            return true;
        }
        return false;
    }

    /**
     * 解析动态筛选
     */
    private void parseDynamicFilter() {
        // Replaces dynmicFilterItems with Gson's parse of the filters JSON. Exceptions are printed
        // and leave the old list in place.
        try {
            Gson gson = new Gson();
            dynmicFilterItems = gson.fromJson(mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNewFirst() {
        // True for mEnumDefault 0 or 1 and false for any other value.
        if (mEnumDefault == 0 || mEnumDefault == 1) {
            return true;
        }
        return false;
    }

    public boolean isOcrSingleSeleted() {
        return mType == 5
                || mType == 6
                || mType == 8
                || mType == 15
                || mType == 16
                || mType == 3
                || mType == 4
                || mType == 7
                || mType == 29;
    }

    /*判断控件是否是系统字段*/
    public boolean checkIsSystemFiled() {
        // Recognises system fields only by these four fixed control ids. It does not read or set
        // the isSystemFiled field that canBeSetTitle uses.
        if ("caid".equals(mControlId)
                || "ownerid".equals(mControlId)
                || "ctime".equals(mControlId)
                || "utime".equals(mControlId)) {
            return true;
        }
        return false;
    }

    public boolean needCheckRange() {
        // Only the exact string "1" enables range checking; any other non-empty value disables it.
        return mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.checkrange) && mWorkSheetRowAdvanceSetting.checkrange.equals("1");
    }

    public boolean isTextInputType() {
        return mType == 1 || mType == 2
                || mType == 6 || mType == 8 || mType == 5
                || mType == 3 || mType == 4 || mType == 7;
    }

    public boolean isTextInputNumberType() {
        return mType == 6 || mType == 8;
    }

    public boolean isNeedValidateRegex() {
        // Regex validation applies only to text types 1 and 2, even if other types carry a regex
        // setting.
        return (mType == 1 || mType == 2) && needValidRegex();
    }

    public boolean canBeCaptialMoney() {
        return mType == 8 || mType == 6 || mType == 31 || mType == 37;
    }

    // 控件排序
    @Override
    public int compareTo(@NonNull WorksheetTemplateControl o) {
        // Controls without an id sort after those with one, and system fields sort after ordinary
        // ones. Then mRow decides, and mCol breaks ties. Example: (row 1, col 2) against (row 1,
        // col 0) returns 1. Two different controls at the same row and column compare as 0.
        if (TextUtils.isEmpty(mControlId) && TextUtils.isEmpty(o.mControlId)) {
            return 0;
        } else if (TextUtils.isEmpty(mControlId)) {
            return 1;
        } else if (TextUtils.isEmpty(o.mControlId)) {
            return -1;
        }
        //系统字段移动到最后
        if (checkIsSystemFiled() && !o.checkIsSystemFiled()) {
            return 1;
        } else if (o.checkIsSystemFiled() && !checkIsSystemFiled()) {
            return -1;
        }

        if (mRow < o.mRow) {
            return -1;
        } else if (mRow == o.mRow) {
            if (mCol < o.mCol) {
                return -1;
            } else if (mCol == o.mCol) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }


    public boolean isOwnCreateType() {
        return mType == 101 ||
                mType == 102 ||
                mType == 103;
    }

    public boolean isFormaluateDataStaticWithToday() {
        // Both formula-date methods need type 38, mEnumDefault 3 and a non-empty mSourceContrilId.
        // The only difference is whether that id contains "$".
        return mType == 38 && mEnumDefault == 3
                && !TextUtils.isEmpty(mSourceContrilId) && !mSourceContrilId.contains("$");
    }

    public boolean isFormaluateDataMoveWithToday() {
        return mType == 38 && mEnumDefault == 3
                && !TextUtils.isEmpty(mSourceContrilId) && mSourceContrilId.contains("$");
    }

    /*是否可以设置标题*/
    public boolean canBeSetTitle() {
        // Uses the effective type, so a type 30 field is judged by its source type. Fields flagged
        // isSystemFiled, multiple-relevance fields and the listed types cannot serve as a title.
        int filedType = mType;
        if (mType == 30) {
            filedType = mSourceControlType;
        }
        if (!isSystemFiled
                && filedType != 36
                && filedType != 14
                && !isMultipleRelevance(filedType)
                && filedType != 21
                && filedType != 22
                && filedType != 10010
                && filedType != 41
                && filedType != 42
                && filedType != 34
                && filedType != 37) {
            return true;
        }
        return false;
    }

    private boolean isMultipleRelevance(int filedType) {
        // Reads this control's own mEnumDefault even when filedType came from mSourceControlType,
        // so a mirrored type 29 is judged by the mirror's mode.
        if (filedType == 29 && mEnumDefault == RelevanceEnumdefault.Multiple) {
            return true;
        }
        return false;
    }

    public boolean notHeaderTitleType() {
        return mType != 101 &&
                mType != 103 &&
                mType != 102;
    }

    public boolean canTableTextClick() {
        // Only phone (3, 4), email-like 5 and type 40 values are clickable in a table. Type 30 is
        // judged by its source type.
        int type = mType != 30 ? mType : mSourceControlType;
        return type == 3
                || type == 4
                || type == 5
                || type == 40;
    }

    public boolean isOptionList() {
        return !TextUtils.isEmpty(mDataSource);
    }

    public boolean canUserAddOption() {
        // Users may add options only when allowadd is exactly "1". A missing setting or any other
        // value disallows it.
        return mWorkSheetRowAdvanceSetting != null
                && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowadd)
                && "1".equals(mWorkSheetRowAdvanceSetting.allowadd);
    }

    public boolean isOptionControl() {
        // Goes through getType, so a type 30 field mirroring type 9, 10 or 11 also counts as an
        // option control.
        return getType() == 9
                || getType() == 11
                || getType() == 10;
    }


    public boolean isArea() {
        int currentMType = mType;
        if (mType == 30) {
            currentMType = mSourceControlType;
        }
        return currentMType == 19 || currentMType == 23 || currentMType == 24;
    }

    public boolean allowCancelRelevance() {
        // Permissive by default: cancelling is allowed when settings or the flag are missing, and
        // only a non-empty value other than "1" forbids it.
        return mWorkSheetRowAdvanceSetting == null ||
                TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.allowcancelRelevance) ||
                "1".equals(mWorkSheetRowAdvanceSetting.allowcancelRelevance);
    }

    public WorkSheetControlTextRegex getRegexModel() {
        // Returns null unless needValidRegex holds. Otherwise it deserializes the regex JSON from
        // the advanced settings.
        Gson gson = new Gson();
        return needValidRegex() ? gson.fromJson(mWorkSheetRowAdvanceSetting.regex, WorkSheetControlTextRegex.class) : null;
    }

    public String getRegexErrorMsg() {
        String err = "";
        // Reads the err text of the parsed regex model when a regex string is present. Otherwise
        // it returns "".
        if (mWorkSheetRowAdvanceSetting != null && mWorkSheetRowAdvanceSetting.regex != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.regex)) {
            WorkSheetControlTextRegex regexModel = getRegexModel();
            err = regexModel.err;
        }
        return err;
    }

    public boolean needFilterUserSelect() {
        // Needs the filter mode (mEnumDefault2 1) and a non-empty user range in the settings.
        return mEnumDefault2 == UserSelectEnumDefault2.FILTER && mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.mUserRange);
    }

    public boolean getShowOrHide() {
        // Visible unless a rule says otherwise. All entries are ANDed, so {r1: true, r2: false}
        // hides the control, and an empty map shows it.
        boolean showOrHide = true;
        if (mShowOrHideHasMap != null && !mShowOrHideHasMap.isEmpty()) {
            Iterator<Map.Entry<String, Boolean>> entrySet = mShowOrHideHasMap.entrySet().iterator();
            while (entrySet.hasNext()) {
                Map.Entry<String, Boolean> next = entrySet.next();
                Boolean value = next.getValue();
                showOrHide = showOrHide & value;
            }
        }
        return showOrHide;
    }

    public boolean getEditOrRead() {
        // With edit rules present, all must be true. Without rules it falls back to index 1 of
        // fieldPermission; for example "101" means read-only. This fallback uses fieldPermission,
        // not ruleFieldPermission.
        boolean editOrRead = true;
        if (mEditOrReadHasMap != null && !mEditOrReadHasMap.isEmpty()) {
            Iterator<Map.Entry<String, Boolean>> entrySet = mEditOrReadHasMap.entrySet().iterator();
            while (entrySet.hasNext()) {
                Map.Entry<String, Boolean> next = entrySet.next();
                Boolean value = next.getValue();
                editOrRead = editOrRead & value;
            }
        } else if (!TextUtils.isEmpty(fieldPermission) && fieldPermission.length() > 1) {
            String substring = fieldPermission.substring(1, 2);
            editOrRead = "1".equals(substring);
        }
        return editOrRead;
    }

    public boolean getRrquiredOrNot() {
        // An AND of all required-rule entries, true when there are no rules. Unlike
        // isRequiredResult, it ignores mRequired and mRuleRequired.
        boolean rquiredOrNot = true;
        if (mRequiredOrNotHasMap != null && !mRequiredOrNotHasMap.isEmpty()) {
            Iterator<Map.Entry<String, Boolean>> entrySet = mRequiredOrNotHasMap.entrySet().iterator();
            while (entrySet.hasNext()) {
                Map.Entry<String, Boolean> next = entrySet.next();
                Boolean value = next.getValue();
                rquiredOrNot = rquiredOrNot & value;
            }
        }
        return rquiredOrNot;
    }

    public String getDefaultCountryCode() {
        // Starts from "+86". When the settings hold a defaultarea JSON, its country code replaces
        // it, with "+" prepended if missing: "44" becomes "+44". An empty code from the JSON
        // replaces the default as is, and a parse failure keeps "+86".
        String code = "+86";
        if (mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mWorkSheetRowAdvanceSetting.defaultarea)) {
            Gson gson = new Gson();
            try {
                NumberCountryCode numberCode = gson.fromJson(mWorkSheetRowAdvanceSetting.defaultarea, NumberCountryCode.class);
                if (numberCode != null) {
                    code = numberCode.mCountryCode;
                    if (!TextUtils.isEmpty(code) && !code.contains("+")) {
                        code = "+" + code;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    public boolean isTrueSingleTextArea() {
        // Only type 2 in the TrueSingle mode (mEnumDefault 2) qualifies.
        return mType == 2 && mEnumDefault == TextAreaEnumDefault.TrueSingle;
    }

    public boolean canSelectInternationalNumber() {
        // Type 3 phone fields allow international numbers in the select-all (0) and international
        // (2) modes, but not in the China-only mode (1).
        return mType == 3 && (mEnumDefault == PhoneNumberEnumdefault.DefaultSelectAll || mEnumDefault == PhoneNumberEnumdefault.InternationalNumber);
    }

    private boolean setAttachment(String value, Gson gson, JsonParser parser) {
        // Any parse failure propagates to isEmpty, which catches it and keeps the attachment
        // reported as empty.
        JsonArray array = parser.parse(value).getAsJsonArray();
        if (array.isJsonNull() || array.size() <= 0 || array.size() == 0) {
            return true;//为空
        }
        return false;
    }

    public int getFilterRuleTypeByType() {
        return getFilterRuleTypeByType(this);
    }

    public int getType() {
        // Effective type: type 30 answers with its source type, every other type with itself.
        return mType != 30 ? mType : mSourceControlType;
    }

    /**
     * 返回所需要的过滤值的类型
     *
     * @param control
     * @return
     */
    public int getFilterRuleTypeByType(WorksheetTemplateControl control) {
        // Maps the effective type of the given control, not necessarily this one, to a
        // WorkSheetFilterRuleType. The local mType shadows the field. Type 37 is decided by
        // mEnumDefault2: 6 gives NUMBER, 15 and 16 give DATE, and anything else gives
        // RelevanceRow. Unlisted types fall back to TEXT.
        int mType = control.mType;
        if (control.mType == 30) {
            mType = control.mSourceControlType;
        }
        switch (mType) {
            case 6:
            case 8:
            case 25:
            case 31:
            case 33:
                return WorkSheetFilterRuleType.NUMBER;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
                return WorkSheetFilterRuleType.OPTION;
            case 14:
            case 21:
            case 36:
            case 42:
                return WorkSheetFilterRuleType.BOOLEAN;
            case 15:
            case 16:
            case 17:
            case 18:
                return WorkSheetFilterRuleType.DATE;
            case 29: {
                return WorkSheetFilterRuleType.RelevanceRow;
            }
            case 34: {
                return WorkSheetFilterRuleType.SunRelevanceRow;
            }
            case 35: {
                return WorkSheetFilterRuleType.RelevanceMutipleLevel;
            }
            case 37: {
                switch (control.mEnumDefault2) {
                    case 6:
                        return WorkSheetFilterRuleType.NUMBER;
                    case 15:
                    case 16:
                        return WorkSheetFilterRuleType.DATE;
                    default:
                        return WorkSheetFilterRuleType.RelevanceRow;
                }
            }
            default: {
                return WorkSheetFilterRuleType.TEXT;
            }
        }

    }

    public boolean canOcr() {
        // && binds tighter than ||, so the mEnumDefault2 conditions restrict only type 29. Such a
        // control qualifies unless its mode is NOT_RELEVANCE_EXIST (10) or ALL_NOT (11).
        return mType == 1 || mType == 2 || mType == 5 || mType == 6 || mType == 8 || mType == 15 || mType == 16
                || mType == 3 || mType == 4 || mType == 7
                || mType == 29 && mEnumDefault2 != RelevanceRowEnumDefault2.NOT_RELEVANCE_EXIST
                && mEnumDefault2 != RelevanceRowEnumDefault2.ALL_NOT;
    }

    public boolean needOcrHandleNumber() {
        return mType == 6 || mType == 8;
    }

    public boolean needOcrCheckRule() {
        return mType == 5 || mType == 3 || mType == 7 || mType == 16 || mType == 15 || mType == 4;
    }

    public int getDateTimeDefaultEnumdefault() {
        // Uses the first default source only. A numeric staticValue, for example "2", becomes the
        // mode. A non-numeric one sets the mode to 4, and getDateTimeDefaultEnumdefaultValue then
        // returns that string as the default value. Without settings or sources, mEnumDefault is
        // returned.
        int mCurrentEnumDefault = this.mEnumDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defSource.staticValue)) {
                    try {
                        mCurrentEnumDefault = Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        mCurrentEnumDefault = 4;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mCurrentEnumDefault;
    }

    public String getDateTimeDefaultEnumdefaultValue() {
        // Counterpart of getDateTimeDefaultEnumdefault. A numeric staticValue keeps mDefault,
        // while a non-numeric one, for example "x", is itself returned as the default value.
        String mCurrentDefaultValue = this.mDefault;
        if (mWorkSheetRowAdvanceSetting != null) {
            mWorkSheetRowAdvanceSetting.parse();
            if (mWorkSheetRowAdvanceSetting.defSourceList != null && mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defSource = mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defSource.staticValue)) {
                    try {
                        Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        mCurrentDefaultValue = defSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        return mCurrentDefaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mControlId);
        dest.writeString(mControlName);
        dest.writeByte((byte) (mIsFilter ? 1 : 0));
        dest.writeInt(mType);
        dest.writeInt(mOrginType);
        dest.writeInt(mRow);
        dest.writeInt(mAttribute);
        dest.writeInt(mCol);
        dest.writeString(mHint);
        dest.writeString(mDefault);
        dest.writeString(mDefault2);
        dest.writeByte((byte) (mValidate ? 1 : 0));
        dest.writeInt(mDot);
        dest.writeString(mUnit);
        dest.writeInt(mEnumDefault);
        dest.writeInt(mEnumDefault2);
        dest.writeString(mDataSource);
        dest.writeByte((byte) (mPrintHide ? 1 : 0));
        dest.writeByte((byte) (mRequired ? 1 : 0));
        dest.writeInt(mTempId);
        dest.writeString(mFormId);
        dest.writeInt(mInnerRow);
        dest.writeByte((byte) (mNeedEvaluate ? 1 : 0));
        dest.writeByte((byte) (mDisplay ? 1 : 0));
        dest.writeByte((byte) (mHalf ? 1 : 0));
        dest.writeTypedList(mOptions);
        dest.writeString(value);
        dest.writeString(coverCid);
        dest.writeByte((byte) (mDisable ? 1 : 0));
        dest.writeString(mSourceContrilId);
        dest.writeString(sourceTitleControlId);
        dest.writeInt(mSourceControlType);
        dest.writeString(cityId);
        dest.writeTypedList(relationControls);
        dest.writeString(sourceEntityName);
        dest.writeInt(noticeItem);
        dest.writeInt(userPermission);
        dest.writeString(appId);
        dest.writeString(viewId);
        dest.writeStringList(showControls);
        dest.writeStringList(mDefaultMen);
        dest.writeByte((byte) (isUnique ? 1 : 0));
        dest.writeString(titleName);
        // Passes the caller's flags through to the nested advanced setting.
        dest.writeParcelable(mWorkSheetRowAdvanceSetting, flags);
        dest.writeString(controlPermissions);
        dest.writeString(fieldPermission);
        dest.writeString(ruleFieldPermission);
        dest.writeTypedList(relevanceList);
        dest.writeTypedList(reverseRelevanceList);
        dest.writeByte((byte) (isReverseRelevanceFiled ? 1 : 0));
        dest.writeStringList(mRuleIds);
        dest.writeString(mDesc);
        dest.writeString(strDefault);
        dest.writeByte((byte) (mCanEditable ? 1 : 0));
        dest.writeInt(mFileUploadCompleteNum);
        dest.writeByte((byte) (validateRelate ? 1 : 0));
        dest.writeByte((byte) (photoDisabledRelte ? 1 : 0));
        dest.writeByte((byte) (onlyQrCodeRelate ? 1 : 0));
        dest.writeByte((byte) (attachmentPhotoDisabled ? 1 : 0));
        dest.writeByte((byte) (attachmentOnlyMobile ? 1 : 0));
    }

    /**
     * Source-only constant holder for the mEnumDefault of type 29. setRelevanceRow,
     * isMultipleRelevance and canBeStageFiled compare against these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceEnumdefault {
        int Multiple = 2;//多次关联
        int Single = 1;//单次关联
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationDefault2 {
        int CurrentLocation = 1;
        int NotLimit = 0;
    }

    /**
     * mEnumDefault2 values that canOcr checks for type 29 controls.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceRowEnumDefault2 {
        int ALL_NOT = 11;
        int All_CAN = 0;
        int NOT_ADD = 1;
        int NOT_RELEVANCE_EXIST = 10;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GatherType {
        int cabs = 7;
        int cavg = 1;
        int ccounta = 6;
        int ccountn = 14;
        int ccounty = 13;
        int cint = 8;
        int cmax = 2;
        int cmin = 3;
        int cmod = 9;
        int cproduct = 4;
        int cround = 10;
        int crounddown = 12;
        int croundup = 11;
        int csum = 5;
    }

    /**
     * Result codes of getFilterRuleTypeByType, which callers use to pick the kind of filter
     * editor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetFilterRuleType {
        int BOOLEAN = 4;
        int DATE = 5;
        int NUMBER = 2;
        int OPTION = 3;
        int RelevanceMutipleLevel = 7;
        int RelevanceRow = 6;
        int SunRelevanceRow = 8;
        int TEXT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationEnumDefault {
        int CurrentLocation = 1;
        int CustomLocation = 2;
        int NotSet = 0;
    }

    /**
     * Compared with mAttribute in canDelete, where TITLE blocks deleting text fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Attribute {
        int NORMAL = 0;
        int TITLE = 1;
    }

    /**
     * Modes of mEnumDefault2 read by needFilterUserSelect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserSelectEnumDefault2 {
        int FILTER = 1;//过滤用户选择
        int NO_FILTER = 0;//不过滤用户选择
    }

    /**
     * mEnumDefault modes for type 3 read by canSelectInternationalNumber.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneNumberEnumdefault {
        int ChinaNumber = 1;//国内手机号
        int DefaultSelectAll = 0;//默认全部
        int InternationalNumber = 2;//国际手机号
    }

    /**
     * mEnumDefault modes for type 2. Only TrueSingle is tested, in isTrueSingleTextArea.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextAreaEnumDefault {
        int MultipleLine = 1; //多行1
        int Single = 0; //单行
        int TrueSingle = 2; //多行2
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OCRControlEnumDefault {
        int IDCardOcr = 2;//身份证OCR
        int InvoiceOcr = 3;//发票OCR
        int TextOcr = 1;//文本识别
    }

}
