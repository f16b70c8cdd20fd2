/*
 * A simple screen that shows the page address it was opened with under a fixed web page title;
 * WebViewActivityBundler carries that address and the other @Arg values in the launch intent.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class WebViewActivity extends SimpleScreenActivity {

    @Arg
    String mUrl;
    @Arg
    Class<?> mFromClass;
    @Arg
    String mTitle;
    @Arg
    @Required(false)
    boolean mFromScan;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch extras, which getScreenContent reads.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.web_page;
    }

    @Override
    protected CharSequence getScreenContent() {
        // The address is shown as plain text; a launch without m_url leaves it null.
        return mUrl;
    }
}
