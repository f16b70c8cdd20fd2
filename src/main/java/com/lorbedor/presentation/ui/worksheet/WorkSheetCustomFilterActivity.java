package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

/**
 * Stand-in for the custom filter editor (this build only opens it).
 */
@RequireBundler
public class WorkSheetCustomFilterActivity extends SimpleScreenActivity {
    @Arg
    String mFilterId;
    @Arg
    int mType;
    @Arg
    boolean mCanEditPublic;
    @Arg
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    ArrayList<WorkSheetFilterItem> mItems;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.custom_filter_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mWorkSheetId;
    }
}
