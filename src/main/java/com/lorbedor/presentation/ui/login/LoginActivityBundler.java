/*
 * Moves LoginActivity's four arguments, two flags and two Strings, between the activity, Intents
 * and saved state. Builder puts them into a launch Intent's extras. Parser reads a Bundle, and
 * into copies the keys present onto the activity. saveState and restoreState use the same Keys, so
 * a recreated activity gets back the values it had when saved.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivityBundler {

    public static final String TAG = "LoginActivityBundler";

    public static Bundle saveState(LoginActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Both flags are always written, even when false, so a later restore always sets them. The
        // Strings are written only when non-null, so a null account leaves no key.
        bundle.putBoolean(Keys.IS_JUST_FOR_AUTHORIZE, object.isJustForAuthorize);
        bundle.putBoolean(Keys.IS_FROM_WELCOME_PAGE, object.isFromWelcomePage);
        if (object.account != null) {
            bundle.putString(Keys.ACCOUNT, object.account);
        }
        if (object.encryptPassword != null) {
            bundle.putString(Keys.ENCRYPT_PASSWORD, object.encryptPassword);
        }
        return bundle;
    }

    public static void restoreState(LoginActivity object, Bundle savedInstanceState) {
        // A null Bundle means nothing was saved, as on a first launch, so the fields keep their
        // current values.
        if (savedInstanceState == null) {
            return;
        }
        // Reuses Parser, so restoring follows the same rule as reading a launch Intent: only keys
        // that are present change fields.
        parse(savedInstanceState).into(object);
    }

    public interface Keys {
        String IS_JUST_FOR_AUTHORIZE = "is_just_for_authorize";
        String IS_FROM_WELCOME_PAGE = "is_from_welcome_page";
        String ACCOUNT = "account";
        String ENCRYPT_PASSWORD = "encrypt_password";
    }

    public static class Builder {
        /**
         * Boxed Booleans start null, so a flag that is never set is left out of the Bundle instead
         * of being written as false, and the activity keeps its own default.
         */
        private Boolean isJustForAuthorize;
        private Boolean isFromWelcomePage;
        private String account;
        private String encryptPassword;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder isJustForAuthorize(boolean isJustForAuthorize) {
            this.isJustForAuthorize = isJustForAuthorize;
            return this;
        }

        public Builder isFromWelcomePage(boolean isFromWelcomePage) {
            this.isFromWelcomePage = isFromWelcomePage;
            return this;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder encryptPassword(String encryptPassword) {
            this.encryptPassword = encryptPassword;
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
            // Unboxing happens only after the null check. For example, after only
            // isJustForAuthorize(true), the Bundle holds that single key.
            if (isJustForAuthorize != null) {
                bundle.putBoolean(Keys.IS_JUST_FOR_AUTHORIZE, isJustForAuthorize);
            }
            if (isFromWelcomePage != null) {
                bundle.putBoolean(Keys.IS_FROM_WELCOME_PAGE, isFromWelcomePage);
            }
            if (account != null) {
                bundle.putString(Keys.ACCOUNT, account);
            }
            if (encryptPassword != null) {
                bundle.putString(Keys.ENCRYPT_PASSWORD, encryptPassword);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches with the options Bundle when one was given. Then, from an Activity, it applies
         * enterAnimRes and exitAnimRes, which are 0 (no animation) unless they were set.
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

        public boolean hasIsJustForAuthorize() {
            return !isNull() && bundle.containsKey(Keys.IS_JUST_FOR_AUTHORIZE);
        }

        /**
         * defaultValue comes back when the Bundle is null or holds no boolean under the key.
         */
        public boolean isJustForAuthorize(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_JUST_FOR_AUTHORIZE, defaultValue);
        }

        public boolean hasIsFromWelcomePage() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_WELCOME_PAGE);
        }

        public boolean isFromWelcomePage(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_WELCOME_PAGE, defaultValue);
        }

        public boolean hasAccount() {
            return !isNull() && bundle.containsKey(Keys.ACCOUNT);
        }

        /**
         * Returns null for a missing Bundle or a missing key; hasAccount is what tells these apart
         * from a stored null.
         */
        public String account() {
            return isNull() ? null : bundle.getString(Keys.ACCOUNT);
        }

        public boolean hasEncryptPassword() {
            return !isNull() && bundle.containsKey(Keys.ENCRYPT_PASSWORD);
        }

        public String encryptPassword() {
            return isNull() ? null : bundle.getString(Keys.ENCRYPT_PASSWORD);
        }

        public void into(LoginActivity object) {
            if (hasIsJustForAuthorize()) {
                // The field's current value is the fallback, so a key holding a non-boolean leaves
                // the flag unchanged.
                object.isJustForAuthorize = isJustForAuthorize(object.isJustForAuthorize);
            }
            if (hasIsFromWelcomePage()) {
                object.isFromWelcomePage = isFromWelcomePage(object.isFromWelcomePage);
            }
            // Strings are copied only when their key exists, but a key stored with a null value
            // does overwrite the field with null.
            if (hasAccount()) {
                object.account = account();
            }
            if (hasEncryptPassword()) {
                object.encryptPassword = encryptPassword();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one with no extras, ends in a Parser whose isNull() is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
