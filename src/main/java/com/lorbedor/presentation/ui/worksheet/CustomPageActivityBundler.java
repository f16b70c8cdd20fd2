/*
 * Bundler helper for CustomPageActivity. Builder puts the page id and name into an intent under
 * the Keys names and starts the activity. Parser reads those extras back into the activity's
 * fields. saveState and restoreState keep no fields of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class CustomPageActivityBundler {

    public static final String TAG = "CustomPageActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null.
     */
    public static Bundle saveState(CustomPageActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CustomPageActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        /**
         * Builder and Parser must use the same key strings.
         */
        String M_PAGE_ID = "m_page_id";
        String M_PAGE_NAME = "m_page_name";
    }

    public static class Builder {
        private String mPageId;
        private String mPageName;
        /**
         * OR-ed together by addFlag and set on the intent as a whole.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPageId(String mPageId) {
            this.mPageId = mPageId;
            return this;
        }

        public Builder mPageName(String mPageName) {
            this.mPageName = mPageName;
            return this;
        }

        public Builder addFlag(int flag) {
            // Example: addFlag(0x1) then addFlag(0x2) leaves flags at 0x3.
            this.flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out, so the Parser's has methods report them as missing.
            if (mPageId != null) {
                bundle.putString(Keys.M_PAGE_ID, mPageId);
            }
            if (mPageName != null) {
                bundle.putString(Keys.M_PAGE_NAME, mPageName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CustomPageActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the accumulated ones.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options overload is used only when options were given, and the transition is
            // overridden only when context is an Activity.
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

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true and whose getters return null.
        return new Parser(intent == null ? null : intent.getExtras());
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

        public boolean hasMPageName() {
            return !isNull() && bundle.containsKey(Keys.M_PAGE_NAME);
        }

        public String mPageName() {
            return isNull() ? null : bundle.getString(Keys.M_PAGE_NAME);
        }

        public void into(CustomPageActivity object) {
            // Only keys present in the bundle overwrite fields, so absent keys leave the current
            // values in place.
            if (hasMPageId()) {
                object.mPageId = mPageId();
            }
            if (hasMPageName()) {
                object.mPageName = mPageName();
            }
        }
    }
}
