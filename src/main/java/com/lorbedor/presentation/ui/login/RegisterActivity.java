/*
 * Hosts the registration fragment in a titled container and routes onward: createFragment builds a
 * RegisterAccountFragment with no arguments set, and gotoIdentifyCodePage starts the identify-code
 * activity with the country code, phone, ticket and random string it is given.
 */
package com.lorbedor.presentation.ui.login;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.FragmentContainerActivity;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Registration: the phone number and its code request, then the page where the code is typed.
 */
@RequireBundler
public class RegisterActivity extends FragmentContainerActivity implements IRegisterRouteView {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.register_account;
    }

    @Override
    protected Fragment createFragment() {
        // No isForModify is set, so the fragment's field keeps its own default.
        return Bundler.registerAccountFragment().create();
    }

    @Override
    public void gotoIdentifyCodePage(String countryCode, String phone, String ticket, String randstr) {
        Bundler.identifyCodeActivity(countryCode, phone, ticket, randstr).start(this);
    }
}
