/*
 * Moves CountrySelectFragment's launch arguments into and out of a Bundle. Builder collects
 * mLayoutId and an optional mControl, writes them under the Keys names and attaches them to a new
 * fragment. Parser reads them back and copies them onto an instance. saveState and restoreState
 * keep no extra state; saveState only returns the given bundle, or a new empty one when it is
 * null.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CountrySelectFragmentBundler {
    public static final String TAG = "CountrySelectFragmentBundler";

    public static void restoreState(CountrySelectFragment instance, Bundle savedState) {
    }

    public static Bundle saveState(CountrySelectFragment instance, Bundle aState) {
        Bundle state = aState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        /**
         * Boxed so that an unset layout id leaves its key out of the bundle instead of writing 0.
         */
        private Integer mLayoutId;
        private WorksheetTemplateControl mControl;

        private Builder() {
        }

        public Builder mLayoutId(int mLayoutId) {
            this.mLayoutId = mLayoutId;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mLayoutId != null) {
                bundle.putInt(Keys.M_LAYOUT_ID, mLayoutId);
            }
            if (mControl != null) {
                // Stored with putParcelable, so WorksheetTemplateControl has to implement
                // Parcelable.
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }

        public CountrySelectFragment create() {
            CountrySelectFragment fragment = new CountrySelectFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMLayoutId() {
            return !isNull() && bundle.containsKey(Keys.M_LAYOUT_ID);
        }

        /**
         * A null bundle or a missing key returns defaultVal.
         */
        public int mLayoutId(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt(Keys.M_LAYOUT_ID, defaultVal);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        /**
         * Only fields whose key is present are overwritten. If the layout key holds a non-int
         * value, getInt falls back to the instance's current mLayoutId.
         */
        public void into(CountrySelectFragment instance) {
            if (hasMLayoutId()) {
                instance.mLayoutId = mLayoutId(instance.mLayoutId);
            }
            if (hasMControl()) {
                instance.mControl = mControl();
            }
        }
    }

    public interface Keys {
        String M_LAYOUT_ID = "m_layout_id";
        String M_CONTROL = "m_control";
    }
}
