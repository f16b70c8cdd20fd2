/*
 * Carries the list of earlier workflow steps into SelectApprovalBackNodeActivity as one
 * Serializable extra. Builder keeps the list and the launch settings, and bundle stores the list
 * under Keys.M_BACK_FLOW_NODES only when it is non-null. start launches the Intent with the
 * collected flags and optional options and, for an Activity context, applies the transition
 * animations. parse wraps the received extras, and Parser.into sets the activity's list only when
 * the key exists.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class SelectApprovalBackNodeActivityBundler {

    public static final String TAG = "SelectApprovalBackNodeActivityBundler";

    /**
     * Returns the given state or a fresh Bundle and writes nothing; the list is not saved here.
     */
    public static Bundle saveState(SelectApprovalBackNodeActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SelectApprovalBackNodeActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_BACK_FLOW_NODES = "m_back_flow_nodes";
    }

    public static class Builder {
        private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        /**
         * Stores the caller's list as given. An empty list is still bundled, and the screen then
         * shows no rows.
         */
        public Builder mBackFlowNodes(ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes) {
            this.mBackFlowNodes = mBackFlowNodes;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mBackFlowNodes != null) {
                // The list travels as a Serializable, so its elements must be serializable too for
                // the extras to be written.
                bundle.putSerializable(Keys.M_BACK_FLOW_NODES, mBackFlowNodes);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectApprovalBackNodeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // Transitions apply only when context is an Activity; with both resources at 0, no
            // animation is requested.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMBackFlowNodes() {
            return !isNull() && bundle.containsKey(Keys.M_BACK_FLOW_NODES);
        }

        /**
         * Returns null when the key is absent. Otherwise the stored value goes through
         * Utils.silentCast with the expected type name and a null fallback.
         */
        public ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes() {
            return hasMBackFlowNodes() ? Utils.silentCast("mBackFlowNodes", bundle.getSerializable(Keys.M_BACK_FLOW_NODES), "java.util.ArrayList", null, TAG) : null;
        }

        /**
         * A missing key leaves object.mBackFlowNodes unchanged, so it stays null on a newly
         * created activity.
         */
        public void into(SelectApprovalBackNodeActivity object) {
            if (hasMBackFlowNodes()) {
                object.mBackFlowNodes = mBackFlowNodes();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, yields a Parser that reports no list.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
