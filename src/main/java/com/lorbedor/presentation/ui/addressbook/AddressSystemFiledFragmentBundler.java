/*
 * Builds and reads the arguments of AddressSystemFiledFragment: Builder puts mSelectMode under
 * m_select_mode when it was set, and create() attaches that Bundle as a new fragment's arguments,
 * while Parser reads the key back and into copies it onto the fragment only when present.
 * saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class AddressSystemFiledFragmentBundler {

    public static final String TAG = "AddressSystemFiledFragmentBundler";

    public static Bundle saveState(AddressSystemFiledFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AddressSystemFiledFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
    }

    public static class Builder {
        /**
         * Null until the setter is called, so bundle() can leave the key out and the fragment
         * keeps its own default.
         */
        private Integer mSelectMode;

        private Builder() {
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a freshly built arguments Bundle.
         */
        public AddressSystemFiledFragment create() {
            AddressSystemFiledFragment fragment = new AddressSystemFiledFragment();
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

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * For a null bundle or a missing key, defaultValue comes back unchanged.
         */
        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public void into(AddressSystemFiledFragment object) {
            if (hasMSelectMode()) {
                object.mSelectMode = mSelectMode(object.mSelectMode);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
