/*
 * Screen with a fixed title whose content is the unique id it was launched with; initInjector
 * hands the activity to Bundler.inject, which fills mUniqueId from the launch extras.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SendWifiActivity extends SimpleScreenActivity {
    @Arg
    String mUniqueId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.send_wifi_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mUniqueId;
    }
}
