/*
 * Base for fragments that pair a layout with an optional presenter. It gives presenters the
 * IBaseView calls: a context, closing the host activity, and a loading dialog. Views are bound
 * when the view is created and unbound when the view is destroyed. The presenter is told only when
 * the fragment itself is destroyed, and so is every stream passed through bindToDestroyEvent,
 * which means those streams can outlive a view.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.util.UtilManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Sets a tab up in one order: initInjector (its arguments may name the layout), the layout, the
 * bound views, then once the view exists the presenter attached, setView, initData.
 */
public abstract class BaseFragmentV2 extends Fragment implements IBaseView {
    /**
     * Whatever bindPresenter returned; null means the fragment has no presenter and nothing is
     * attached or destroyed.
     */
    private IPresenter mPresenter;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bound views.
     */
    private Unbinder mUnbinder;
    /**
     * Built on first use and dropped with each view, so every new view builds a dialog for the
     * current activity.
     */
    private MaterialDialog mLoadingDialog;
    /**
     * Fires once in onDestroy and ends every stream composed with bindToDestroyEvent.
     */
    private final PublishSubject<Void> mDestroyEvent = PublishSubject.create();

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so getLayoutId may depend on what the injector set up from the
        // arguments.
        initInjector();
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so setView and initData can use
        // getView() and an attached presenter.
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        setView();
        initData();
    }

    public ApplicationComponent getAppComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    public UtilManager util() {
        return getAppComponent().utilManager();
    }

    /**
     * Streams stop at onDestroy, not at onDestroyView, so a result can still arrive while the
     * fragment has no view.
     */
    public <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return observable -> observable.takeUntil(mDestroyEvent);
    }

    @Override
    public Context context() {
        // This is null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void finishView() {
        // A detached fragment has no activity to close, so the call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(getActivity()).content(R.string.loading).progress(true, 0).build();
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Dropping the dialog keeps it from holding the old view's activity; the next
        // showLoadingDialog builds a new one.
        mLoadingDialog = null;
        // This clears the bound views; it assumes onCreateView ran, and a second unbind would
        // throw.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The signal goes out before the presenter is told, so the fragment's own streams end
        // first.
        mDestroyEvent.onNext(null);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
