/*
 * A simple screen titled with R.string.system whose text is R.string.select_mode formatted with
 * the mSelectMode argument.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class AddressSystemFiledFragment extends SimpleScreenFragment {
    /**
     * Keeps its default 0 when the m_select_mode argument is absent, since the parser's into skips
     * missing keys.
     */
    @Arg
    int mSelectMode;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.system;
    }

    @Override
    protected CharSequence getScreenContent() {
        return getString(R.string.select_mode, mSelectMode);
    }
}
