/*
 * Carries IdentifyCodeActivity's four String arguments through an Intent. Builder puts each one
 * that was set under its Keys name, Parser reads them back, and into copies the ones present onto
 * the activity's fields. saveState and restoreState keep nothing, so the fields come only from the
 * launch extras. The usual call order is build(), the setters, then start(context).
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IdentifyCodeActivityBundler {

    public static final String TAG = "IdentifyCodeActivityBundler";

    /**
     * None of the four fields is written to state; the Bundle is returned as given, or a new one
     * when state is null.
     */
    public static Bundle saveState(IdentifyCodeActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * This is empty, so restoring never changes the fields.
     */
    public static void restoreState(IdentifyCodeActivity object, Bundle savedInstanceState) {
    }

    /**
     * Builder.bundle writes under these names and Parser reads under the same ones, so this one
     * place keeps both in step.
     */
    public interface Keys {
        String M_COUNTRY_CODE = "m_country_code";
        String M_PHONE = "m_phone";
        String M_TICKET = "m_ticket";
        String M_RANDSTR = "m_randstr";
    }

    /**
     * Fields start null; a setter that is never called, or is passed null, means that key is left
     * out of the Bundle.
     */
    public static class Builder {
        private String mCountryCode;
        private String mPhone;
        private String mTicket;
        private String mRandstr;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mCountryCode(String mCountryCode) {
            this.mCountryCode = mCountryCode;
            return this;
        }

        public Builder mPhone(String mPhone) {
            this.mPhone = mPhone;
            return this;
        }

        public Builder mTicket(String mTicket) {
            this.mTicket = mTicket;
            return this;
        }

        public Builder mRandstr(String mRandstr) {
            this.mRandstr = mRandstr;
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

        /**
         * Only non-null values are put. For example, a Builder given only the phone and country
         * code yields a Bundle with two keys.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCountryCode != null) {
                bundle.putString(Keys.M_COUNTRY_CODE, mCountryCode);
            }
            if (mPhone != null) {
                bundle.putString(Keys.M_PHONE, mPhone);
            }
            if (mTicket != null) {
                bundle.putString(Keys.M_TICKET, mTicket);
            }
            if (mRandstr != null) {
                bundle.putString(Keys.M_RANDSTR, mRandstr);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, IdentifyCodeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts with or without the options Bundle, then overrides the transition when the
         * context is an Activity; animation ids left unset are 0, which means no animation.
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

        /**
         * A has-check tells an absent key apart from one stored with a null value, which the
         * getter alone cannot do.
         */
        public boolean hasMCountryCode() {
            return !isNull() && bundle.containsKey(Keys.M_COUNTRY_CODE);
        }

        public String mCountryCode() {
            // Returns null both when the Bundle is missing and when the key is missing.
            return isNull() ? null : bundle.getString(Keys.M_COUNTRY_CODE);
        }

        public boolean hasMPhone() {
            return !isNull() && bundle.containsKey(Keys.M_PHONE);
        }

        public String mPhone() {
            return isNull() ? null : bundle.getString(Keys.M_PHONE);
        }

        public boolean hasMTicket() {
            return !isNull() && bundle.containsKey(Keys.M_TICKET);
        }

        public String mTicket() {
            return isNull() ? null : bundle.getString(Keys.M_TICKET);
        }

        public boolean hasMRandstr() {
            return !isNull() && bundle.containsKey(Keys.M_RANDSTR);
        }

        public String mRandstr() {
            return isNull() ? null : bundle.getString(Keys.M_RANDSTR);
        }

        /**
         * Only keys that are present overwrite fields. For example, extras holding only m_phone
         * leave mCountryCode, mTicket and mRandstr as they were.
         */
        public void into(IdentifyCodeActivity object) {
            if (hasMCountryCode()) {
                object.mCountryCode = mCountryCode();
            }
            if (hasMPhone()) {
                object.mPhone = mPhone();
            }
            if (hasMTicket()) {
                object.mTicket = mTicket();
            }
            if (hasMRandstr()) {
                object.mRandstr = mRandstr();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null. getExtras may also return null, and then every
     * getter returns null and into changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
