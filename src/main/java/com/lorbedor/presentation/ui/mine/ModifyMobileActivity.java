/*
 * Hosts the fragment that Bundler.registerAccountFragment builds with isForModify(true), under the
 * modify_mobile title. As the IModifyMobileView, it handles gotoCaptchaVerifyPage by starting the
 * activity that Bundler.captchaVerifyActivity builds from the given country code and phone, using
 * this activity as the Context. initInjector passes the activity to Bundler.inject.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.FragmentContainerActivity;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Changing the mobile number: the new number and its code request, then the page where the code
 * is typed.
 */
@RequireBundler
public class ModifyMobileActivity extends FragmentContainerActivity implements IModifyMobileView {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.modify_mobile;
    }

    @Override
    protected Fragment createFragment() {
        return Bundler.registerAccountFragment().isForModify(true).create();
    }

    @Override
    public void gotoCaptchaVerifyPage(String countryCode, String phone) {
        Bundler.captchaVerifyActivity(countryCode, phone).start(this);
    }
}
