/*
 * Packs the progress fragment's arguments into a Bundle and reads them back. Builder writes each
 * non-null value under its Keys name: a Class and the step list as Serializables, the app as a
 * Parcelable and two strings. create() then attaches the Bundle to a new fragment. Parser reads
 * the same keys, and into copies the present ones onto the fragment. saveState and restoreState
 * keep no state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class WorkflowProgressFragmentContainerBundler {

    public static final String TAG = "WorkflowProgressFragmentContainerBundler";

    /**
     * Writes nothing; hands back the given bundle, or a new empty one when state is null.
     */
    public static Bundle saveState(WorkflowProgressFragmentContainer object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkflowProgressFragmentContainer object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PROCESS_NAME = "m_process_name";
        String M_WORKS = "m_works";
        String M_APP = "m_app";
    }

    /**
     * All fields are references, so null alone marks a value as unset and keeps its key out of the
     * Bundle.
     */
    public static class Builder {
        private Class mClass;
        private String mId;
        private String mProcessName;
        private ArrayList<WorkflowFlowNodeEntity> mWorks;
        private ApkEntity mApp;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mProcessName(String mProcessName) {
            this.mProcessName = mProcessName;
            return this;
        }

        public Builder mWorks(ArrayList<WorkflowFlowNodeEntity> mWorks) {
            this.mWorks = mWorks;
            return this;
        }

        public Builder mApp(ApkEntity mApp) {
            this.mApp = mApp;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // A Class is Serializable, so the type itself is stored, not an instance of it.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mProcessName != null) {
                bundle.putString(Keys.M_PROCESS_NAME, mProcessName);
            }
            if (mWorks != null) {
                // Stored as a Serializable ArrayList; its elements must be serializable for the
                // Bundle to be written out.
                bundle.putSerializable(Keys.M_WORKS, mWorks);
            }
            if (mApp != null) {
                bundle.putParcelable(Keys.M_APP, mApp);
            }
            return bundle;
        }

        /**
         * Each call creates a new fragment with its own argument Bundle.
         */
        public WorkflowProgressFragmentContainer create() {
            WorkflowProgressFragmentContainer fragment = new WorkflowProgressFragmentContainer();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        /**
         * May be null; the has methods then return false and the getters return null.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Checks presence first, then passes the Serializable through Utils.silentCast with a
            // null fallback and this TAG; mWorks below works the same way.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMProcessName() {
            return !isNull() && bundle.containsKey(Keys.M_PROCESS_NAME);
        }

        public String mProcessName() {
            return isNull() ? null : bundle.getString(Keys.M_PROCESS_NAME);
        }

        public boolean hasMWorks() {
            return !isNull() && bundle.containsKey(Keys.M_WORKS);
        }

        public ArrayList<WorkflowFlowNodeEntity> mWorks() {
            return hasMWorks() ? Utils.silentCast("mWorks", bundle.getSerializable(Keys.M_WORKS), "java.util.ArrayList", null, TAG) : null;
        }

        public boolean hasMApp() {
            return !isNull() && bundle.containsKey(Keys.M_APP);
        }

        /**
         * Uses isNull rather than hasMApp, but a missing key still gives null from getParcelable.
         */
        public ApkEntity mApp() {
            return isNull() ? null : bundle.<ApkEntity>getParcelable(Keys.M_APP);
        }

        /**
         * Copies only present keys and leaves the other fields as they were; every field is a
         * reference, so there is no default and a present key overwrites the field with what its
         * getter returns.
         */
        public void into(WorkflowProgressFragmentContainer object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMProcessName()) {
                object.mProcessName = mProcessName();
            }
            if (hasMWorks()) {
                object.mWorks = mWorks();
            }
            if (hasMApp()) {
                object.mApp = mApp();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
