/*
 * Shows the name of the chosen picture and its place in the list under an image preview title;
 * both values arrive in the launch intent through ImagePreviewActivityBundler.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * Shows which of the pictures it was opened on: its name and place among them.
 */
@RequireBundler
public class ImagePreviewActivity extends SimpleScreenActivity {

    @Arg
    ArrayList<AttachmentUploadInfo> mImages;
    @Arg
    int mPosition;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.image_preview;
    }

    @Override
    protected CharSequence getScreenContent() {
        // The position is zero-based but shown from 1: index 1 in a list of three whose entry is
        // named a.jpg reads "a.jpg (2/3)". mPosition must lie within the list.
        return mImages.get(mPosition).getFileName() + " (" + (mPosition + 1) + "/" + mImages.size() + ")";
    }
}
