/*
 * Shows the search title with the keywords as content; the search type and the optional keywords
 * arrive as launch arguments.
 */
package com.lorbedor.presentation.ui.search;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.SimpleScreenActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class SearchActivity extends SimpleScreenActivity {
    @Arg
    int mType;
    @Arg
    @Required(false)
    String mKeywords;

    @Override
    protected void initInjector() {
        // Fills mType and mKeywords from the launch extras. mKeywords is not required and may stay
        // null.
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.search_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        return mKeywords;
    }
}
