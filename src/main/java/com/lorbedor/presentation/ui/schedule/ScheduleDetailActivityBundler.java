/*
 * Passes an optional schedule id into ScheduleDetailActivity. Builder stores the id under
 * Keys.SCHEDULE_ID only when it is non-null and builds an Intent aimed at that activity with the
 * collected flags. start launches it, with options if given, then applies the transition
 * animations when the context is an Activity. parse wraps the receiving extras in a Parser, whose
 * into copies the id onto the activity only when the key is present.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ScheduleDetailActivityBundler {

    public static final String TAG = "ScheduleDetailActivityBundler";

    /**
     * Returns the given Bundle, or a new empty one for null; nothing is written to it.
     */
    public static Bundle saveState(ScheduleDetailActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Empty: no field is restored from saved state.
     */
    public static void restoreState(ScheduleDetailActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String SCHEDULE_ID = "schedule_id";
    }

    public static class Builder {
        private String scheduleId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder scheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR. intent uses setFlags, so these replace the intent's default
            // flags.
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
            if (scheduleId != null) {
                bundle.putString(Keys.SCHEDULE_ID, scheduleId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleDetailActivity.class);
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
            // Transitions apply only for an Activity context; zero resource ids request no
            // animation.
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

        public boolean hasScheduleId() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
        }

        /**
         * Returns null both for a missing key and for a null bundle; use hasScheduleId to tell an
         * absent id apart.
         */
        public String scheduleId() {
            return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);
        }

        /**
         * Leaves object.scheduleId untouched when the key is absent.
         */
        public void into(ScheduleDetailActivity object) {
            if (hasScheduleId()) {
                object.scheduleId = scheduleId();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives an empty Parser. An intent without extras does too, since getExtras
     * returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
