package com.lorbedor.presentation.ui.base;

import android.widget.TextView;

import com.lorbedor.R;

/**
 * A screen that this build only opens: it reads its arguments and shows its title and, where it
 * has one, what it was opened for.
 */
public abstract class SimpleScreenActivity extends BaseActivityV2 {

    protected abstract int getScreenTitle();

    protected CharSequence getScreenContent() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_screen;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getScreenTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(getScreenContent());
    }

    @Override
    protected void initData() {
    }
}
