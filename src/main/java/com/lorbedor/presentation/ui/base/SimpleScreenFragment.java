package com.lorbedor.presentation.ui.base;

import android.widget.TextView;

import com.lorbedor.R;

/**
 * A page that this build only opens: it reads its arguments and shows its title and what it was
 * opened for.
 */
public abstract class SimpleScreenFragment extends BaseFragmentV2 {

    protected abstract int getScreenTitle();

    protected abstract CharSequence getScreenContent();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_screen;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(getScreenTitle());
        ((TextView) getView().findViewById(R.id.tv_content)).setText(getScreenContent());
    }

    @Override
    protected void initData() {
    }
}
