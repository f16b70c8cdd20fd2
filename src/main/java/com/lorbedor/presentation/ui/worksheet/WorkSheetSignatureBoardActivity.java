package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Stand-in for the signature board (this build only opens it).
 */
@RequireBundler
public class WorkSheetSignatureBoardActivity extends SimpleScreenActivity {
    @Arg
    String mEventBusId;

    @Arg
    String mControlId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.signature_board;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mControlId == null ? "" : mControlId;
    }
}
