package com.lorbedor.presentation.ui.preview;

import android.content.Context;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Opens the picture preview on a record's pictures.
 */
public class PreviewUtil {

    /**
     * The pictures from the one at the index; the source (worksheet|row), title and extra ids
     * (app|view) name where they belong.
     */
    public static void previewNormalExtendsidImages(Context context, ArrayList<AttachmentUploadInfo> images, int index, int type,
                                                    String sourceId, String title, String extendsId) {
        Bundler.imagePreviewActivity(images, Math.max(index, 0)).start(context);
    }
}
