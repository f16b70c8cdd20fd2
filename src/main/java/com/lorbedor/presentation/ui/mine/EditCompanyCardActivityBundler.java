/*
 * Writes and reads the launch extras of EditCompanyCardActivity under the four string keys in
 * Keys. Builder holds each argument in a nullable field, and bundle() writes only those that were
 * set. intent() wraps that bundle with the flags, and start() launches it and then sets the
 * transition. Parser reads the same keys back from a bundle or an intent's extras, and into()
 * copies each value that is present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.company.CompanySetting;

public class EditCompanyCardActivityBundler {

    public static final String TAG = "EditCompanyCardActivityBundler";

    /**
     * No field is written, so the given state is returned unchanged, or a new Bundle is returned
     * when state is null.
     */
    public static Bundle saveState(EditCompanyCardActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(EditCompanyCardActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String TYPE = "type";
        String COMPANY_CODE = "company_code";
        String SHOW_VERIFY_CODE_INPUT = "show_verify_code_input";
        String COMPANY_SETTING = "company_setting";
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from 0 or false; bundle() skips null fields,
         * which leaves those keys absent from the extras.
         */
        private Integer type;
        private String companyCode;
        private Boolean showVerifyCodeInput;
        private CompanySetting companySetting;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder companyCode(String companyCode) {
            this.companyCode = companyCode;
            return this;
        }

        public Builder showVerifyCodeInput(boolean showVerifyCodeInput) {
            this.showVerifyCodeInput = showVerifyCodeInput;
            return this;
        }

        public Builder companySetting(CompanySetting companySetting) {
            this.companySetting = companySetting;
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
         * Example: build().type(2).companyCode(null) stores only "type" = 2. companyCode is null
         * and the other two fields were never set, so their three keys are left out, and into()
         * later keeps the activity's own values for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (companyCode != null) {
                bundle.putString(Keys.COMPANY_CODE, companyCode);
            }
            if (showVerifyCodeInput != null) {
                bundle.putBoolean(Keys.SHOW_VERIFY_CODE_INPUT, showVerifyCodeInput);
            }
            if (companySetting != null) {
                // CompanySetting goes in through putParcelable; companySetting() reads it back
                // with getParcelable and a cast.
                bundle.putParcelable(Keys.COMPANY_SETTING, companySetting);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditCompanyCardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Without options the one-argument startActivity is used; a non-null options Bundle goes
         * to the overload that takes it.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition; the call follows startActivity so that
            // it applies to this launch, with both resources 0 unless set.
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * The default comes back both when there is no bundle and when the key is missing;
         * hasType() is what tells those cases apart from a stored value equal to the default.
         */
        public int type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasCompanyCode() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CODE);
        }

        public String companyCode() {
            // Returns null both for a missing bundle and for a missing key.
            return isNull() ? null : bundle.getString(Keys.COMPANY_CODE);
        }

        public boolean hasShowVerifyCodeInput() {
            return !isNull() && bundle.containsKey(Keys.SHOW_VERIFY_CODE_INPUT);
        }

        public boolean showVerifyCodeInput(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.SHOW_VERIFY_CODE_INPUT, defaultValue);
        }

        public boolean hasCompanySetting() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_SETTING);
        }

        public CompanySetting companySetting() {
            return isNull() ? null : (CompanySetting) bundle.getParcelable(Keys.COMPANY_SETTING);
        }

        /**
         * A field is written only when its key is present, so absent keys leave the activity's
         * current values in place; type and showVerifyCodeInput pass the current field as their
         * default.
         */
        public void into(EditCompanyCardActivity object) {
            if (hasType()) {
                object.type = type(object.type);
            }
            if (hasCompanyCode()) {
                object.companyCode = companyCode();
            }
            if (hasShowVerifyCodeInput()) {
                object.showVerifyCodeInput = showVerifyCodeInput(object.showVerifyCodeInput);
            }
            if (hasCompanySetting()) {
                object.companySetting = companySetting();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true, and an intent without extras does
        // the same, since getExtras then returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
