package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class CompanyColleagueFragment extends SimpleScreenFragment {
    @Arg
    String mCompanyId;
    @Arg
    int mSelectMode;
    @Arg
    @Required(false)
    int mMaxSelectableCount;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.company_colleagues;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mCompanyId;
    }
}
