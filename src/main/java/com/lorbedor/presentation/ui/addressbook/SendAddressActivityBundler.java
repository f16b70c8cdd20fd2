/*
 * Moves SendAddressActivity's two launch arguments through Intent extras. Builder packs only the
 * values that were set into a Bundle under the Keys names and starts the activity. Parser reads
 * those keys back so into() can copy them onto an activity. Builder and Parser share the Keys
 * constants, so they must stay in step. Saved instance state carries none of the fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendAddressActivityBundler {

    public static final String TAG = "SendAddressActivityBundler";

    /**
     * Returns state as given, or a new empty Bundle when it is null.
     */
    public static Bundle saveState(SendAddressActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SendAddressActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_UNIQUE_ID = "m_unique_id";
        String M_TYPE = "m_type";
    }

    public static class Builder {
        private String mUniqueId;
        /**
         * Boxed so an unset type (null) differs from 0; bundle() then leaves the m_type key out.
         */
        private Integer mType;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mUniqueId(String mUniqueId) {
            this.mUniqueId = mUniqueId;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so adding 1 and then 4 leaves 5.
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
            if (mUniqueId != null) {
                bundle.putString(Keys.M_UNIQUE_ID, mUniqueId);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendAddressActivity.class);
            intent.putExtras(bundle());
            // Replaces the Intent's flags with the accumulated value, which is 0 when addFlag was
            // never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The transition override only runs when starting from an Activity; with both
            // resources left at 0, no animation plays.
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

        public boolean hasMUniqueId() {
            return !isNull() && bundle.containsKey(Keys.M_UNIQUE_ID);
        }

        public String mUniqueId() {
            return isNull() ? null : bundle.getString(Keys.M_UNIQUE_ID);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Gives defaultValue for a null bundle and, through getInt, for a missing key.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        /**
         * Only keys that are present overwrite fields, so absent ones keep the object's current
         * values; mType passes the field's own value as its default.
         */
        public void into(SendAddressActivity object) {
            if (hasMUniqueId()) {
                object.mUniqueId = mUniqueId();
            }
            if (hasMType()) {
                object.mType = mType(object.mType);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, yields a Parser over null whose has methods return
     * false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
