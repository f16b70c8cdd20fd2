/*
 * Hosts a work-sheet calendar view, placing a month, day or error fragment as children in
 * frame_container. Setup loads the template cached in WeakDataHolder and copies its controls plus
 * system controls into mAllControls. refreshViewShow then looks up the view's begin-date control
 * there to choose between the calendar and the error fragment. The header button flips mIsDayView,
 * swaps the icon and shows one calendar child while hiding the other, and selected dates are
 * forwarded to the NewWorkSheetViewTabFragment given through setContainerView. initData asks the
 * presenter for record history filtered on the view's date control; the count it reports back
 * through loadNoScheduledCount is stored and broadcast. Most of the record-list view interface is
 * implemented as no-ops or null/false returns.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarViewContainerFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IWorkSheetCalendarViewContainerPresenter mPresenter;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    /**
     * Optional argument: stays 1 when the caller omits it, and is passed unchanged to the
     * presenter in initData.
     */
    @Arg
    @Required(false)
    int mGetType = 1;
    /**
     * Its advance setting's begindate and enddate ids decide which control drives both the
     * calendar check and the date filter.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Read from WeakDataHolder under TEMPLATE_ID + appId + workSheetId; it stays null if that
     * lookup throws. It is saved again under the same key before the day or error child is
     * created, so those children can read it.
     */
    public WorksheetTemplateEntity mTemplateEntity;
    Unbinder unbinder;
    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.rl_change_clendar_type)
    RelativeLayout mRlChangeClendarType;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * Created in showCalendarFragment; the day fragment below is created only on the first switch
     * to day mode.
     */
    private WorkSheetCalendarMonthViewFragment mCalendarMonthViewFragment;
    private WorkSheetCalendarDayViewFragment mCalendarDayViewFragment;
    private WorkSheetCalendarViewErrorFragment mErrorFragment;

    @Arg
    boolean isAdminOrOwner;
    /**
     * Set through setContainerView; when null, the initial date report after adding a calendar
     * child is skipped.
     */
    private NewWorkSheetViewTabFragment mContainerView;

    /**
     * Set only in showErrorFragment and not reset anywhere here; read through isError.
     */
    private boolean hasError;

    /**
     * Returns the last count given to loadNoScheduledCount, or 0 before any arrives.
     */
    public int getNoScheduledCount() {
        return mNoScheduledCount;
    }

    private int mNoScheduledCount;
    private Gson mGson;

    /**
     * Starts false, so the month view is the first one shown; flipped by the header button and
     * forced true by smoothToDayCalendarView.
     */
    public boolean mIsDayView;
    /**
     * Template controls plus system controls; refreshViewShow resolves the begin-date control id
     * against this list.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_container;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected first because setView and initData read mAppId, mAppWorkSheet
        // and mWorkSheetView.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // A failed cast or a null mAppWorkSheet throws here; the exception is caught and
            // mTemplateEntity keeps its previous value, null on first run.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing keeps repeated setView calls from stacking duplicate controls.
        if (mAllControls != null) {
            mAllControls.clear();
        }
        try {
            // If the template is null, this throws before addSystemControls runs, so mAllControls
            // stays empty and no system controls are added.
            mAllControls.addAll((Collection) mTemplateEntity.mControls.clone());
            WorkSheetControlUtils.addSystemControls(mAllControls);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Registers the mode-toggle click handler once the views are bound.
        initClick();
    }

    /**
     * Removes every existing child in separate transactions, then rebuilds. It runs from
     * initLazyData, so the children exist only after the lazy load.
     */
    private void refreshViewShow() {
        try {
            // commitAllowingStateLoss lets the removal go through even after the state was saved,
            // at the cost of it not being restored.
            if (mCalendarDayViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarDayViewFragment).commitAllowingStateLoss();
            }
            if (mCalendarMonthViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarMonthViewFragment).commitAllowingStateLoss();
            }
            if (mErrorFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mErrorFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The calendar is usable only when the configured begin-date control exists among the
        // template and system controls; otherwise the error fragment is shown.
        String beginId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
        WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mAllControls, beginId);
        if (startControl == null) {
            showErrorFragment();
        } else {
            showCalendarFragment();
        }
    }

    /**
     * Only the month child is built here, so the view always opens in month mode.
     */
    private void showCalendarFragment() {
        mCalendarMonthViewFragment = Bundler.workSheetCalendarMonthViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
        mCalendarMonthViewFragment.setContainerView(this);
        try {
            // Added to the back stack like every other child transaction in this class.
            getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted to the container so the month fragment's selected date is read on a later
        // main-thread pass, after the scheduled add has run.
        if (mContainerView != null) {
            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);
                }
            });
        }
    }

    /**
     * Hides the mode toggle, re-saves the template for the error child to read, and posts
     * EventRefreshCalendarTab with the worksheet id so listeners can refresh that tab.
     */
    private void showErrorFragment() {
        hasError = true;
        mRlChangeClendarType.setVisibility(View.GONE);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
        mErrorFragment = Bundler.workSheetCalendarViewErrorFragment(mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, mProjectId).create();
        getChildFragmentManager().beginTransaction().add(R.id.frame_container, mErrorFragment).addToBackStack(null).commitAllowingStateLoss();

        MDEventBus.getBus().post(new EventRefreshCalendarTab(mAppWorkSheet.workSheetId));
    }

    /**
     * Delegates to the child of the current mode; does nothing if that child has not been created
     * yet.
     */
    public void moveCurrentDay() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                mCalendarDayViewFragment.moveCurrentDay();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                mCalendarMonthViewFragment.moveCurrentDay();
            }
        }
    }

    private void initClick() {
        // Each click goes through RxViewUtil.clicks, whose subscription is set up once per
        // setView.
        RxViewUtil.clicks(mRlChangeClendarType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped first because refreshTypeIcon and changeFragmentShow both
                // read the new value.
                mIsDayView = !mIsDayView;

                refreshTypeIcon();
                changeFragmentShow();
            }
        });
    }

    /**
     * Shows the child for the current mode and hides the other, creating the day child the first
     * time it is needed and reporting the new child's date to the tab container.
     */
    private void changeFragmentShow() {
        if (mIsDayView) {
            // The day child is created once and reused afterward; the template is saved first so
            // the new child can read it from WeakDataHolder.
            if (mCalendarDayViewFragment == null) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                mCalendarDayViewFragment = Bundler.workSheetCalendarDayViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
                mCalendarDayViewFragment.setContainerView(this);
                try {
                    getChildFragmentManager().beginTransaction().add(R.id.frame_container, mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Show and hide run as two transactions, each pushed onto the back stack.
            getChildFragmentManager().beginTransaction().show(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().hide(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            if (mContainerView != null) {
                // Reports the newly visible fragment's date to the tab container, with isClick
                // false. Posted because the day fragment's add may only be scheduled.
                mFrameContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mContainerView.onCalendarSelect(mCalendarDayViewFragment.getSelectCalendar(), false);
                    }
                });
            }
        } else {
            // Switching back to month: the month child already exists, so its date is reported
            // right away instead of being posted.
            getChildFragmentManager().beginTransaction().hide(mCalendarDayViewFragment).addToBackStack(null).commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction().show(mCalendarMonthViewFragment).addToBackStack(null).commitAllowingStateLoss();
            mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false);
        }
    }

    /**
     * Returns the date of the child for the current mode, or null when that child has not been
     * created.
     */
    public Calendar getSelectCalendar() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                return mCalendarDayViewFragment.getSelectCalendar();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                return mCalendarMonthViewFragment.getSelectCalendar();
            }
        }
        return null;
    }

    private void refreshTypeIcon() {
        // In day view the month-view drawable is shown and in month view the day-view drawable, so
        // the icon matches the mode a click switches to.
        mIvIcon.setImageResource(mIsDayView ? R.drawable.ic_calendar_month_view : R.drawable.ic_calendar_day_view);
    }

    @Override
    protected void initData() {
        // Uses an empty sort string and the date-control filter JSON; the template passed is
        // whatever setView left, possibly null. The reply reaches this fragment through
        // loadNoScheduledCount.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 1, 1, getSortJsonString(), getFilterControlItemsJson(),
                false, false, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity);
        super.initData();
    }

    @Override
    public void loadNoScheduledCount(int count) {
        // Kept for getNoScheduledCount; the event carries the view and worksheet ids so listeners
        // can match it to their own tab.
        mNoScheduledCount = count;
        MDEventBus.getBus().post(new EventNoScheduledCountLoaded(count, mWorkSheetView.viewId, mAppWorkSheet.workSheetId));
    }

    @Override
    protected void initLazyData() {
        // The calendar children are built only when the lazy load fires, not in setView.
        refreshViewShow();
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void intoErrorActivity(int resultCode, String entityname) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {

    }

    @Override
    public void updateEntityName(String entityname) {

    }

    @Override
    public void setMoreItemVisible(int batch, boolean show) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {

    }

    @Override
    public void showLoadMoreError(boolean b) {

    }

    @Override
    public void confirmFilter(boolean isMy, boolean mIsUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {

    }

    @Override
    public void resetFilterAndRefresh() {

    }

    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {

    }

    @Override
    public void resetSort() {

    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, WorksheetRecordListEntity entity) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl templateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public Boolean isAsnc() {
        return null;
    }

    /**
     * True when there is no view, or when the view has no fast filter, custom filter or selected
     * normal filter. For example, one selected entry in mNormalFilters sets nornmal, so the result
     * is false.
     */
    @Override
    public boolean isNewDefaultFilter() {

        boolean result = true;
        if (mWorkSheetView != null) {
            boolean fastFilter = false;
            // A fast filter counts only if its items are non-empty and handleWorkSheetFilterItems
            // turns them into a non-empty list.
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> temp = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson);
                if (temp != null && !temp.isEmpty()) {
                    fastFilter = true;
                }
            }
            boolean custom = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> temp = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson);
                if (temp != null && !temp.isEmpty()) {
                    custom = true;
                }
            }
            boolean nornmal = false;
            if (mWorkSheetView.mNormalFilters != null) {
                // The loop does not stop early; any selected entry sets the flag.
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.isSelected) {
                        nornmal = true;
                    }
                }
            }
            result = !fastFilter && !custom && !nornmal;
        }
        return result;
    }

    /**
     * Supplies the sort argument of the presenter call in initData; it currently contributes an
     * empty string.
     */
    private String getSortJsonString() {
        return "";
    }


    private String getFilterControlItemsJson() {
        // Gson is created lazily here and the same instance is later used by isNewDefaultFilter.
        if(mGson == null){
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> filters = new ArrayList<>();
        // Picks the filter's date control: begindate when both dates are set or only the begin
        // date is, enddate otherwise. Each branch adds one filter through addOneTimeEmptyFilter.
        if (mWorkSheetView.hasWorkSheetAdvanceSetting() && mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginAndEndAllHave()) {
            WorkSheetControlUtils.addOneTimeEmptyFilter(filters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
        } else if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBeginOnly()) {
            //只有开始日期
            WorkSheetControlUtils.addOneTimeEmptyFilter(filters, mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate, mTemplateEntity);
        } else {
            //只有 结束日期
            WorkSheetControlUtils.addOneTimeEmptyFilter(filters, mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate, mTemplateEntity);
        }


        String json;
        // Extra filter items are converted first and the date filter is appended after them; with
        // no extra items the JSON holds only the date filter, for example a one-element array.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
            filterItems.addAll(filters);
            json = mGson.toJson(filterItems);
        } else {
            json = mGson.toJson(filters);
        }
        return json;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view created by the base class; they are valid
        // only until onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views must not be touched, including by Runnables still
        // queued on mFrameContainer.
        unbinder.unbind();
    }

    /**
     * Call before the lazy load so showCalendarFragment can report the initial date; children call
     * this class's own setContainerView with this fragment instead.
     */
    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        mContainerView = newWorkSheetViewTabFragment;
    }

    /**
     * Entry point for the children: forwards the date and the isClick flag to the tab container,
     * printing and swallowing any exception.
     */
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        try {
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(calendar, isClick);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forces day mode even if it is already active, then moves to the given date on a later pass,
     * so the day child is created and added before moveToSelectCalendar runs. Exceptions thrown on
     * this call are caught, but not those thrown inside the posted Runnable.
     */
    public void smoothToDayCalendarView(Calendar calendar) {
        try {
            mIsDayView = true;
            refreshTypeIcon();
            changeFragmentShow();

            mFrameContainer.post(new Runnable() {
                @Override
                public void run() {
                    mCalendarDayViewFragment.moveToSelectCalendar(calendar);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the tab container check whether the error fragment was shown instead of a calendar.
     */
    public boolean isError() {
        return hasError;
    }
}
