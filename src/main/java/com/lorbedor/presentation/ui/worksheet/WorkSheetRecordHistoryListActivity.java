package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

/**
 * Stand-in for the worksheet's own record list (this build only names it: the record screen
 * answers the lists that open it under this class).
 */
public class WorkSheetRecordHistoryListActivity extends SimpleScreenActivity {

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getScreenTitle() {
        return R.string.record_list_title;
    }
}
