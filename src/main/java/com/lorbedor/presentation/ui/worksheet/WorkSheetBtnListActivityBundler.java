/*
 * Moves the fourteen launch arguments of WorkSheetBtnListActivity into and out of an Intent's
 * extras. Builder gathers optional values plus launch settings: intent flags, transition
 * animations and an options Bundle. bundle() writes only the set values under the strings in Keys,
 * intent() targets WorkSheetBtnListActivity with those extras, and start() launches it. parse()
 * wraps either a Bundle or an Intent's extras in a Parser, whose has* and getter pairs read each
 * key and whose into() copies the present ones onto the activity's @Arg fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetBtnListActivityBundler {

    public static final String TAG = "WorkSheetBtnListActivityBundler";

    /**
     * Returns the state Bundle, creating one when the caller passes null. No activity field is
     * written, so saved state carries nothing from this class.
     */
    public static Bundle saveState(WorkSheetBtnListActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Empty, consistent with saveState storing nothing.
     */
    public static void restoreState(WorkSheetBtnListActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_ROW_ID = "m_row_id";
        String M_TITLE = "m_title";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String IS_FROM_RECORD_DETAIL = "is_from_record_detail";
        String M_ALLOW_EDIT_ROW = "m_allow_edit_row";
        String M_PROJECT_ID = "m_project_id";
        String M_HIDE_PILIANG = "m_hide_piliang";
        String NO_NEED_LOAD_DATA = "no_need_load_data";
        String IS_FROM_BIN = "is_from_bin";
        String IS_MORE_ENTITY_CLICK = "is_more_entity_click";
    }

    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private WorkSheetView mWorkSheetView;
        private String mRowId;
        private String mTitle;
        private Class mClass;
        private String mEventBusId;
        /**
         * The boolean arguments are boxed so that null marks "not set". bundle() then leaves the
         * key out, and the receiving field keeps its own initial value instead of being forced to
         * false.
         */
        private Boolean isFromRecordDetail;
        private Boolean mAllowEditRow;
        private String mProjectId;
        private Boolean mHidePiliang;
        private Boolean noNeedLoadData;
        private Boolean isFromBin;
        private Boolean isMoreEntityClick;
        /**
         * These launch settings never enter the Bundle. flags goes to the Intent, while the two
         * animation ids and options are used only by start(). All of them start at 0 or null.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder isFromRecordDetail(boolean isFromRecordDetail) {
            this.isFromRecordDetail = isFromRecordDetail;
            return this;
        }

        public Builder mAllowEditRow(boolean mAllowEditRow) {
            this.mAllowEditRow = mAllowEditRow;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mHidePiliang(boolean mHidePiliang) {
            this.mHidePiliang = mHidePiliang;
            return this;
        }

        public Builder noNeedLoadData(boolean noNeedLoadData) {
            this.noNeedLoadData = noNeedLoadData;
            return this;
        }

        public Builder isFromBin(boolean isFromBin) {
            this.isFromBin = isFromBin;
            return this;
        }

        public Builder isMoreEntityClick(boolean isMoreEntityClick) {
            this.isMoreEntityClick = isMoreEntityClick;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so addFlag(1).addFlag(4) leaves 5. Each call only adds
         * bits.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call and skips null fields. For example, with only mAppId
         * and mRowId set, the result holds exactly the m_app_id and m_row_id keys.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mClass != null) {
                // A Class is stored as a Serializable, which is why the Parser reads it back
                // through getSerializable and a cast instead of a typed getter.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (isFromRecordDetail != null) {
                bundle.putBoolean(Keys.IS_FROM_RECORD_DETAIL, isFromRecordDetail);
            }
            if (mAllowEditRow != null) {
                bundle.putBoolean(Keys.M_ALLOW_EDIT_ROW, mAllowEditRow);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mHidePiliang != null) {
                bundle.putBoolean(Keys.M_HIDE_PILIANG, mHidePiliang);
            }
            if (noNeedLoadData != null) {
                bundle.putBoolean(Keys.NO_NEED_LOAD_DATA, noNeedLoadData);
            }
            if (isFromBin != null) {
                bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
            }
            if (isMoreEntityClick != null) {
                bundle.putBoolean(Keys.IS_MORE_ENTITY_CLICK, isMoreEntityClick);
            }
            return bundle;
        }

        /**
         * setFlags replaces the Intent's flags with the accumulated value, which is 0 when addFlag
         * was never called. bundle() supplies a fresh Bundle for the extras on each call.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetBtnListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when an options Bundle was given. The
         * transition override is applied only for an Activity context, because
         * overridePendingTransition is an Activity method. With no animation ids set, both
         * arguments are 0.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Each getter checks isNull() first. A Parser over a null Bundle returns false from every
     * has*, null from every object getter and the given default from every boolean getter.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one is gated on hasMClass(), so an absent key returns
            // null before any cast. The stored value is passed to Utils.silentCast with the field
            // name, the expected type name, a null fallback and TAG.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasIsFromRecordDetail() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_RECORD_DETAIL);
        }

        /**
         * Bundle.getBoolean returns defaultValue both for a missing key and for a key holding
         * something other than a boolean, so the caller's default covers either case. The other
         * boolean getters follow the same rule.
         */
        public boolean isFromRecordDetail(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_RECORD_DETAIL, defaultValue);
        }

        public boolean hasMAllowEditRow() {
            return !isNull() && bundle.containsKey(Keys.M_ALLOW_EDIT_ROW);
        }

        public boolean mAllowEditRow(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_ALLOW_EDIT_ROW, defaultValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMHidePiliang() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_PILIANG);
        }

        public boolean mHidePiliang(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HIDE_PILIANG, defaultValue);
        }

        public boolean hasNoNeedLoadData() {
            return !isNull() && bundle.containsKey(Keys.NO_NEED_LOAD_DATA);
        }

        public boolean noNeedLoadData(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.NO_NEED_LOAD_DATA, defaultValue);
        }

        public boolean hasIsFromBin() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
        }

        public boolean isFromBin(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue);
        }

        public boolean hasIsMoreEntityClick() {
            return !isNull() && bundle.containsKey(Keys.IS_MORE_ENTITY_CLICK);
        }

        public boolean isMoreEntityClick(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_MORE_ENTITY_CLICK, defaultValue);
        }

        /**
         * Only the keys that are present are copied, and a missing key leaves the activity field
         * as it was. For example, an Intent built with only mAppId set changes mAppId and nothing
         * else.
         */
        public void into(WorkSheetBtnListActivity object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasMRowId()) {
                object.mRowId = mRowId();
            }
            if (hasMTitle()) {
                object.mTitle = mTitle();
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasIsFromRecordDetail()) {
                // The field's current value serves as the default, so a present key of the wrong
                // type leaves the flag unchanged instead of resetting it. The boolean fields below
                // work the same way.
                object.isFromRecordDetail = isFromRecordDetail(object.isFromRecordDetail);
            }
            if (hasMAllowEditRow()) {
                object.mAllowEditRow = mAllowEditRow(object.mAllowEditRow);
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMHidePiliang()) {
                object.mHidePiliang = mHidePiliang(object.mHidePiliang);
            }
            if (hasNoNeedLoadData()) {
                object.noNeedLoadData = noNeedLoadData(object.noNeedLoadData);
            }
            if (hasIsFromBin()) {
                object.isFromBin = isFromBin(object.isFromBin);
            }
            if (hasIsMoreEntityClick()) {
                object.isMoreEntityClick = isMoreEntityClick(object.isMoreEntityClick);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle instead of throwing, so into() then copies
     * nothing. Otherwise the Intent's extras are parsed, and getExtras may itself return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
