/*
 * Loads one worksheet's detail, keeps the views that get a page, and shows them as tabs over a
 * ViewPager whose pages a FragmentPagerAdapter builds on demand. The controls above the tabs
 * (search box, field label, filter, sort, batch, add) all act on the page at the pager's current
 * position, which getCurrentPage finds by the adapter's fragment tag. mViews, mRowCounts and
 * mWorkSheetDetail are the shared state: each detail load refills mViews and builds a new adapter,
 * while bus events update tab titles and the shown page. The fragment registers on the event bus
 * in setView and unregisters in onDestroyView. A view-change event removes every page and loads
 * the detail again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The views of one worksheet as tabs, each with its page (the record list of a table or gallery
 * view), above them the search box and the filter, sort and batch entries, and in batch mode the
 * bar of batch actions.
 */
@RequireBundler
public class NewWorkSheetViewTabFragment extends BaseFragmentV2 {

    /**
     * Told when a page's list scrolls.
     */
    public interface OnRecyclerViewScrollListener {
        void onScrolled(int dy);
    }

    /**
     * All of these widgets are bound in setView from the fragment's layout.
     */
    private EditText mEtSearch;
    private TextView mTvFilter;
    private TextView mTvSort;
    private TextView mTvBatch;
    private TextView mTvAdd;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LinearLayout mLlBatchBar;
    private TextView mTvBatchEdit;
    private TextView mTvBatchDelete;
    private TextView mTvBatchAction;

    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    String mAppSectionId;
    @Arg
    @Required(false)
    String mCurrentViewId;
    @Arg
    @Required(false)
    boolean mIntoComment;
    @Arg
    @Required(false)
    String mShareUrl;
    /**
     * Starts at 1 unless injected. It is handed to the record-list and calendar pages and to the
     * new-record form.
     */
    @Arg
    @Required(false)
    int mGetType = 1;

