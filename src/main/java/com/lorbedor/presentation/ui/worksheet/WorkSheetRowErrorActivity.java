/*
 * Shows a title and an error message built from the numeric code passed at launch. Bundler.inject
 * fills the three @Arg fields when the injector runs.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Stand-in for the page that says why a record cannot be shown (this build only opens it).
 */
@RequireBundler
public class WorkSheetRowErrorActivity extends SimpleScreenActivity {
    @Arg
    int mErrorCode;
    /**
     * Marked not required, so a launch may leave it out and the field stays null.
     */
    @Arg
    @Required(false)
    String mWorksheetId;
    @Arg
    @Required(false)
    String mEntityName;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.record_error_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        // mErrorCode fills the format argument of the record_error string. For example, code 3
        // gives that text with 3 in place of the argument.
        return getString(R.string.record_error, mErrorCode);
    }
}
