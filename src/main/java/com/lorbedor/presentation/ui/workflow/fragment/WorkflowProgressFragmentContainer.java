package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * Stand-in for the progress pages of a workflow item (this build only opens it): it shows the
 * process name.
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
        Bundler.inject(this);
        TextView title = new TextView(inflater.getContext());
        title.setPadding(32, 32, 32, 32);
        title.setText(mProcessName);
        return title;
    }

    /**
     * Back to the first page.
     */
    public void gotoFist() {
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
    }
}
