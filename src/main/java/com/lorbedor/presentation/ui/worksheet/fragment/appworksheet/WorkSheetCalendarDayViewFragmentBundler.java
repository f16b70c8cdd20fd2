/*
 * Carries the day page's three launch arguments (an app id, a worksheet and a view) through a
 * fragment arguments Bundle. Builder gathers values, and bundle() writes those that are not null
 * under the shared Keys; create() gives a new day fragment those arguments. Parser reads a bundle
 * that may be null, and into() sets only the fragment fields whose keys are present, so the others
 * keep their current values.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarDayViewFragmentBundler {

    public static final String TAG = "WorkSheetCalendarDayViewFragmentBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; the fragment's fields are
     * not written into it.
     */
    public static Bundle saveState(WorkSheetCalendarDayViewFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetCalendarDayViewFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    /**
     * Setters return this for chaining, and a repeated setter keeps the last value. The private
     * constructor limits creation to build().
     */
    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;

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

        /**
         * Skips null values, so an unset argument leaves no key and Parser's has-check for it
         * stays false. Example: setting only mAppId yields a bundle with the single key m_app_id.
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
            return bundle;
        }

        /**
         * Every call builds a new fragment and a new arguments bundle.
         */
        public WorkSheetCalendarDayViewFragment create() {
            WorkSheetCalendarDayViewFragment fragment = new WorkSheetCalendarDayViewFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is allowed: the getters then return null and into() leaves the fragment
     * untouched.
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

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.<WorkSheetView>getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Key presence decides each copy, not the value, so a key stored with null would still
         * clear the field, while a missing key leaves it unchanged.
         */
        public void into(WorkSheetCalendarDayViewFragment object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                object.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                object.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    /**
     * Keeps the bundle reference as given; nothing is read until a getter or into() is called.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
