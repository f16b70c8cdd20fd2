/*
 * Builds the launch Intent for WorkSheetRowOwnerActivity and reads its extras back. Builder holds
 * two Contacts, a WorkSheetDetail, three id strings, an optional flag, Intent flags, transition
 * animations and an options Bundle. bundle() writes each set value under its Keys string, intent()
 * adds the result to an Intent with the flags, and start() launches it and then applies the
 * animations. Parser wraps extras from a Bundle or an Intent, and into() copies each value that is
 * present onto the matching activity field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRowOwnerActivityBundler {

    public static final String TAG = "WorkSheetRowOwnerActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; no activity field is saved.
     */
    public static Bundle saveState(WorkSheetRowOwnerActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so restoring sets no fields and the activity relies on its launch extras.
     */
    public static void restoreState(WorkSheetRowOwnerActivity object, Bundle savedInstanceState) {
    }

    /**
     * Key strings shared by Builder.bundle and Parser; both sides must use the same string for a
     * value to get through.
     */
    public interface Keys {
        String M_OWNER_ACCOUNT = "m_owner_account";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String M_ROW_ID = "m_row_id";
        String M_CUR_USER = "m_cur_user";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_FROM_BIN = "m_from_bin";
    }

    public static class Builder {
        /**
         * Stored with putParcelable in bundle(), as are mWorkSheetDetail and mCurUser, so these
         * types have to be Parcelable.
         */
        private Contact mOwnerAccount;
        private WorkSheetDetail mWorkSheetDetail;
        private String mRowId;
        private Contact mCurUser;
        private String mAppId;
        private String mViewId;
        /**
         * A boxed Boolean: null means unset, so m_from_bin is left out and the activity's field
         * keeps its default of false.
         */
        private Boolean mFromBin;
        /**
         * Built up with bitwise OR across addFlag calls and starts at 0.
         */
        private int flags;
        /**
         * Stays 0 unless set and is passed as is to overridePendingTransition, as is exitAnimRes.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When non-null, start uses the startActivity overload that takes this Bundle.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mOwnerAccount(Contact mOwnerAccount) {
            this.mOwnerAccount = mOwnerAccount;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mCurUser(Contact mCurUser) {
            this.mCurUser = mCurUser;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mFromBin(boolean mFromBin) {
            this.mFromBin = mFromBin;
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * A new Bundle is built on each call. Each null field is skipped, so a Builder with
         * nothing set gives an empty Bundle, and the activity's fields keep their defaults.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mOwnerAccount != null) {
                bundle.putParcelable(Keys.M_OWNER_ACCOUNT, mOwnerAccount);
            }
            if (mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mCurUser != null) {
                bundle.putParcelable(Keys.M_CUR_USER, mCurUser);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mFromBin != null) {
                bundle.putBoolean(Keys.M_FROM_BIN, mFromBin);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowOwnerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the combined value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Each call builds a new Intent from the current Builder values.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The animation override comes after startActivity so that it applies to this launch.
            // It runs only when context is an Activity.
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

        public boolean hasMOwnerAccount() {
            return !isNull() && bundle.containsKey(Keys.M_OWNER_ACCOUNT);
        }

        /**
         * The type argument fixes the return type; a missing key gives null, as does a null
         * bundle.
         */
        public Contact mOwnerAccount() {
            return isNull() ? null : bundle.<Contact>getParcelable(Keys.M_OWNER_ACCOUNT);
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            return isNull() ? null : bundle.<WorkSheetDetail>getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMCurUser() {
            return !isNull() && bundle.containsKey(Keys.M_CUR_USER);
        }

        public Contact mCurUser() {
            return isNull() ? null : bundle.<Contact>getParcelable(Keys.M_CUR_USER);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMFromBin() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_BIN);
        }

        /**
         * getBoolean returns defaultValue when the key is missing or the bundle is null.
         */
        public boolean mFromBin(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FROM_BIN, defaultValue);
        }

        /**
         * Copies only keys that are present. For mFromBin, the field's current value is the
         * default, so the field keeps it if the entry cannot be read as a boolean.
         */
        public void into(WorkSheetRowOwnerActivity object) {
            if (hasMOwnerAccount()) {
                object.mOwnerAccount = mOwnerAccount();
            }
            if (hasMWorkSheetDetail()) {
                object.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasMRowId()) {
                object.mRowId = mRowId();
            }
            if (hasMCurUser()) {
                object.mCurUser = mCurUser();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMViewId()) {
                object.mViewId = mViewId();
            }
            if (hasMFromBin()) {
                object.mFromBin = mFromBin(object.mFromBin);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one with no extras, gives a Parser over null whose has... checks all
     * return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
