/*
 * Moves the launch arguments of WorkSheetSunRowFullActivity into and out of an Android Bundle
 * under the string keys in Keys. A caller gets a Builder from build(), sets any of the eight
 * arguments plus launch flags, animations and options, then calls bundle(), intent() or start().
 * The receiving side wraps its extras with parse() and calls Parser.into() to copy each key that
 * is present onto the activity's fields. saveState writes no fields and restoreState reads none.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSunRowFullActivityBundler {

    /**
     * Passed to Utils.silentCast in Parser.mClass().
     */
    public static final String TAG = "WorkSheetSunRowFullActivityBundler";

    /**
     * Returns the given state, or a fresh empty Bundle when it is null, so the result is never
     * null; no field of the activity is put into it.
     */
    public static Bundle saveState(WorkSheetSunRowFullActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing back, so the activity's fields are left as they are.
     */
    public static void restoreState(WorkSheetSunRowFullActivity object, Bundle savedInstanceState) {
    }

    /**
     * Builder.bundle() writes under these strings and Parser reads under them. Changing one moves
     * both sides at once, but extras already written under the old string would no longer be
     * found.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_HAS_PERMISSION_EDIT = "m_has_permission_edit";
        String IS_ADD_RECORD = "is_add_record";
        String M_CONTROL_ID = "m_control_id";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CLASS = "m_class";
        String M_APP_ID = "m_app_id";
        String M_ENTITY_NAME = "m_entity_name";
    }

    /**
     * The boolean arguments are held as boxed Boolean so that "never set" (null) differs from
     * false. bundle() writes a key only for arguments that were set, and Parser.into() then leaves
     * the matching field untouched for the rest.
     */
    public static class Builder {
        private String mWorkSheetId;
        private Boolean mHasPermissionEdit;
        private Boolean isAddRecord;
        private String mControlId;
        private String mEventBusId;
        private Class mClass;
        private String mAppId;
        private String mEntityName;
        /**
         * Built up by addFlag and applied to the intent in intent().
         */
        private int flags;
        /**
         * Both animation values stay 0 unless set, and start() passes them on unchanged.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Decides which startActivity overload start() calls.
         */
        private Bundle options;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mHasPermissionEdit(boolean mHasPermissionEdit) {
            this.mHasPermissionEdit = mHasPermissionEdit;
            return this;
        }

        public Builder isAddRecord(boolean isAddRecord) {
            this.isAddRecord = isAddRecord;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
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

        /**
         * ORs the flag in, so calls add up: addFlag(0x1) then addFlag(0x4) leaves 0x5, and no call
         * removes a flag once added.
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
         * Makes a new Bundle on each call that holds only the non-null arguments. For example,
         * build().mWorkSheetId("w").isAddRecord(false).bundle() holds exactly "m_work_sheet_id"
         * and "is_add_record" (false).
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mHasPermissionEdit != null) {
                bundle.putBoolean(Keys.M_HAS_PERMISSION_EDIT, mHasPermissionEdit);
            }
            if (isAddRecord != null) {
                bundle.putBoolean(Keys.IS_ADD_RECORD, isAddRecord);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mClass != null) {
                // Class implements Serializable, so it is stored with putSerializable and read
                // back through getSerializable in Parser.mClass().
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mEntityName != null) {
                bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            return bundle;
        }

        /**
         * An explicit intent for WorkSheetSunRowFullActivity; setFlags replaces any flags on the
         * intent with the accumulated value instead of adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetSunRowFullActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With no options the one-argument startActivity is used; otherwise the options Bundle
            // is passed along.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so with any other Context the
            // animation values are not used.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Every has method and getter checks isNull() first. So a parser over a null bundle gives
     * false from each has method and null or the caller's default from each getter.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True for a parser built from a null bundle, which parse(Intent) also yields for a null
         * intent or one without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMHasPermissionEdit() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION_EDIT);
        }

        /**
         * The caller's default comes back both when the bundle is null and when the key is absent.
         */
        public boolean mHasPermissionEdit(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_PERMISSION_EDIT, defaultValue);
        }

        public boolean hasIsAddRecord() {
            return !isNull() && bundle.containsKey(Keys.IS_ADD_RECORD);
        }

        public boolean isAddRecord(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_ADD_RECORD, defaultValue);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the String getters this checks hasMClass(), so a missing key returns null without
         * reading the bundle. A present value is cast to Class through Utils.silentCast, with the
         * field name, class name and TAG passed along.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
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

        /**
         * Copies only the keys that are present, so a missing argument keeps the field's current
         * value. The two booleans pass their current value as the default: a stored
         * "is_add_record" of true sets isAddRecord to true, while a missing key leaves it
         * unchanged.
         */
        public void into(WorkSheetSunRowFullActivity object) {
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMHasPermissionEdit()) {
                object.mHasPermissionEdit = mHasPermissionEdit(object.mHasPermissionEdit);
            }
            if (hasIsAddRecord()) {
                object.isAddRecord = isAddRecord(object.isAddRecord);
            }
            if (hasMControlId()) {
                object.mControlId = mControlId();
            }
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMEntityName()) {
                object.mEntityName = mEntityName();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser over null instead of throwing. getExtras() is also null for an
     * intent without extras, which gives the same result.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
