/*
 * Carries a custom page fragment's single argument, its page id, in a Bundle. Builder writes the
 * id into the arguments of a new fragment, and Parser reads it back and copies it onto the
 * fragment's field. saveState and restoreState store nothing, so the id lives only in the
 * arguments.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

public class CustomPageFragmentBundler {

    public static final String TAG = "CustomPageFragmentBundler";

    public static Bundle saveState(CustomPageFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CustomPageFragment object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_PAGE_ID = "m_page_id";
    }

    public static class Builder {
        private String mPageId;

        private Builder() {
        }

        public Builder mPageId(String mPageId) {
            this.mPageId = mPageId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id leaves the key out. Parser.hasMPageId is then false, and into keeps
            // whatever the fragment's field already holds.
            if (mPageId != null) {
                bundle.putString(Keys.M_PAGE_ID, mPageId);
            }
            return bundle;
        }

        public CustomPageFragment create() {
            CustomPageFragment fragment = new CustomPageFragment();
            // The fragment gets the bundle as its arguments, so a later parse of those arguments
            // finds the id there.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPageId() {
            return !isNull() && bundle.containsKey(Keys.M_PAGE_ID);
        }

        public String mPageId() {
            return isNull() ? null : bundle.getString(Keys.M_PAGE_ID);
        }

        public void into(CustomPageFragment object) {
            if (hasMPageId()) {
                // This runs only when the key is present. A bundle without the id never clears a
                // value the field already has.
                object.mPageId = mPageId();
            }
        }
    }
}
