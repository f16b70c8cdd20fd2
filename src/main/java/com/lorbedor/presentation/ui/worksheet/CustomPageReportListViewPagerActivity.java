package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Stand-in for a custom page's charts on the full screen (this build only opens it): the chart
 * it was opened on, of the page's charts.
 */
@RequireBundler
public class CustomPageReportListViewPagerActivity extends SimpleScreenActivity {
    @Arg
    ArrayList<WorkSheetReport> mReports;
    @Arg
    int mPosition;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.custom_page_charts;
    }

    @Override
    protected CharSequence getScreenContent() {
        return getString(R.string.custom_page_chart_of, mReports.get(mPosition).name, mPosition + 1, mReports.size());
    }
}
