/*
 * Shows a selectable list of country codes, loaded by the injected presenter and shown with pinned
 * initial-letter headers and a fast scroller. Launch arguments supply the layout resource and an
 * optional worksheet control. That control's advanced settings can limit which countries appear
 * and pick some as a common block shown ahead of the full list. A tap posts a SelectCountryEvent
 * on the bus and also calls any registered CountrySelectListener. Loading and pull-to-refresh use
 * a RefreshLayout looked up in the host activity when one exists; otherwise a loading dialog is
 * shown.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.NumberCountryCode;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class CountrySelectFragment extends BaseFragmentV2 implements ICountrySelectView {

    @Inject
    ICountrySelectPresenter mCountrySelectPresenter;

    /**
     * The adapter is built with this same list instance, and showData clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    private List<IListItem> mListItems = new ArrayList<>();
    private List<IListItem> mCommonItems = new ArrayList<>();

    /**
     * ButterKnife does not bind this field; setView looks it up in the host activity instead. It
     * stays null when that layout has no such id, so every use checks for null.
     */
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;

    private CountryListAdapter mAdapter;
    /**
     * Layout resource returned by getLayoutId, copied from the fragment arguments by
     * Bundler.inject.
     */
    @Arg
    int mLayoutId;
    /**
     * Optional: when it or its advanced setting is absent, showData shows every country and no
     * common block.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mControl;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    private CountrySelectListener mCountrySelectListener;

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected void initInjector() {
        // Copies mLayoutId and mControl from the arguments first, then Dagger supplies the
        // presenter.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCountrySelectPresenter;
    }

    @Override
    protected void setView() {
        mRflCommonLayout = (RefreshLayout) getActivity().findViewById(R.id.rfl_common_layout);

        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        //按首字母吸顶显示分组头
        mRvCommonRecycler.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mAdapter = new CountryListAdapter(getContext(), mListItems, mCommonItems);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                IListItem item = null;
                // With n common items, position 0 gives no item and positions 1..n map to
                // mCommonItems[position-1]. Later positions skip n+1 rows into mListItems. For
                // example, with 3 common items, position 2 gives mCommonItems[1], position 4 gives
                // mListItems[0] and position 6 gives mListItems[2]. Without common items the
                // position indexes mListItems directly.
                if (mCommonItems != null && mCommonItems.size() > 0 && position <= mCommonItems.size()) {
                    if ((position - 1) >= 0) {
                        item = mCommonItems.get(position - 1);
                    }
                } else {
                    int size = 0;
                    if (mCommonItems != null && mCommonItems.size() > 0) {
                        size = mCommonItems.size() + 1;
                    }
                    item = mListItems.get(position - size);
                }
                // Rows that are not countries are ignored. A country goes to both the event bus
                // and the direct listener.
                if (item instanceof CountryCodeVM) {
                    SelectCountryEvent countryEvent = new SelectCountryEvent();
                    countryEvent.setCountryCodeVM((CountryCodeVM) item);
                    MDEventBus.getBus().post(countryEvent);
                    if (mCountrySelectListener != null)
                        mCountrySelectListener.countrySelect((CountryCodeVM) item);
                }
            }
        });
        mRvCommonRecycler.setAdapter(mAdapter);

        mFastScroller.setRecyclerView(mRvCommonRecycler);
        // Turns the refresh layout off while the fast scroller is being dragged and back on when
        // the drag ends, so the drag does not compete with the swipe-to-refresh gesture.
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                if (mRflCommonLayout != null) {
                    mRflCommonLayout.setEnabled(!isScrolling);
                }
            }
        });
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshView();
                }
            });
        }
    }

    public void setCountrySelectListener(CountrySelectListener countrySelectListener) {
        this.mCountrySelectListener = countrySelectListener;
    }

    @Override
    protected void initData() {
        mCountrySelectPresenter.loadCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showData(List<CountryCodeVM> items) {
        // Data that arrives before setView has built the adapter is dropped, not queued.
        if (items == null || mAdapter == null) {
            return;
        }

        // Filtering runs first, so the common block is looked up in the already-restricted list,
        // and the full list below it also holds only allowed countries.
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries)) {
            items = handleAllowItemsByControl(items);
        }

        mCommonItems.clear();
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries)) {
            mCommonItems.addAll(handleCommonItemsByControl(items));
        }

        mListItems.clear();
        mListItems.addAll(items);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the setting as a JSON array of NumberCountryCode. For each listed code, in the
     * setting's order, it keeps the item WorkSheetControlUtils.getCountryCodeById finds in items.
     * Unmatched codes are skipped, and a code listed twice adds its match twice. For example,
     * codes B then A over a list ordered A, C, B give B, A. If parsing throws, yields null or
     * gives an empty array, all items are returned unchanged.
     */
    private List<CountryCodeVM> handleAllowItemsByControl(List<CountryCodeVM> items) {
        List<CountryCodeVM> newItems = new ArrayList<>();
        Gson gson = new Gson();
        ArrayList<NumberCountryCode> allowCodes = new ArrayList<>();
        try {
            allowCodes = (ArrayList<NumberCountryCode>) gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries, new TypeToken<List<NumberCountryCode>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allowCodes != null && allowCodes.size() != 0) {
            for (NumberCountryCode allowCode : allowCodes) {
                CountryCodeVM countryCodeVM = WorkSheetControlUtils.getCountryCodeById(items, allowCode.mCountryCode);
                if (countryCodeVM != null) {
                    newItems.add(countryCodeVM);
                }
            }
        } else {
            newItems.addAll(items);
        }
        return newItems;
    }

    /**
     * Uses the same parsing and lookup as handleAllowItemsByControl, applied to the common
     * setting. Its fallback also applies, so an unparsable or empty array makes every item part of
     * the common block.
     */
    private List<CountryCodeVM> handleCommonItemsByControl(List<CountryCodeVM> items) {
        List<CountryCodeVM> newItems = new ArrayList<>();
        Gson gson = new Gson();
        ArrayList<NumberCountryCode> allowCodes = new ArrayList<>();
        try {
            allowCodes = (ArrayList<NumberCountryCode>) gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries, new TypeToken<List<NumberCountryCode>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allowCodes != null && allowCodes.size() != 0) {
            for (NumberCountryCode allowCode : allowCodes) {
                CountryCodeVM countryCodeVM = WorkSheetControlUtils.getCountryCodeById(items, allowCode.mCountryCode);
                if (countryCodeVM != null) {
                    newItems.add(countryCodeVM);
                }
            }
        } else {
            newItems.addAll(items);
        }
        return newItems;
    }

    @Override
    public void refreshView() {
        mCountrySelectPresenter.refreshCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showLoading() {
        // Uses the activity's swipe spinner when one was found and the dialog otherwise;
        // hideLoading makes the same choice, so each show is closed by the matching hide.
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(true);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(false);
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * Direct callback set through setCountrySelectListener, called right after the bus event for
     * the tapped country.
     */
    public interface CountrySelectListener {
        void countrySelect(CountryCodeVM countryCodeVM);
    }
}
