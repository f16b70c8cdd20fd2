/*
 * Builds the launch Intent for WorkSheetSignatureBoardActivity and reads its extras back. Builder
 * holds the event bus id, the control id, Intent flags, transition animations and an options
 * Bundle. bundle() writes the non-null ids, intent() adds them to an Intent with the flags, and
 * start() launches it and then applies the animations. Parser wraps extras from a Bundle or an
 * Intent, and into() copies each id that is present onto the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSignatureBoardActivityBundler {

    public static final String TAG = "WorkSheetSignatureBoardActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; no activity field is saved.
     */
    public static Bundle saveState(WorkSheetSignatureBoardActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so both ids come only from the launch extras.
     */
    public static void restoreState(WorkSheetSignatureBoardActivity object, Bundle savedInstanceState) {
    }

    /**
     * Shared by Builder.bundle and Parser; changing a string on one side alone loses that id.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CONTROL_ID = "m_control_id";
    }

    public static class Builder {
        private String mEventBusId;
        private String mControlId;
        /**
         * Built up with bitwise OR across addFlag calls and starts at 0.
         */
        private int flags;
        /**
         * Stays 0 unless set and is passed as is to overridePendingTransition, as is exitAnimRes.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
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

        /**
         * Null ids are skipped, so an id that was never set shows up in Parser as absent and the
         * activity field stays null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetSignatureBoardActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the combined value.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Each call builds a new Intent from the current Builder values.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // The animation override comes after startActivity so that it applies to this launch.
            // It runs only when context is an Activity.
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

        /**
         * With a null bundle, every has... check returns false and every getter returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        /**
         * Copies only ids whose key is present, leaving any other field as it was.
         */
        public void into(WorkSheetSignatureBoardActivity object) {
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasMControlId()) {
                object.mControlId = mControlId();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one with no extras, gives a Parser over null whose has... checks all
     * return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
