/*
 * Carries AppRolesActivity's single launch argument, the app id, through an Intent. Builder writes
 * it under Keys.M_APP_ID and starts the activity with the chosen flags, options and transition.
 * Parser reads the value back and copies it into the activity only when the key is present. Saving
 * and restoring state store nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AppRolesActivityBundler {

    public static final String TAG = "AppRolesActivityBundler";

    /**
     * Writes no fields. It returns the given bundle, or a new empty one when that is null.
     */
    public static Bundle saveState(AppRolesActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppRolesActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_APP_ID = "m_app_id";
    }

    public static class Builder {
        private String mAppId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Flags are ORed together: addFlag(2) then addFlag(8) leaves 10, and intent replaces the
         * Intent's flags with this value.
         */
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

        /**
         * A null app id is left out, so the resulting bundle is empty and hasMAppId reports false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRolesActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when options were set. The transition is
         * overridden only for an Activity context, with both ids 0 when unset.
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Without the key, the activity's field keeps whatever value it had.
         */
        public void into(AppRolesActivity object) {
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both yield a parser over null, so hasMAppId is
     * false and mAppId returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
