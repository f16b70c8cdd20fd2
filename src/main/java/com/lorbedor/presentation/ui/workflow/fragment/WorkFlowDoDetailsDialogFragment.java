/*
 * Shows a dialog naming a worksheet and its view, using arguments that the companion Bundler
 * builder puts in place.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Stand-in for the details of a batch's workflow runs (this build only opens it).
 */
@RequireBundler
public class WorkFlowDoDetailsDialogFragment extends DialogFragment {
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    int mGetType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must come before the dialog text is built, since the @Arg fields are filled here from
        // the fragment's arguments; mWorkSheetView has to have been passed, because its name is
        // read right after.
        Bundler.inject(this);
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.workflow_details_title)
                .content(getString(R.string.workflow_details_content, mWorkSheetId, mWorkSheetView.name))
                .build();
    }
}
