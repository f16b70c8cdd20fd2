/*
 * Carries NewSendPostActivity's arguments through an Intent. Builder keeps each value boxed or
 * nullable, bundle() writes only those that were set under the Keys names, and intent() or start()
 * launches the screen with them. Parser reads the same keys from a Bundle or an Intent, and into()
 * assigns each one present onto the activity. The values travel in different forms: strings, an
 * int, a Class as a Serializable and the member list as a parcelable list.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import in.workarounds.bundler.annotations.Utils;
import java.util.ArrayList;

public class NewSendPostActivityBundler {

    public static final String TAG = "NewSendPostActivityBundler";

    /**
     * Never returns null: it gives back the given state or a fresh Bundle, and adds no fields of
     * its own.
     */
    public static Bundle saveState(NewSendPostActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewSendPostActivity object, Bundle savedInstanceState) {
    }

    /**
     * Builder writes and Parser reads with these exact strings, so both sides must change together
     * or the values go missing.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_SOURCE_ID = "m_source_id";
        String M_REPLY_ID = "m_reply_id";
        String M_CLASS = "m_class";
        String M_SOURCE_NAME = "m_source_name";
        String M_EXTENDS_ID = "m_extends_id";
        String M_MEMBER_JSON = "m_member_json";
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Builder {
        /**
         * Integer rather than int so an unset type is left out of the bundle instead of being sent
         * as 0.
         */
        private Integer mType;
        private String mSourceId;
        private String mReplyId;
        private Class mClass;
        private String mSourceName;
        private String mExtendsId;
        private ArrayList<WorkSheetMemberControl> mMemberJson;
        private String mProjectId;
        /**
         * Launch flags ORed together by addFlag and applied with setFlags.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mReplyId(String mReplyId) {
            this.mReplyId = mReplyId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mMemberJson(ArrayList<WorkSheetMemberControl> mMemberJson) {
            this.mMemberJson = mMemberJson;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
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
            // The null check guards the unboxing; an explicit mType(0) is still written, while an
            // unset type is not.
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mReplyId != null) {
                bundle.putString(Keys.M_REPLY_ID, mReplyId);
            }
            if (mClass != null) {
                // A Class is Serializable, so mClass travels as a serializable extra.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mMemberJson != null) {
                // putParcelableArrayList requires a Parcelable element type, so
                // WorkSheetMemberControl must implement Parcelable for this to compile.
                bundle.putParcelableArrayList(Keys.M_MEMBER_JSON, mMemberJson);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSendPostActivity.class);
            intent.putExtras(bundle());
            // Replaces all flags on the new Intent with the collected set; with no addFlag calls
            // the flags are 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Only a non-null options bundle selects the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition applies only to an Activity; with both resources left at 0
            // it requests no animation.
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
         * Nullable; every has check and getter tests isNull, so a Parser over null reports all
         * values as absent.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int defaultValue) {
            // getInt falls back to defaultValue when the key is missing or is not an int, so
            // mType(-1) with no m_type gives -1.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMReplyId() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY_ID);
        }

        public String mReplyId() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Returns null without reading the bundle when the key is absent; otherwise the stored
            // value goes through Utils.silentCast with null as its fallback.
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            return isNull() ? null : bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMMemberJson() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBER_JSON);
        }

        public ArrayList<WorkSheetMemberControl> mMemberJson() {
            // Returns the stored list, or null when the key is absent or the bundle is null.
            return isNull() ? null : bundle.<WorkSheetMemberControl>getParcelableArrayList(Keys.M_MEMBER_JSON);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Assigns only keys that are present, so optional values missing from the bundle keep
         * whatever the activity already holds, such as null for mSourceName.
         */
        public void into(NewSendPostActivity object) {
            if (hasMType()) {
                // The current value serves as the default, but since the key exists the stored int
                // normally wins: m_type 2 sets mType to 2.
                object.mType = mType(object.mType);
            }
            if (hasMSourceId()) {
                object.mSourceId = mSourceId();
            }
            if (hasMReplyId()) {
                object.mReplyId = mReplyId();
            }
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMSourceName()) {
                object.mSourceName = mSourceName();
            }
            if (hasMExtendsId()) {
                object.mExtendsId = mExtendsId();
            }
            if (hasMMemberJson()) {
                object.mMemberJson = mMemberJson();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent and an intent with no extras both end in a Parser over null, on which
        // into() changes nothing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
