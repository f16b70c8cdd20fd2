/*
 * Passes the picture list and the chosen index to ImagePreviewActivity. Builder writes whichever
 * of the two is set into a Bundle and starts the screen. Parser reads them back, and into() sets
 * the activity's fields for the keys that are present. The list travels as a Serializable
 * ArrayList, so its elements must be serializable when the Bundle is written out.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImagePreviewActivityBundler {

    public static final String TAG = "ImagePreviewActivityBundler";

    /**
     * Hands back the given state, or a new Bundle when it is null; no fields are added.
     */
    public static Bundle saveState(ImagePreviewActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ImagePreviewActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_IMAGES = "m_images";
        String M_POSITION = "m_position";
    }

    public static class Builder {
        private ArrayList<AttachmentUploadInfo> mImages;
        /**
         * Boxed so a position of 0 set on purpose is still written, while a position that was
         * never set is left out.
         */
        private Integer mPosition;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mImages(ArrayList<AttachmentUploadInfo> mImages) {
            this.mImages = mImages;
            return this;
        }

        public Builder mPosition(int mPosition) {
            this.mPosition = mPosition;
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
            if (mImages != null) {
                // The list is put as a Serializable rather than a parcelable list, and mImages()
                // reads it back the same way.
                bundle.putSerializable(Keys.M_IMAGES, mImages);
            }
            if (mPosition != null) {
                bundle.putInt(Keys.M_POSITION, mPosition);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options overload is used only when options were given; the transition override
            // below runs only for an Activity context.
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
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

        public boolean hasMImages() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGES);
        }

        public ArrayList<AttachmentUploadInfo> mImages() {
            // An absent key gives null; a present one is passed through Utils.silentCast naming
            // java.util.ArrayList, with null as the fallback.
            return hasMImages() ? Utils.silentCast("mImages", bundle.getSerializable(Keys.M_IMAGES), "java.util.ArrayList", null, TAG) : null;
        }

        public boolean hasMPosition() {
            return !isNull() && bundle.containsKey(Keys.M_POSITION);
        }

        public int mPosition(int defaultValue) {
            // getInt returns defaultValue when the key is missing, so mPosition(0) with no
            // m_position gives 0.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_POSITION, defaultValue);
        }

        public void into(ImagePreviewActivity object) {
            if (hasMImages()) {
                object.mImages = mImages();
            }
            if (hasMPosition()) {
                // The current field is passed as the default, so a stored index wins, and a
                // missing key leaves mPosition at its existing value, which is 0 for a new object.
                object.mPosition = mPosition(object.mPosition);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose has checks are all false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
