/*
 * Shows a workflow's process name above a numbered list of its steps, built in code as text views
 * in a vertical layout.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * The progress of a workflow item, in its drawer: the process name and the steps taken so far,
 * in order.
 */
@RequireBundler
public class WorkflowProgressFragmentContainer extends Fragment {
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mProcessName;
    @Arg
    ArrayList<WorkflowFlowNodeEntity> mWorks;
    @Arg
    ApkEntity mApp;

    private boolean mIsMyCreate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills the @Arg fields from the fragment's arguments, so it must run before mProcessName
        // and mWorks are read.
        Bundler.inject(this);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        // Padding is given in raw pixels, so its visual size varies with screen density.
        title.setPadding(32, 32, 32, 32);
        title.setText(mProcessName);
        list.addView(title);
        // With no step list, only the title is shown; an empty list gives the same result.
        if (mWorks != null) {
            for (int i = 0; i < mWorks.size(); i++) {
                TextView step = new TextView(inflater.getContext());
                step.setPadding(32, 16, 32, 16);
                // Numbering starts at 1: the entry at index 2 reads "3. " followed by its name.
                step.setText((i + 1) + ". " + mWorks.get(i).mName);
                list.addView(step);
            }
        }
        return list;
    }

    /**
     * Back to the first page: the steps are all on one.
     */
    public void gotoFist() {
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
    }
}
