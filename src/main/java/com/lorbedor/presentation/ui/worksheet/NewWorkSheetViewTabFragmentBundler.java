/*
 * Carries the seven launch arguments of NewWorkSheetViewTabFragment through a Bundle in both
 * directions. Builder collects optional values, bundle() writes only the ones that were set, under
 * the strings in Keys, and create() attaches that Bundle to a new fragment as its arguments. On
 * the reading side, parse() wraps a Bundle in a Parser. Its has* checks guard each read, and
 * into() copies the entries that are present onto the fragment's fields. Keys is the contract both
 * sides share: if a key string differs between writer and reader, the value is not restored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabFragmentBundler {

    public static final String TAG = "NewWorkSheetViewTabFragmentBundler";

    /**
     * Only hands back the Bundle to save into, creating one when the caller passes null. No
     * fragment field is written here, so nothing beyond what the caller already put in state is
     * saved.
     */
    public static Bundle saveState(NewWorkSheetViewTabFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing back, matching saveState, which stores no fields.
     */
    public static void restoreState(NewWorkSheetViewTabFragment object, Bundle savedInstanceState) {
    }

    /**
     * One key per argument. Builder.bundle() writes and Parser reads through these same constants,
     * so a key only has to change in one place.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_APP_SECTION_ID = "m_app_section_id";
        String M_CURRENT_VIEW_ID = "m_current_view_id";
        String M_INTO_COMMENT = "m_into_comment";
        String M_SHARE_URL = "m_share_url";
        String M_GET_TYPE = "m_get_type";
    }

    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private String mAppSectionId;
        private String mCurrentViewId;
        /**
         * The flag and the number are boxed so that null can mean "not set". In that case bundle()
         * leaves the key out instead of storing false or 0.
         */
        private Boolean mIntoComment;
        private String mShareUrl;
        private Integer mGetType;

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

        public Builder mAppSectionId(String mAppSectionId) {
            this.mAppSectionId = mAppSectionId;
            return this;
        }

        public Builder mCurrentViewId(String mCurrentViewId) {
            this.mCurrentViewId = mCurrentViewId;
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

        /**
         * Each null field is skipped. For example, a Builder with only mAppId("a") set yields a
         * Bundle holding just the m_app_id key, and its Parser then reports hasMAppId() true and
         * every other has* false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mAppSectionId != null) {
                bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
            }
            if (mCurrentViewId != null) {
                bundle.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);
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

        /**
         * The Bundle from bundle() becomes the fragment's arguments before the fragment is
         * returned, so the values travel with that instance.
         */
        public NewWorkSheetViewTabFragment create() {
            NewWorkSheetViewTabFragment fragment = new NewWorkSheetViewTabFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Every accessor checks isNull() first. A Parser over a null Bundle therefore answers false to
     * each has* and null, or the supplied default, to each getter, without touching the Bundle.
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
            return isNull() ? null : bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMAppSectionId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
        }

        public String mAppSectionId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_SECTION_ID);
        }

        public boolean hasMCurrentViewId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
        }

        public String mCurrentViewId() {
            return isNull() ? null : bundle.getString(Keys.M_CURRENT_VIEW_ID);
        }

        public boolean hasMIntoComment() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
        }

        /**
         * The default comes back when the Bundle is null. Per Bundle.getBoolean, it also comes
         * back when the key is absent or holds a value that is not a boolean.
         */
        public boolean mIntoComment(boolean defaultValue) {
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
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        /**
         * Copies only the keys that are present. Fields whose keys are missing keep whatever value
         * the fragment already holds.
         */
        public void into(NewWorkSheetViewTabFragment object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMAppSectionId()) {
                object.mAppSectionId = mAppSectionId();
            }
            if (hasMCurrentViewId()) {
                object.mCurrentViewId = mCurrentViewId();
            }
            if (hasMIntoComment()) {
                // The field's current value is passed as the default. A present key of the wrong
                // type therefore leaves the field unchanged instead of resetting it to false.
                object.mIntoComment = mIntoComment(object.mIntoComment);
            }
            if (hasMShareUrl()) {
                object.mShareUrl = mShareUrl();
            }
            if (hasMGetType()) {
                // The int follows the same rule: a present key of another type keeps the current
                // mGetType instead of writing 0.
                object.mGetType = mGetType(object.mGetType);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
