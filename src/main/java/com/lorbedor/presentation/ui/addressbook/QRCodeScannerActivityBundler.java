/*
 * Packs up to three optional values for QRCodeScannerActivity, a class, an id and a search type,
 * and restores them on arrival. The Builder writes each value only when it was set: the class as a
 * Serializable, the id as a String and the type as an int, under the names in Keys. It then starts
 * an explicit Intent carrying them. The Parser reads each key back, and into copies only those
 * present, so absent ones keep the activity's field defaults. State saving adds nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;

public class QRCodeScannerActivityBundler {

    public static final String TAG = "QRCodeScannerActivityBundler";

    public static Bundle saveState(QRCodeScannerActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(QRCodeScannerActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_SEARCH_TYPE = "m_search_type";
    }

    public static class Builder {
        private Class<?> mClass;
        private String mId;
        /**
         * Boxed, so an unset type is left out of the bundle, which is distinct from an explicit 0.
         */
        private Integer mSearchType;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class<?> mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mSearchType(int mSearchType) {
            this.mSearchType = mSearchType;
            return this;
        }

        public Builder addFlag(int flag) {
            // OR-combined with any earlier flags.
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
            if (mClass != null) {
                // Class implements Serializable, so the class object itself is stored.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mSearchType != null) {
                bundle.putInt(Keys.M_SEARCH_TYPE, mSearchType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, QRCodeScannerActivity.class);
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
            // Transition ids apply only when launched from an Activity; ids that were never set
            // are 0.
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class<?> mClass() {
            // Checks for the key first, and a missing key returns null. Otherwise the value goes
            // through Utils.silentCast with the field name, the expected type name, a null
            // fallback and TAG.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass, this skips the key check; getString already returns null for an
            // absent key.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMSearchType() {
            return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
        }

        public int mSearchType(int defaultValue) {
            // Falls back when the bundle is null or the key is missing; for example,
            // mSearchType(5) with no key gives 5.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SEARCH_TYPE, defaultValue);
        }

        public void into(QRCodeScannerActivity object) {
            if (hasMClass()) {
                object.mClass = mClass();
            }
            if (hasMId()) {
                object.mId = mId();
            }
            if (hasMSearchType()) {
                // The field's current value is the fallback; since the key exists, the stored int
                // is read.
                object.mSearchType = mSearchType(object.mSearchType);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent produces a parser over null, so every has-check returns false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
