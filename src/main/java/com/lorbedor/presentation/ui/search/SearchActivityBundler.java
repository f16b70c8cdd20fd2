/*
 * Carries SearchActivity's search type and optional keywords through Intent extras. Builder
 * records each argument, keeping mType as an Integer so that an unset type is left out of the
 * bundle. It then builds and starts an Intent for SearchActivity with the collected flags, options
 * and transitions. On the other side, parse wraps the extras in a Parser, and into copies onto the
 * activity only the arguments whose keys are present.
 */
package com.lorbedor.presentation.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {

    public static final String TAG = "SearchActivityBundler";

    public static Bundle saveState(SearchActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SearchActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_TYPE = "m_type";
        String M_KEYWORDS = "m_keywords";
    }

    public static class Builder {
        /**
         * Boxed so that null can mean never set; bundle then omits M_TYPE instead of storing 0.
         */
        private Integer mType;
        private String mKeywords;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mKeywords(String mKeywords) {
            this.mKeywords = mKeywords;
            return this;
        }

        public Builder addFlag(int flag) {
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
            // Unboxed only after the null check, so an unset type never reaches putInt.
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mKeywords != null) {
                bundle.putString(Keys.M_KEYWORDS, mKeywords);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options go to startActivity only when set; transitions apply only when context is an
         * Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Returns the fallback for a null bundle, a missing key, or a value stored as a non-int,
         * since Bundle.getInt returns the default in each case. Example: with no extras, mType(5)
         * returns 5.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMKeywords() {
            return !isNull() && bundle.containsKey(Keys.M_KEYWORDS);
        }

        public String mKeywords() {
            return isNull() ? null : bundle.getString(Keys.M_KEYWORDS);
        }

        public void into(SearchActivity object) {
            if (hasMType()) {
                // Passes the field's current value as the fallback, so a key holding a non-int
                // value leaves mType unchanged.
                object.mType = mType(object.mType);
            }
            if (hasMKeywords()) {
                object.mKeywords = mKeywords();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one with no extras, gives a Parser whose has methods all return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
