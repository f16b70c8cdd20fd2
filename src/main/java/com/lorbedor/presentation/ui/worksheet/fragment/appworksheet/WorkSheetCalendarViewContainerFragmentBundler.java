/*
 * Packs the calendar container fragment's six arguments into a Bundle and reads them back into its
 * fields. Builder collects values in nullable holders, bundle() writes only those that were set,
 * and create() attaches that bundle to a new fragment as its arguments. Parser wraps a bundle that
 * may be null, answers a has and a get per key, and into() copies only the keys present, so a
 * field with no key keeps its current value. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewContainerFragmentBundler {

    public static final String TAG = "WorkSheetCalendarViewContainerFragmentBundler";

    /**
     * Returns state itself when one is given, otherwise a new empty Bundle; nothing from object is
     * written into it.
     */
    public static Bundle saveState(WorkSheetCalendarViewContainerFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetCalendarViewContainerFragment object, Bundle savedInstanceState) {
    }

    /**
     * These strings are the contract between Builder.bundle() and Parser; renaming one leaves
     * bundles written under the old key unread.
     */
    public interface Keys {
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
    }

    public static class Builder {
        private AppWorkSheet mAppWorkSheet;
        private String mAppId;
        private String mProjectId;
        /**
         * Integer and Boolean are boxed so that unset differs from 0 or false: a builder never
         * given mGetType writes no key at all rather than 0.
         */
        private Integer mGetType;
        private WorkSheetView mWorkSheetView;
        private Boolean isAdminOrOwner;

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

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * The int is autoboxed, so any call, even mGetType(0), makes bundle() write the key.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder isAdminOrOwner(boolean isAdminOrOwner) {
            this.isAdminOrOwner = isAdminOrOwner;
            return this;
        }

        /**
         * Each key is put only when its holder is non-null; passing null to a setter after a real
         * value drops that key again.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (isAdminOrOwner != null) {
                bundle.putBoolean(Keys.IS_ADMIN_OR_OWNER, isAdminOrOwner);
            }
            return bundle;
        }

        /**
         * The fragment gets a fresh bundle from bundle(); setters called on the builder after
         * create() do not reach it.
         */
        public WorkSheetCalendarViewContainerFragment create() {
            WorkSheetCalendarViewContainerFragment fragment = new WorkSheetCalendarViewContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * The Builder constructor is private, so this is how callers obtain one.
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle is allowed: every has method then returns false and every getter returns
         * null or the given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * The default comes back both for a null bundle and for a bundle without the key.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasIsAdminOrOwner() {
            return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_OWNER);
        }

        public boolean isAdminOrOwner(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_ADMIN_OR_OWNER, defaultValue);
        }

        /**
         * Copies only the keys present. For mGetType the field's own value is the default: with
         * the field at 2, a stored 5 sets it to 5, and with no key the branch is skipped and 2
         * stays.
         */
        public void into(WorkSheetCalendarViewContainerFragment object) {
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMGetType()) {
                object.mGetType = mGetType(object.mGetType);
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasIsAdminOrOwner()) {
                object.isAdminOrOwner = isAdminOrOwner(object.isAdminOrOwner);
            }
        }
    }

    /**
     * The bundle may be null, usually a fragment's getArguments(); the Parser copes with that
     * through isNull().
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
