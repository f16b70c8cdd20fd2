package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.L;
import com.mylibs.assist.Toastor;
import com.mylibs.utils.CollectionUtil;
import com.mylibs.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class NewWorkSheetViewRecordListFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    /**
     * Part of every WeakDataHolder key and presenter call below; filled from the arguments by
     * Bundler.inject.
     */
    @Arg
    String mAppId;

    @Inject
    INewWorkSheetViewRecordListPresenter mPresenter;

    private Gson mGson;
    /**
     * Prefix of the WeakDataHolder key for the template, followed by the app id and worksheet id.
     * setView reads that key, and the full-screen click and onEditRowClick write it.
     */
    public static String TEMPLATE_ID = "template_trans_id";
    /**
     * Defaults to 1 when the caller does not supply it (not required). It is passed through
     * unchanged to the record query and to the detail and relation screens.
     */
    @Arg
    @Required(value = false)
    int mGetType = 1;

    @Arg
    public boolean isAppExpire;

    Unbinder unbinder;

    /**
     * Batch buttons for this view, set by renderWorkSheetViewBtns or by EventBtnBatchActionClick.
     * A null or empty list, together with no edit or delete permission, keeps onDialogPiliangClick
     * from entering check mode.
     */
    private ArrayList<WorkSheetRowBtn> mBtnList;

    /**
     * Both flags stay false until renderViewPermissionIntoBatch copies canEdit and canRemove from
     * the view permission response.
     */
    private boolean mCanPiliangEdit;
    private boolean mCanPiliangDelete;

    /**
     * A null item is ignored. Otherwise the item becomes current, and the values of every other
     * fast filter item of the view (matched by controlId) are cleared, so getFastFilterJson sends
     * only the chosen item's values on the next load.
     */
    public void setCurrentFastTypeItem(WorkSheetFilterItem currentFastTypeItem) {
        if (currentFastTypeItem != null) {
            mCurrentFastTypeItem = currentFastTypeItem;
            if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
                for (WorkSheetFilterItem filterItem : mWorkSheetView.mFastFilterItems) {
                    if (!filterItem.controlId.equals(currentFastTypeItem.controlId) && filterItem.values != null) {
                        filterItem.values.clear();
                    }
                }
            }
        }
    }

    /**
     * Relation control of the current row, remembered in the writeObject 2, writeType 2 branch of
     * handleCustomBtnClick. Its data source, view id and app id address the other worksheet in
     * handleRecordSuccess and renderRelevanceWorkSheetDetail.
     */
    private WorksheetTemplateControl mControl;

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mWorkSheetPermissions;
    }

    /**
     * Set together with mControlPermissions by renderWorksheetFiledPermission, and null until that
     * first response arrives.
     */
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;

    @Override
    public void viewPhoto() {

    }

    /**
     * Button whose "add related row" flow is in progress. It is set in
     * renderRelevanceWorkSheetDetail, read when the created record comes back in
     * onRowCreatedEvent, and cleared there unless the event asks for auto submit.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }


    /**
     * Comes from WeakDataHolder in setView or from setTemplate. eventUpdateRow clones its controls
     * to rebuild an updated row, and created records get it attached before addRecord.
     */
    public WorksheetTemplateEntity mTemplateEntity;

    @Arg
    AppWorkSheet mAppWorkSheet;

    //当前字段权限
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    /**
     * View definition that carries view type, filters, sorts and control order.
     * onEventUpdateWorksheetView replaces it, and the filter methods change its filter lists in
     * place.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetailInfo;
    }

    /**
     * Worksheet detail that holds the template, entity name, project id and add permissions. It
     * comes from the WeakDataHolder cache in setView or from setWorksheetInfo. Many button paths
     * dereference it without a null check.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;

    /**
     * Row whose checkbox card toggle is waiting for the server. updateCheckBoxSuccess reads it to
     * copy the confirmed value back.
     */
    private WorksheetRecordListEntity mUpdateCheckBoxEntity;

    /**
     * Row that custom buttons act on. A long-click and handleCustomBtnClick set it; in a batch
     * fill it is a built entity rather than a loaded row.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * Row detail sent with a button event. When it is non-null, its receiveControls are searched
     * instead of the entity's own controls. Batch fills set it to null.
     */
    private RowDetailData mLongClickRowDetail;
    private WorkSheetHistoryListAdapter mAdapter;
    /**
     * While true, item clicks toggle selection instead of opening the record, and long-clicks do
     * nothing.
     */
    private boolean mIsCheckMode;

    /**
     * Sort control chosen by the user. Empty means getSortJsonString falls back to the view's own
     * sort settings.
     */
    public String mSelectControlId = "";
    /**
     * Sort direction that goes with mSelectControlId, set by confirmSort and reset to false by
     * resetSort.
     */
    public Boolean isAsnc = false;

    /**
     * Either refers to the view's custom filter list or is rebuilt from the selected normal
     * filters in getFilterControlItemsJson. confirmFilter compares it to the new list by
     * reference, not by content.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mFastFilterItems = new ArrayList<>();

    private boolean mIsDefaultFilter = true;
    private NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener mRecyclerScrollListener;
    /**
     * Raw screen position of the last ACTION_DOWN, used as the anchor when renderRowBtns shows the
     * float menu.
     */
    private Point mPoint = new Point();
    private FloatMenu mFloatMenu;
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Random per instance. It goes to the button list screen and to startProcess, so that
     * onEventWorkSheetBtnClick and the workflow push handler can tell which events belong to this
     * fragment and not another open view.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Rows whose workflow did not start or failed during a batch run. They are saved for the
     * details dialog reached from the Snackbar action in updateDialogShow.
     */
    public ArrayList<WorksheetRecordListEntity> mErrorWorkFlowEntities = new ArrayList<>();

    /**
     * Selected rows in check mode. While it is non-empty, workflow socket events update the
     * progress dialog instead of showing a Snackbar.
     */
    private ArrayList<WorksheetRecordListEntity> mSelectEntities = new ArrayList<>();

    /**
     * Batch edit limit, 1000 until renderAppSetting brings a positive
     * worktableBatchOperateDataLimitCount.
     */
    private int mMaxBatchCount = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_worksheet_record_list;
    }


    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(NewWorkSheetViewRecordListFragment.this);
        Bundler.inject(NewWorkSheetViewRecordListFragment.this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Copied from mAppWorkSheet in setView. The workflow socket handler returns at once while it
     * is empty.
     */
    private String mWorksheetId;

    private WorksheetTemplateControl mRelevanceRowControl;

    //获取关联表当前记录
    //更新关联表当前记录
    private String mUpdateRelevanceRowId;
    /**
     * Clone of the relation control in the other worksheet that a newly added row has to be
     * written into. handleRecordSuccess consumes it and resets it, and onRowCreatedEvent also
     * clears it.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * Row id of the other worksheet's row that owns mUpdateRelevanceRelevanceControl. Reset to an
     * empty string after use.
     */
    private String mUpdateRelevanceRelevanceRowId;
    private String mReverserRowId;
    /**
     * True when the relation control allows only one related row (mEnumDefault == 1).
     */
    private boolean mIsSingleRelevance;
    /**
     * Last button passed to handleCustomBtnClick. getRelevanceRowId uses its writeObject to choose
     * between the current row and the related row.
     */
    private WorkSheetRowBtn mClickBtn;



    /**
     * Progress dialog of a batch workflow run, built by showWorkFlowProcessDialog and advanced by
     * updateDialogShow.
     */
    private MaterialDialog mWorkFlowDialog;

    /**
     * Set back to 0 at the start of every getData call.
     */
    private int mNewRowCount;

    /**
     * Copied from the record-created event. When true, onRowCreatedEvent runs the add-relation
     * button again for the same row. Resetting it and mAutoCount to false and 0 before each fill
     * starts a fresh sequence.
     */
    private boolean mIsAutoSubmit;

    private int mAutoCount;
    /**
     * Total row count from the last load. renderAddSuccess adds to it, eventRowDelete subtracts
     * from it, and each change is broadcast through refreshTopNum.
     */
    private int mAllCount;

    /**
     * Setup order matters: the float menu and touch listener come first, then the cached template
     * and detail, then the layout manager chosen by view type, then the adapter. initClickListener
     * comes last because it attaches listeners to mAdapter.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);

        // The host activity forwards touch events here. Each ACTION_DOWN records the position for
        // the float menu. The listener returns false only when that press closed an open menu, and
        // true otherwise.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };

        // Reads the template cached under TEMPLATE_ID + app id + worksheet id. A failure is only
        // logged, and mTemplateEntity stays null until setTemplate is called.
        try {
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Reads the detail cached under WrokSheetDetailInfoKey + worksheet id. On a hit it
            // also stores the entity name, which showError uses for the empty-state title.
            Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (object != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) object;
                updateEntityName(mWorkSheetDetailInfo.mEntityname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));

        mWorksheetId = mAppWorkSheet.workSheetId;
        // Table views get a vertical list and the full-screen button. Gallery views get a grid
        // whose column count is at least 1, so a computed 0 becomes one column, plus 8dp item
        // spacing and side padding. Neither branch sets a layout manager for other view types.
        if (mWorkSheetView.isTable()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRlFullScreen.setVisibility(View.VISIBLE);
        } else if (mWorkSheetView.isGallery()) {
            mRlFullScreen.setVisibility(View.GONE);
            int colCount = WorkSheetControlUtils.getGalleryColCount(mWorkSheetView, getActivity());
            if (colCount < 1) {
                colCount = 1;
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
            mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), colCount));
            mRecyclerView.setPadding(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(12));
        }
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Load more starts off. loadData turns on loading only after a response reports more rows.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initClickListener();
    }


    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;

    /**
     * Wires the full-screen button, the checkbox cards, pull to refresh and the item click,
     * long-click and load-more callbacks of the adapter.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Before opening the full-screen table, the template and detail are stored under
                // the same keys setView reads. Adding is allowed when no detail is known.
                // Otherwise allowAdd alone decides when the switch list is empty, and allowAdd &&
                // mSwitchCreateRowOpen decides when it is not. For example, allowAdd true with
                // mSwitchCreateRowOpen false gives false.
                WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                }
                boolean allowAddRecord = true;
                if (mWorkSheetDetailInfo != null) {
                    if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                        allowAddRecord = mWorkSheetDetailInfo.allowAdd;
                    } else {
                        allowAddRecord = mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen;
                    }
                }
                Bundler.workSheetTableViewFullActivity(mAppId, mAppWorkSheet, mWorkSheetView, allowAddRecord, isAppExpire).start(getActivity());
            }
        });
        mAdapter.setOnCardCheckBoxClickListener(new WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener() {
            @Override
            public void onCardCheckBoxClick(int position, WorksheetTemplateControl control, WorksheetRecordListEntity entity) {
                // Toggles a checkbox field directly from the card. The control is cloned, so the
                // row keeps its old value until updateCheckBoxSuccess confirms it. "1" becomes
                // "0", and any other value, including empty, becomes "1". Position 0 in the update
                // list points at the single control sent.
                mUpdateCheckBoxEntity = entity;
                ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
                WorksheetTemplateControl control1 = control.clone();
                mControls.add(control1);
                if (!TextUtils.isEmpty(control1.value) && "1".equals(control1.value)) {
                    control1.value = "0";
                } else {
                    control1.value = "1";
                }
                ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
                mUpdatePosLists.add(0);
                mPresenter.updateRow(mWorkSheetDetailInfo.mWorksheetId, entity.getRowId(), mControls,
                        mUpdatePosLists, null, mAppId, true);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh drops the selection and reloads from the first page.
                mSelectEntities.clear();
                getData(false, mWorkSheetView);
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // A position at or beyond the item count is the footer, so there is no entity to
                // open.
                if (position >= mAdapter.getItemCount()) {
                    //表示底部显示
                    return;
                }
                final WorksheetRecordListEntity entity = mAdapter.getItem(position);
                try {
                    // In check mode a tap flips the row's checked state and adds it to or removes
                    // it from mSelectEntities. Removing a row while all-selected is on turns that
                    // state off and rebuilds the menu, so the select-all title switches back. The
                    // return keeps the record from opening.
                    if (mIsCheckMode) {
                        //表示批量
                        entity.isChecked = !entity.isChecked;
                        mAdapter.notifyItemChanged(position);
                        if (entity.isChecked) {
                            mSelectEntities.add(entity);
                        } else {
                            mSelectEntities.remove(entity);
                            if (mIsAllSelected) {
                                //取消全选状态
                                mIsAllSelected = false;
                                getActivity().invalidateOptionsMenu();
                            }
                        }
                        refreshSelectChangesViews();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Opening a record clears its unread, discussion and edited markers. Each marker
                // is sent with its own payload, so only that part of the item is rebound.
                if (entity.isUnread) {
                    entity.isUnread = false;
                    mAdapter.notifyItemChanged(position, "update_read");
                }
                if (entity.mDiscussUnreads) {
                    entity.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(position, "update_discuss");
                }
                if (entity.mIsEdited) {
                    entity.mIsEdited = false;
                    mAdapter.notifyItemChanged(position, "update_edited");
                }

                // The ids of every loaded row, in list order, go to the detail screen with
                // mCanScrollToNextRow so it can move on to the following records.
                ArrayList<String> allRowIds = getAllRowIds();

                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mCanScrollToNextRow(true)
                        .mNextRowIds(allRowIds)
                        .start(getActivity());
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
                // Long-clicks do nothing in check mode. Otherwise the row becomes
                // mLongClickEntity, its controls are cached under LongClickControls + row id, and
                // the button list screen opens. The chosen button comes back as an
                // EventWorkSheetBtnClick that carries mEventBusId. Gallery views hide the batch
                // entry there.
                if (position >= mAdapter.getItemCount()) {
                    //表示底部显示
                    return;
                }
                if (mIsCheckMode) {
                    return;
                }
                mLongClickEntity = mAdapter.getItem(position);
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                Bundler.workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView,
                        mLongClickEntity.mRowId, mLongClickEntity.formatTitle, NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .mHidePiliang(mWorkSheetView.isGallery())
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(getActivity());
            }

            @Override
            public void loadMore() {
                // With fewer than 20 loaded rows, scrolling to the end sends no further request.
                // For example, 12 rows on the first page stop here.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true, mWorkSheetView);
                }
            }

            @Override
            public void footViewClick() {
                getData(true, mWorkSheetView);
            }
        });
    }

    /**
     * Row ids in adapter order, or an empty list when the adapter has no data list.
     */
    private ArrayList<String> getAllRowIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                ids.add(entity.mRowId);
            }
        }
        return ids;
    }

    /**
     * Copies the value confirmed by the server (controls.get(0), the toggled clone) into the
     * matching control of the stored row, in both mShowControls and mAllControls, so the card and
     * later button actions see the same value. Only that row's position is then redrawn.
     */
    @Override
    public void updateCheckBoxSuccess(boolean success, ArrayList<WorksheetTemplateControl> controls) {
        if (mUpdateCheckBoxEntity != null && success) {
            if (!TextUtils.isEmpty(mUpdateCheckBoxEntity.sourceValue)) {
            }
            WorksheetTemplateControl updateControl = controls.get(0);
            if (mUpdateCheckBoxEntity.mShowControls != null) {
                WorksheetTemplateControl showControl = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mShowControls, updateControl.mControlId);
                if (showControl != null) {
                    showControl.value = updateControl.value;
                }
            }
            if (mUpdateCheckBoxEntity.mAllControls != null) {
                WorksheetTemplateControl showControl = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mAllControls, updateControl.mControlId);
                if (showControl != null) {
                    showControl.value = updateControl.value;
                }
            }

            mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(mUpdateCheckBoxEntity));
        }
    }

    /**
     * 刷新选中后 top 左右两个action菜单栏
     */
    private void refreshSelectChangesViews() {
        refreshTopSelectNum();
        refreshEditActionCandClick();
    }

    /**
     * The two known host activities enable their batch action buttons from the selection size; any
     * other host gets no update.
     */
    private void refreshEditActionCandClick() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        }
    }

    /**
     * Enters check mode only when the view has batch buttons or batch edit or delete permission.
     * When already in check mode nothing changes. The full-screen button is hidden while
     * selecting.
     */
    public void onDialogPiliangClick() {
        if ((mBtnList != null && !mBtnList.isEmpty()) || mCanPiliangDelete || mCanPiliangEdit) {//可以显示更多然后显示批量即可
            if (!mIsCheckMode) {
                mIsCheckMode = !mIsCheckMode;
                setAdapterCheckMode();
                switchToCheckMode();
                mRlFullScreen.setVisibility(View.GONE);
            }
        } else {
            //表示当前视图无批量编辑删除权限 及 无批量操作
            showMsg(R.string.no_view_edit_delete_permission);
        }
    }

    /**
     * Sets only the flag and the adapter mode. Unlike onDialogPiliangClick, the host activity is
     * not told.
     */
    public void setListCheckMode(boolean checkMode) {
        mIsCheckMode = checkMode;
        setAdapterCheckMode();
    }

    private void setAdapterCheckMode() {
        mAdapter.changeCheckMode(mIsCheckMode);
    }

    /**
     * Every registered list fragment receives this event, so the view id check keeps other views
     * from storing these buttons or entering check mode.
     */
    @Subscribe
    public void onEventBtnBatchActionClick(EventBtnBatchActionClick event) {
        if (event.mViewId.equals(mWorkSheetView.viewId)) {
            //批量操作回来了按钮信息
            mBtnList = event.mBtnList;
            onDialogPiliangClick();
        }
    }

    /**
     * A null list leaves the previous buttons in place.
     */
    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
        if (workSheetRowBtns != null) {
            mBtnList = workSheetRowBtns;
        }
    }

    /**
     * True while "select all" is on. loadData and handleAllSelectedStatus use it to tick rows as
     * they arrive.
     */
    private boolean mIsAllSelected;

    /**
     * Tells the host activity how many rows are selected and whether select-all is on; other hosts
     * get no update.
     */
    private void refreshTopSelectNum() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        }
    }

    /**
     * Only the switch into check mode goes to the host here. Leaving it goes through
     * notifyActivityExitChangemode.
     */
    private void switchToCheckMode() {
        if (mIsCheckMode) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).changeToCheckMode(true);
            }
        }
    }

    /**
     * Rebuilds the float menu for one row. Each item's id and order equal the button's index in
     * workSheetRowBtns, so the click handler can map getItemId back to the button. Disabled
     * buttons stay listed but cannot be tapped. The listener is replaced on every call, so it uses
     * this call's list and entity. An empty list shows a toast instead.
     */
    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> workSheetRowBtns, View view, final WorksheetRecordListEntity entity) {
        if (workSheetRowBtns != null && !workSheetRowBtns.isEmpty()) {
            if (mFloatMenu.getMenu() != null) {
                mFloatMenu.getMenu().clear();
                for (WorkSheetRowBtn btn : workSheetRowBtns) {
                    MenuItem menuItem = mFloatMenu.getMenu().add(0, workSheetRowBtns.indexOf(btn), workSheetRowBtns.indexOf(btn), btn.name);
                    //将为不可点击的显示为灰色
                    menuItem.setEnabled(!btn.disable);
                }
            }
            if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(view, mPoint.x, mPoint.y);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 800);
            }
            mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int index = item.getItemId();
                    try {
                        WorkSheetRowBtn btn = workSheetRowBtns.get(index);
                        handleCustomBtnClick(btn, entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } else {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
        }
    }

    /**
     * Every full reload starts here: these four requests run, and row data is requested only once
     * field permissions arrive in renderWorksheetFiledPermission. Filter, sort and event handlers
     * call this to refresh. Any exception, for example from a missing view, is only logged.
     */
    @Override
    protected void initLazyData() {
        L.d("崩溃测试:", "listFragment:" + mWorkSheetView);
        try {
            mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
            mPresenter.getWorkSheetViewButtonInfo(mAppId, mWorksheetId, mWorkSheetView.viewId, null);
            mPresenter.getViewPermission(mAppId, mWorksheetId, mWorkSheetView.viewId);
            mPresenter.getAppSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A response without mViewPermission keeps the earlier batch edit and delete flags.
     */
    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if (workSheetViewPermissionData.mViewPermission != null) {
            mCanPiliangEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            mCanPiliangDelete = workSheetViewPermissionData.mViewPermission.canRemove;
        }
    }

    /**
     * Keyword sent with the row query. It stays empty while a fast filter item holds the search
     * text (see onSearchContentChange).
     */
    private String mKeyWords;

    /**
     * Unread-only filter flag, passed to the row query and checked by isDefaultFilter.
     */
    private boolean mIsUnread;

    /**
     * Shared by refresh, load more, filter changes and reload events. isLoaMore is passed on to
     * the presenter together with the current filters, sort, permissions, view and template. Any
     * exception is only logged.
     */
    private void getData(boolean isLoaMore, final WorkSheetView workSheetView) {
        mNewRowCount = 0;
        try {
            // The filter JSON is built first, because getFilterControlItemsJson() can reset mIsMy
            // (custom filter) or resync it from the "own" normal filter before the 2/1 value is read.
            String filterJson = getFilterControlItemsJson();
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWords, mIsMy ? 2 : 1, 1
                    , getSortJsonString(), filterJson, mIsUnread, isLoaMore, mGetType, mAppId, mWorkSheetView.viewId,
                    getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity, getFastFilterJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the view has no fast filter items. Otherwise the items are
     * converted by WorkSheetCustomFilterUtil and serialized. The Gson instance is created lazily
     * and shared with the other JSON builders.
     */
    private String getFastFilterJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String s = "";
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson);
            s = mGson.toJson(defaultItems);
        }
        return s;
    }

    /**
     * Whether only the user's own records are requested. getData sends 2 when true and 1 when
     * false.
     */
    private boolean mIsMy;

    /**
     * Sources are tried in order. A selected custom filter wins and clears mIsMy. Otherwise the
     * normal filters are walked: the "own" entry sets mIsMy, and each other selected entry adds
     * its items. Otherwise the view's default items are serialized directly without touching
     * mFilterItems. With none of these the result is "". For example, "own" selected plus one
     * selected list of 2 items gives mIsMy true and 2 items.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        //优先判断自定义筛选
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;//自定义则不是我的创建
        } else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
            mFilterItems.clear();
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals("own")) {
                    mIsMy = filterList.isSelected;
                } else if (filterList.items != null && filterList.isSelected) {
                    mFilterItems.addAll(filterList.items);
                }
            }
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson);
            return mGson.toJson(defaultItems);
        } else {
            return "";
        }
        ArrayList<WorkSheetFilterItem> uploadItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson);
        return mGson.toJson(uploadItems);
    }

    /**
     * Shows the refresh layout again and hides the empty view, which showError may have left
     * visible, before starting the spinner.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * A sort control chosen by the user wins, as one entry with isAsnc. Otherwise the view's
     * moreSortItems become one entry each. Otherwise sortCid is used, where sortType 1 means
     * descending and any other value ascending; sortCid "c" with sortType 1 gives one entry ("c",
     * false). With no sort anywhere, the code falls through to one entry with an empty control id.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            //如果排序控件id为空
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(item.controlId, item.isAsc);
                    list.add(workSheetSortBean);
                }
                if (list.size() > 0) {
                    return new Gson().toJson(list);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> list = new ArrayList<>();
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true);
                list.add(workSheetSortBean);
                return new Gson().toJson(list);
            }
        }
        ArrayList<WorkSheetSortBean> list = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, isAsnc);
        list.add(workSheetSortBean);
        return mGson.toJson(list);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(NewWorkSheetViewRecordListFragment.this, rootView);
        MDEventBus.getBus().register(NewWorkSheetViewRecordListFragment.this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(NewWorkSheetViewRecordListFragment.this);
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {
        mTemplateEntity = templates;
    }

    /**
     * Opens the row error screen with the result code and entity name, then closes this view.
     */
    @Override
    public void intoErrorActivity(int resultCode, String entityname) {
        Bundler.workSheetRowErrorActivity(resultCode)
                .mWorksheetId(mWorksheetId)
                .mEntityName(entityname)
                .start(getActivity());
        finishView();

    }

    /**
     * A null detail keeps the detail that is already cached.
     */
    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetailInfo = workSheetDetail;
        }
    }


    private void updateWorksheetInfo() {
    }

    private String mEntityName;

    private boolean mBatchIsShow;

    /**
     * The stored name is used in the empty-state title built by showError.
     */
    @Override
    public void updateEntityName(String entityname) {
        mEntityName = entityname;
    }

    /**
     * Only batch value 2 is recorded; other values are ignored.
     */
    @Override
    public void setMoreItemVisible(int batch, boolean show) {
        if (batch == 2) {
            mBatchIsShow = show;
        }
    }

    /**
     * The show controls of each row are first ordered by the view's mControlsSorts. isRenderData
     * replaces the list, sets the count and scrolls to the top, and otherwise the rows are
     * appended. With no more rows, the no-data footer shows and load more stops. If select-all is
     * on in check mode, the new rows are ticked too. The final full redraw is posted so it runs
     * after the current layout pass.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData) {
        mSwipeRefresh.setRefreshing(false);
        if (mEmptyLayout.getVisibility() == View.VISIBLE) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        WorkSheetControlUtils.sortShowControls(entityList, mWorkSheetView.mControlsSorts);
        if (isRenderData) {
            mAdapter.setData(entityList);
            mAdapter.setCount(count);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.addData(entityList);
        }

        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setCanLoading(true);
        }

        mAllCount = count;
        refreshTopNum(count);

        if (mIsCheckMode && mIsAllSelected && entityList != null) {
            handleAllSelectedStatus();
        }

        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Also serves as the empty state: eventRowDelete calls it with null after removing the last
     * row. The list is cleared and the empty view shown. With default filters the title says the
     * view has no records, otherwise that no records match. The entity name is used, or the
     * new-record string when it is empty. The count broadcast becomes 0.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        try {
            if (mAdapter != null) {
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
            }
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
            }
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) : getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
            refreshTopNum(0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The count is broadcast with this view's id so listeners can match it to the right tab.
     */
    private void refreshTopNum(int count) {
        MDEventBus.getBus().post(new EventWorksheetRowNumChange(mWorkSheetView.viewId, count));
    }

    /**
     * true shows the "click to reload" footer, which footViewClick handles; false shows the
     * no-data footer.
     */
    @Override
    public void showLoadMoreError(boolean error) {
        if (error) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    private String mFilterId = "";

    /**
     * Does nothing unless a value changed. The items are compared by reference, so a new list with
     * the same content still counts as a change. The "own" normal filter is synced with isMy,
     * non-empty items become the view's custom filter, and the normal filter with the given id is
     * marked selected; others are not deselected. initLazyData then reloads.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        if (isMy != mIsMy || mIsUnread != isUnread || mFilterItems != filterItems || mIsDefaultFilter != isDefaultFilter || !TextUtils.equals(mFilterId, filterId)) {
            mIsMy = isMy;
            if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.filterId.equals("own")) {
                        list.isSelected = mIsMy;
                    }
                }
            }
            mIsUnread = isUnread;
            mFilterItems = filterItems;
            if (mFilterItems != null && mFilterItems.size() > 0) {
                if (mWorkSheetView != null) {
                    mWorkSheetView.mIsCustomFilterSelected = true;
                    mWorkSheetView.mCustomFilterItems = mFilterItems;
                }
            }
            mIsDefaultFilter = isDefaultFilter;
            mFilterId = filterId;
            if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.filterId.equals(mFilterId)) {
                        list.isSelected = true;
                    }
                }
            }
            initLazyData();
        }
    }

    /**
     * Clears only this fragment's flags and items. The filter lists and flags on the view are left
     * as they are, and getFilterControlItemsJson reads those on the next load.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();

        initLazyData();
    }

    /**
     * Stores the chosen sort and reloads. getSortJsonString uses mSelectControlId ahead of the
     * view's own sort.
     */
    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultFilter) {
        this.isAsnc = isAsnc;
        mSelectControlId = selectControlId;
        mIsDefaultFilter = isDefaultFilter;
        initLazyData();
    }

    /**
     * Going back to an empty control id makes getSortJsonString use the view's own sort again.
     */
    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();
    }

    /**
     * Default means no unread filter, no "own" filter and no items. For example, mIsMy true alone
     * makes it false.
     */
    @Override
    public boolean isDefaultFilter() {
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    /**
     * Checks the filter state stored on the view instead of this fragment's flags. Fast and custom
     * items count only when WorkSheetCustomFilterUtil keeps at least one of them, and any selected
     * normal filter counts. All three have to be default for true.
     */
    @Override
    public boolean isNewDefaultFilter() {
        boolean isDefaultFastFilter = true;
        boolean isDefaultCustomFilter = true;
        boolean isDefaultNormalFilter = true;

        if (mWorkSheetView != null) {
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson);
                if (defaultItems != null && !defaultItems.isEmpty()) {
                    isDefaultFastFilter = false;
                }
            }
            if (mWorkSheetView.mCustomFilterItems != null){
                ArrayList<WorkSheetFilterItem> defaultItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson);
                if (defaultItems != null && !defaultItems.isEmpty()) {
                    isDefaultCustomFilter = false;
                }
            }
            if (mWorkSheetView.mNormalFilters != null){
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters){
                    if (filterList.isSelected){
                        isDefaultNormalFilter = false;
                    }
                }
            }
        }
        return isDefaultFastFilter && isDefaultCustomFilter && isDefaultNormalFilter;
    }

    /**
     * Default sort means no control chosen by the user, whatever sort the view itself defines.
     */
    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    /**
     * A changed field template needs a full reload, since permissions and rows both depend on it.
     */
    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        initLazyData();
    }

    /**
     * Handles two cases. If the record was created from the tab fragment for this view, the
     * template is attached and the row is added with index -1, which renderAddSuccess places at
     * the top. If the event targets this class and matches the pending add-relation button, the
     * related-row fields are reset. Then either the button runs again for the same row (auto
     * submit) or the pending button is dropped.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, -1);
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
            //表示添加关联成功
            if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                if (mIsSingleRelevance) {
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId) && mUpdateRelevanceRelevanceControl != null) {
                    }
                } else {
                    String rowId = "";
                    String[] datas = event.mWorkSheetRecordHistoryEntity.mDatas;
                    if (datas != null && datas.length > 0) {
                        // The new row's id is read from the "rowid" field of the first data entry
                        // in the event.
                        rowId = JSONObject.parseObject(datas[0]).getString("rowid");
                    }
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        if (!TextUtils.isEmpty(rowId)) {
                        }
                        mUpdateRelevanceRelevanceControl = null;
                        mUpdateRelevanceRelevanceRowId = "";
                    }
                }
                mIsAutoSubmit = event.mIsAutoSubmit;
                mAutoCount = event.mAutoCount;
                if (event.mIsAutoSubmit) {
                    handleCustomBtnClick(mAddRelevanceBtn, mLongClickEntity);//填写自动提交后会自动回到 if (btn.clickType == 3) {
                } else {
                    mAddRelevanceBtn = null;
                }
            }
        }
    }

    /**
     * Called once the current row's relation is saved. A button with workflowType 1 then starts
     * its workflow on the same row.
     */
    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null) {
                if (mAddRelevanceBtn.workflowType == 1) {
                    //流程执行
                    doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter to turn the created record into list entities; the answer comes back in
     * handleAddRowRelevanceSuccess. Does nothing without a long-clicked row.
     */
    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity, mControlPermissions, mWorkSheetView);
        }
    }

    @Override
    public void updateRelRelRowSuccess() {
        if (mAddRelevanceBtn != null) {
            if (mAddRelevanceBtn.workflowType == 1) {
                //流程执行
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Pairs each created entity with the data entry at the same index in mDatas, so two entities
     * give two relation entries whose sourcevalue is mDatas[0] and mDatas[1]. The list is written
     * into the stored control of the other worksheet and saved to that other row through
     * updateRelRelRow, addressed by mControl. The pending fields are then cleared. Any exception
     * is only logged.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        try {
            ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
            for (WorksheetRecordListEntity entity : recordListEntityList) {
                WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                data.name = entity.mTitle;
                data.sid = entity.getRowId();
                data.sourcevalue = sourceValues.get(recordListEntityList.indexOf(entity));
                datalist.add(data);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(datalist);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same name, id and source-value list as handleRecordSuccess, but writes it into
     * the long-clicked row of this worksheet.
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<String> sourceValues = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        for (WorksheetRecordListEntity entity : recordListEntityList) {
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.name = entity.mTitle;
            data.sid = entity.getRowId();
            data.sourcevalue = sourceValues.get(recordListEntityList.indexOf(entity));
            datalist.add(data);
        }
        // The relation control is looked up in the row's own control list, and the row is saved
        // only when that control is found there.
        WorksheetTemplateControl relControl = mAddRelevanceBtn == null ? null : getControlById(mLongClickEntity.mAllControls, mAddRelevanceBtn.addRelationControl);
        if (relControl != null) {
            relControl.value = new Gson().toJson(datalist);
            // The update list holds the relation control's index in mAllControls, so the presenter
            // knows which control changed. The view id is empty when there is no view.
            ArrayList<Integer> mUpdatePosLists = new ArrayList<>();
            mUpdatePosLists.add(mLongClickEntity.mAllControls.indexOf(relControl));
            mPresenter.updateRow(mWorksheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls
                    , mUpdatePosLists, (mWorkSheetView == null ? "" : mWorkSheetView.viewId), mAppId, false);
        }
    }

    /**
     * Inserts at addIndex + 1. A new record comes with -1 and lands at position 0, and the list
     * scrolls to the top. A copy of the row at index 4 lands at 5, right below the original. The
     * total count goes up by one and is broadcast. An empty list or a missing adapter changes
     * nothing.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {
        if (!recordListEntityList.isEmpty() && mAdapter != null) {
            setMoreItemVisible(2, true);
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            mAdapter.addData(recordListEntityList, addIndex + 1);
            mAdapter.updateCount();
            if (addIndex == -1) {
                mRecyclerView.scrollToPosition(0);
            }
            refreshTopNum(++mAllCount);
        }
    }

    /**
     * The view object is replaced only when the event carries this view's id. Any update to the
     * same app and worksheet still reloads this list.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId)) {
            if (event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
                if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
                    mWorkSheetView = event.mWorkSheetView;
                    mAdapter.setWorkSheetView(mWorkSheetView);
                }
                initLazyData();
            }
        }
    }

    /**
     * Reloads only when the batch deletion was made from this view.
     */
    @Subscribe
    public void onBatchDeleteRowSuccessEvent(BatchDeleteRowSuccessEvent event) {
        if (event.viewId.equals(mWorkSheetView.viewId)) {
            initLazyData();
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. Only the first row with the id is
     * removed, by index. The break ends the loop right after the list is changed, so the iteration
     * does not continue. Removing the last row shows the empty state, and the count drops by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            int i = 0;
            for (WorksheetRecordListEntity listEntity : mAdapter.getDataList()) {
                if (TextUtils.equals(event.rowId, listEntity.mRowId)) {
                    mAdapter.getDataList().remove(i);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    mAllCount--;
                    refreshTopNum(mAllCount);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Updates without controls are ignored, and so is an update that changes only one control of
     * type 103.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        if (event.mControlArrayList == null || CollectionUtil.isEmpty(event.mControlArrayList)) {
            return;
        }
        if (event.mControlArrayList.size() == 1) {
            if (event.mControlArrayList.get(0).mType == 103) {
                return;
            }
        }
        ArrayList<WorksheetTemplateControl> newControls = null;
        try {
            // Each template control is cloned, so the values written below do not land on the
            // control objects held by mTemplateEntity.mControls.
            newControls = new ArrayList<>();
            for (WorksheetTemplateControl templateControl : mTemplateEntity.mControls) {
                newControls.add(templateControl.clone());
            }
            // System controls are appended so that system fields in the event can get values too.
            // Each template control then takes the value of the event control with the same id.
            WorkSheetControlUtils.addSystemControls(newControls);
            for (WorksheetTemplateControl oriControl : newControls) {
                for (WorksheetTemplateControl detailControl : event.mControlArrayList) {
                    if (oriControl.mControlId.equals(detailControl.mControlId)) {
                        oriControl.value = detailControl.value;
                    }
                }
            }
        } catch (Exception e) {
            // If anything fails, the update falls back to a copy of the event's own control list.
            newControls = null;
            e.printStackTrace();
        }

        // The index of the matching row in the adapter goes to the presenter, which rebuilds that
        // row and passes it back through updateRow.
        int i = 0;
        for (WorksheetRecordListEntity listEntity : mAdapter.getDataList()) {
            if (TextUtils.equals(listEntity.mRowId, event.mRowId)) {
                try {
                    if (mWorkSheetView != null) {
                        mPresenter.updateLocalRow(i, listEntity, newControls == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : newControls,
                                mWorkSheetView, mControlPermissions);
                    } else {
                        mPresenter.updateLocalRow(i, listEntity, newControls == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : newControls,
                                mWorkSheetView, mControlPermissions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.updateLocalRow(i, listEntity, newControls == null ? (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone() : newControls,
                            mWorkSheetView, mControlPermissions);
                }
                break;
            }
            i++;
        }

    }

    /**
     * Replaces the entity at the same index and redraws only that item.
     */
    @Override
    public void updateRow(int index, WorksheetRecordListEntity entity) {
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, entity);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * A null answer keeps the earlier permissions. Rows are always requested afterwards, so this
     * callback is the step that starts row loading after initLazyData.
     */
    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        if (workSheetControlPermissions != null) {
            mWorkSheetPermissions = workSheetControlPermissions;
            mControlPermissions = workSheetControlPermissions;
        }
        //最后请求行数据
        getData(false, mWorkSheetView);
    }

    /**
     * A restored row can match this view again, so the list reloads.
     */
    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false, mWorkSheetView);
    }

    /**
     * event.check with mEventBusId and this class keeps events started by other screens from
     * running here. Batch mode with a selection handles it for all selected rows. Otherwise the
     * event must name the long-clicked row.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {//表示当前事件为当前操作触发的
            //批量按钮以及实体列表按钮通用事件
            if (mIsCheckMode && mSelectEntities != null && mSelectEntities.size() > 0) {//表示当前是否批量模式，如果是
                // Type 1 starts the workflow on every selected row at once and opens the progress
                // dialog. Type 2 asks for confirmation first. Any other type opens one fill form
                // for the whole batch.
                if (event.mBtn.clickType == 1) {
                    doWorkFlowBtn(event.mBtn, mSelectEntities);
                    showWorkFlowProcessDialog(event.mBtn);
                } else if (event.mBtn.clickType == 2) {
                    final WorkSheetRowBtn btn = event.mBtn;
                    new DialogBuilder(getActivity()).title(btn.confirmMsg)
                            .positiveText(btn.sureName)
                            .negativeText(btn.cancelName)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    doWorkFlowBtn(btn, mSelectEntities);
                                    showWorkFlowProcessDialog(btn);
                                }
                            })
                            .show();
                } else {
                    // The batch fill gets a built entity whose control lists are copies of the
                    // detail template's list. ArrayList.clone copies the list, not the controls.
                    // System controls are added, and the selected rows reach the fill through
                    // mSelectEntities. Check mode in the host ends right after.
                    mLongClickRowDetail = null;//批量操作填写直接使用列表数据填写
                    WorksheetRecordListEntity entity1 = new WorksheetRecordListEntity();
                    entity1.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                    entity1.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                    WorkSheetControlUtils.addSystemControls(entity1.mShowControls);
                    entity1.mAllControls = entity1.mShowControls;
                    handleCustomBtnClick(event.mBtn, entity1);
                    notifyActivityExitChangemode();
                }
            } else if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Tells the host activity to leave check mode; other hosts get no call.
     */
    private void notifyActivityExitChangemode() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(false);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).changeToCheckMode(false);
        }
    }

    /**
     * Resets the error counter and error rows for the new run. The dialog is a determinate
     * progress bar sized to the selection, with no buttons, and it ignores touches outside.
     * Dismissing it takes the host out of check mode. updateDialogShow later resets the maximum
     * from the socket totals.
     */
    private void showWorkFlowProcessDialog(final WorkSheetRowBtn btn) {
        mPiLiangWorkFlowErrorNum = 0;
        mErrorWorkFlowEntities.clear();
        mWorkFlowDialog = new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .showNegativeButton(false)
                .progress(false, mSelectEntities.size())
                .title(btn.name)
                .canceledOnTouchOutside(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        notifyActivityExitChangemode();
                    }
                })
                .build();
        mWorkFlowDialog.show();
    }

    /**
     * Stores the entity and button first, because later presenter callbacks (getRelevanceRowId,
     * updateCurrentRelRowSuccess, the relation renders) read them. Type 1 starts the workflow, 2
     * asks for confirmation, and 3 opens a fill. In a fill, writeObject 1 acts on this row and 2
     * on its related row; writeType 1 edits and 2 adds a related row. Both adding paths stop when
     * the app has expired.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        if (btn == null) {
            return;
        }
        mLongClickEntity = entity;
        mClickBtn = btn;

        if (btn.clickType == 1) {
            //消息工作流
            doWorkFlowBtn(btn, entity);
        } else if (btn.clickType == 2) {
            //确认工作流
            showConfirmWorkFlowDialog(btn, entity);
        } else if (btn.clickType == 3) {
            if (btn.writeObject == 1) {
                if (btn.writeType == 1) {
                    //修改此字段对应的行 吊起填写
                    mIsAutoSubmit = false;
                    mAutoCount = 0;
                    // Edits fields of this row. mSelectEntities is passed along, so a batch fill
                    // has the selected rows.
                    WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls, mWorkSheetDetailInfo, mAppId,
                            mWorksheetId, entity.getRowId(), mGetType, mWorkSheetView, NewWorkSheetViewRecordListFragment.class,
                            getActivity(), mLongClickRowDetail, mSelectEntities);
                } else if (btn.writeType == 2) {
                    //新增此字段对应的行 添加关联
                    if (isAppExpire) {
                        return;
                    }
                    // Uses the controls from the button event's row detail when present, and the
                    // entity's own controls otherwise.
                    WorksheetTemplateControl currentControl = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, btn.addRelationControl);
                    if (currentControl != null) {
                        //先判断关联的是否已经有了关联项 如果有了就不能支持多关联
                        if (currentControl.mEnumDefault == 1) {
                            // A single relation can be added only when the field is empty; "",
                            // "[]" and "[{}]" all count as empty. A field that already holds a row
                            // shows a red dialog instead.
                            if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
                                getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                            } else {
                                new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                        .content(getString(R.string.control_has_already_relevance, currentControl.mControlName))
                                        .show();
                            }
                        } else {
                            // A multi-row relation can always take another row.
                            getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn);
                        }
                    } else {
                        //提示
                        showFiledHideOrDeleted(btn);
                    }
                }
            } else if (btn.writeObject == 2) {
                //更新其他行
                WorksheetTemplateControl currentControl = getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, btn.relationControl);
                //行的值 判断行数据是否有关联
                if (currentControl != null) {
                    // Acting on the related row needs an existing relation, so an empty value ("",
                    // "[]" or "[{}]") shows a dialog instead.
                    if (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value) || "[{}]".equals(currentControl.value)) {
                        new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, currentControl.mControlName))
                                .show();
                    } else {
                        // Parses the relation value as a list of related rows and acts on the
                        // first only. With two related rows, only the first sid is fetched, and
                        // editing continues in renderRelevanceRowAndEdit.
                        if (btn.writeType == 1) {
                            String json = currentControl.value;
                            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                            try {
                                Gson gson = new Gson();
                                datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (datalist != null && !datalist.isEmpty()) {
                                    WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                    mPresenter.getRelevanceRowAndEdit(currentControl, firstRow, btn, mGetType);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        } else if (btn.writeType == 2) {
                            //添加行可以关联此行记录
                            if (isAppExpire) {
                                return;
                            }
                            String json = currentControl.value;
                            ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
                            try {
                                Gson gson = new Gson();
                                datalist = gson.fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (datalist != null && !datalist.isEmpty()) {
                                    WorkSheetRelevanceRowData firstRow = datalist.get(0);
                                    // Remembers the relation control for the later callbacks, then
                                    // asks for the related worksheet's detail; the answer comes
                                    // back in renderMultipleRelevanceWorkSheetDetail.
                                    mControl = currentControl;
                                    mPresenter.getRelevanceMultipleWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, firstRow);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    }
                } else {
                    //提示
                    showFiledHideOrDeleted(btn);
                }
            }
        }
    }

    /**
     * Starts the workflow only after the positive button, using the button's own message and
     * labels.
     */
    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        //单纯提示工作流
        new DialogBuilder(getActivity()).title(btn.confirmMsg)
                .positiveText(btn.sureName)
                .negativeText(btn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        doWorkFlowBtn(btn, entity);
                    }
                })
                .show();
    }

    /**
     * Shown whenever the control named by the button is missing from the row or template.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity()).showNegativeButton(false).titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    /**
     * Remembers the related row's id and starts a new, non-auto-submit fill on that row.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = firstRow.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, btn, mGetType,
                mWorkSheetView, mLongClickEntity, getActivity(), NewWorkSheetViewRecordListFragment.class);
    }


    /**
     * The result arrives in renderRelevanceWorkSheetDetail, with true marking the current-row
     * flow.
     */
    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
    }

    /**
     * Stores the button and single-relation flag, then pre-fills the related worksheet's reverse
     * relation control with the long-clicked row. The fill targets this worksheet for the current
     * row. Otherwise it targets mControl's data source when mControl is set, so the writeObject 2
     * path with mControl set uses mControl.mDataSource.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail,
                                               WorksheetTemplateControl currentControl,
                                               WorkSheetRowBtn workSheetRowBtn,
                                               boolean isCurrentRow,
                                               RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = (currentControl.mEnumDefault == 1);

        mRelevanceRowControl = currentControl;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorksheetId,
                    mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, mWorkSheetDetailInfo,
                !isCurrentRow && mControl != null ? mControl.mDataSource : mWorksheetId,
                mAppId, workSheetRowBtn, getRelevanceRowId(), getActivity(), null,
                NewWorkSheetViewRecordListFragment.class, mLongClickEntity,
                mWorksheetId, isCurrentRow, rowDetailData);
    }

    /**
     * Finds the type 29 control that points back at this worksheet through the button's relation
     * control, locks it, and sets it to a one-entry list describing the long-clicked row. Type 30
     * controls built on it then copy their field from the row's source value. For example, source
     * value {"f1":"x"} and mSourceContrilId "f1" give "x".
     */
    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String addRelationControl) {
        if (workSheetDetail.template == null || workSheetDetail.template.mControls == null) {
            return;
        }
        ArrayList<WorksheetTemplateControl> controls = workSheetDetail.template.mControls;
        WorksheetTemplateControl relControl = null;
        findLable:
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 29) {
                if (mWorksheetId.equals(control.mDataSource) && control.mSourceContrilId.equals(addRelationControl)) {
                    relControl = control;
                    break findLable;
                }
            }
        }
        if (relControl == null) {
            return;
        }
        //更新其关联控件数据
        relControl.mCanEditable = false;
        ArrayList<WorkSheetRelevanceRowData> dataslist = new ArrayList<>();
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.name = mLongClickEntity.formatTitle;
        rowData.sid = mLongClickEntity.getRowId();
        rowData.sourcevalue = mLongClickEntity.sourceValue;
        dataslist.add(rowData);
        relControl.value = new Gson().toJson(dataslist);
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 30) {
                if (control.mDataSource != null && control.mDataSource.contains(relControl.mControlId)) {
                    try {
                        JsonParser jsonParser = new JsonParser();
                        if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                            JsonObject jsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                            // A missing key makes get return null and getAsString throw; the catch
                            // below logs it and leaves that control unchanged.
                            control.value = jsonObject.get(control.mSourceContrilId).getAsString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Empty without a clicked button. With writeObject 1 it is the long-clicked row's id, or empty
     * if there is none. Otherwise it is the other worksheet's row awaiting the relation.
     */
    private String getRelevanceRowId() {
        return mClickBtn != null ? (isCurrentRow() ? (mLongClickEntity != null ? mLongClickEntity.mRowId : "") : mUpdateRelevanceRelevanceRowId) : "";
    }

    /**
     * Dereferences mClickBtn, so callers check it for null first, as getRelevanceRowId does.
     */
    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Returns the first control with the id, or null for a null or empty list or no match.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        if (stageShowControls == null || stageShowControls.isEmpty()) {
            return null;
        }
        for (WorksheetTemplateControl control : stageShowControls) {
            if (control.mControlId.equals(addRelationControl)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Greys the button out so it cannot run twice, then starts the workflow for one row. The false
     * flag marks a single run, and mEventBusId routes the result back through startProcessResult.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity entity) {
        ArrayList<String> mRowIds = new ArrayList<>();
        mRowIds.add(entity.mRowId);
        btn.disable = true;//防止重复点击 需要置灰指令
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, mRowIds, btn, false, mEventBusId);
    }

    private boolean mOneFlowStarting;

    /**
     * Sends the selected row ids in selection order with the batch flag set. Progress then comes
     * in through workflow socket events.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, ArrayList<WorksheetRecordListEntity> entities) {
        ArrayList<String> mRowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entities) {
            mRowIds.add(entity.mRowId);
        }
        btn.disable = true;//防止重复点击 需要置灰指令
        mMoreFlowStarting = true;
        mPresenter.startProcess(mWorksheetId, mRowIds, btn, true, mEventBusId);
    }

    private boolean mMoreFlowStarting;

    /**
     * Only a successful start shows a Snackbar. The icon view goes in at index 0 of the content
     * layout, in front of the message.
     */
    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn mBtn) {
        if (aBoolean) {
            String message = getString(R.string.start_workflow_process_tips, mBtn.name);
            int mIconId = R.drawable.ic_process_loading_button;
            final Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarview = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
            mIvIcon.setImageResource(mIconId);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(add_view, 0, p);
            snackbar.show();
        }
    }

    @Override
    public View getActivityRootView() {
        View rootView;
        if (getActivity() != null) {
            // Any other host, or a failing lookup, makes the recycler view the Snackbar anchor.
            try {
                if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                    rootView = ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
                } else if (getActivity() instanceof AppDetailActivity) {
                    rootView = ((AppDetailActivity) getActivity()).getRootView();
                } else {
                    rootView = mRecyclerView;
                }
            } catch (Exception e) {
                e.printStackTrace();
                rootView = mRecyclerView;
            }
        } else {
            rootView = mRecyclerView;
        }

        return rootView;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * Looks for the button's relation control in the other worksheet's template. A single relation
     * first fetches the related row to check it is still empty (renderRelevanceRow). A multi
     * relation stores the target row and a clone of the control and opens the add flow directly.
     * When the control is missing, the dialog explains why.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail,
                                                       WorksheetTemplateControl currentControl,
                                                       WorkSheetRowBtn workSheetRowBtn,
                                                       WorkSheetRelevanceRowData updateRow) {
        try {
            if (workSheetDetail != null && workSheetDetail.template != null
                    && workSheetDetail.template.mControls != null && !workSheetDetail.template.mControls.isEmpty()) {
                boolean noControl = true;
                for (WorksheetTemplateControl templateControl : workSheetDetail.template.mControls) {
                    if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        noControl = false;
                        if (templateControl.mEnumDefault == 1) {
                            mPresenter.getRelevanceRowById(currentControl, updateRow, mGetType, workSheetRowBtn, templateControl);
                        } else {
                            mUpdateRelevanceRelevanceRowId = updateRow.sid;
                            mUpdateRelevanceRelevanceControl = templateControl.clone();
                            mReverserRowId = updateRow.sid;
                            mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, null);
                        }
                    }
                }
                //找不到对应的字段数据
                if (noControl) {
                    showFiledHideOrDeleted(workSheetRowBtn);
                }
            } else {
                showFiledHideOrDeleted(workSheetRowBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The related row's own copy of the relation control must exist and be empty before the add
     * flow opens. The row detail then goes along so the fill can use it.
     */
    @Override
    public void renderRelevanceRow(final RowDetailData rowDetailData,
                                   final WorksheetTemplateControl templateControl, final WorkSheetRowBtn workSheetRowBtn,
                                   final WorkSheetRelevanceRowData updateRow) {
        if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            WorksheetTemplateControl control = getControlById(rowDetailData.receiveControls, templateControl.mControlId);
            if (control == null) {
                showFiledHideOrDeleted(workSheetRowBtn);
            } else {
                String relevanceValue = control.value;
                if (TextUtils.isEmpty(relevanceValue) || "[]".equals(relevanceValue) || "[{}]".equals(relevanceValue)) {
                    mUpdateRelevanceRelevanceRowId = updateRow.sid;
                    mUpdateRelevanceRelevanceControl = templateControl.clone();
                    mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, rowDetailData);
                } else {
                    //具备关联字段 提示不能添加
                    new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                            .content(getString(R.string.control_has_already_relevance, templateControl.mControlName))
                            .show();
                }
            }
        } else {
            showFiledHideOrDeleted(workSheetRowBtn);
        }
    }

    /**
     * Sticky, so a push posted before registration is still delivered. It is handled only while
     * the host's base class reports the app in the foreground. Each of the two base classes keeps
     * its own flag.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (getActivity() instanceof BaseActivityV2) {
            BaseActivityV2 activity = (BaseActivityV2) getActivity();
            if (BaseActivityV2.isIsForeground()) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
            }
        } else if (getActivity() instanceof BaseActivityNoShadowV2) {
            BaseActivityNoShadowV2 activity = (BaseActivityNoShadowV2) getActivity();
            if (BaseActivityNoShadowV2.isIsForeground()) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
            }
        }
    }

    /**
     * Counts not-started and failed results in the current batch run; showWorkFlowProcessDialog
     * resets it to 0.
     */
    private int mPiLiangWorkFlowErrorNum;

    /**
     * Sticky and delayed 500 ms on the recycler view before handling. Events for other worksheets
     * are ignored. Status 0 and 3 or 4 count as errors and record the row. Status 1 means waiting
     * for input (type 3) or approval (type 4), and otherwise success. Status 2 is success. Other
     * values leave an empty message and icon 0.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {

        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(mWorksheetId)) {
                        return;
                    }
                    WorkFlowProcessSocket socketData = event.mSocketData;
                    if (event.mSocketData.mWorksheetId.equals(mWorksheetId)) {//工作表没有变化

                        String message = "";
                        int mIconId = 0;
                        switch (socketData.status) {
                            case 0:
                                //未启动
                                message = getString(R.string.workflow_process_not_start, socketData.title);
                                mIconId = R.drawable.ic_details_gray;
                                mPiLiangWorkFlowErrorNum++;
                                addEntityById(socketData);
                                break;
                            case 3:
                            case 4:
                                //执行失败
                                message = getString(R.string.workflow_process_failed, socketData.title);
                                mIconId = R.drawable.ic_details_gray;
                                mPiLiangWorkFlowErrorNum++;
                                addEntityById(socketData);
                                break;
                            case 1:
                                //执行中
                                //执行中有两种意思 1.需要填写 2.需要批准，根据type来判断
                                if (socketData.type == 3) {
                                    //需要用户填写
                                    message = getString(R.string.workflow_process_wait_input, socketData.title);
                                    mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (socketData.type == 4) {
                                    //需要用户审批
                                    message = getString(R.string.workflow_process_wait_approval, socketData.title);
                                    mIconId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    message = getString(R.string.workflow_process_success, socketData.title);
                                    mIconId = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                //执行完成
                                L.d("工作流执行完成Complete");
                                message = getString(R.string.workflow_process_success, socketData.title);
                                mIconId = R.drawable.ic_work_filter_ok_gray;
                                break;
                            default:
                                break;
                        }
                        // With a batch selection the progress dialog advances. Otherwise a
                        // Snackbar with the status icon shows, and only this path removes the
                        // sticky event.
                        if (mSelectEntities != null && mSelectEntities.size() > 0) {
                            updateDialogShow(socketData);
                        } else {
                            final Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
                            ViewGroup snackbarview = (ViewGroup) snackbar.getView();
                            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarview.getChildAt(0);
                            View add_view = LayoutInflater.from(snackbarview.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                            ImageView mIvIcon = (ImageView) add_view.findViewById(R.id.iv_icon);
                            mIvIcon.setImageResource(mIconId);
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.gravity = Gravity.CENTER_VERTICAL;
                            contentLayout.addView(add_view, 0, p);
                            snackbar.show();
                            MDEventBus.getBus().removeStickyEvent(event);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Only rows currently loaded in the adapter can be recorded as errors.
     */
    private void addEntityById(WorkFlowProcessSocket socketData) {
        WorksheetRecordListEntity entity = getEntityById(mAdapter.getDataList(), socketData.rowId);
        if (entity != null) {
            mErrorWorkFlowEntities.add(entity);
        }
    }

    private WorksheetRecordListEntity getEntityById(ArrayList<WorksheetRecordListEntity> dataList, String rowId) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.mRowId.equals(rowId)) {
                return entity;
            }
        }
        return null;
    }


    /**
     * Shows progress as finished/total, for example "3/10". When all have finished, the dialog
     * closes, and its dismiss listener leaves check mode. Zero errors gives the all-finished
     * message. Otherwise successes are total minus errors, never below 0, so 10 total with 3
     * errors reports 7 and 3, with an action that opens the details dialog.
     */
    private void updateDialogShow(WorkFlowProcessSocket socketData) {
        if (mWorkFlowDialog != null) {
            mWorkFlowDialog.setContent(socketData.mFinishedNum + "/" + socketData.mTotalNum);
            mWorkFlowDialog.setProgress(socketData.mFinishedNum);
            mWorkFlowDialog.setMaxProgress(socketData.mTotalNum);
            if (socketData.mFinishedNum == socketData.mTotalNum) {
                mWorkFlowDialog.dismiss();
                //根据错误数量进行提示
                if (mPiLiangWorkFlowErrorNum == 0) {
                    showMsg(R.string.work_flow_finished_all);
                } else {
                    int success = socketData.mTotalNum - mPiLiangWorkFlowErrorNum;
                    if (mPiLiangWorkFlowErrorNum > 0) {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(success, 0), mPiLiangWorkFlowErrorNum), Snackbar.LENGTH_LONG)
                                .setAction(R.string.look_workflow_detail, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The error rows are stored under "WORKFLOW_ERR_ENTITIES"
                                        // + view id before the details dialog is created.
                                        WeakDataHolder.getInstance().saveData("WORKFLOW_ERR_ENTITIES" + mWorkSheetView.viewId, mErrorWorkFlowEntities);
                                        WorkFlowDoDetailsDialogFragment mFragment = Bundler.workFlowDoDetailsDialogFragment(mAppId, mWorksheetId, mWorkSheetView, mGetType).create();
                                        mFragment.show(getChildFragmentManager(), "");
                                    }
                                }).show();
                    } else {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(success, 0), mPiLiangWorkFlowErrorNum), Snackbar.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }
    }

    /**
     * Closes an open float menu as a side effect; true means there was one to close.
     */
    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    public void setOnRecyclerScrollListener(NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener myScrollListener) {
        mRecyclerScrollListener = myScrollListener;
    }

    @Override
    public void makeFullIconMarginBottom() {
    }

    /**
     * Removes the selected rows by row id from the loaded list, clears the selection and leaves
     * batch mode; BatchDeleteRowSuccessEvent then reloads the view.
     */
    @Override
    public void deleteRowsSuccess() {
        //删除后 刷新本页面
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        // Compares by row id, not object identity, so every loaded row whose id matches a selected
        // row is removed.
        while (iterator.hasNext()) {
            WorksheetRecordListEntity oriEntity = iterator.next();
            if (mSelectEntities != null && mSelectEntities.size() > 0) {
                for (WorksheetRecordListEntity entity : mSelectEntities) {
                    if (oriEntity.mRowId.equals(entity.mRowId)) {
                        iterator.remove();
                    }
                }
            }
        }
        mSelectEntities.clear();
        mAdapter.notifyDataSetChanged();
        notifyActivityExitChangemode();
    }

    /**
     * Total count from the last load, adjusted by adds and deletes.
     */
    public int getRowCount() {
        return mAllCount;
    }

    /**
     * Leaves check mode completely. The full-screen button comes back only for table views, the
     * selection and all-selected state are cleared, every loaded row is unticked, and the menu is
     * rebuilt so the select-all item goes away.
     */
    public void exitChangeMode() {
        mIsCheckMode = false;
        if (mWorkSheetView != null) {
            mRlFullScreen.setVisibility(mWorkSheetView.isTable() ? View.VISIBLE : View.GONE);
        }
        mIsAllSelected = false;
        mSelectEntities.clear();
        mAdapter.changeCheckMode(false);
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            entity.isChecked = false;
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Ids in the order the rows were selected.
     */
    public ArrayList<String> getSelectedRowIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (WorksheetRecordListEntity entity : mSelectEntities) {
            ids.add(entity.getRowId());
        }
        return ids;
    }

    /**
     * The selection must not exceed mMaxBatchCount; with the default 1000, 1001 rows show the
     * limit message. Otherwise the template is cached under the TEMPLATE_ID key and the batch
     * value screen opens. onEvetUpdatePiliangValue reloads the list when that event is posted.
     */
    public void onEditRowClick() {
        if (mSelectEntities.isEmpty()) {
            return;
        }
        if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
        } else {
            WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
            Bundler.workSheetRowBatchOperationValueActivity(mWorksheetId, mWorkSheetView.viewId, mWorkSheetView.mHideControlIds,
                    mAppId, null,
                    mControlPermissions, mWorkSheetDetailInfo.mProjectId, getSelectedRowIds())
                    .start(getActivity());
        }
    }

    /**
     * Deletes only after confirmation. The presenter receives the selected entities, and
     * deleteRowsSuccess later removes them from the list.
     */
    public void onDeleteRowClick() {
        if (mSelectEntities.isEmpty()) {
            return;
        }
        new DialogBuilder(getActivity())
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mWorkSheetDetailInfo.mEntityname, mWorkSheetDetailInfo.mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(0xFFFF0000)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        mPresenter.deleteWorksheetRows(mWorksheetId, mSelectEntities, mWorkSheetDetailInfo.mEntityname, mWorkSheetView.viewId, mAppId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This check uses a fixed 1000, not mMaxBatchCount. Without batch buttons nothing happens.
     */
    public void onDoActionClick() {
        if (mSelectEntities.isEmpty()) {
            return;
        }
        if (mSelectEntities != null && mSelectEntities.size() > 1000) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, 1000));
        } else if (mBtnList == null || mBtnList.size() == 0) {

        } else {

            // doWorkFlowBtn greys out the button it runs, so each batch button is enabled again
            // before the list is shown.
            for (WorkSheetRowBtn btn : mBtnList) {
                btn.disable = false;
            }

            if (mWorkSheetDetailInfo != null) {
                // The detail is cached under "WorkSheetDataId" + worksheet id. The button list
                // opens with an empty row id in multi-entity mode, and the choice returns through
                // the batch path of onEventWorkSheetBtnClick.
                WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
            }

            Bundler.workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView, "", getString(R.string.piliang_action_tips), NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                    .enterAnimRes(R.anim.window_enter_from_bottom)
                    .exitAnimRes(R.anim.window_exit_to_bottom)
                    .noNeedLoadData(false)
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .isFromBin(false)
                    .isMoreEntityClick(true)
                    .start(getActivity());
        }
    }

    /**
     * Batch field values changed, so the list reloads.
     */
    @Subscribe
    public void onEvetUpdatePiliangValue(EvetUpdatePiliangValue event) {
        getData(false, mWorkSheetView);
    }

    /**
     * Used by the host to decide which batch actions to offer.
     */
    public boolean isBtnEmpty() {
        return mBtnList == null || mBtnList.isEmpty();
    }

    public boolean canPiliangEdit() {
        return mCanPiliangEdit;
    }

    public boolean canPiliangDelete() {
        return mCanPiliangDelete;
    }

    /**
     * Applies the select-all state chosen in the host to the loaded rows.
     */
    public void changeAllSelected(boolean isAllSelected) {
        mIsAllSelected = isAllSelected;
        handleAllSelectedStatus();
    }

    /**
     * Rebuilds the selection from the loaded rows only. With 20 of 150 rows loaded, select-all
     * selects 20, and loadData ticks later pages as they arrive. With nothing loaded it returns
     * early, leaving the old selection.
     */
    private void handleAllSelectedStatus() {
        if (mAdapter == null || mAdapter.getDataList() == null || mAdapter.getDataList().size() <= 0) {
            return;
        }
        mSelectEntities.clear();
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            entity.setChecked(mIsAllSelected);
            if (mIsAllSelected) {
                mSelectEntities.add(entity);
            }
        }
        mAdapter.notifyDataSetChanged();
        refreshSelectChangesViews();
    }

    /**
     * The select-all item is added only in check mode, and its title shows the opposite of the
     * current state.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mIsCheckMode) {
            getActivity().getMenuInflater().inflate(R.menu.all_select, menu);
            MenuItem allSelectItem = menu.findItem(R.id.action_select_all);
            allSelectItem.setTitle(mIsAllSelected ? R.string.cancel_all_check : R.string.check_all);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * In check mode every menu item is consumed: select-all flips the state, and any other item
     * does nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mIsCheckMode) {
            switch (item.getItemId()) {
                case R.id.action_select_all:
                    mIsAllSelected = !mIsAllSelected;
                    handleAllSelectedStatus();
                    getActivity().invalidateOptionsMenu();
                    return true;
                default:
                    break;
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        mContainerView = newWorkSheetViewTabFragment;

    }

    private NewWorkSheetViewTabFragment mContainerView;

    /**
     * Every resume rebinds all rows, so changes to entities made while another screen was on top
     * show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A null setting keeps the current limit, and a limit of 0 or below falls back to 1000.
     */
    @Override
    public void renderAppSetting(AppSetting appSetting) {
        mAppSetting = appSetting;
        if (mAppSetting != null) {
            mMaxBatchCount = mAppSetting.worktableBatchOperateDataLimitCount > 0 ? mAppSetting.worktableBatchOperateDataLimitCount : 1000;
        }
    }

    private AppSetting mAppSetting;

    @Override
    public void loadNoScheduledCount(int count) {

    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    /**
     * Only copies within this worksheet are handled. The index of the source row (the last match
     * if ids repeat) goes to addRecord, so renderAddSuccess places the copy just below it. A
     * source row not in the list is ignored.
     */
    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        if (event.worksheetId.equals(mWorksheetId)) {
            //当前接受才处理
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            int index = -1;
            if (mAdapter.getDataList() != null) {
                try {
                    for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                        if (entity.mRowId.equals(event.rowId)) {
                            index = mAdapter.getDataList().indexOf(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (index >= 0) {
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, index);
            }
        }
    }

    /**
     * Fast filter item that holds the search text. While it is set, onSearchContentChange writes
     * there instead of mKeyWords.
     */
    private WorkSheetFilterItem mCurrentFastTypeItem = null;

    /**
     * Picks, once, the first fast filter item that WorkSheetControlUtils treats as a text type
     * against the template controls. Without a template or a match it stays null and is looked up
     * again on the next call.
     */
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        if (mCurrentFastTypeItem == null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.mFastFilterItems) {
                if (mTemplateEntity != null && WorkSheetControlUtils.isSheetFilterTextType(workSheetFilterItem, mTemplateEntity.mControls)) {
                    mCurrentFastTypeItem = workSheetFilterItem;
                    break;
                }
            }
            return mCurrentFastTypeItem;
        } else {
            return mCurrentFastTypeItem;
        }
    }

    /**
     * Re-reads mIsMy from the "own" normal filter before reloading, since filter screens may have
     * changed it on the view.
     */
    @Override
    public void refreshData() {
        refreshIsMy();
        getData(false, mWorkSheetView);
    }

    /**
     * Does nothing when the view has no normal filters.
     */
    private void refreshIsMy() {
        if (mWorkSheetView.mNormalFilters == null) {
            return;
        }
        for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
            if (filterList.filterId.equals("own")) {
                mIsMy = filterList.isSelected;
            }
        }
    }

    /**
     * With a fast filter item, the keyword is cleared and the text is split on single spaces into
     * the item's values, so "a b" becomes ["a", "b"]. Without one, the text becomes the keyword.
     * Only empty text reloads here; for other text the caller must call refreshData.
     */
    public void onSearchContentChange(String keyWorkds) {
        if (mCurrentFastTypeItem != null) {
            mKeyWords = "";//这行代码勿去掉
            if (mCurrentFastTypeItem.values == null) {
                mCurrentFastTypeItem.values = new ArrayList<>();
            }
            mCurrentFastTypeItem.values.clear();
            ArrayList<String> strs = new ArrayList<>();
            if (!TextUtils.isEmpty(keyWorkds)) {
                try {
                    String[] strArrays = keyWorkds.split(" ");
                    strs = new ArrayList<>(Arrays.asList(strArrays));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ((strs == null || strs.isEmpty()) && !StringUtil.isBlank(keyWorkds)) {
                strs.add(keyWorkds);
            }
            mCurrentFastTypeItem.values.addAll(strs);
        } else {
            mKeyWords = keyWorkds;
        }
        if (TextUtils.isEmpty(keyWorkds)) {
            refreshData();
        }
    }

    /**
     * Replaces only the view's normal filter list and does not reload.
     */
    public void newConfirmFilter(WorkSheetView workSheetView) {
        mWorkSheetView.mNormalFilters = workSheetView.mNormalFilters;
    }
}
