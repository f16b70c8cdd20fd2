/*
 * Screen titled by the edit_company_card_title string that shows companyCode as its content. Its
 * four @Arg fields match the keys EditCompanyCardActivityBundler writes and reads. type is
 * required, while companyCode, showVerifyCodeInput and companySetting are marked optional, so
 * companyCode, and with it the content, may be null.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class EditCompanyCardActivity extends SimpleScreenActivity {
    @Arg
    int type;
    @Arg
    @Required(false)
    String companyCode;
    @Arg
    @Required(false)
    boolean showVerifyCodeInput;
    @Arg
    @Required(false)
    CompanySetting companySetting;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.edit_company_card_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return companyCode;
    }
}
