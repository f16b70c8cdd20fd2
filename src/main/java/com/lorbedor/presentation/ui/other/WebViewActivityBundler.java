/*
 * Moves WebViewActivity's four arguments across an Intent. Builder collects them, writes each one
 * that was set into a Bundle under a Keys name, then launches the screen. Parser reads the same
 * keys back, and into() copies them onto the activity's fields. Builder and Parser meet only
 * through the Keys strings, so a key renamed on one side alone stops its value from arriving.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class WebViewActivityBundler {

    public static final String TAG = "WebViewActivityBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when it is null, so callers always
     * get a non-null Bundle.
     */
    public static Bundle saveState(WebViewActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WebViewActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_URL = "m_url";
        String M_FROM_CLASS = "m_from_class";
        String M_TITLE = "m_title";
        String M_FROM_SCAN = "m_from_scan";
    }

    public static class Builder {
        private String mUrl;
        private Class<?> mFromClass;
        private String mTitle;
        /**
         * Boxed so an unset flag stays null and bundle() leaves the key out, letting the receiver
         * tell a flag that was not passed from false.
         */
        private Boolean mFromScan;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mUrl(String mUrl) {
            this.mUrl = mUrl;
            return this;
        }

        public Builder mFromClass(Class<?> mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mFromScan(boolean mFromScan) {
            this.mFromScan = mFromScan;
            return this;
        }

        public Builder addFlag(int flag) {
            // ORs the flag in, so repeated calls combine: 0x1 then 0x4 give 0x5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written only when set, so a null url or title is the same as one never
            // passed.
            if (mUrl != null) {
                bundle.putString(Keys.M_URL, mUrl);
            }
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mFromScan != null) {
                bundle.putBoolean(Keys.M_FROM_SCAN, mFromScan);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the Intent had with exactly those gathered by
            // addFlag, which are 0 if none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when an options bundle was supplied.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity and is skipped for any other Context;
            // resources left unset stay 0, which requests no animation.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        /**
         * May be null; each accessor checks isNull first, so a missing bundle reads as every value
         * absent.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMUrl() {
            return !isNull() && bundle.containsKey(Keys.M_URL);
        }

        public String mUrl() {
            return isNull() ? null : bundle.getString(Keys.M_URL);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class<?> mFromClass() {
            // The bundle is read only when the key exists; the stored value then goes through
            // Utils.silentCast with null as its fallback, and a missing key gives null.
            return hasMFromClass() ? Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMFromScan() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_SCAN);
        }

        public boolean mFromScan(boolean defaultValue) {
            // getBoolean returns defaultValue when the key is missing or holds another type.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_FROM_SCAN, defaultValue);
        }

        /**
         * Each field is overwritten only when its key exists, so an absent key keeps the value the
         * activity already holds.
         */
        public void into(WebViewActivity object) {
            if (hasMUrl()) {
                object.mUrl = mUrl();
            }
            if (hasMFromClass()) {
                object.mFromClass = mFromClass();
            }
            if (hasMTitle()) {
                object.mTitle = mTitle();
            }
            if (hasMFromScan()) {
                // The current field is the default: a stored true gives true, while with no key
                // this line is skipped and mFromScan keeps false.
                object.mFromScan = mFromScan(object.mFromScan);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, like one whose getExtras returns null, yields a Parser over null on which
        // every has check is false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
