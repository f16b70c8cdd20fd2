/*
 * Shows an owner screen whose content is the full name of the owner Contact passed at launch.
 * Bundler.inject fills all seven @Arg fields, and mFromBin is the only one marked not required.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Stand-in for changing the owner of a record (this build only opens it).
 */
@RequireBundler
public class WorkSheetRowOwnerActivity extends SimpleScreenActivity {
    @Arg
    Contact mOwnerAccount;

    @Arg
    WorkSheetDetail mWorkSheetDetail;

    @Arg
    String mRowId;

    @Arg
    Contact mCurUser;

    @Arg
    String mAppId;

    @Arg
    String mViewId;

    /**
     * A primitive boolean, so it is false when the launch leaves it out.
     */
    @Arg
    @Required(false)
    boolean mFromBin;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.owner;
    }

    @Override
    protected CharSequence getScreenContent() {
        // Returns an empty string when no owner Contact was passed, so a missing owner does not
        // cause a null dereference.
        return mOwnerAccount == null ? "" : mOwnerAccount.fullName;
    }
}
