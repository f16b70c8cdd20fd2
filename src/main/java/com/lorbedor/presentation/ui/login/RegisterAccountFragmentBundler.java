/*
 * Carries RegisterAccountFragment's one argument, isForModify. Builder puts it in a Bundle only
 * when it was set, and create attaches that Bundle as a new fragment's arguments; Parser reads it
 * back and copies it onto a fragment only when the key is present. saveState and restoreState
 * store nothing.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterAccountFragmentBundler {

    public static final String TAG = "RegisterAccountFragmentBundler";

    public static Bundle saveState(RegisterAccountFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(RegisterAccountFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String IS_FOR_MODIFY = "is_for_modify";
    }

    public static class Builder {
        /**
         * Null until isForModify is called, which keeps the key out of the arguments entirely.
         */
        private Boolean isForModify;

        private Builder() {
        }

        public Builder isForModify(boolean isForModify) {
            this.isForModify = isForModify;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForModify != null) {
                bundle.putBoolean(Keys.IS_FOR_MODIFY, isForModify);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a new arguments Bundle.
         */
        public RegisterAccountFragment create() {
            RegisterAccountFragment fragment = new RegisterAccountFragment();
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

        public boolean hasIsForModify() {
            return !isNull() && bundle.containsKey(Keys.IS_FOR_MODIFY);
        }

        public boolean isForModify(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue);
        }

        /**
         * A null bundle or absent key leaves the field as it was; otherwise the stored boolean
         * replaces it.
         */
        public void into(RegisterAccountFragment object) {
            if (hasIsForModify()) {
                object.isForModify = isForModify(object.isForModify);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
