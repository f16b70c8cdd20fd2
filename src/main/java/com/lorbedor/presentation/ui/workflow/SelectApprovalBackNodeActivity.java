/*
 * Builds its rows in setView from mBackFlowNodes, which Bundler.inject fills from the launch
 * extras. The chosen node leaves through MDEventBus, and the screen then finishes.
 */
package com.lorbedor.presentation.ui.workflow;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import java.util.ArrayList;

/**
 * Chooses the step to send an item back to: one row per earlier step; a tap hands it back as
 * EventSelectApprovalBackNode.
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
    protected void setView() {
        super.setView();
        // A missing list leaves the screen with no rows, after the base view has been set up.
        if (mBackFlowNodes == null) {
            return;
        }
        // Each listener captures its own node, so a tap posts the entity of the row that was
        // tapped. Rows go into mRootView, which must be a LinearLayout or the cast throws.
        for (final WorkflowFlowNodeEntity node : mBackFlowNodes) {
            TextView row = new TextView(this);
            row.setText(node.mName);
            // Padding is in pixels, not dp, so row size varies with screen density.
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                EventSelectApprovalBackNode event = new EventSelectApprovalBackNode();
                event.mWorkflowFlowNodeEntity = node;
                // Posted before finish: each tap posts one event and then closes the screen.
                MDEventBus.getBus().post(event);
                finish();
            });
            ((LinearLayout) mRootView).addView(row);
        }
    }
}
