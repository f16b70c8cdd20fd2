/*
 * Carries the workflow detail activity's launch arguments across an Intent. Builder collects
 * optional values, writes only those that were set into a Bundle under the names in Keys, then
 * wraps it in an Intent or starts the activity directly. Parser reads that Bundle back, and into
 * copies the present values onto the activity's fields. Writer and reader share only the Keys
 * strings, so a key changed on one side must change on the other. saveState and restoreState carry
 * no fields.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class WorkflowDetailActivityBundler {

    public static final String TAG = "WorkflowDetailActivityBundler";

    /**
     * Writes nothing: the given bundle comes back unchanged, or a new empty one when state is
     * null, so callers can always add entries to the result.
     */
    public static Bundle saveState(WorkflowDetailActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkflowDetailActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_ID = "m_id";
        String M_WORK_ID = "m_work_id";
        String STATUS = "status";
        String M_IS_FINISHED = "m_is_finished";
        String M_IS_MY_CREATED = "m_is_my_created";
        String M_NODE_TYPE = "m_node_type";
        String CURRENT_WORK_FLOW_NODES = "current_work_flow_nodes";
    }

    public static class Builder {
        private String mId;
        private String mWorkId;
        /**
         * Boxed so that null means not set and bundle() omits the key, while an explicit 0 or
         * false is still written.
         */
        private Integer status;
        private Boolean mIsFinished;
        private Boolean mIsMyCreated;
        private Integer mNodeType;
        private ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
        /**
         * Intent flags gathered by addFlag; zero when none was added, and intent() still applies
         * that zero.
         */
        private int flags;
        /**
         * Animation resources for overridePendingTransition; left at 0 they mean no animation on
         * either side.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = mIsFinished;
            return this;
        }

        public Builder mIsMyCreated(boolean mIsMyCreated) {
            this.mIsMyCreated = mIsMyCreated;
            return this;
        }

        public Builder mNodeType(int mNodeType) {
            this.mNodeType = mNodeType;
            return this;
        }

        public Builder currentWorkFlowNodes(ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
            this.currentWorkFlowNodes = currentWorkFlowNodes;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine by bitwise OR, so adding 0x1 then 0x4 leaves 0x5, and adding the same
            // flag twice changes nothing.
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

        /**
         * A fresh Bundle on each call; a key is present only if its setter got a non-null value,
         * which is what Parser's has methods test. The node list is stored as a Serializable
         * ArrayList.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mWorkId != null) {
                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (status != null) {
                bundle.putInt(Keys.STATUS, status);
            }
            if (mIsFinished != null) {
                bundle.putBoolean(Keys.M_IS_FINISHED, mIsFinished);
            }
            if (mIsMyCreated != null) {
                bundle.putBoolean(Keys.M_IS_MY_CREATED, mIsMyCreated);
            }
            if (mNodeType != null) {
                bundle.putInt(Keys.M_NODE_TYPE, mNodeType);
            }
            if (currentWorkFlowNodes != null) {
                bundle.putSerializable(Keys.CURRENT_WORK_FLOW_NODES, currentWorkFlowNodes);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new Intent with exactly the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the plain startActivity is used; with them the bundle is passed on
            // as launch options.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden on an Activity, so a plain Context such as the
            // application context starts the screen with its default animation.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        /**
         * May be null; each accessor checks isNull first, so a Parser over a null bundle reports
         * every key absent and returns null or the given default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasStatus() {
            return !isNull() && bundle.containsKey(Keys.STATUS);
        }

        /**
         * Uses the caller's default when the bundle is null or the key is missing; for example,
         * status(-1) on a bundle without the key gives -1.
         */
        public int status(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.STATUS, defaultValue);
        }

        public boolean hasMIsFinished() {
            return !isNull() && bundle.containsKey(Keys.M_IS_FINISHED);
        }

        public boolean mIsFinished(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_FINISHED, defaultValue);
        }

        public boolean hasMIsMyCreated() {
            return !isNull() && bundle.containsKey(Keys.M_IS_MY_CREATED);
        }

        public boolean mIsMyCreated(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_MY_CREATED, defaultValue);
        }

        public boolean hasMNodeType() {
            return !isNull() && bundle.containsKey(Keys.M_NODE_TYPE);
        }

        public int mNodeType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_NODE_TYPE, defaultValue);
        }

        public boolean hasCurrentWorkFlowNodes() {
            return !isNull() && bundle.containsKey(Keys.CURRENT_WORK_FLOW_NODES);
        }

        public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes() {
            // Unlike the String getters, this checks presence first, then hands the stored
            // Serializable to Utils.silentCast with a null fallback and this class's TAG.
            return hasCurrentWorkFlowNodes() ? Utils.silentCast("currentWorkFlowNodes", bundle.getSerializable(Keys.CURRENT_WORK_FLOW_NODES), "java.util.ArrayList", null, TAG) : null;
        }

        /**
         * Assigns only keys that are present, so absent ones keep the activity's current values.
         * The primitive fields pass their own value as the default, so a key holding another type
         * leaves the field unchanged. A status of 2 in the bundle sets 2; with no status key, the
         * field keeps what it had.
         */
        public void into(WorkflowDetailActivity object) {
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMWorkId()) {
                object.mWorkId = mWorkId();
            }
            if (hasStatus()) {
                object.status = status(object.status);
            }
            if (hasMIsFinished()) {
                object.mIsFinished = mIsFinished(object.mIsFinished);
            }
            if (hasMIsMyCreated()) {
                object.mIsMyCreated = mIsMyCreated(object.mIsMyCreated);
            }
            if (hasMNodeType()) {
                object.mNodeType = mNodeType(object.mNodeType);
            }
            if (hasCurrentWorkFlowNodes()) {
                object.currentWorkFlowNodes = currentWorkFlowNodes();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, yields a Parser over a null bundle, so into then
     * changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
