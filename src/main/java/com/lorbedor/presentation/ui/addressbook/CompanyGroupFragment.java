package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class CompanyGroupFragment extends SimpleScreenFragment {
    @Arg
    String mCompanyId;
    @Arg
    boolean mIsSelect;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.company_groups;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mCompanyId;
    }

    /**
     * Whether the page loads only once it is first shown; this page loads nothing of its own.
     */
    public void setLazyLoad(boolean lazyLoad) {
    }
}
