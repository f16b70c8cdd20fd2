/*
 * Simple screen with the identify-code title and a line saying where the code was sent, built from
 * the country code and phone passed at launch.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class CaptchaVerifyActivity extends SimpleScreenActivity {

    @Arg
    String mCountryCode;
    @Arg
    String mPhone;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.identify_code;
    }

    @Override
    protected CharSequence getScreenContent() {
        // The two launch arguments fill the code_sent_to format in this order.
        return getString(R.string.code_sent_to, mCountryCode, mPhone);
    }
}
