package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;

/**
 * Stand-in for choosing the step to send an item back to (this build only opens it).
 */
@RequireBundler
public class SelectApprovalBackNodeActivity extends SimpleScreenActivity {
    @Arg
    ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.select_back_node;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mBackFlowNodes == null ? "" : String.valueOf(mBackFlowNodes.size());
    }
}
