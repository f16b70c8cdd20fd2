/*
 * A fragment that lists the log entries of one worksheet row in a load-more list. initInjector
 * first has Dagger supply the presenter, then Bundler copies the worksheet and row ids from the
 * arguments into the fields, and then hands both ids to the presenter. The base class loads data
 * through the presenter returned by bindLoadMorePresenter and builds every list row with
 * createItem.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetLogAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowLogView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class WorkSheetRowLogFragment extends BaseLoadMoreFragment<WorkSheetLogVm> implements IWorkSheetRowLogView {

    /**
     * Filled from the arguments by Bundler.inject, and left null when the arguments lack the key.
     */
    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;

    /**
     * Injected by the Dagger worksheet component in initInjector, which also serves as the
     * load-more presenter.
     */
    @Inject
    IWorkSheetLogPresenter mPresenter;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        // Returning false means the base class does not treat this fragment as lazily loaded.
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        // Must run before the setter calls below, which dereference mPresenter.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Runs before the setters so the presenter receives the ids from the arguments and not
        // null fields.
        Bundler.inject(this);

        // Any exception from the setters is printed and swallowed, so the fragment keeps going
        // even if an id was not passed on.
        try {
            mPresenter.setWorkSheetId(mWorkSheetId);
            mPresenter.setRowId(mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // All view types get the same log item, so viewType is ignored.
        return new WorkSheetLogAdapterItem();
    }
}
