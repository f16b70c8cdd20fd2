/*
 * Packs and unpacks the launch arguments of Camera2PicListPreviewActivity. Builder collects the
 * work sheet id, control id, event bus id and picture paths. It turns them into a Bundle or Intent
 * and starts the screen. Parser reads the same keys back and copies each one that is present into
 * the activity's fields. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;

public class Camera2PicListPreviewActivityBundler {

    public static final String TAG = "Camera2PicListPreviewActivityBundler";

    /**
     * Only guarantees a non-null Bundle. No field of the activity is written into it.
     */
    public static Bundle saveState(Camera2PicListPreviewActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(Camera2PicListPreviewActivity object, Bundle savedInstanceState) {
    }

    /**
     * The extras keys shared by Builder.bundle and Parser. Changing a value here changes what
     * existing intents carry.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CONTROL_ID = "m_control_id";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_PIC_PATHS = "m_pic_paths";
    }

    public static class Builder {
        private String mWorkSheetId;
        private String mControlId;
        private String mEventBusId;
        private ArrayList<String> mPicPaths;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mPicPaths(ArrayList<String> mPicPaths) {
            this.mPicPaths = mPicPaths;
            return this;
        }

        /**
         * Flags accumulate by OR, so adding FLAG_ACTIVITY_NEW_TASK and then
         * FLAG_ACTIVITY_CLEAR_TOP keeps both.
         */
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
            // Null arguments are left out rather than stored as null. The Parser's has check then
            // reports them as absent.
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mPicPaths != null) {
                bundle.putStringArrayList(Keys.M_PIC_PATHS, mPicPaths);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, Camera2PicListPreviewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the intent had with exactly the accumulated set.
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
            // The transition override applies only when started from an Activity. With neither
            // animation set, both resources are 0, which turns the transition animation off.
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
         * True when the parser was made from a null Bundle, including an intent without extras.
         * Every getter then returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMPicPaths() {
            return !isNull() && bundle.containsKey(Keys.M_PIC_PATHS);
        }

        public ArrayList<String> mPicPaths() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_PIC_PATHS);
        }

        /**
         * Copies only keys present in the bundle. A missing key leaves the field at its current
         * value, normally null.
         */
        public void into(Camera2PicListPreviewActivity object) {
            if (hasMWorkSheetId()) {
                object.mWorkSheetId = mWorkSheetId();
            }
            if (hasMControlId()) {
                object.mControlId = mControlId();
            }
            if (hasMEventBusId()) {
                object.mEventBusId = mEventBusId();
            }
            if (hasMPicPaths()) {
                object.mPicPaths = mPicPaths();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields an empty parser rather than a failure.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
