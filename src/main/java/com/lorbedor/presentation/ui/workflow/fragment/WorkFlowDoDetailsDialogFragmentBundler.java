/*
 * Packs the dialog's four arguments into a Bundle and reads them back. Builder keeps only the
 * values that were set, writes them under the Keys names, and create() attaches the result as the
 * fragment's arguments. Parser wraps such a Bundle, and into copies each present value onto the
 * fragment. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkFlowDoDetailsDialogFragmentBundler {

    public static final String TAG = "WorkFlowDoDetailsDialogFragmentBundler";

    /**
     * Adds nothing; returns the given bundle, or a new empty one when state is null.
     */
    public static Bundle saveState(WorkFlowDoDetailsDialogFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_GET_TYPE = "m_get_type";
    }

    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so an unset type leaves the key out, while mGetType(0) still writes 0.
         */
        private Integer mGetType;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mWorkSheetView != null) {
                // The view is stored as a Parcelable; the other three keys hold two strings and an
                // int.
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            return bundle;
        }

        /**
         * Each call gives a new fragment with its own fresh argument Bundle, so one Builder can
         * create several dialogs.
         */
        public WorkFlowDoDetailsDialogFragment create() {
            WorkFlowDoDetailsDialogFragment fragment = new WorkFlowDoDetailsDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        /**
         * May be null; every accessor checks isNull, so such a Parser reports all keys absent and
         * returns null or the default.
         */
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

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null, the key is missing or it holds a non-int;
         * for example, mGetType(1) without the key gives 1.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        /**
         * Sets only fields whose key exists, so missing arguments leave the fragment's fields as
         * they were; mGetType passes its current value as the fallback.
         */
        public void into(WorkFlowDoDetailsDialogFragment object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
            if (hasMGetType()) {
                object.mGetType = mGetType(object.mGetType);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
