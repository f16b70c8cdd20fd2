/*
 * Carries the batch edit screen's arguments through an Intent. Builder collects values, bundle()
 * writes each non-null one under its Keys constant, and intent() or start() launches
 * WorkSheetRowBatchOperationValueActivity with them. On the receiving side, parse() wraps the
 * extras in a Parser, whose getters read the same keys and whose into() copies the present values
 * onto the activity's package-private fields. saveState and restoreState carry no field, so the
 * activity's values come from the intent alone.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import in.workarounds.bundler.annotations.Utils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetRowBatchOperationValueActivityBundler {

    /**
     * Passed as the tag argument to Utils.silentCast when the hidden control ids are read.
     */
    public static final String TAG = "WorkSheetRowBatchOperationValueActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one when it is null, without writing any field of
     * the activity into it.
     */
    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity object, Bundle savedInstanceState) {
    }

    /**
     * Builder.bundle and Parser both read these constants, so a key stays consistent on both sides
     * as long as it is changed only here.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_VIEW_ID = "m_view_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
        String M_ENTITY_NAME = "m_entity_name";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_PROJECT_ID = "m_project_id";
        String M_ROW_IDS = "m_row_ids";
    }

    /**
     * Every setter stores its value and returns this for chaining; a value that is never set stays
     * null, or 0 for the int fields.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mViewId;
        private List<String> mHideControlIds;
        private String mAppId;
        private String mEntityName;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private String mProjectId;
        private ArrayList<String> mRowIds;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When this is null, start uses the one-argument startActivity; otherwise it passes this
         * Bundle as the launch options.
         */
        private Bundle options;

        /**
         * The constructor is private, so a Builder can only be obtained through build().
         */
        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mHideControlIds(List<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRowIds(ArrayList<String> mRowIds) {
            this.mRowIds = mRowIds;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR: adding 0x1 and then 0x4 leaves 0x5, and adding the same
         * flag twice changes nothing.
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
         * Keys are written only for non-null values, so an unset argument is absent from the
         * Bundle and the Parser's has-check for it is false; an empty list is still written.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mHideControlIds != null) {
                // The List is stored as a Serializable through a cast, which throws
                // ClassCastException if the given List implementation is not Serializable.
                bundle.putSerializable(Keys.M_HIDE_CONTROL_IDS, (Serializable) mHideControlIds);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mEntityName != null) {
                bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mRowIds != null) {
                bundle.putStringArrayList(Keys.M_ROW_IDS, mRowIds);
            }
            return bundle;
        }

        /**
         * A new Bundle is built on each call; setFlags replaces the Intent's flags with the
         * accumulated value instead of adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowBatchOperationValueActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle picks which startActivity overload runs. The transition override
         * comes after the start and applies only when the context is an Activity, so from an
         * application context both animation values are ignored.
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
     * Wraps a Bundle that may be null; the getters return null instead of throwing when it is.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public List<String> mHideControlIds() {
            // Unlike the other getters, this one checks that the key is present before reading. It
            // hands the Serializable to Utils.silentCast with the expected type name
            // java.util.List, and an absent key gives null.
            return hasMHideControlIds() ? Utils.silentCast("mHideControlIds", bundle.getSerializable(Keys.M_HIDE_CONTROL_IDS), "java.util.List", null, TAG) : null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            return isNull() ? null : bundle.getString(Keys.M_ENTITY_NAME);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            // Bundle returns null for an absent key, so a Builder without permissions yields null
            // here.
            return isNull() ? null : bundle.<WorkSheetControlPermission>getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_IDS);
        }

        public ArrayList<String> mRowIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_ROW_IDS);
        }

        /**
         * Only keys present in the Bundle overwrite fields; an absent key leaves the field's
         * current value. For example, a Bundle holding only m_row_ids sets mRowIds and keeps
         * mWorkSheetId as it was.
         */
        public void into(WorkSheetRowBatchOperationValueActivity object) {
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMViewId()) {
                object.mViewId = mViewId();
            }
            if (hasMHideControlIds()) {
                object.mHideControlIds = mHideControlIds();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMEntityName()) {
                object.mEntityName = mEntityName();
            }
            if (hasMControlPermissions()) {
                object.mControlPermissions = mControlPermissions();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMRowIds()) {
                object.mRowIds = mRowIds();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null, as does an Intent with no extras, since getExtras
     * then returns null; both make isNull true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
