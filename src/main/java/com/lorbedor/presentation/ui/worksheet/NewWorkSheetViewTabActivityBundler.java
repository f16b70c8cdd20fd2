/*
 * Carries the seven launch values of NewWorkSheetViewTabActivity named in Keys, from the
 * AppWorkSheet to the get type. Builder holds each value plus Intent flags, transition animations
 * and launch options, and bundle() writes only the values that were set. intent() and start() wrap
 * that bundle into a launch. On the receiving side, parse() builds a Parser over a Bundle or over
 * an Intent's extras, and into() copies each present value onto the activity's fields, leaving the
 * rest as they are. saveState and restoreState neither add nor read anything.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabActivityBundler {

    public static final String TAG = "NewWorkSheetViewTabActivityBundler";

    public static Bundle saveState(NewWorkSheetViewTabActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewWorkSheetViewTabActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_APP_ID = "m_app_id";
        String M_CURRENT_VIEW_ID = "m_current_view_id";
        String M_APP_SECTION_ID = "m_app_section_id";
        String M_INTO_COMMENT = "m_into_comment";
        String M_SHARE_URL = "m_share_url";
        String M_GET_TYPE = "m_get_type";
    }

    public static class Builder {
        private AppWorkSheet mAppWorkSheet;
        private String mAppId;
        private String mCurrentViewId;
        private String mAppSectionId;
        /**
         * mIntoComment and mGetType are boxed so that an unset value stays null and is left out of
         * the bundle. false or 0, when set explicitly, are still written.
         */
        private Boolean mIntoComment;
        private String mShareUrl;
        private Integer mGetType;
        /**
         * addFlag collects flags by OR. enterAnimRes and exitAnimRes stay 0, and options stays
         * null, unless their setters are called.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mCurrentViewId(String mCurrentViewId) {
            this.mCurrentViewId = mCurrentViewId;
            return this;
        }

        public Builder mAppSectionId(String mAppSectionId) {
            this.mAppSectionId = mAppSectionId;
            return this;
        }

        public Builder mIntoComment(boolean mIntoComment) {
            this.mIntoComment = mIntoComment;
            return this;
        }

        public Builder mShareUrl(String mShareUrl) {
            this.mShareUrl = mShareUrl;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppWorkSheet != null) {
                // Each value goes in under its key from Keys only when it is not null, so bundle()
                // on a fresh Builder returns an empty Bundle.
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mCurrentViewId != null) {
                bundle.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);
            }
            if (mAppSectionId != null) {
                bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
            }
            if (mIntoComment != null) {
                bundle.putBoolean(Keys.M_INTO_COMMENT, mIntoComment);
            }
            if (mShareUrl != null) {
                bundle.putString(Keys.M_SHARE_URL, mShareUrl);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewWorkSheetViewTabActivity.class);
            intent.putExtras(bundle());
            // These are the collected flags, or 0 when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the plain startActivity is used; with options they are passed along
            // with the launch.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The enter and exit animations are applied right after the start call, and only when
            // the launching Context is an Activity.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps one Bundle, which may be null, and answers per key whether it is present and what it
     * holds.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            // Read with the type argument AppWorkSheet. A null bundle gives null instead of
            // throwing.
            return isNull() ? null : bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMCurrentViewId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
        }

        public String mCurrentViewId() {
            return isNull() ? null : bundle.getString(Keys.M_CURRENT_VIEW_ID);
        }

        public boolean hasMAppSectionId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
        }

        public String mAppSectionId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_SECTION_ID);
        }

        public boolean hasMIntoComment() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
        }

        public boolean mIntoComment(boolean defaultValue) {
            // A null bundle or a missing key returns the default.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_INTO_COMMENT, defaultValue);
        }

        public boolean hasMShareUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
        }

        public String mShareUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_URL);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        public int mGetType(int defaultValue) {
            // Same rule as mIntoComment: a null bundle or a missing key returns defaultValue.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public void into(NewWorkSheetViewTabActivity object) {
            // Each field is written only when its key is present, so a Bundle built without some
            // values leaves those fields at their initial values.
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMCurrentViewId()) {
                object.mCurrentViewId = mCurrentViewId();
            }
            if (hasMAppSectionId()) {
                object.mAppSectionId = mAppSectionId();
            }
            if (hasMIntoComment()) {
                // The field's current value is passed as the default that getBoolean needs. The
                // key is present here, so the stored value wins.
                object.mIntoComment = mIntoComment(object.mIntoComment);
            }
            if (hasMShareUrl()) {
                object.mShareUrl = mShareUrl();
            }
            if (hasMGetType()) {
                object.mGetType = mGetType(object.mGetType);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent still yields a Parser over a null bundle. Callers therefore never get
        // null, and all has-methods answer false.
        if (intent == null) {
            return new Parser(null);
        }
        // Otherwise the Intent's extras are parsed exactly like a Bundle passed to parse(Bundle).
        return parse(intent.getExtras());
    }

}