    /**
     * Created in initInjector from the app component's API client. It loads both the worksheet
     * detail and the batch buttons.
     */
    private WorksheetViewData mWorksheetViewData;
    /**
     * Null until the first detail arrives. The filter, sort and search-field entries return early
     * while it is null.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Index i is both the pager position and the tab index of that view.
     */
    private final ArrayList<WorkSheetView> mViews = new ArrayList<>();
    /**
     * Row counts by view id. The map is never cleared, so a rebuilt tab shows the last count it
     * received.
     */
    private final Map<String, Integer> mRowCounts = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_worksheet_view_tab;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment's arguments.
        Bundler.inject(this);
        mWorksheetViewData = new WorksheetViewData(getAppComponent().apiClient());
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mEtSearch = (EditText) getView().findViewById(R.id.et_search);
        mTvFilter = (TextView) getView().findViewById(R.id.tv_filter);
        mTvSort = (TextView) getView().findViewById(R.id.tv_sort);
        mTvBatch = (TextView) getView().findViewById(R.id.tv_batch);
        mTvAdd = (TextView) getView().findViewById(R.id.tv_add);
        mTabLayout = (TabLayout) getView().findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) getView().findViewById(R.id.view_pager);
        mLlBatchBar = (LinearLayout) getView().findViewById(R.id.ll_batch_bar);
        mTvBatchEdit = (TextView) getView().findViewById(R.id.tv_batch_edit);
        mTvBatchDelete = (TextView) getView().findViewById(R.id.tv_batch_delete);
        mTvBatchAction = (TextView) getView().findViewById(R.id.tv_batch_action);
        // Moving to another view's page updates the search field label for that page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSearchFiled();
            }
        });
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods run only
        // while the view exists.
        MDEventBus.getBus().register(this);
        // Touches on the screen reach the shown page, which places its row menu by them.
        ((NewWorkSheetViewTabActivity) getActivity()).registerMyOnTouchListener(ev -> {
            NewWorkSheetViewRecordListFragment page = getCurrentPage();
            // With no record-list page, or no listener on it, the answer is true; otherwise the
            // page's listener decides.
            return page == null || page.getTouchListener() == null || page.getTouchListener().onTouch(ev);
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                NewWorkSheetViewRecordListFragment page = getCurrentPage();
                if (page != null) {
                    page.getCurrentFastTypeItem();
                    // Every edit passes the text to the shown page. The reload waits for the
                    // keyboard's search action.
                    page.onSearchContentChange(s.toString());
                }
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            NewWorkSheetViewRecordListFragment page = getCurrentPage();
            // Only the search action reloads, returning true to consume it. Any other action
            // returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && page != null) {
                page.refreshData();
                return true;
            }
            return false;
        });
        mTvFilter.setOnClickListener(v -> openFilter());
        getView().findViewById(R.id.tv_search_filed).setOnClickListener(this::showSearchFiledPop);
        mTvSort.setOnClickListener(v -> showSortList());
        mTvBatch.setOnClickListener(v -> startBatch());
        mTvAdd.setOnClickListener(v -> addRecord());
        // These three act on the shown page. They sit in the batch bar, which changeToCheckMode
        // shows and hides.
        mTvBatchEdit.setOnClickListener(v -> getCurrentPage().onEditRowClick());
        mTvBatchDelete.setOnClickListener(v -> getCurrentPage().onDeleteRowClick());
        mTvBatchAction.setOnClickListener(v -> getCurrentPage().onDoActionClick());
    }

    /**
     * The worksheet with its views: the title, then one tab per view.
     */
    @Override
    protected void initData() {
        // The result arrives through onNext only; everything built from it happens in
        // renderWorkSheetDetail.
        mWorksheetViewData.getAppWorkSheetDetailInfo(mAppWorkSheet.workSheetId, true, mAppId, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(this))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail detail) {
                        renderWorkSheetDetail(detail);
                    }
                });
    }

    /**
     * Called for each detail load, including the reload after a view change, so each step replaces
     * what an earlier call built.
     */
    private void renderWorkSheetDetail(WorkSheetDetail detail) {
        mWorkSheetDetail = detail;
        // A name or app id given at launch wins. The detail only fills them in when they are
        // empty.
        if (TextUtils.isEmpty(mAppWorkSheet.workSheetName)) {
            mAppWorkSheet.workSheetName = detail.mName;
        }
        getActivity().setTitle(mAppWorkSheet.workSheetName);
        if (TextUtils.isEmpty(mAppId)) {
            mAppId = detail.appId;
        }
        // The template and the whole detail are stored under keys built from the ids, for example
        // TEMPLATE_ID followed by the app id and the worksheet id.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, detail.template);
        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId, detail);
        // Cleared before refilling so that a reload does not duplicate views.
        mViews.clear();
        if (detail.mWorkSheetViews != null) {
            for (WorkSheetView view : detail.mWorkSheetViews) {
                // Table and gallery views list their records; stage, hierarchy and calendar views
                // have pages of their own (viewPage).
                if (view.isTable() || view.isGallery() || view.viewType == 1 || view.viewType == 2 || view.viewType == 4) {
                    mViews.add(view);
                }
            }
        }
        // A new adapter is made every time. getItem prefers viewPage and falls back to a
        // record-list page when viewPage returns null.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment page = viewPage(mViews.get(position));
                return page != null ? page : Bundler.newWorkSheetViewRecordListFragment(mAppId, false, mAppWorkSheet,
                        new ArrayList<>(), mViews.get(position)).mGetType(mGetType).create();
            }

            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitle(mViews.get(position));
            }
        });
        // Creates one tab per page, using getPageTitle's text. setViewEditing must come after this
        // line, because it reads those tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        setViewEditing();
        for (int i = 0; i < mViews.size(); i++) {
            // The view named by mCurrentViewId becomes the shown page. A null or unknown id
            // selects nothing here.
            if (mViews.get(i).viewId.equals(mCurrentViewId)) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    private String tabTitle(WorkSheetView view) {
        // Example: a view named Tasks with count 12 gets view_tab_count formatted with Tasks and
        // 12. With no count yet, the tab shows just Tasks.
        Integer count = mRowCounts.get(view.viewId);
        return count == null ? view.name : getString(R.string.view_tab_count, view.name, count);
    }

    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        // Stored first, so a tab that does not exist yet still shows the count once the adapter
        // asks for its title.
        mRowCounts.put(event.viewId, event.count);
        // Bounded by both sizes, because there can be fewer tabs than views.
        for (int i = 0; i < mViews.size() && i < mTabLayout.getTabCount(); i++) {
            if (mViews.get(i).viewId.equals(event.viewId)) {
                mTabLayout.getTabAt(i).setText(tabTitle(mViews.get(i)));
            }
        }
        // The field label is refreshed only for the shown view.
        if (getCurrentView() != null && getCurrentView().viewId.equals(event.viewId)) {
            showSearchFiled();
        }
    }

    /**
     * The label left of the search box names the field the shown page searches.
     */
    private void showSearchFiled() {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // With no record-list page or no chosen field, the label reads quick_search_all_fields.
        WorkSheetFilterItem item = page == null ? null : page.getCurrentFastTypeItem();
        ((TextView) getView().findViewById(R.id.tv_search_filed)).setText(item == null ? getString(R.string.quick_search_all_fields) : item.mControlName);
    }

    /**
     * The saved filters the drawer loaded go to the view's list.
     */
    @Subscribe
    public void onEventNormalFiltersLoaded(EventNormalFiltersLoaded event) {
        WorkSheetView view = getCurrentView();
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // Filters loaded for another worksheet are ignored. The filters are set on the view object
        // before the page confirms it.
        if (view != null && page != null && TextUtils.equals(event.worksheetId, mAppWorkSheet.workSheetId)) {
            view.mNormalFilters = event.mNormalFilters;
            page.newConfirmFilter(view);
        }
    }

    public WorkSheetView getCurrentView() {
        // Null when there are no views; otherwise the view at the pager's position.
        return mViews.isEmpty() ? null : mViews.get(mViewPager.getCurrentItem());
    }

    public NewWorkSheetViewRecordListFragment getCurrentPage() {
        if (mViews.isEmpty()) {
            return null;
        }
        // FragmentPagerAdapter tags each page with the pager's id and the page's position.
        Fragment page = getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + mViewPager.getCurrentItem());
        // Any page that is not a record-list page, or a page not created yet, gives null.
        return page instanceof NewWorkSheetViewRecordListFragment ? (NewWorkSheetViewRecordListFragment) page : null;
    }

    private void openFilter() {
        WorkSheetView view = getCurrentView();
        if (view == null || mWorkSheetDetail == null) {
            return;
        }
        // No template gives an empty control list, so the drawer still opens.
        ArrayList<WorksheetTemplateControl> controls = mWorkSheetDetail.template == null ? new ArrayList<>() : mWorkSheetDetail.template.mControls;
        NewWorkSheetViewTabActivity activity = (NewWorkSheetViewTabActivity) getActivity();
        activity.setQuickFilterWorkSheetView(view, controls);
        activity.openDrawer();
    }

    /**
     * The fields to sort by, the default order first; the field sorted by now turns its direction.
     */
    private void showSortList() {
        final NewWorkSheetViewRecordListFragment page = getCurrentPage();
        if (page == null || mWorkSheetDetail == null || mWorkSheetDetail.template == null) {
            return;
        }
        final ArrayList<WorksheetTemplateControl> controls = mWorkSheetDetail.template.mControls;
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.sort_default));
        for (WorksheetTemplateControl control : controls) {
            names.add(control.mControlName);
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.sort)
                .items(names)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Item 0 is the default order, which the dialog lists first.
                    if (position == 0) {
                        page.resetSort();
                        return;
                    }
                    // Shifted by one because of that first item: item 3 maps to controls.get(2).
                    String controlId = controls.get(position - 1).mControlId;
                    // Example: with the page sorted by c1 and isAsnc true, choosing c1 gives false
                    // (descending). With isAsnc false, choosing c1 gives true. Choosing c2 always
                    // gives true.
                    boolean isAsc = !controlId.equals(page.getSortControlId()) || !page.isAsnc();
                    page.confirmSort(isAsc, controlId, false);
                })
                .show();
    }

    /**
     * The batch entry: the view's batch buttons come with the request to enter batch mode.
     */
    private void startBatch() {
        final WorkSheetView view = getCurrentView();
        if (view == null) {
            return;
        }
        mWorksheetViewData.getWorkSheetViewBtns(mAppId, mAppWorkSheet.workSheetId, view.viewId, null)
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(this))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> buttons) {
                        // Posted only after the view's buttons have loaded, carrying the view id
                        // and those buttons.
                        MDEventBus.getBus().post(new EventBtnBatchActionClick(view.viewId, buttons));
                    }
                });
    }

    /**
     * The form of a new record; the shown view's list takes the record it creates.
     */
    private void addRecord() {
        WorkSheetView view = getCurrentView();
        if (view == null) {
            return;
        }
        // The form receives this fragment's class, the view id and the view itself.
        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1)
                .mSourceId(view.viewId)
                .mClass(NewWorkSheetViewTabFragment.class)
                .mAppId(mAppId)
                .mWorkSheetView(view)
                .start(getActivity());
    }

    /**
     * The drawer closed: the list reloads with the filters chosen there.
     */
    public void refreshFastFilterData() {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        if (page != null) {
            page.refreshData();
        }
    }

    public void toolbarTextClick() {
        // Does the same reload as when the drawer closes.
        refreshFastFilterData();
    }

    public void changeToCheckMode(boolean checkMode) {
        mLlBatchBar.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // Entering check mode resets the buttons as for zero selected rows; leaving it tells the
        // shown page to exit its mode.
        if (checkMode) {
            updateBtnStatus(0);
        } else if (page != null) {
            page.exitChangeMode();
        }
    }

    public boolean isBtnEmpty() {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // With no record-list page, the batch action counts as empty, so updateBtnStatus hides it.
        return page == null || page.isBtnEmpty();
    }

    public boolean canPiliangEdit() {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // With no record-list page, both batch edit and batch delete are refused.
        return page != null && page.canPiliangEdit();
    }

    public boolean canPiliangDelete() {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        return page != null && page.canPiliangDelete();
    }

    /**
     * Each batch action shows when the view allows it and is enabled once a row is selected.
     */
    public void updateBtnStatus(int selectNum) {
        mTvBatchEdit.setVisibility(canPiliangEdit() ? View.VISIBLE : View.GONE);
        mTvBatchDelete.setVisibility(canPiliangDelete() ? View.VISIBLE : View.GONE);
        mTvBatchAction.setVisibility(isBtnEmpty() ? View.GONE : View.VISIBLE);
        // Example: a view allowing edit and delete shows both buttons disabled with 0 rows
        // selected, and enabled with 3.
        mTvBatchEdit.setEnabled(selectNum > 0);
        mTvBatchDelete.setEnabled(selectNum > 0);
        mTvBatchAction.setEnabled(selectNum > 0);
    }

    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetail;
    }

    @Override
    public void onDestroyView() {
        // Leaves the bus before the view is gone, so no later event reaches its widgets.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    // The quick-filter drawer's members: the text-field pop-up picks the field the search box
    // searches.
    private void showSearchFiledPop(View anchor) {
        WorkSheetView view = getCurrentView();
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // Returns quietly until both a record-list page and a template with controls exist.
        if (view == null || page == null || mWorkSheetDetail == null || mWorkSheetDetail.template == null) {
            return;
        }
        // The shown view object is handed to the pop-up, and the selection event is later matched
        // against it.
        new QuickTextSelectPopWindow(getActivity(), view.mFastFilterItems, page.getCurrentFastTypeItem(),
                mWorkSheetDetail.template.mControls, view).showPop(anchor, 0);
    }

    /**
     * The search box searches the picked field from now on, with the words it holds.
     */
    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        NewWorkSheetViewRecordListFragment page = getCurrentPage();
        // Compared by reference: a selection made for any other view object, such as one from
        // before a rebuild, is ignored.
        if (page == null || event.mWorkSheetView != getCurrentView()) {
            return;
        }
        page.setCurrentFastTypeItem(event.mFilterItem);
        ((TextView) getView().findViewById(R.id.tv_search_filed)).setText(event.mFilterItem.mControlName);
        String words = mEtSearch.getText().toString();
        page.onSearchContentChange(words);
        // An empty box only changes the field. When there are words, the list reloads with the new
        // field.
        if (!TextUtils.isEmpty(words)) {
            page.refreshData();
        }
    }

    // The view types' members: the pages of stage, hierarchy and calendar views, the calendar's
    // selected day and its records without a date, and the view editor.
    private Calendar mSelectCalendar;

    /**
     * The page of a stage, hierarchy or calendar view; null for the other types.
     */
    private Fragment viewPage(WorkSheetView view) {
        // Besides table and gallery, renderWorkSheetDetail keeps only types 1, 2 and 4, and each
        // of these gets its own page fragment.
        switch (view.viewType) {
            case 1:
                return Bundler.workSheetStageViewRecordListFragment(mAppId, mAppWorkSheet, view).create();
            case 2:
                return Bundler.workSheetGradeViewRecordListFragment(mAppId, mAppWorkSheet, view).create();
            case 4:
                WorkSheetCalendarViewContainerFragment calendar = Bundler.workSheetCalendarViewContainerFragment(mAppWorkSheet, mAppId,
                        mWorkSheetDetail.mProjectId, view, false).mGetType(mGetType).create();
                // The calendar page is handed this fragment as its container.
                calendar.setContainerView(this);
                return calendar;
            default:
                return null;
        }
    }

    /**
     * The day a calendar view selected.
     */
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mSelectCalendar = calendar;
    }

    /**
     * A calendar view's tab tells how many of its records have no date.
     */
    @Subscribe
    public void onEventNoScheduledCountLoaded(EventNoScheduledCountLoaded event) {
        for (int i = 0; i < mViews.size() && i < mTabLayout.getTabCount(); i++) {
            // Both the view id and the worksheet id must match. The count is shown only when the
            // start date field exists; otherwise the tab shows just the name.
            if (mViews.get(i).viewId.equals(event.mViewId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
                mTabLayout.getTabAt(i).setText(!hasStartDate(mViews.get(i)) ? mViews.get(i).name
                        : getString(R.string.calendar_tab_count, mViews.get(i).name, event.mCount));
            }
        }
    }

    /**
     * A calendar view shows its error page: its tab shows its name alone.
     */
    @Subscribe
    public void onEventRefreshCalendarTab(EventRefreshCalendarTab event) {
        for (int i = 0; i < mViews.size() && i < mTabLayout.getTabCount(); i++) {
            // Only calendar views lacking their start date field are reset; all other tabs keep
            // their text.
            if (mViews.get(i).viewType == 4 && !hasStartDate(mViews.get(i)) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
                mTabLayout.getTabAt(i).setText(mViews.get(i).name);
            }
        }
    }

    /**
     * Whether the view's start date field is among the worksheet's fields (else its calendar
     * shows the error page and counts nothing).
     */
    private boolean hasStartDate(WorkSheetView view) {
        // False while no detail or template is loaded, and when getControlById finds no control
        // with the begindate id.
        return mWorkSheetDetail != null && mWorkSheetDetail.template != null
                && WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, view.mWorkSheetViewAdvanceSetting.begindate) != null;
    }

    /**
     * A view was created, saved, copied or deleted: the tabs are made again from the worksheet's
     * views.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            // The rebuilt tabs open on the event's view. A null view selects nothing.
            mCurrentViewId = event.mWorkSheetView == null ? null : event.mWorkSheetView.viewId;
            // The pager lets go of the old adapter before its pages are removed.
            mViewPager.setAdapter(null);
            // FragmentPagerAdapter reuses a child fragment found under a position's tag instead of
            // calling getItem. Every old page is therefore removed, or the new adapter would show
            // the old pages.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment page : getChildFragmentManager().getFragments()) {
                transaction.remove(page);
            }
            // Runs at once, so the pages are gone before the detail loads again. It also does not
            // throw if the state was already saved.
            transaction.commitNowAllowingStateLoss();
            initData();
        }
    }

    /**
     * "+ View" opens the editor for a new view, a long press on a tab the editor of its view.
     */
    private void setViewEditing() {
        // Set again on every render, so each rebuilt tab gets its own long-press listener.
        getView().findViewById(R.id.tv_add_view).setOnClickListener(v ->
                AddWorkSheetViewActivity.start(getActivity(), mAppId, mAppWorkSheet.workSheetId, null));
        for (int i = 0; i < mViews.size() && i < mTabLayout.getTabCount(); i++) {
            final WorkSheetView view = mViews.get(i);
            ((View) mTabLayout.getTabAt(i).view).setOnLongClickListener(v -> {
                AddWorkSheetViewActivity.start(getActivity(), mAppId, mAppWorkSheet.workSheetId, view);
                return true;
            });
        }
    }
}
