/*
 * Carries the launch arguments of the newer record-list fragment through its arguments Bundle: an
 * app id, an int get-type, an app-expired flag, the worksheet, a list of control permissions and
 * the view. Builder stores what it is given, bundle() writes each set value under its Keys entry,
 * and create() builds the fragment with those arguments. Parser wraps a bundle that may be null,
 * and into() copies back only keys that are present, leaving the fragment's own values for the
 * rest. Writer and reader share the Keys strings, so a key has to change there for both.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import java.util.ArrayList;

public class NewWorkSheetViewRecordListFragmentBundler {

    public static final String TAG = "NewWorkSheetViewRecordListFragmentBundler";

    /**
     * Returns state unchanged, or a new empty Bundle when state is null; no fragment field is
     * written.
     */
    public static Bundle saveState(NewWorkSheetViewRecordListFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewWorkSheetViewRecordListFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_GET_TYPE = "m_get_type";
        String IS_APP_EXPIRE = "is_app_expire";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static class Builder {
        private String mAppId;
        /**
         * These two are boxed so that null can mean "never set". The setters take primitives, so
         * once either setter runs its value is written to the bundle, even when that value is 0 or
         * false.
         */
        private Integer mGetType;
        private Boolean isAppExpire;
        private AppWorkSheet mAppWorkSheet;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private WorkSheetView mWorkSheetView;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        /**
         * Each value goes in with the Bundle method for its type (int, boolean, Parcelable,
         * Parcelable list), and only if it was set, so unset fields leave no key behind and
         * Parser's has-checks stay false for them. Example: build().mGetType(0).bundle() holds
         * exactly one key, m_get_type mapped to 0.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        public NewWorkSheetViewRecordListFragment create() {
            NewWorkSheetViewRecordListFragment fragment = new NewWorkSheetViewRecordListFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Falls back to defaultValue when the bundle is null or has no m_get_type. Bundle's getInt
         * also returns the default when the stored value is not an int.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        /**
         * Falls back the same way: a null bundle or a missing or non-boolean entry yields
         * defaultValue.
         */
        public boolean isAppExpire(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : bundle.<AppWorkSheet>getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Returns null for a null bundle or a missing key, and callers must tell that case apart
         * from an empty list.
         */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.<WorkSheetControlPermission>getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Copies only keys that exist, so other fields keep their declared or earlier values. The
         * primitive fields pass their current value as the default: with m_get_type mapped to 2
         * the field becomes 2, and a non-int entry under that key would leave the field as it was
         * instead of setting it to 0.
         */
        public void into(NewWorkSheetViewRecordListFragment object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMGetType()) {
                object.mGetType = mGetType(object.mGetType);
            }
            if (hasIsAppExpire()) {
                object.isAppExpire = isAppExpire(object.isAppExpire);
            }
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMControlPermissions()) {
                object.mControlPermissions = mControlPermissions();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    /**
     * Pass getArguments() or any other bundle, null included; the Parser keeps the reference as
     * given.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
