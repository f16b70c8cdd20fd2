/*
 * Builds the launch Intent for WorkSheetRowErrorActivity and reads its extras back. Builder holds
 * the error code, two optional strings, Intent flags, transition animations and an options Bundle.
 * bundle() writes the set values, intent() adds them to an Intent with the flags, and start()
 * launches it and then applies the animations. Parser wraps extras taken from a Bundle or an
 * Intent, and into() copies the values that are present onto the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRowErrorActivityBundler {

    public static final String TAG = "WorkSheetRowErrorActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; no activity field is saved.
     */
    public static Bundle saveState(WorkSheetRowErrorActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so restoring sets no activity fields.
     */
    public static void restoreState(WorkSheetRowErrorActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_ERROR_CODE = "m_error_code";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_ENTITY_NAME = "m_entity_name";
    }

    public static class Builder {
        /**
         * A boxed Integer, so a code that was never set (null) differs from 0; only a code that
         * was set is written to the bundle.
         */
        private Integer mErrorCode;
        private String mWorksheetId;
        private String mEntityName;
        /**
         * Built up with bitwise OR, so repeated addFlag calls combine. For example, 0x1 and then
         * 0x4 gives 0x5. It starts at 0, meaning no flags.
         */
        private int flags;
        /**
         * Stays 0 unless set and is passed as is to overridePendingTransition, as is exitAnimRes.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mErrorCode(int mErrorCode) {
            this.mErrorCode = mErrorCode;
            return this;
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mEntityName(String mEntityName) {
            this.mEntityName = mEntityName;
            return this;
        }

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

        /**
         * When non-null, start uses the startActivity overload that takes an options Bundle.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mErrorCode != null) {
                bundle.putInt(Keys.M_ERROR_CODE, mErrorCode);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mEntityName != null) {
                bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowErrorActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the combined value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Each call builds a new Intent through intent(context), so the values current at that
         * moment are sent.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The animation override comes after startActivity so that it applies to this launch.
            // It runs only when context is an Activity; any other Context just starts the screen.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMErrorCode() {
            return !isNull() && bundle.containsKey(Keys.M_ERROR_CODE);
        }

        /**
         * getInt returns defaultValue when the key is missing, and a null bundle returns it too.
         */
        public int mErrorCode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_ERROR_CODE, defaultValue);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
        }

        public String mEntityName() {
            return isNull() ? null : bundle.getString(Keys.M_ENTITY_NAME);
        }

        /**
         * For the error code, the field's current value is the default, so the field keeps that
         * value if the stored entry cannot be read as an int.
         */
        public void into(WorkSheetRowErrorActivity object) {
            if (hasMWorksheetId()) {
                object.mWorksheetId = mWorksheetId();
            }
            if (hasMEntityName()) {
                object.mEntityName = mEntityName();
            }
            if (hasMErrorCode()) {
                object.mErrorCode = mErrorCode(object.mErrorCode);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null whose has... checks all return false; an Intent
     * without extras gives a null bundle the same way.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
