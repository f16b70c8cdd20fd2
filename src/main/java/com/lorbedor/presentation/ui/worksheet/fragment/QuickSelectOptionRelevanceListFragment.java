/*
 * Shows the choices of one filter control in a list, either option entries or worksheet records,
 * and lets the user pick which of them the filter item holds as its values. Bundler.inject fills
 * the arguments, ButterKnife binds the views in onCreateView, and Dagger supplies the presenter.
 * setView then builds the adapter, the optional paging listener and the click handling. For
 * non-option controls, scrolling near the end asks the presenter for more rows, and the
 * setLoading, renderWorkSheetDetail and setList callbacks update the paging state. A click on the
 * back icon hands the edited filter item to the parent container fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class QuickSelectOptionRelevanceListFragment extends BaseFragmentNoShdow implements IQucikSearchFiledView {

    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;
    @Arg
    String mWorkSheetId;
    @Arg
    String mAppId;
    @Arg
    WorksheetTemplateControl mCurrentControl;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @Inject
    IQucikSearchFiledPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;

    private QuickSelectOptionRelevanceListAdapter mAdapter;
    private QuickSearchContainerFragment mParentFragment;
    /**
     * True when the latest batch of rows had exactly 20 entries, which is taken as a full page
     * with more to follow.
     */
    private boolean mHasMorePage;
    /**
     * Set by loadMoreData and cleared through setLoading, so a scroll event cannot start a second
     * request while one is pending.
     */
    private boolean mIsLoading;
    /**
     * Starts empty and is replaced by the list cached in WeakDataHolder for this worksheet, if one
     * is found.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Stays null until renderWorkSheetDetail stores it, and its presence decides which presenter
     * call loadMoreData makes.
     */
    private WorkSheetDetail mWorkSheetDetail;

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_quick_option_relevance_list;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments before the Dagger component injects
        // the presenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        try {
            // The cache key joins the shared constant with the worksheet id. A failing cast is
            // caught and printed, which leaves mControls empty.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (object != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, an initial relevanceList of 20 rows enables paging, while 13 rows, a null
        // list or a null filter item disables it.
        mHasMorePage = mWorkSheetFilterItem != null && mWorkSheetFilterItem.relevanceList != null && mWorkSheetFilterItem.relevanceList.size() == 20;

        mTvControlName.setText(mWorkSheetFilterItem.mControlName);

        mAdapter = new QuickSelectOptionRelevanceListAdapter(mWorkSheetFilterItem, mCurrentControl);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The scroll listener is attached only for non-option controls, so option controls never
        // page.
        if (!mCurrentControl.isOptionControl()) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }
        initClick();
    }

    private void loadMoreData() {
        // The flag is raised before the request so that scroll events during it do not fire
        // another one. Without a cached worksheet detail the WithDetail variant is used, and
        // otherwise the stored detail is passed in.
        mIsLoading = true;
        if (mWorkSheetDetail == null) {
            mPresenter.getMoreRelevanceControlsWithDetail(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId);
        } else {
            mPresenter.getMoreRelevanceControls(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId, mWorkSheetDetail);
        }
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // No paging is attempted while the initial list is null or empty.
            if (mWorkSheetFilterItem.relevanceList == null || mWorkSheetFilterItem.relevanceList.size() <= 0)
                return;
            int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = mLinearLayoutManager.getItemCount();
            // For example, with 20 items, 8 child views and the first visible item at 12, 20 - 8 =
            // 12 <= 12, so the next page is requested.
            if (!mIsLoading && mHasMorePage && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
                loadMoreData();
            }
        }
    };

    private void initClick() {
        mAdapter.setOnOptionRelevanceClickListener(new QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener() {
            @Override
            public void onOptionRelevanceClick(TaskProjectOption option, WorksheetRecordListEntity worksheetRecordListEntity) {
                // Multi-select toggles the clicked key in values and keeps the list open.
                // Single-select leaves at most one value (clearing it if the same entry is clicked
                // again) and then closes through the back icon.
                if (mWorkSheetFilterItem.isMulitipleSelect()) {
                    if (mCurrentControl != null) {
                        if (mCurrentControl.isOptionControl()) {
                            // In multi-select mode, option controls get the Like filter type and
                            // AND splice type set on every click.
                            mWorkSheetFilterItem.filterType = WorkSheetFilterItem.FilterType.Like;
                            mWorkSheetFilterItem.spliceType = WorkSheetFilterItem.SpliceType.AND;
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }

                            if (option != null) {
                                if (mWorkSheetFilterItem.values.contains(option.key)) {
                                    mWorkSheetFilterItem.values.remove(option.key);
                                } else {
                                    mWorkSheetFilterItem.values.add(option.key);
                                }
                            }
                        } else if (mCurrentControl.mType == 29) {
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }

                            if (worksheetRecordListEntity != null) {
                                if (mWorkSheetFilterItem.values.contains(worksheetRecordListEntity.mRowId)) {
                                    mWorkSheetFilterItem.values.remove(worksheetRecordListEntity.mRowId);
                                } else {
                                    mWorkSheetFilterItem.values.add(worksheetRecordListEntity.mRowId);
                                }
                            }
                        }
                    }
                } else {
                    if (mCurrentControl != null) {
                        if (mCurrentControl.isOptionControl()) {
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }

                            if (option != null) {
                                if (mWorkSheetFilterItem.values.contains(option.key)) {
                                    mWorkSheetFilterItem.values.clear();
                                } else {
                                    mWorkSheetFilterItem.values.clear();
                                    mWorkSheetFilterItem.values.add(option.key);
                                }
                            }
                        } else if (mCurrentControl.mType == 29) {
                            if (mWorkSheetFilterItem.values == null) {
                                mWorkSheetFilterItem.values = new ArrayList<>();
                            }

                            if (worksheetRecordListEntity != null) {
                                if (mWorkSheetFilterItem.values.contains(worksheetRecordListEntity.mRowId)) {
                                    mWorkSheetFilterItem.values.clear();
                                } else {
                                    mWorkSheetFilterItem.values.clear();
                                    mWorkSheetFilterItem.values.add(worksheetRecordListEntity.mRowId);
                                }
                            }
                        }
                    }
                    // Runs the back handler below, which passes the updated item to the parent.
                    // This happens only in single-select mode and even when mCurrentControl is
                    // null.
                    mIvBack.performClick();
                }
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a prior setParentFragment call the click does nothing, and the selection
                // is not delivered.
                if (mParentFragment != null) {
                    mParentFragment.onBackPressed(mWorkSheetFilterItem);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the root view returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setParentFragment(QuickSearchContainerFragment quickSearchContainerFragment) {
        mParentFragment = quickSearchContainerFragment;
    }

    @Override
    public void setLoading(boolean isShown) {
        // Clearing the flag lets the scroll listener request the next page again.
        mIsLoading = isShown;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> list) {

    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Cached so that later page loads call getMoreRelevanceControls with this detail instead
        // of the WithDetail variant.
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem filterItem) {
        // Uses the same 20-row rule as setView. A null list stops paging and adds nothing. Rows
        // are appended to the given item's relevanceList, and then the whole adapter is refreshed.
        mHasMorePage = list != null && list.size() == 20;
        if (list != null) {
            filterItem.relevanceList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }
}
