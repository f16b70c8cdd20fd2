/*
 * Packs and unpacks NewHomeActivity's one optional argument, a PushEntity stored as a Parcelable.
 * Builder puts it in the extras only when set and starts the screen with the chosen flags, options
 * and animations. Parser reads it back and copies it into the activity only when the key is
 * present. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.presentation.util.push.PushEntity;

public class NewHomeActivityBundler {

    public static final String TAG = "NewHomeActivityBundler";

    /**
     * Only guarantees a non-null Bundle. The push entity is not written into it.
     */
    public static Bundle saveState(NewHomeActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewHomeActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        /**
         * The single extras key, used both when writing the entity and when reading it back.
         */
        String M_PUSH_ENTITY = "m_push_entity";
    }

    public static class Builder {
        private PushEntity mPushEntity;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Builder addFlag(int flag) {
            // Each call ORs in one more flag, so FLAG_ACTIVITY_NEW_TASK added after
            // FLAG_ACTIVITY_CLEAR_TOP keeps both.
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
            // With no entity set, the key is absent from the bundle, not stored as null.
            // hasMPushEntity then reports false.
            if (mPushEntity != null) {
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with exactly the accumulated set.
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
            // When the context is an Activity, its transition is overridden. With no animation
            // resources set, both are 0, so the switch has no animation.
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
         * True for a null bundle, including an intent without extras. mPushEntity then returns
         * null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            // getParcelable returns null when the key is missing. The cast assumes the stored
            // value is a PushEntity.
            return isNull() ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(NewHomeActivity object) {
            // Only a present key overwrites the field. Otherwise mPushEntity keeps its prior
            // value, normally null.
            if (hasMPushEntity()) {
                object.mPushEntity = mPushEntity();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives an empty parser instead of failing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
