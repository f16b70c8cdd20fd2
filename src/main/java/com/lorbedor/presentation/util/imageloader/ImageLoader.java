package com.lorbedor.presentation.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.lorbedor.R;

public class ImageLoader {
    /**
     * Shows the avatar placeholder; fetching the picture itself is left to an image service.
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_default_avatar);
    }

    public static void glideClear(Context context, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * Shows the picture placeholder; fetching the picture itself is left to an image service.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_file_pic);
    }

    /**
     * Shows the picture placeholder for a thumbnail.
     */
    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_file_pic);
    }

    /**
     * Shows the video placeholder for a video's first frame.
     */
    public static void displayImageWithGlide(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_file_video);
    }

    /**
     * Nothing is being fetched, so there is nothing to cancel; the view is cleared.
     */
    public static void cancelRequest(Context context, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * Shows a local picture file; anything else (or a missing file) shows the placeholder.
     */
    public static void displayImageWithGlide(Context context, String path, int placeholder, ImageView imageView) {
        android.graphics.Bitmap bitmap = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(placeholder);
        }
    }
}
