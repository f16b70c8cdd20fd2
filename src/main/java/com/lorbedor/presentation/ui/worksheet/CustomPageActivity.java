/*
 * Shows one custom page. Bundler.inject fills the page id and optional name from the intent, and
 * createFragment builds a CustomPageFragment for that id. The name, when given, replaces the
 * default title.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.FragmentContainerActivity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * The shortest host of a custom page: CustomPageFragment under a toolbar with the page's name.
 */
@RequireBundler
public class CustomPageActivity extends FragmentContainerActivity {
    /**
     * The page id is required; mPageName may be absent, leaving the field null.
     */
    @Arg
    String mPageId;
    @Arg
    @Required(false)
    String mPageName;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.custom_page_title;
    }

    @Override
    protected void setView() {
        super.setView();
        // An empty or missing name keeps the title from getScreenTitle.
        if (!TextUtils.isEmpty(mPageName)) {
            setTitle(mPageName);
        }
    }

    @Override
    protected Fragment createFragment() {
        return Bundler.customPageFragment(mPageId).create();
    }
}
