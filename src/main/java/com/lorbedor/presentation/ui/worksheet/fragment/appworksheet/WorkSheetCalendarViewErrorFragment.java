package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.SimpleScreenFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The calendar view's page when its start date field is missing, which this build only opens: its
 * title and the worksheet and view it is about.
 */
@RequireBundler
public class WorkSheetCalendarViewErrorFragment extends SimpleScreenFragment {
    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean isAdminOrOwner;
    @Arg
    String mProjectId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.calendar_error_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return getString(R.string.calendar_error_content, mAppWorkSheet.workSheetName, mWorkSheetView.name, isAdminOrOwner);
    }
}
