/*
 * Shows a fixed send-post title above a line naming the post's target; NewSendPostActivityBundler
 * carries the eight arguments in the launch intent and copies them onto the @Arg fields.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * Stand-in for the screen that posts a comment (this build only opens it): it shows what the
 * comment would be posted on.
 */
@RequireBundler
public class NewSendPostActivity extends SimpleScreenActivity {
    @Arg
    int mType;
    @Arg
    String mSourceId;
    @Arg
    String mReplyId;
    @Arg
    Class mClass;
    @Arg
    @Required(false)
    String mSourceName;
    @Arg
    @Required(false)
    String mExtendsId;
    @Arg
    @Required(false)
    ArrayList<WorkSheetMemberControl> mMemberJson;
    @Arg
    @Required(false)
    String mProjectId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.send_post_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        // Prefers the optional display name and falls back to the id: with mSourceName null and
        // mSourceId "42", the send_post_on format receives "42".
        return getString(R.string.send_post_on, mSourceName == null ? mSourceId : mSourceName);
    }
}
