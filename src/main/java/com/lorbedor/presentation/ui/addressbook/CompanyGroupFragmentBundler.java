/*
 * Builds and reads the arguments of CompanyGroupFragment, a company id and a select flag. Builder
 * writes each one only when it was set, and create() gives a new fragment with them as arguments.
 * Parser reads them back, and into copies the present ones onto the fragment. saveState and
 * restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class CompanyGroupFragmentBundler {

    public static final String TAG = "CompanyGroupFragmentBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one for null.
     */
    public static Bundle saveState(CompanyGroupFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CompanyGroupFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_IS_SELECT = "m_is_select";
    }

    public static class Builder {
        private String mCompanyId;
        /**
         * Boxed so an unset flag is told apart from false and left out of the Bundle.
         */
        private Boolean mIsSelect;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mIsSelect(boolean mIsSelect) {
            this.mIsSelect = mIsSelect;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mIsSelect != null) {
                bundle.putBoolean(Keys.M_IS_SELECT, mIsSelect);
            }
            return bundle;
        }

        public CompanyGroupFragment create() {
            CompanyGroupFragment fragment = new CompanyGroupFragment();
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

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMIsSelect() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SELECT);
        }

        /**
         * Returns defaultValue for a null bundle or a missing key; into passes the field's current
         * value, so an absent m_is_select leaves mIsSelect as it was, false by default.
         */
        public boolean mIsSelect(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_SELECT, defaultValue);
        }

        /**
         * Each assignment is guarded by its has method, so a Bundle holding only m_company_id
         * changes only mCompanyId.
         */
        public void into(CompanyGroupFragment object) {
            if (hasMCompanyId()) {
                object.mCompanyId = mCompanyId();
            }
            if (hasMIsSelect()) {
                object.mIsSelect = mIsSelect(object.mIsSelect);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
