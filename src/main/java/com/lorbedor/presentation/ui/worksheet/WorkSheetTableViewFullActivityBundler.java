/*
 * Packs and unpacks the five launch arguments of WorkSheetTableViewFullActivity: an app id, the
 * worksheet and view objects as Parcelables, and two booleans. build() returns a Builder whose
 * bundle() writes only the arguments that were set. intent() wraps them in an explicit intent with
 * the collected flags, and start() launches it. On the receiving side parse() wraps the extras and
 * Parser.into() copies each present key onto the activity; saveState writes no field and
 * restoreState reads none.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetTableViewFullActivityBundler {

    public static final String TAG = "WorkSheetTableViewFullActivityBundler";

    /**
     * Hands back the given Bundle, or a new empty one for null, with nothing added.
     */
    public static Bundle saveState(WorkSheetTableViewFullActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetTableViewFullActivity object, Bundle savedInstanceState) {
    }

    /**
     * Used both for writing in Builder.bundle() and for reading in Parser. Changing a string here
     * means extras written under the old one are no longer found.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_ALLOW_ADD_RECORD = "m_allow_add_record";
        String IS_APP_EXPIRE = "is_app_expire";
    }

    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so that null means "not set", in which case bundle() leaves the key out; the
         * public setters take a primitive boolean.
         */
        private Boolean mAllowAddRecord;
        private Boolean isAppExpire;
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

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mAllowAddRecord(boolean mAllowAddRecord) {
            this.mAllowAddRecord = mAllowAddRecord;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        /**
         * Flags are ORed together, so repeated calls accumulate and none can be taken back out.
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
         * Example: build().mAppId("a").mAllowAddRecord(true).bundle() holds only "m_app_id" and
         * "m_allow_add_record". AppWorkSheet and WorkSheetView go in with putParcelable, so both
         * must be Parcelable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mAllowAddRecord != null) {
                bundle.putBoolean(Keys.M_ALLOW_ADD_RECORD, mAllowAddRecord);
            }
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetTableViewFullActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites whatever flags the intent had with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; with any other Context the two animation
            // values are not used.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Each accessor checks isNull() first. So over a null bundle every has method answers false
     * and every getter returns null or the caller's default.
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

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            // Returns null both for a null bundle and for a missing key; hasMAppWorkSheet() tells
            // whether the argument was passed.
            return isNull() ? null : bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMAllowAddRecord() {
            return !isNull() && bundle.containsKey(Keys.M_ALLOW_ADD_RECORD);
        }

        /**
         * The default comes back for a null bundle and for a missing key alike.
         */
        public boolean mAllowAddRecord(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_ALLOW_ADD_RECORD, defaultValue);
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
        }

        /**
         * Fields whose key is missing keep their current value. The booleans pass their current
         * value as the default, so with "is_app_expire" absent, isAppExpire stays as it was.
         */
        public void into(WorkSheetTableViewFullActivity object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasMAllowAddRecord()) {
                object.mAllowAddRecord = mAllowAddRecord(object.mAllowAddRecord);
            }
            if (hasIsAppExpire()) {
                object.isAppExpire = isAppExpire(object.isAppExpire);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras() is null because it carries no extras, gives a parser
     * whose isNull() is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
