/*
 * A simple titled screen that carries one boolean launch argument, mIsManual, and passes itself to
 * Bundler.inject in its injector hook.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class PrivateDeploySettingActivity extends SimpleScreenActivity {

    @Arg
    boolean mIsManual;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.private_deploy_setting;
    }
}
