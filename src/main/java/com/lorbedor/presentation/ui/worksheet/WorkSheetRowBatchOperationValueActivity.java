/*
 * Shows the batch row edit screen: Bundler fills its argument fields from the launching intent,
 * and the screen renders a fixed title plus a line built from the row count and the worksheet and
 * view ids.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the batch edit of rows (this build only opens it).
 */
@RequireBundler
public class WorkSheetRowBatchOperationValueActivity extends SimpleScreenActivity {
    /**
     * The argument fields are package-private so the Bundler parser in this package can assign
     * them directly.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    String mViewId;
    @Arg
    List<String> mHideControlIds;
    @Arg
    String mAppId;
    @Arg
    String mEntityName;
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    @Arg
    String mProjectId;
    @Arg
    ArrayList<String> mRowIds;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.batch_edit_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        // The format arguments are, in order, the row count, the worksheet id and the view id; two
        // row ids give a count of 2.
        return getString(R.string.batch_edit_content, mRowIds.size(), mWorkSheetId, mViewId);
    }
}
