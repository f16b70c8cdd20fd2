/*
 * A full-screen activity for a sheet view that shows a fixed title and one line of text. That line
 * names the worksheet and the view and says whether adding records is allowed, all taken from the
 * launch arguments.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Stand-in for the full-screen table of a view (this build only opens it).
 */
@RequireBundler
public class WorkSheetTableViewFullActivity extends SimpleScreenActivity {
    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean mAllowAddRecord;
    @Arg
    boolean isAppExpire;

    @Override
    protected void initInjector() {
        // Bundler fills the @Arg fields from the launch intent's extras; getScreenContent reads
        // those fields, so this has to run first.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.table_full_screen_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        // mAppWorkSheet and mWorkSheetView are read without a null check, so both must be in the
        // extras. The third format argument is the text of the yes or no string, chosen by
        // mAllowAddRecord.
        return getString(R.string.table_full_screen_content, mAppWorkSheet.workSheetName, mWorkSheetView.name,
                getString(mAllowAddRecord ? R.string.yes : R.string.no));
    }
}
