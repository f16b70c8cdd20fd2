package com.lorbedor.presentation.ui.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A page of a pager that loads its data the first time it is shown (initLazyData), not when the
 * pager creates it beside the shown one.
 */
public abstract class LazyBaseNoShdowFragment extends BaseFragmentV2 {
    private boolean mViewCreated;
    private boolean mLazyLoaded;

    protected abstract void initLazyData();

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (mViewCreated && !mLazyLoaded && getUserVisibleHint()) {
            mLazyLoaded = true;
            initLazyData();
        }
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        mLazyLoaded = false;
        // The page's calls end with its view; the next view loads again.
        IPresenter presenter = bindPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    public void showError(Throwable e) {
        hideLoading();
    }

    public void showMsg(int resId) {
        util().toastor().showToast(resId);
    }

    public void showMsg(String msg) {
        util().toastor().showToast(msg);
    }

    public Resources res() {
        return getResources();
    }
}
