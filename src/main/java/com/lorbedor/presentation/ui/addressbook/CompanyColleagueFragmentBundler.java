/*
 * Builds and reads the arguments of CompanyColleagueFragment: the company id, the select mode and
 * an optional maximum pick count. Builder writes only the values that were set, and create()
 * returns a new fragment carrying them. Parser reads the same three keys back with null-tolerant
 * getters, and into copies each present one onto the fragment's fields. The state methods add and
 * restore nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class CompanyColleagueFragmentBundler {

    public static final String TAG = "CompanyColleagueFragmentBundler";

    public static Bundle saveState(CompanyColleagueFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CompanyColleagueFragment object, Bundle savedInstanceState) {
    }

    /**
     * m_select_mode and m_max_selectable_count match the names in the other address book bundlers,
     * so a Bundle holding those values reads the same in each.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }

    public static class Builder {
        /**
         * All three start null and bundle() writes only those set; for example, a Builder given
         * only mCompanyId with c1 produces a Bundle holding just m_company_id.
         */
        private String mCompanyId;
        private Integer mSelectMode;
        private Integer mMaxSelectableCount;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is returned, so they are in place before
         * anything else uses it.
         */
        public CompanyColleagueFragment create() {
            CompanyColleagueFragment fragment = new CompanyColleagueFragment();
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

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        /**
         * getString returns null for a missing key as well as for a null bundle.
         */
        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        /**
         * A missing m_max_selectable_count returns defaultValue; into passes the field's own
         * value, so an absent limit leaves the fragment's field as it was.
         */
        public int mMaxSelectableCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }

        /**
         * Copies only present keys; the fields are independent, so the order of the copies does
         * not matter.
         */
        public void into(CompanyColleagueFragment object) {
            if (hasMCompanyId()) {
                object.mCompanyId = mCompanyId();
            }
            if (hasMSelectMode()) {
                object.mSelectMode = mSelectMode(object.mSelectMode);
            }
            if (hasMMaxSelectableCount()) {
                object.mMaxSelectableCount = mMaxSelectableCount(object.mMaxSelectableCount);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
