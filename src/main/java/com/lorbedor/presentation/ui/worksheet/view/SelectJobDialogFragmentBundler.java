/*
 * Moves the job dialog's four arguments in and out of a Bundle. Builder writes each non-null value
 * under its key in Keys, and create attaches that bundle to a new fragment as its arguments.
 * Parser reads the same keys back, and into copies only the keys that are present onto the
 * fragment's fields. saveState and restoreState keep nothing across a state save.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import com.lorbedor.data.model.local.CompanyJob;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class SelectJobDialogFragmentBundler {

    /**
     * Passed to Utils.silentCast when the class argument is read.
     */
    public static final String TAG = "SelectJobDialogFragmentBundler";

    /**
     * Returns the given bundle, or a new empty one, without writing any field into it.
     */
    public static Bundle saveState(SelectJobDialogFragment object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SelectJobDialogFragment object, Bundle savedInstanceState) {
    }

    /**
     * Both Builder and Parser use these keys, so a key changed on one side alone would leave the
     * argument unread.
     */
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_SELECTED_JOBS = "m_selected_jobs";
    }

    public static class Builder {
        private String mProjectId;
        private Class mClass;
        private String mId;
        private ArrayList<CompanyJob> mSelectedJobs;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mSelectedJobs(ArrayList<CompanyJob> mSelectedJobs) {
            this.mSelectedJobs = mSelectedJobs;
            return this;
        }

        /**
         * Only non-null values are written, so a missing key means the value was never set. A
         * builder given only mProjectId yields a bundle with a single key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mClass != null) {
                // Stored as a Serializable, since Class implements Serializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mSelectedJobs != null) {
                // putParcelableArrayList accepts only Parcelable elements, so CompanyJob has to be
                // Parcelable.
                bundle.putParcelableArrayList(Keys.M_SELECTED_JOBS, mSelectedJobs);
            }
            return bundle;
        }

        /**
         * The fragment gets only arguments here; its fields are set when onCreateDialog calls
         * Bundler.inject.
         */
        public SelectJobDialogFragment create() {
            SelectJobDialogFragment fragment = new SelectJobDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        /**
         * With a null bundle every has check is false and every getter returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The class value comes back through silentCast, with a null fallback, rather than a
            // plain cast.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMSelectedJobs() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_JOBS);
        }

        public ArrayList<CompanyJob> mSelectedJobs() {
            return isNull() ? null : bundle.<CompanyJob>getParcelableArrayList(Keys.M_SELECTED_JOBS);
        }

        /**
         * Keys that are absent leave the fragment's current field values untouched instead of
         * nulling them.
         */
        public void into(SelectJobDialogFragment object) {
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMSelectedJobs()) {
                object.mSelectedJobs = mSelectedJobs();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
