/*
 * Carries the arguments of the quick search field fragment through an Android Bundle under the
 * fixed key strings in Keys. Builder collects optional values, writes only the non-null ones into
 * a fresh Bundle, and create() attaches that Bundle as a new fragment's arguments. Parser wraps a
 * Bundle that may be null, and its into() copies each key that is present onto the fragment's
 * fields, leaving the other fields as they were. The Bundle is the only state the two sides share,
 * so a value round-trips only while both sides use the same Keys constant.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class QucikSearchFiledFragmentBundler {

    public static final String TAG = "QucikSearchFiledFragmentBundler";



    public interface Keys {

        /**
         * These strings are where values are stored; renaming one means Bundles written under the
         * old name are no longer read back by Parser.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
        String M_PERMISSION_TYPE = "m_permission_type";

    }

    public static Bundle saveState(QucikSearchFiledFragment target, Bundle state) {
        // Hands back the caller's Bundle, or a new empty one when it is null, so the result is
        // never null; no fragment fields are written into it here.
        final Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(QucikSearchFiledFragment target, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new QucikSearchFiledFragmentBundler.Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new QucikSearchFiledFragmentBundler.Parser(savedInstanceState);
    }

    public static class Parser {

        /**
         * May be null; every has-check and getter tests isNull() first, so a null Bundle reads as
         * "nothing present" instead of throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            // getParcelable yields null for a missing key, and the cast expects the stored value
            // to be a WorkSheetView.
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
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
        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Falls back to dValue both when the Bundle is null and when the key is absent, e.g.
         * mPermissionType(0) on a Bundle without the key returns 0.
         */
        public int mPermissionType(int dValue) {
            return !isNull() ? bundle.getInt(Keys.M_PERMISSION_TYPE, dValue) : dValue;
        }

        /**
         * Each field is assigned only when its key exists, so missing arguments keep the
         * fragment's own defaults; a key that is present overwrites the field even if its value is
         * null.
         */
        public void into(QucikSearchFiledFragment target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMPermissionType()) {
                // Passing the current field as the default keeps it unchanged if the stored value
                // cannot be read as an int.
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
        }
    }

    public static class Builder {

        private WorkSheetView mWorkSheetView;
        private String mWorkSheetId;
        private String mAppId;
        private String mProjectId;
        /**
         * Boxed so that null means "not set" and the key is left out of the Bundle; a plain int
         * would always write a value such as 0.
         */
        private Integer mPermissionType;
        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView value) {
            mWorkSheetView = value;
            return this;
        }

        public Builder mWorkSheetId(String value) {
            mWorkSheetId = value;
            return this;
        }

        public Builder mAppId(String value) {
            mAppId = value;
            return this;
        }

        public Builder mProjectId(String value) {
            mProjectId = value;
            return this;
        }

        public Builder mPermissionType(int value) {
            mPermissionType = value;
            return this;
        }

        /**
         * Builds a new Bundle on each call and skips null fields, so a Builder with nothing set
         * yields an empty Bundle and every Parser has-check then returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            return bundle;
        }

        /**
         * Values travel as arguments rather than constructor parameters, so the platform can hand
         * them back when it recreates the fragment.
         */
        public QucikSearchFiledFragment create() {
            QucikSearchFiledFragment fragment = new QucikSearchFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

}
