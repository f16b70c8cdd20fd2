/*
 * A screen holding a single fragment under a titled toolbar, without a presenter of its own.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v4.app.Fragment;

import com.lorbedor.R;

/**
 * A screen whose content is one fragment, under a toolbar with the screen's title.
 */
public abstract class FragmentContainerActivity extends BaseActivityV2 {

    protected abstract int getScreenTitle();

    protected abstract Fragment createFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getScreenTitle());
        // When the activity is recreated, a restored fragment already sits in the container, so
        // none is added. commitNow adds the fragment synchronously, before initData runs.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, createFragment())
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }
}
