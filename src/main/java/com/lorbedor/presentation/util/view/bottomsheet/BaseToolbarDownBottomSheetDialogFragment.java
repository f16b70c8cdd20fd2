package com.lorbedor.presentation.util.view.bottomsheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * A bottom sheet with its own toolbar row; a sheet with a presenter gets it set up like a screen's.
 */
public abstract class BaseToolbarDownBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private IPresenter mPresenter;

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjector();
        mPresenter = bindPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
