/*
 * Gives MyFragment the usual bundle helpers even though it carries no arguments. Saving, restoring
 * and parsing copy nothing, and the Builder creates a fragment whose argument Bundle is empty.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyFragmentBundler {

    public static final String TAG = "MyFragmentBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null, so callers can
     * always write into the result.
     */
    public static Bundle saveState(MyFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(MyFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public MyFragment create() {
            MyFragment fragment = new MyFragment();
            // Arguments are set even though empty, so the fragment's getArguments() returns a
            // Bundle rather than null.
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

        /**
         * Copies nothing, because there are no keys to read.
         */
        public void into(MyFragment object) {
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
