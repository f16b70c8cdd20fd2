/*
 * Passes the arguments of a WorkSheetRecordDetailFragment through an Android Bundle under
 * thirty-eight string keys. Builder collects optional values in nullable fields. bundle() writes
 * only the values that were set, and create() attaches that Bundle to a new fragment as its
 * arguments. Parser wraps any Bundle, including null, and reads each value back through a has
 * check and a getter, while into() copies every present value onto the fragment's own fields. The
 * Keys constants are the only link between the writing side and the reading side, and saveState
 * and restoreState keep no fields of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class WorkSheetRecordDetailFragmentBundler {

    /**
     * Passed as the last argument of every Utils.silentCast call in Parser, after the field name,
     * the expected type name and null.
     */
    public static final String TAG = "WorkSheetRecordDetailFragmentBundler";

    /**
     * Returns the given state Bundle, or a new empty one when state is null, so callers always get
     * a non-null Bundle back. No field of object is written into it, and fragment arguments built
     * by Builder do not pass through here because create() hands them to setArguments instead.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragment object, Bundle state) {
        Bundle bundle = state;
        // Without this fallback a caller passing null would get null back and could fail on its
        // next put call.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from savedInstanceState and changes nothing on object, so a null bundle is
     * harmless, and the fields set earlier by Parser.into keep their values.
     */
    public static void restoreState(WorkSheetRecordDetailFragment object, Bundle savedInstanceState) {
    }

    /**
     * Bundle keys shared by Builder.bundle and every Parser accessor, each the snake_case form of
     * its field name. If the key used to write a value differs from the key used to read it, the
     * value simply looks absent: has checks return false and getters fall back to null or the
     * caller's default, with no error. Values already saved in fragment arguments are read back by
     * these same strings.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_GET_TYPE = "m_get_type";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_ROW_ID = "m_row_id";
        String M_PROJECT_ID = "m_project_id";
        /**
         * The only key without the m_ prefix, because the field it mirrors, isFromHistoryList, has
         * none.
         */
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_SOURCE_ID = "m_source_id";
        /**
         * Holds a java.lang.Class object, which Builder stores as a Serializable.
         */
        String M_CLASS = "m_class";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_APP_ID = "m_app_id";
        /**
         * WorkSheetView, like the other two Parcelable values, is written with putParcelable and
         * read with getParcelable.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
        String M_BTN_ID = "m_btn_id";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_MASTER_RECORD = "m_master_record";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_SHARED_URL = "m_shared_url";
        /**
         * The only key written with putLong and read with getLong.
         */
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";
        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";
        /**
         * The only key stored with putStringArrayList, so its value must be an ArrayList of
         * String.
         */
        String M_NEXT_ROW_IDS = "m_next_row_ids";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
        String M_WORK_FLOW_FINISH = "m_work_flow_finish";
        /**
         * Holds a whole list stored as one Serializable, read back with getSerializable rather
         * than a typed list getter.
         */
        String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";
    }

    /**
     * Collects fragment arguments before they go into a Bundle. Every field starts as null, and
     * null means not set: bundle() skips it, so the key is absent rather than holding zero, false
     * or an empty value. Setters return this for chaining and may be called in any order. Calling
     * a setter twice keeps the last value.
     */
    public static class Builder {
        private String mWorkSheetId;
        /**
         * Integer, Boolean and Long are boxed so that an unset number or flag (null) can be told
         * apart from an explicit 0 or false.
         */
        private Integer mGetType;
        private Integer mSheetRecordType;
        private String mRowId;
        private String mProjectId;
        private Boolean isFromHistoryList;
        /**
         * Parcelable object written with putParcelable, as are mWorkSheetView and
         * mStageViewGroupControl.
         */
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mSourceId;
        /**
         * Raw Class, so any class object is accepted, with no type bound.
         */
        private Class mClass;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private Boolean mIntoCommentActivity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateControl mStageViewGroupControl;
        /**
         * Written with putSerializable, as is mMasterRecord.
         */
        private WorkSheetRowBtn mWorkSheetRowBtn;
        private String mBtnId;
        private String mReverseRelevanceRowId;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        private String mSourceWorkSheetId;
        private Boolean mIsAddSunRelevance;
        private Boolean mNeedUploadSunRelevance;
        private String mMasterRowId;
        private String mMasterControlId;
        private Integer mUpdateSunRowPosition;
        private String mSunRowTitle;
        private Boolean mHasEditSunRowPermission;
        private AddRowMasterRecord mMasterRecord;
        private String mSunRowId;
        private String mSharedUrl;
        private Long mCalendarTimeInMillis;
        private Boolean mCanScrollToNextRow;
        /**
         * Holds the list reference it was given, so changes made to that list before bundle() runs
         * are written too.
         */
        private ArrayList<String> mNextRowIds;
        private String mInstanceId;
        private String mWorkId;
        private Boolean mWorkFlowFinish;
        /**
         * Written as one Serializable. The element type is not checked when it is read back.
         */
        private ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

        /**
         * Private, so build() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Passing null clears a value set earlier, because bundle() then leaves out
         * m_work_sheet_id.
         */
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        /**
         * Takes a primitive int and autoboxes it, so once this setter is called the field can no
         * longer go back to null. For example, mGetType(0) still writes m_get_type with value 0.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Boolean setters behave the same way: isFromHistoryList(false) writes an explicit false,
         * which Parser.hasIsFromHistoryList then reports as present.
         */
        public Builder isFromHistoryList(boolean isFromHistoryList) {
            this.isFromHistoryList = isFromHistoryList;
            return this;
        }

        /**
         * Passing null leaves the key out of the Bundle, the same as never calling this setter.
         */
        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * Class implements Serializable, so bundle() can store any Class with putSerializable.
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
            return this;
        }

        public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
            this.mRelevanceSourceControlId = mRelevanceSourceControlId;
            return this;
        }

        public Builder mIntoCommentActivity(boolean mIntoCommentActivity) {
            this.mIntoCommentActivity = mIntoCommentActivity;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mStageViewGroupControl(WorksheetTemplateControl mStageViewGroupControl) {
            this.mStageViewGroupControl = mStageViewGroupControl;
            return this;
        }

        /**
         * bundle() passes this to putSerializable, so WorkSheetRowBtn has to be Serializable for
         * this class to compile.
         */
        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn = mWorkSheetRowBtn;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        public Builder mReverseRelevanceRowId(String mReverseRelevanceRowId) {
            this.mReverseRelevanceRowId = mReverseRelevanceRowId;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        /**
         * Autoboxed like mGetType. A count of 0 is still written, because only null is skipped.
         */
        public Builder mAutoCount(int mAutoCount) {
            this.mAutoCount = mAutoCount;
            return this;
        }

        public Builder mSourceWorkSheetId(String mSourceWorkSheetId) {
            this.mSourceWorkSheetId = mSourceWorkSheetId;
            return this;
        }

        public Builder mIsAddSunRelevance(boolean mIsAddSunRelevance) {
            this.mIsAddSunRelevance = mIsAddSunRelevance;
            return this;
        }

        public Builder mNeedUploadSunRelevance(boolean mNeedUploadSunRelevance) {
            this.mNeedUploadSunRelevance = mNeedUploadSunRelevance;
            return this;
        }

        public Builder mMasterRowId(String mMasterRowId) {
            this.mMasterRowId = mMasterRowId;
            return this;
        }

        public Builder mMasterControlId(String mMasterControlId) {
            this.mMasterControlId = mMasterControlId;
            return this;
        }

        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission = mHasEditSunRowPermission;
            return this;
        }

        /**
         * Like mWorkSheetRowBtn, this goes to putSerializable, so AddRowMasterRecord has to be
         * Serializable.
         */
        public Builder mMasterRecord(AddRowMasterRecord mMasterRecord) {
            this.mMasterRecord = mMasterRecord;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Autoboxed to Long. Any long value, including 0 and negatives, is written as is.
         */
        public Builder mCalendarTimeInMillis(long mCalendarTimeInMillis) {
            this.mCalendarTimeInMillis = mCalendarTimeInMillis;
            return this;
        }

        public Builder mCanScrollToNextRow(boolean mCanScrollToNextRow) {
            this.mCanScrollToNextRow = mCanScrollToNextRow;
            return this;
        }

        /**
         * Stores the reference without copying it, and bundle() puts that same reference with
         * putStringArrayList.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds = mNextRowIds;
            return this;
        }

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder mWorkFlowFinish(boolean mWorkFlowFinish) {
            this.mWorkFlowFinish = mWorkFlowFinish;
            return this;
        }

        /**
         * Any ArrayList can be given. bundle() puts it with putSerializable, which compiles
         * because ArrayList itself is Serializable.
         */
        public Builder mWorkflowFormProperties(ArrayList<WorkflowFormProperties> mWorkflowFormProperties) {
            this.mWorkflowFormProperties = mWorkflowFormProperties;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so two calls give two Bundles with the same entries,
         * and the Builder can still be changed and reused afterwards. Each non-null field is
         * written with the put method that fits its type: String, int, boolean and long by value,
         * Parcelable objects with putParcelable, and the Class, the two model objects and the
         * workflow list with putSerializable. For example,
         * build().mRowId("r1").mGetType(2).bundle() holds exactly m_row_id and m_get_type, so a
         * Parser over it answers false to hasMWorkSheetId().
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                // The order of the puts does not matter, because each field has its own key and
                // Bundle is keyed, not ordered.
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mGetType != null) {
                // mGetType is unboxed to int here. The null check above is what stops that from
                // throwing a NullPointerException, and every other boxed field is guarded the same
                // way.
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mSheetRecordType != null) {
                bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (isFromHistoryList != null) {
                bundle.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
            }
            if (mWorksheetTemplateEntity != null) {
                // Stored with putParcelable. Parser reads it back with getParcelable under the
                // same key.
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mClass != null) {
                // A Class object is Serializable, so it is stored with putSerializable. Parser
                // reads it back through getSerializable and silentCast.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mRelevanceWorkSheetId != null) {
                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }
            if (mRelevanceSourceControlId != null) {
                bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            }
            if (mIntoCommentActivity != null) {
                bundle.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mStageViewGroupControl != null) {
                bundle.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
            }
            if (mWorkSheetRowBtn != null) {
                // Stored with putSerializable, so Parser has to read it back with getSerializable,
                // not getParcelable.
                bundle.putSerializable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
            }
            if (mBtnId != null) {
                bundle.putString(Keys.M_BTN_ID, mBtnId);
            }
            if (mReverseRelevanceRowId != null) {
                bundle.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
            }
            if (mShowContinueCreate != null) {
                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mAutoCount != null) {
                // A stored 0 here stays distinct from no value, because Parser.hasMAutoCount
                // checks for the key itself.
                bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            }
            if (mSourceWorkSheetId != null) {
                bundle.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
            }
            if (mIsAddSunRelevance != null) {
                bundle.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
            }
            if (mNeedUploadSunRelevance != null) {
                bundle.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
            }
            if (mMasterRowId != null) {
                bundle.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
            }
            if (mMasterControlId != null) {
                bundle.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
            }
            if (mUpdateSunRowPosition != null) {
                bundle.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
            }
            if (mSunRowTitle != null) {
                bundle.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
            }
            if (mHasEditSunRowPermission != null) {
                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            if (mMasterRecord != null) {
                // Stored as a Serializable. The matching Parser getter checks hasMMasterRecord
                // before reading it.
                bundle.putSerializable(Keys.M_MASTER_RECORD, mMasterRecord);
            }
            if (mSunRowId != null) {
                bundle.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }
            if (mSharedUrl != null) {
                bundle.putString(Keys.M_SHARED_URL, mSharedUrl);
            }
            if (mCalendarTimeInMillis != null) {
                // The only long value. Parser.mCalendarTimeInMillis reads it back with getLong
                // under the same key.
                bundle.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, mCalendarTimeInMillis);
            }
            if (mCanScrollToNextRow != null) {
                bundle.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, mCanScrollToNextRow);
            }
            if (mNextRowIds != null) {
                // Uses the typed string-list put, so Parser reads it back with getStringArrayList
                // rather than getSerializable.
                bundle.putStringArrayList(Keys.M_NEXT_ROW_IDS, mNextRowIds);
            }
            if (mInstanceId != null) {
                bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null) {
                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mWorkFlowFinish != null) {
                bundle.putBoolean(Keys.M_WORK_FLOW_FINISH, mWorkFlowFinish);
            }
            if (mWorkflowFormProperties != null) {
                // Stored as one Serializable. Only the ArrayList container is checked when it is
                // read back, because generic element types are erased at run time.
                bundle.putSerializable(Keys.M_WORKFLOW_FORM_PROPERTIES, mWorkflowFormProperties);
            }
            return bundle;
        }

        /**
         * Creates the fragment with its no-argument constructor and sets the arguments before
         * returning it, so they are in place before any caller can add the fragment. Android
         * rejects setArguments once a fragment is added and its state is saved.
         */
        public WorkSheetRecordDetailFragment create() {
            WorkSheetRecordDetailFragment fragment = new WorkSheetRecordDetailFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Each call returns a new, empty Builder, so values from an earlier build never carry over.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Read-only view over one Bundle, such as fragment arguments. The Bundle may be null, and each
     * accessor checks for that first, so has methods return false and getters return null or the
     * caller's default instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only for a null Bundle. An empty, non-null Bundle gives false here but false from
         * every has method too.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * A has check is the only way to tell an absent key from a stored value that looks empty.
         * For example, mWorkSheetId() returns null both for a null Bundle and for a Bundle without
         * m_work_sheet_id.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue when the Bundle is null or the key is missing. Bundle.getInt also
         * returns defaultValue if the key holds something other than an int. For example, over
         * build().mGetType(3).bundle(), mGetType(-1) gives 3, and over an empty Bundle it gives
         * -1.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        public int mSheetRecordType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * Boolean getters follow the int pattern. With the key absent the caller's default is
         * returned, so isFromHistoryList(true) over an empty Bundle gives true.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            // The type witness only sets the return type. The stored Parcelable is returned as is,
            // with no extra type check.
            return isNull() ? null : bundle.<WorksheetTemplateEntity>getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the String and Parcelable getters, this one tests hasMClass(), which also
            // covers a null Bundle. It passes the stored Serializable to Utils.silentCast with the
            // field name, the expected type name java.lang.Class, null and TAG, rather than
            // casting directly.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMIntoCommentActivity() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        public boolean mIntoCommentActivity(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Returns null both when the Bundle is null and when m_work_sheet_view is absent.
         * hasMWorkSheetView tells the two cases apart.
         */
        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public WorksheetTemplateControl mStageViewGroupControl() {
            return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            // Follows the mClass pattern. The expected type name passed to silentCast is the full
            // name of WorkSheetRowBtn.
            return hasMWorkSheetRowBtn() ? Utils.silentCast("mWorkSheetRowBtn", bundle.getSerializable(Keys.M_WORK_SHEET_ROW_BTN), "com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn", null, TAG) : null;
        }

        public boolean hasMBtnId() {
            return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            return isNull() ? null : bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            return isNull() ? null : bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        /**
         * A stored 0 is returned as 0, not as defaultValue, because the default applies only when
         * the key is missing or holds a value of another type.
         */
        public int mAutoCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMMasterRowId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        /**
         * Pass the fallback the caller wants, for example -1, so that a missing position can be
         * told apart from position 0.
         */
        public int mUpdateSunRowPosition(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }

        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }

        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            // Same pattern as mClass, reading the Serializable written by Builder.mMasterRecord
            // and naming AddRowMasterRecord as the expected type.
            return hasMMasterRecord() ? Utils.silentCast("mMasterRecord", bundle.getSerializable(Keys.M_MASTER_RECORD), "com.lorbedor.data.model.net.worksheet.AddRowMasterRecord", null, TAG) : null;
        }

        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARED_URL);
        }

        public boolean hasMCalendarTimeInMillis() {
            return !isNull() && bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
        }

        /**
         * Takes and returns a long, so a missing key gives back whatever fallback the caller
         * passes, for example 0 or the current time.
         */
        public long mCalendarTimeInMillis(long defaultValue) {
            return isNull() ? defaultValue : bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultValue);
        }

        public boolean hasMNextRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_NEXT_ROW_IDS);
        }

        public ArrayList<String> mNextRowIds() {
            // Returns the list stored under the key, or null when the Bundle is null or the key is
            // missing.
            return isNull() ? null : bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
        }

        public boolean hasMInstanceId() {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId() {
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMWorkFlowFinish() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
        }

        public boolean mWorkFlowFinish(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultValue);
        }

        public boolean hasMWorkflowFormProperties() {
            return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }

        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
            // The expected type given to silentCast is only java.util.ArrayList, so elements that
            // are not WorkflowFormProperties are not caught here.
            return hasMWorkflowFormProperties() ? Utils.silentCast("mWorkflowFormProperties", bundle.getSerializable(Keys.M_WORKFLOW_FORM_PROPERTIES), "java.util.ArrayList", null, TAG) : null;
        }

        /**
         * Copies each value present in the Bundle onto the fragment field of the same name, so
         * those fields must be reachable from this package. A field whose key is absent keeps the
         * value it already had, which makes the fragment's own field initializer its default. With
         * a null Bundle no field changes. The order of the checks does not matter, because each
         * key feeds exactly one field.
         */
        public void into(WorkSheetRecordDetailFragment object) {
            if (hasMWorkSheetId()) {
                // A key that is present but holds null would set the field to null. Builder itself
                // never writes such a key.
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMGetType()) {
                // The field's current value is passed as the default. The key is known to be
                // present here, so the default only applies if the stored value is not an int.
                object.mGetType = mGetType(object.mGetType);
            }
            if (hasMSheetRecordType()) {
                object.mSheetRecordType = mSheetRecordType(object.mSheetRecordType);
            }
            if (hasMRowId()) {
                object.mRowId = mRowId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasIsFromHistoryList()) {
                object.isFromHistoryList = isFromHistoryList(object.isFromHistoryList);
            }
            if (hasMWorksheetTemplateEntity()) {
                // Parcelable fields are assigned whatever getParcelable returns, with no further
                // copy made in this method.
                object.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMSourceId()) {
                object.mSourceId = mSourceId();
            }
            if (hasMClass()) {
                // mClass() tests hasMClass() again, so this reads the key only after two presence
                // checks.
                object.mClass = mClass();
            }
            if (hasMRelevanceWorkSheetId()) {
                object.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }
            if (hasMRelevanceSourceControlId()) {
                object.mRelevanceSourceControlId = mRelevanceSourceControlId();
            }
            if (hasMIntoCommentActivity()) {
                object.mIntoCommentActivity = mIntoCommentActivity(object.mIntoCommentActivity);
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasMStageViewGroupControl()) {
                object.mStageViewGroupControl = mStageViewGroupControl();
            }
            if (hasMWorkSheetRowBtn()) {
                // Assigned from the silentCast result, so the field gets whatever that call
                // returns for the stored Serializable.
                object.mWorkSheetRowBtn = mWorkSheetRowBtn();
            }
            if (hasMBtnId()) {
                object.mBtnId = mBtnId();
            }
            if (hasMReverseRelevanceRowId()) {
                object.mReverseRelevanceRowId = mReverseRelevanceRowId();
            }
            if (hasMShowContinueCreate()) {
                object.mShowContinueCreate = mShowContinueCreate(object.mShowContinueCreate);
            }
            if (hasMAutoCount()) {
                object.mAutoCount = mAutoCount(object.mAutoCount);
            }
            if (hasMSourceWorkSheetId()) {
                object.mSourceWorkSheetId = mSourceWorkSheetId();
            }
            if (hasMIsAddSunRelevance()) {
                object.mIsAddSunRelevance = mIsAddSunRelevance(object.mIsAddSunRelevance);
            }
            if (hasMNeedUploadSunRelevance()) {
                object.mNeedUploadSunRelevance = mNeedUploadSunRelevance(object.mNeedUploadSunRelevance);
            }
            if (hasMMasterRowId()) {
                object.mMasterRowId = mMasterRowId();
            }
            if (hasMMasterControlId()) {
                object.mMasterControlId = mMasterControlId();
            }
            if (hasMUpdateSunRowPosition()) {
                // A stored position of 0 overwrites the field, because only a missing key leaves
                // it unchanged.
                object.mUpdateSunRowPosition = mUpdateSunRowPosition(object.mUpdateSunRowPosition);
            }
            if (hasMSunRowTitle()) {
                object.mSunRowTitle = mSunRowTitle();
            }
            if (hasMHasEditSunRowPermission()) {
                object.mHasEditSunRowPermission = mHasEditSunRowPermission(object.mHasEditSunRowPermission);
            }
            if (hasMMasterRecord()) {
                // Same silentCast path as mWorkSheetRowBtn, for the stored AddRowMasterRecord.
                object.mMasterRecord = mMasterRecord();
            }
            if (hasMSunRowId()) {
                object.mSunRowId = mSunRowId();
            }
            if (hasMSharedUrl()) {
                object.mSharedUrl = mSharedUrl();
            }
            if (hasMCalendarTimeInMillis()) {
                // The field's current value is the getLong default, so a value of another type
                // under this key leaves the field unchanged.
                object.mCalendarTimeInMillis = mCalendarTimeInMillis(object.mCalendarTimeInMillis);
            }
            if (hasMCanScrollToNextRow()) {
                object.mCanScrollToNextRow = mCanScrollToNextRow(object.mCanScrollToNextRow);
            }
            if (hasMNextRowIds()) {
                // The field receives the list the Bundle returns for m_next_row_ids.
                object.mNextRowIds = mNextRowIds();
            }
            if (hasMInstanceId()) {
                object.mInstanceId = mInstanceId();
            }
            if (hasMWorkId()) {
                object.mWorkId = mWorkId();
            }
            if (hasMWorkFlowFinish()) {
                object.mWorkFlowFinish = mWorkFlowFinish(object.mWorkFlowFinish);
            }
            if (hasMWorkflowFormProperties()) {
                // The list comes back checked only as an ArrayList, so the element type rests on
                // what Builder.mWorkflowFormProperties was given.
                object.mWorkflowFormProperties = mWorkflowFormProperties();
            }
        }
    }

    /**
     * Wraps the Bundle without reading it yet. Null is accepted and handled by Parser's isNull
     * checks. For example, parse(fragment.getArguments()).into(fragment) copies the arguments set
     * by Builder.create onto that fragment.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
