/*
 * Drives a drawer page of quick filters for one worksheet view. Each filter item is edited in
 * place by adapter callbacks and the list is then redrawn. setView builds the shown list from the
 * view's fast filter items, leaving out text-type system filters, and hands it to the adapter
 * together with controls read from WeakDataHolder. initData loads the worksheet detail and either
 * reuses the view's cached normal filters or fetches them; the presenter answers through
 * renderWorkSheetDetail, setList and renderWorkSheetFilters. The custom filter screen replies
 * through the event bus and is accepted only while mWaitsCustomFilter is set; reset and confirm
 * close the host activity's drawer.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class QucikSearchFiledFragment extends BaseFragmentNoShdow implements IQucikSearchFiledView {

    @Inject
    IQucikSearchFiledPresenter mPresenter;

    @BindView(R.id.recycler_view_quick_filters)
    RecyclerView mRecyclerViewQuickFilters;

    @BindView(R.id.tv_reset)
    TextView mTvReset;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector. mWorkSheetView is
     * dereferenced without a null check in initData and in several callbacks, so it has to be
     * supplied.
     */
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    @Arg
    int mPermissionType;

    private QuickSearchFiledAdapter mAdapter;

    /**
     * The items on screen, in adapter order: outPosition in every adapter callback indexes this
     * list. Its entries are the same objects as in mWorkSheetView.mFastFilterItems, so each edit
     * here also changes the view's filters.
     */
    private ArrayList<WorkSheetFilterItem> mCanSelectFilterImtems;

    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Read from WeakDataHolder in setView and left null when nothing is stored under the key.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Set through setContainerView; only the two activity types checked in initClick have their
     * drawer closed.
     */
    private Activity mContainerView;

    Unbinder unbinder;
    /**
     * Taken from the view's cached list in initData or from renderWorkSheetFilters;
     * onNormalFilerClick keeps at most one entry of it selected.
     */
    private ArrayList<WorkSheetFilterList> mNormalFilterLists;

    private QuickSearchContainerFragment mParentFragment;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Permission types 1 and 2 give true; the result is passed to the custom filter screen that
     * onCustomFilterClick starts.
     */
    private boolean canEditPublicFilter() {
        return mPermissionType == 2 || mPermissionType == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_search_first;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject has to run before anything reads the @Arg fields. The bus registration
        // lasts until onDestroy, which outlives the bound views that the subscribers use.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRefreshViewFastFilterPage(final EventRefreshViewFastFilterPage event){
        // Any exception, such as a null view id, view or adapter, is printed and ignored.
        try {
            if (event.viewId.equals(mWorkSheetView.viewId)) {
                // post defers the refresh to the RecyclerView's message queue, so it runs on the
                // main thread whichever thread delivered the event.
                mRecyclerViewQuickFilters.post(() -> {
                    mAdapter.notifyDataSetChanged();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The key is a shared prefix plus the worksheet id. A stored value that is not an
            // ArrayList throws here, is printed, and leaves mControls unchanged.
            Object object = WeakDataHolder.getInstance()
                    .getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if(object != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) object;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The key is the same one onCustomFilterClick writes this entity back to.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance()
                    .getData("report_fragment"+mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before the filtering loop and before the adapter is built, and both of those read
        // mControls.
        WorkSheetControlUtils.addSystemControls(mControls);
        mRecyclerViewQuickFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCanSelectFilterImtems = new ArrayList<>();
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.mFastFilterItems) {
                // Items are added in their original order, so adapter positions follow
                // mFastFilterItems minus the skipped ones.
                if (!WorkSheetControlUtils.isSheetFilterTextType(workSheetFilterItem,mControls)) { //文本类型的系统筛选 默认不展示
                    mCanSelectFilterImtems.add(workSheetFilterItem);
                }
            }
        }


        // The adapter shares this list and the controls, so in-place edits show up after
        // notifyDataSetChanged. initClick registers a listener on the adapter, so it has to come
        // after this line.
        mAdapter = new QuickSearchFiledAdapter(mCanSelectFilterImtems,mControls);
        mRecyclerViewQuickFilters.setAdapter(mAdapter);
        initClick();

        // The reset/confirm bar is shown only when at least one filter item is shown.
        if (mCanSelectFilterImtems != null && mCanSelectFilterImtems.size() > 0) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        // Confirm only closes the drawer: the callbacks below have already written every choice
        // into the shared filter items.
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                        ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof AppDetailActivity) {
                        ((AppDetailActivity) mContainerView).closeDrawer();
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetView != null) {
                    // Resets both the view's filters and the shown items, then redraws before
                    // closing the drawer.
                    WorkSheetCustomFilterUtil.resetWorkSheetViewFilters(mWorkSheetView);
                }
                if (mCanSelectFilterImtems != null) {
                    WorkSheetCustomFilterUtil.resetFastFilterItems(mCanSelectFilterImtems);
                }
                mAdapter.notifyDataSetChanged();
                if (mContainerView != null) {
                    if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                        ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof AppDetailActivity) {
                        ((AppDetailActivity) mContainerView).closeDrawer();
                    }
                }
            }
        });

        mAdapter.setOnFilterValuesUpdateListener(new QuickSearchFiledAdapter.OnFilterValuesUpdateListener() {
            @Override
            public void onOptionRelevanceClick(int outPosition, int inPosition, TaskProjectOption item,
                    WorksheetRecordListEntity relevanceControl) {
                // When the control lookup returns null, the item is left unchanged, but the list
                // is still redrawn at the end.
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // Multi-select toggles one key: with values [a], tapping b gives [a, b], and
                // tapping a then gives [b]. Single-select keeps at most one key: with values [a],
                // tapping b gives [b], and tapping a again gives [].
                if (filterItem.isMulitipleSelect()) { //多选
                    if (control != null) {
                        if (control.isOptionControl()) {
                            filterItem.filterType = WorkSheetFilterItem.FilterType.Eq;
                            filterItem.spliceType = WorkSheetFilterItem.SpliceType.AND;
                            // values is created on first use, so a null list from the server
                            // works.
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            // A null option still sets the filter and splice types but leaves
                            // values as it was.
                            if (item != null) {
                                if (filterItem.values.contains(item.key)) {
                                    filterItem.values.remove(item.key);
                                } else {
                                    filterItem.values.add(item.key);
                                }
                            }
                        } else if (control.mType == 29) { //关联多条
                            // Relation choices are stored by their row id, not by an option key.
                            filterItem.filterType = WorkSheetFilterItem.FilterType.RelevanceIs;
                            filterItem.spliceType = WorkSheetFilterItem.SpliceType.AND;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            if (relevanceControl != null) {
                                if (filterItem.values.contains(relevanceControl.mRowId)) {
                                    filterItem.values.remove(relevanceControl.mRowId);
                                } else {
                                    filterItem.values.add(relevanceControl.mRowId);
                                }
                            }
                        }
                    }
                } else { //单选
                    if (control != null) {
                        if (control.isOptionControl()) {
                            filterItem.filterType = WorkSheetFilterItem.FilterType.Eq;
                            filterItem.spliceType = WorkSheetFilterItem.SpliceType.AND;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            if (item != null) {
                                if (filterItem.values.contains(item.key)) {
                                    filterItem.values.clear();
                                } else {
                                    filterItem.values.clear();
                                    filterItem.values.add(item.key);
                                }
                            }
                        } else if (control.mType == 29) { //关联多条
                            filterItem.filterType = WorkSheetFilterItem.FilterType.RelevanceIs;
                            filterItem.spliceType = WorkSheetFilterItem.SpliceType.AND;
                            if (filterItem.values == null) {
                                filterItem.values = new ArrayList<>();
                            }
                            if (relevanceControl != null) {
                                if (filterItem.values.contains(relevanceControl.mRowId)) {
                                    filterItem.values.clear();
                                } else {
                                    filterItem.values.clear();
                                    filterItem.values.add(relevanceControl.mRowId);
                                }
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckBoxControlClick(int outPostion, int inPosition, boolean isSelected) {
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPostion);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // Each box cycles per direction: asking for checked when the type is already Eq
                // clears it to Default, otherwise it becomes Eq. Asking for unchecked works the
                // same way with Ne. Because value is fixed at "1" in every case, the filter type
                // alone decides what matches.
                if (isSelected) { // 期望 勾选 筛选
                    if (filterItem.filterType == WorkSheetFilterItem.FilterType.Eq) {
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Default;
                    }else {
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Eq;
                    }
                } else {
                    if (filterItem.filterType == WorkSheetFilterItem.FilterType.Ne) {
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Default;
                    }else {
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Ne;
                    }
                }
                filterItem.value = "1";
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNumberDataChanged(int outPostion, String value, String min, String max) {
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPostion);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // Only the Eq and Between types store the input, and each clears the other's
                // fields. Any other type ignores it, and this callback never redraws the list.
                if (filterItem.filterType == WorkSheetFilterItem.FilterType.Eq) {
                    filterItem.value = value;
                    filterItem.minValue = "";
                    filterItem.maxValue = "";
                } else if (filterItem.filterType == WorkSheetFilterItem.FilterType.Between){
                    filterItem.value = "";
                    filterItem.minValue = min;
                    filterItem.maxValue = max;
                }
            }

            @Override
            public void onDateChaged(int outPosition, int type, String min, String max) {

                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);

                // A preset range (no dates given) switches the item to filterType 17 and stores
                // only the range type; given dates switch it to the between form 11.
                filterItem.filterType = TextUtils.isEmpty(min) && TextUtils.isEmpty(max) ? WorkSheetFilterItem.FilterType.DateEnum : WorkSheetFilterItem.FilterType.Between;

                if (filterItem.filterType == WorkSheetFilterItem.FilterType.DateEnum) {
                    filterItem.dateRange = type;
                } else if (filterItem.filterType == WorkSheetFilterItem.FilterType.Between) {
                    // A single given bound is copied to the other, so min empty and max D gives a
                    // one-day range D to D.
                    if (TextUtils.isEmpty(min)) {
                        min = max;
                    }
                    if (TextUtils.isEmpty(max)) {
                        max = min;
                    }
                    filterItem.minValue = min;
                    filterItem.maxValue = max;
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDateStartOrEndClick(int outPosition, boolean isStart) {
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPosition);
                WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                // The calendar starts at the current time. Only year, month and day are
                // overwritten, and the result is formatted as yyyy-MM-dd, so the time of day is
                // dropped.
                final Calendar mCustomCalendar = Calendar.getInstance(Locale.CHINA);
                DatePickerUtil.datePicker(getActivity().getFragmentManager(), mCustomCalendar, true, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mCustomCalendar.set(Calendar.YEAR, year);
                        mCustomCalendar.set(Calendar.MONTH, monthOfYear);
                        mCustomCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Picking one end while the other is empty fills both: choosing start S
                        // with no end gives S to S.
                        if (isStart) {
                            filterItem.minValue = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd");
                            if (TextUtils.isEmpty(filterItem.maxValue)) {
                                filterItem.maxValue = filterItem.minValue;
                            }
                        } else {
                            filterItem.maxValue = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd");
                            if (TextUtils.isEmpty(filterItem.minValue)) {
                                filterItem.minValue = filterItem.maxValue;
                            }
                        }

                        // A picked date always switches the item to an explicit range and resets
                        // dateRange, replacing any preset range chosen earlier.
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Between;
                        filterItem.dateRange = WorkSheetFilterItem.DateRangeEnum.Default;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onClear() {
                        // Clearing empties both bounds but keeps the explicit-range type.
                        filterItem.filterType = WorkSheetFilterItem.FilterType.Between;
                        filterItem.dateRange = WorkSheetFilterItem.DateRangeEnum.Default;
                        filterItem.maxValue = "";
                        filterItem.minValue = "";
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onNormalFilerClick(int outPosition, int inposition, WorkSheetFilterList item) {
                // Choosing a normal filter always drops the custom filter selection first.
                mWorkSheetView.mIsCustomFilterSelected = false;
                mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
                // Tapping the selected entry deselects it. Tapping another clears them all and
                // selects it. While mNormalFilterLists is still null, that second case changes
                // nothing.
                if (item.isSelected) {
                    item.isSelected = false;
                } else {
                    if (mNormalFilterLists != null) {
                        for (WorkSheetFilterList workSheetFilterList : mNormalFilterLists) {
                            workSheetFilterList.isSelected = false;
                        }
                        item.isSelected = true;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLookMoreClick(int layoutPosition, WorkSheetFilterItem filterItem,
                    WorksheetTemplateControl currentControl) {
                // Nothing happens when no parent fragment was set.
                if (mParentFragment != null) {
                    mParentFragment.onLoadMoreClick(filterItem,currentControl);
                }
            }

            @Override
            public void onCustomFilterClick() {
                // Writes the template entity back under the key setView read it from.
                WeakDataHolder.getInstance()
                        .saveData("report_fragment"+mWorkSheetId, mWorksheetTemplateEntity);
                // The flag is set before the screen starts so its reply event is accepted.
                mWaitsCustomFilter = true;
                Bundler.workSheetCustomFilterActivity(null,1,canEditPublicFilter(),mWorkSheetId)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .mItems(mWorkSheetView.mCustomFilterItems)
                        .start(getActivity());
            }
        });
    }

    /**
     * Set while the custom filter screen this drawer opened is open: only its answer is taken.
     */
    private boolean mWaitsCustomFilter;

    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event){
        // Drops replies this fragment did not ask for. Clearing the flag means only the first
        // reply after each open is taken.
        if (!mWaitsCustomFilter) {
            return;
        }
        mWaitsCustomFilter = false;
        mWorkSheetView.mCustomFilterItems = event.mItems;
        // An empty or null reply leaves mIsCustomFilterSelected as it was and keeps the normal
        // filter selection.
        if (mWorkSheetView.mCustomFilterItems != null && mWorkSheetView.mCustomFilterItems.size() > 0) {
            mWorkSheetView.mIsCustomFilterSelected = true;
            clearNormalItemsSelected();
        }
        mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
        mAdapter.notifyDataSetChanged();
    }

    private void clearNormalItemsSelected(){
        // This is the same list as mNormalFilterLists once initData or renderWorkSheetFilters has
        // assigned it.
        if(mWorkSheetView.mNormalFilters!=null){
            for (WorkSheetFilterList workSheetFilterList : mWorkSheetView.mNormalFilters) {
                workSheetFilterList.isSelected = false;
            }
        }
    }

    @Override
    protected void initData() {
        // The detail is always requested. Normal filters are fetched only when the view has none
        // cached, and renderWorkSheetFilters caches them on the view, so a later open reuses them.
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        if(mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()){
            mNormalFilterLists = mWorkSheetView.mNormalFilters;
            mAdapter.setNormalFilters(mWorkSheetView.mNormalFilters);
        }else {
            mPresenter.getWorkSheetFilters(mWorkSheetId);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail worksheetDetail) {
        mWorkSheetDetail = worksheetDetail;
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.mFastFilterItems) {
                // Only these items need relation rows. Each request names its item, and the reply
                // comes back through setList.
                if (workSheetFilterItem.dataType == 29) { //关联多条
                    WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(mControls,workSheetFilterItem.controlId);
                    if (relevanceControl != null) {
                        mPresenter.getRelevanceControls(workSheetFilterItem, relevanceControl,mWorkSheetId,mAppId);
                    }
                }
            }
        }
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> t, WorkSheetFilterItem filterItem) {
        // The rows are kept on the filter item itself, so the adapter reads them from the item it
        // is drawing.
        filterItem.relevanceList = t;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView inflates the layout first; the unbinder kept here nulls the four view
        // fields in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        // Prepends a synthetic entry with id "own" at index 0 of the list it was passed, changing
        // that list in place.
        WorkSheetFilterList workSheetFilterList = new WorkSheetFilterList();
        workSheetFilterList.name = getString(R.string.own);
        workSheetFilterList.filterId = "own";
        workSheetFilterList.type = 2;
        workSheetFilterLists.add(0,workSheetFilterList);
        mNormalFilterLists = workSheetFilterLists;
        // Caching on the view lets initData skip the request next time; the event carries the
        // worksheet id along with the lists.
        mWorkSheetView.mNormalFilters = mNormalFilterLists;
        MDEventBus.getBus().post(new EventNormalFiltersLoaded(workSheetFilterLists,mWorkSheetId));
        mAdapter.setNormalFilters(workSheetFilterLists);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {

    }

    /**
     * Only NewWorkSheetViewTabActivity and AppDetailActivity have their drawer closed by the reset
     * and confirm buttons.
     */
    public void setContainerView(Activity containerView) {
        this.mContainerView = containerView;
    }

    /**
     * The parent receives the look-more clicks; while it is unset, those clicks are ignored.
     */
    public void setParentFragment(QuickSearchContainerFragment quickSearchContainerFragment) {
        this.mParentFragment = quickSearchContainerFragment;
    }

    public void refreshAdapter() {
        // mAdapter stays null until setView runs; the resulting exception is printed and ignored.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
