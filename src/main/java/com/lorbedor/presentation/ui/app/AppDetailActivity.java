package com.lorbedor.presentation.ui.app;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

/**
 * Stand-in for an app's home (this build names it only as a host of record lists, which it does
 * not hold here: the list's calls to it change nothing).
 */
public class AppDetailActivity extends SimpleScreenActivity {

    @Override
    protected void initInjector() {
    }

    @Override
    protected int getScreenTitle() {
        return R.string.app_detail_title;
    }

    public void updateBtnStatus(int selectNum) {
    }

    public void updateSelectNum(int num, boolean isSelectedAll) {
    }

    public void changeToCheckMode(boolean checkMode) {
    }

    public void closeDrawer() {
    }
}
