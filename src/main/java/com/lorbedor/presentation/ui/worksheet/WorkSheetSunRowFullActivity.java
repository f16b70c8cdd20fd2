/*
 * Shows the sub rows of one worksheet control in a full-screen table and lets the user add, edit,
 * select and soft-delete them. The table has a fixed left column that holds a numbered row label
 * and a right area that holds each row's visible controls. The control and the parent record's
 * controls come from WeakDataHolder. initData sizes the columns, and refreshControlsShow filters
 * out deleted rows and feeds all four adapters. Adding or editing opens the record detail screen
 * through Bundler, whose EventWorkSheetRecordCreated goes to the presenter and comes back in
 * renderAddSuccess. Every change rewrites mControl.value and sets needShowUpdate, which onStop
 * reports in EventSunRowFullExit.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class WorkSheetSunRowFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetSunRowFullView {

    /**
     * Id of the worksheet that owns the parent record. It becomes the id and data source of the
     * back-pointing relevance control and is passed on as the relevance worksheet id.
     */
    @Arg
    String mWorkSheetId;
    /**
     * Decides whether the add button is shown, whether a long click in the right-hand grid opens
     * the options sheet, and what the adapters and the detail screen are told about edit rights.
     */
    @Arg
    boolean mHasPermissionEdit;
    /**
     * When true, allowAddSunRelevance adds a control pointing back to the current worksheet row
     * before it opens the detail screen.
     */
    @Arg
    boolean isAddRecord;
    @BindView(R.id.recycler_view_table_title)
    RecyclerView mRecyclerViewTableTitle;
    @BindView(R.id.recycler_view_all_controls)
    RecyclerView mRecyclerViewAllControls;

    @Inject
    IWorkSheetSunRowFullPresenter mPresenter;

    private WorkSheetTableViewAdapter mAllControlsAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.iv_divider)
    View mIvDivider;
    @BindView(R.id.recycler_view_table_title_title)
    RecyclerView mRecyclerViewTableTitleTitle;
    @BindView(R.id.recycler_view_all_title_controls)
    RecyclerView mRecyclerViewAllTitleControls;
    @BindView(R.id.ll_container_title)
    LinearLayout mLlContainerTitle;

    /**
     * The three lists below are rebuilt together by refreshControlsShow. mRowIdList has one entry
     * per non-deleted row, while the other two get entries only for rows that have controls.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
    /**
     * refreshControlsShow clears and refills this same list object, which is the one given to both
     * row adapters in setView.
     */
    public ArrayList<String> mRowIdList = new ArrayList<>();
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;
    @Arg
    String mControlId;
    @Arg
    String mEventBusId;
    @Arg
    Class mClass;
    /**
     * The control whose sub rows are shown. Its mSunRows holds all rows, including those flagged
     * deleted, and its value is rewritten as JSON after every change.
     */
    WorksheetTemplateControl mControl;
    /**
     * Controls of the parent record. allowAddSunRelevance clones them into the back-pointing
     * control and takes the row title from them.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    @Arg
    String mAppId;
    private int mTotalWidth;
    @Arg
    String mEntityName;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    /**
     * While true, a row click toggles selection instead of opening the row, and the delete button
     * and the select-all menu item are shown.
     */
    private boolean mIsSelectMode;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.view_container)
    MyHorizontalScrollview mViewContainer;
    @BindView(R.id.ll_all_container)
    LinearLayout mLlAllContainer;
    private MenuItem mMenuSelectItem;
    /**
     * Template controls for a new row, stored by renderNewAddDetail. isAddLoaded records that they
     * have arrived, so the presenter is asked only once.
     */
    private ArrayList<WorksheetTemplateControl> mAddRowControls;
    private boolean isAddLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_sunrow_full_screen;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields. Registering on the bus lets onRowCreatedEvent and
        // onEventDeleteRow receive events until onDestroy unregisters.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // The control object is handed over in WeakDataHolder under mControlId. A failed cast
            // is printed and the field is left as it was.
            Object object = WeakDataHolder.getInstance().getData(mControlId);
            if (object != null) {
                mControl = (WorksheetTemplateControl) object;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // The parent record's controls are stored under the same id with
            // SunRowOrginRowControlsKey in front.
            Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
            if (object != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) object;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGson = new Gson();
        // The entity ids are string resource ids; showLongClickOption switches on these same ids.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.batch_select_record, getString(R.string.batch_select_record), R.drawable.btn_calendar_done_all_grey));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.delete, getString(R.string.delete), R.drawable.ic_delete_red));

        mTvAddRecord.setText(mControl.mControlName);
        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        // The second flag is false for this right-hand grid and true for the left-column adapter
        // created below.
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false, false, sunRowClickListener);

        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        mAllControlsAdapter.setDataRowIdList(mRowIdList);

        // This one decoration object is added to both vertical lists.
        final DividerItemDecoration dividerItemDecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecor.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        mRecyclerViewAllControls.addItemDecoration(dividerItemDecor);
        // Loading more is turned off because every row is already in mControl.mSunRows.
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);

        // Horizontal header that holds one cell per visible control of the right-hand area.
        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final DividerItemDecoration tableTitleDividerItemDecor = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        tableTitleDividerItemDecor.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(tableTitleDividerItemDecor);

        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);


        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true, false, sunRowClickListener);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);

        mRecyclerViewAllTitleControls.addItemDecoration(dividerItemDecor);
        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);

        // Header cell above the left column; setIsSunRowTitleTitle marks the adapter for that
        // role.
        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTableTitleTitle.addItemDecoration(tableTitleDividerItemDecor);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mTableTitleTitleAdapter.setIsSunRowTitleTitle(true);
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);

        initClick();
        mTvAddRecord.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);

    }

    /**
     * Outside select mode the title is the control name with the number of rows in mRowDataList; a
     * control named Items with three shown rows gives Items(3). In select mode it shows the
     * selected count, or a please-select prompt when the count is zero.
     */
    private void refreshTitle() {
        if (mIsSelectMode) {
            int selectCount = getSelectedCount();
            if (selectCount == 0) {
                setTitle(R.string.please_select);
            } else
                setTitle(getString(R.string.selected_count, selectCount));
        } else {
            setTitle(mControl.mControlName + "(" + mRowDataList.size() + ")");
        }
    }

    /**
     * Counts rows that are selected and not deleted, across all of mSunRows. For rows [selected,
     * selected and deleted, unselected] the result is 1.
     */
    private int getSelectedCount() {
        int selectCount = 0;
        if (mControl != null && mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (!sunRowData.isDelete) {
                    if (sunRowData.isSelected) {
                        selectCount++;
                    }
                }
            }
        }
        return selectCount;
    }

    private void initClick() {
        // The two vertical lists mirror each other's vertical offset. Only a list whose own scroll
        // state is not idle forwards dy; the list moved by scrollBy stays idle, so it does not
        // send the offset back.
        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    mRecyclerViewAllTitleControls.scrollBy(0, dy);
            }
        });
        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    mRecyclerViewAllControls.scrollBy(0, dy);
            }
        });

        // Deleting the selected rows needs a confirmation; only the positive button calls
        // deleteSelectRows.
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(WorkSheetSunRowFullActivity.this)
                        .positiveColor(ResUtil.getColorRes(R.color.red))
                        .title(R.string.confirm_delete_sun_rel_row_title)
                        .positiveText(R.string.delete)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteSelectRows();
                            }
                        })
                        .show();
            }
        });
        // The row cap counts every entry in mSunRows, deleted ones included. The first press asks
        // the presenter for the add template. renderNewAddDetail then sets isAddLoaded, and later
        // presses build a fresh detail from the cached template with position -1, meaning a new
        // row.
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mControl.mSunRows != null && mControl.mSunRows.size() >= WorkSheetControlUtils.MaxRowNum) {
                    showMsg(R.string.max_add_rows_nums);
                } else {
                    if (isAddLoaded) {
                        allowAddSunRelevance(mControl, initAddDetailData(), -1, null);
                    } else {
                        mPresenter.getSunRelevanceControlCanAdd(mControl);
                    }

                }
            }
        });

        // Either column opens the same option sheet. The position is used as an index into
        // mRowTitleDataList.
        mAllControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showLongClickOption(position);
                return false;
            }
        });
        mAllTitleControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showLongClickOption(position);
                return false;
            }
        });
        // Handles clicks in the right-hand grid. In select mode the click flips isSelected on the
        // shown row and refreshes the table, which also updates the title count;
        // invalidateOptionsMenu relabels select-all. Otherwise, a row with an id opens with its
        // own controls as the template, and a row whose id is empty opens with
        // mControl.relevanceWorkSheetDetail.
        mAllControlsAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                if (mIsSelectMode) {
                    mShowRowDatas.get(mSunRowPosition).isSelected = !mShowRowDatas.get(mSunRowPosition).isSelected;
                    refreshControlsShow();
                    invalidateOptionsMenu();
                } else {
                    if (!TextUtils.isEmpty(mRowIdList.get(mSunRowPosition))) {
                        WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                        workSheetDetail.template = new WorksheetTemplateEntity();
                        workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, mSunRowPosition).mControls;
                        allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
                    } else
                        allowAddSunRelevance(mControl, mControl.relevanceWorkSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
                }
            }

            @Override
            public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                if (mHasPermissionEdit)
                    showLongClickOption(mSunRowPosition);
            }

            @Override
            public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

            }
        });
        // The left column uses the same listener that was passed to its adapter's constructor.
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(sunRowClickListener);
    }

    /**
     * Deletion is a soft delete: selected rows keep their place in mSunRows but are flagged
     * isDelete, and their isNewAdd, isEdit and isSelected flags are cleared.
     */
    private void deleteSelectRows() {
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (sunRowData.isSelected) {
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;
                    sunRowData.isSelected = false;
                }
            }
            // value lists every row with its flags, deleted ones included, so the deletion is
            // carried in the serialized value.
            final ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
            for (SunRowData data : mControl.mSunRows) {
                WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                nd.sid = data.mRowId;
                nd.isNewAdd = data.isNewAdd;
                nd.isEdit = data.isEdit;
                nd.isDelete = data.isDelete;
                newData.add(nd);
            }
            mControl.value = mGson.toJson(newData);
            refreshControlsShow();
        }
        // Leaving select mode clears any remaining selections and refreshes the table again.
        intoSelectMode(false);
        needShowUpdate = true;
    }

    /**
     * The non-deleted rows as the very objects from mControl.mSunRows, in the same order. Adapter
     * positions index into this list, and flipping isSelected here changes the row that
     * getSelectedCount and deleteSelectRows read.
     */
    private List<SunRowData> mShowRowDatas = new ArrayList<>();

    /**
     * Does nothing in select mode. The sheet title is the formatted value of the row's left-column
     * label, the name plus the row number.
     */
    private void showLongClickOption(int position) {
        if (!mIsSelectMode) {
            final String title = WorkSheetControlUtils.formatControlTitleValue(mRowTitleDataList.get(position).get(0), this);
            new TitleBottomSheet.Builder(this)
                    .setSheetTitle(title)
                    .setEntityList(mBottomSheetEntities)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int id, BottomSheetDialog dialog) {
                            switch (id) {
                                case R.string.batch_select_record:
                                    intoSelectMode(true);
                                    break;
                                case R.string.delete:
                                    if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                                        // The adapter position is passed as given to getSunRowData
                                        // to find the row. The row is soft-deleted like in
                                        // deleteSelectRows, and value is rebuilt from all rows.
                                        SunRowData sunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, position);
                                        sunRowData.isDelete = true;
                                        sunRowData.isNewAdd = false;
                                        sunRowData.isEdit = false;
                                        final ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                                        for (SunRowData data : mControl.mSunRows) {
                                            WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                                            nd.sid = data.mRowId;
                                            nd.isNewAdd = data.isNewAdd;
                                            nd.isEdit = data.isEdit;
                                            nd.isDelete = data.isDelete;
                                            newData.add(nd);
                                        }
                                        mControl.value = mGson.toJson(newData);
                                        refreshControlsShow();
                                        needShowUpdate = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Set after any add, edit or delete, and sent with EventSunRowFullExit in onStop.
     */
    boolean needShowUpdate;

    /**
     * The delete and add buttons swap visibility, and the menu is rebuilt so the select-all item
     * shows or hides. Leaving clears all selections through setAllSelected, and refreshTitle then
     * shows the row count again.
     */
    private void intoSelectMode(boolean intoSelect) {
        mIsSelectMode = intoSelect;
        mAllTitleControlsAdapter.setIsSelectedMode(mIsSelectMode);
        mTableTitleTitleAdapter.setIsSelectedMode(mIsSelectMode);
        mTvDelete.setVisibility(intoSelect ? View.VISIBLE : View.GONE);
        mTvAddRecord.setVisibility(!intoSelect ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
        if (!intoSelect) {
            setAllSelected(false);
        }
        refreshTitle();
    }

    private void intoDetailEditRow(int position) {

    }

    /**
     * Listener for the left column. In select mode it toggles selection like the grid listener.
     * Otherwise it always builds the detail from the row's own controls, and it shows the
     * long-click options without checking mHasPermissionEdit.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener sunRowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            if (mIsSelectMode) {
                mShowRowDatas.get(mSunRowPosition).isSelected = !mShowRowDatas.get(mSunRowPosition).isSelected;
                refreshControlsShow();
                invalidateOptionsMenu();
            } else {
                WorkSheetDetail workSheetDetail = new WorkSheetDetail();
                workSheetDetail.template = new WorksheetTemplateEntity();
                workSheetDetail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, mSunRowPosition).mControls;
                allowAddSunRelevance(mControl, workSheetDetail, mSunRowPosition, sunRowData != null ? sunRowData.mRowId : "");
            }

        }

        @Override
        public void onItemLongClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
            showLongClickOption(mSunRowPosition);
        }

        @Override
        public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

        }
    };


    /**
     * Builds the header cells and fixes the widths. The left header, left container and left row
     * list all get the width of the single default title control. The right header, right
     * container and grid get the summed width of the visible controls, so each header cell lines
     * up with its column.
     */
    @Override
    protected void initData() {
        if (mControl != null) {
            if (mControl.relationControls != null && mControl.relationControls.size() > 0) {
                // ArrayList.clone copies only the list, so removing hidden and relevance-row
                // controls from it leaves mControl.relationControls intact.
                ArrayList<WorksheetTemplateControl> showControls = (ArrayList<WorksheetTemplateControl>) mControl.relationControls.clone();
                WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, showControls);
                WorkSheetControlUtils.removeSunRowRelevanceRowControls(showControls);
                ArrayList<WorksheetTemplateControl> mLeftTitleTitleControls = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> mRightControlTitleControls = new ArrayList<>();
                WorksheetTemplateControl titleControl = WorkSheetControlUtils.getDefaultSunRowTitleControl();
                if (titleControl != null) {
                    mLeftTitleTitleControls.add(titleControl);
                    mTableTitleTitleAdapter.setDataList(mLeftTitleTitleControls);
                    int mTotalTitleControlWidth = WorkSheetTableViewUtils.getTotalWidthByControls(mLeftTitleTitleControls);
                    ViewGroup.LayoutParams containerTitleParams = mLlContainerTitle.getLayoutParams();
                    containerTitleParams.width = mTotalTitleControlWidth;
                    containerTitleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlContainerTitle.setLayoutParams(containerTitleParams);

                    ViewGroup.LayoutParams allControlsTitleParams = mRecyclerViewAllTitleControls.getLayoutParams();
                    allControlsTitleParams.width = mTotalTitleControlWidth;
                    mRecyclerViewAllTitleControls.setLayoutParams(allControlsTitleParams);

                    ViewGroup.LayoutParams tableTitleTitleParams = mRecyclerViewTableTitleTitle.getLayoutParams();
                    tableTitleTitleParams.width = mTotalTitleControlWidth;
                    mRecyclerViewTableTitleTitle.setLayoutParams(tableTitleTitleParams);
                }
                if (showControls != null && showControls.size() > 0) {
                    if (showControls != null) {
                        mRightControlTitleControls.addAll(showControls);
                        mTableTitleAdapter.setDataList(mRightControlTitleControls);
                        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(mRightControlTitleControls);
                        ViewGroup.LayoutParams containerParams = mLlContainer.getLayoutParams();
                        containerParams.width = mTotalWidth;
                        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLlContainer.setLayoutParams(containerParams);

                        ViewGroup.LayoutParams allControlsParams = mRecyclerViewAllControls.getLayoutParams();
                        allControlsParams.width = mTotalWidth;
                        mRecyclerViewAllControls.setLayoutParams(allControlsParams);

                        ViewGroup.LayoutParams tableTitleParams = mRecyclerViewTableTitle.getLayoutParams();
                        tableTitleParams.width = mTotalWidth;
                        mRecyclerViewTableTitle.setLayoutParams(tableTitleParams);
                    }
                }
            }
            // Rows are filled in even when the control has no relationControls, so only the
            // headers are left empty in that case.
            refreshControlsShow();
        }
    }


    /**
     * Rebuilds every shown list from mControl.mSunRows. Observable.just without a scheduler runs
     * both stages right away on the calling thread. For rows [A deleted, B, C], mShowRowDatas
     * becomes [B, C], mRowIdList gets their ids, and the left labels are numbered 1 and 2.
     */
    private void refreshControlsShow() {
        mRowDataList.clear();
        mRowTitleDataList.clear();
        mRowIdList.clear();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            Observable.just(mControl.mSunRows).flatMap(new Func1<List<SunRowData>, Observable<List<SunRowData>>>() {
                @Override
                public Observable<List<SunRowData>> call(List<SunRowData> sunRowDatas) {
                    List<SunRowData> result = new ArrayList<>();
                    for (SunRowData sunRowData : sunRowDatas) {
                        if (!sunRowData.isDelete) {
                            SunRowData newSunData = new SunRowData();
                            if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                ArrayList<WorksheetTemplateControl> newControls = (ArrayList<WorksheetTemplateControl>) sunRowData.mControls.clone();
                                WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, newControls);
                                WorkSheetControlUtils.removeSunRowRelevanceRowControls(newControls);
                                newSunData.mControls = newControls;
                            }
                            newSunData.mRowId = sunRowData.mRowId;
                            result.add(sunRowData);
                            mRowIdList.add(sunRowData.mRowId);
                        }
                    }
                    mShowRowDatas = result;
                    return Observable.just(result);
                }
            }).subscribe(new Action1<List<SunRowData>>() {
                @Override
                public void call(List<SunRowData> sunRowDatas) {
                    for (SunRowData sunRowData : sunRowDatas) {
                        if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                            ArrayList<WorksheetTemplateControl> mTitleControl = new ArrayList<>();
                            ArrayList<WorksheetTemplateControl> mControlsControl = new ArrayList<>();
                            // The label number is the row's 1-based place among the shown rows,
                            // not its index in mSunRows.
                            mTitleControl.add(WorkSheetControlUtils.getDefaultSunRowTitleControl(mControl.mControlName, sunRowDatas.indexOf(sunRowData) + 1));
                            // The controls are copied into a new list before the hidden ones are
                            // removed, so the row's own mControls keep all fields for the detail
                            // screen.
                            mControlsControl.addAll(sunRowData.mControls);
                            WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, mControlsControl);
                            WorkSheetControlUtils.removeSunRowRelevanceRowControls(mControlsControl);
                            mRowTitleDataList.add(mTitleControl);
                            mRowDataList.add(mControlsControl);
                        }
                    }
                    // The left adapter gets the shown rows, with 0 as outer position, before both
                    // row adapters get their new data.
                    mAllTitleControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit);
                    mAllControlsAdapter.setData(mRowDataList);
                    mAllTitleControlsAdapter.setData(mRowTitleDataList);
                    refreshTitle();
                }
            });

        }
        // Posted so it runs after the grid has been measured with the new rows; the vertical
        // divider is then stretched to the grid's height.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int height = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams descriptionParams = mIvDivider.getLayoutParams();
                descriptionParams.height = height;
                mIvDivider.setLayoutParams(descriptionParams);
            }
        });
    }

    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two option entries, batch select and delete, added once in setView.
     */
    private List<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    /**
     * Template of the first detail opened. onRowCreatedEvent puts it into the returned history
     * entity.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * Opens the record detail screen to add a row (rowPosition -1, null id) or edit the row at
     * rowPosition. Without a detail, the template is a copy of the control's relationControls. The
     * first template seen is kept in mRelevanceTemplate and on the control.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int rowPosition, String mRowId) {
        if (workSheetDetail == null) {
            workSheetDetail = new WorkSheetDetail();
            workSheetDetail.template = new WorksheetTemplateEntity();
            workSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
        }
        if (workSheetDetail != null) {
            if (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null) {
                mRelevanceTemplate = workSheetDetail.template;
                control.relevanceWorkSheetDetail = workSheetDetail;
            }
        }
        // Any exception in this block, for example when mControls was never loaded, is printed,
        // and the screen still opens without the back-pointing control.
        if (isAddRecord) {
            try {
                // relevance control pointing back to the current worksheet
                WorksheetTemplateControl mRevarseControl = new WorksheetTemplateControl();
                mRevarseControl.mType = 29;
                mRevarseControl.mControlId = mWorkSheetId;
                mRevarseControl.mDataSource = mWorkSheetId;
                mRevarseControl.mSourceContrilId = control.mControlId;
                mRevarseControl.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                try {
                    workSheetDetail.template.mControls.add(mRevarseControl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RowDetailData rowDetailData = new RowDetailData();
                String formateTitle = "";
                // The title comes from the first parent control with the TITLE attribute. An empty
                // or "unnamed" value is replaced with the relevance_current_row text for
                // mEntityName, and with no TITLE control the title stays empty.
                for (WorksheetTemplateControl titleControl : mControls) {
                    if (titleControl.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                        formateTitle = WorkSheetControlUtils.formatControlTitleValue(titleControl, this);
                        if (TextUtils.isEmpty(formateTitle) || getString(R.string.unnamed).equals(formateTitle)) {
                            formateTitle = getString(R.string.relevance_current_row, mEntityName);
                        }
                        break;
                    }
                }
                rowDetailData.titleName = formateTitle;
                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetail.template, mWorkSheetId, rowDetailData, control.mControlId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // workSheetDetail.type == 1 is passed as the last flag.
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, workSheetDetail.template, rowPosition, workSheetDetail.type == 1);
        // The template and the full detail are stored in WeakDataHolder under keys built from the
        // control's mDataSource.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, workSheetDetail.template);
        try {
            // Snapshot for "create next". It is copied after the back-pointing control was added,
            // which is why onRowCreatedEvent strips that control before reusing it.
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = workSheetDetail.appId;
            control.sunRelevanceDetail.mWorksheetId = workSheetDetail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = workSheetDetail.mProjectId;
            control.sunRelevanceDetail.mEntityname = workSheetDetail.mEntityname;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, workSheetDetail);
        // mClass and mSourceId carry this class and mDataSource, the same pair onRowCreatedEvent
        // checks on the returned event. rowPosition is passed on as the update position.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1).mSourceId(control.mDataSource).mProjectId(workSheetDetail.mProjectId)
                .mClass(WorkSheetSunRowFullActivity.class)
                .mRelevanceWorkSheetId(mWorkSheetId).mRelevanceSourceControlId(control.mSourceContrilId).mAppId(mAppId).mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mSunRowId(mRowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(rowPosition)
                .mHasEditSunRowPermission(mHasPermissionEdit)
                .mWorksheetTemplateEntity(null)
                .start(this);
    }

    /**
     * Handles a record returned by the detail screen, but only when the event matches this class
     * and the control's data source. The record goes to presenter.addRecord, whose result comes
     * back in renderAddSuccess.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (mControl != null && event.check(WorkSheetSunRowFullActivity.class, mControl.mDataSource)) {
            if (mRelevanceTemplate != null) {
                event.mWorkSheetRecordHistoryEntity.mTemplates = mRelevanceTemplate;
            }
            String currentRowID = "";
            int updatePosition = event.mUpdateSunPosition;
            // Editing an existing row: the shown position is mapped to the row's place in
            // mSunRows, the old entry is taken out there and its id kept in currentRowID.
            // renderAddSuccess then puts the returned row back at that place under that same id,
            // with isEdit set.
            if (event.mIsAddSun && !event.mIsCreateOrUpdateSunRow) {
                // mShowRowDatas holds the objects of mSunRows, so indexOf turns a shown position
                // into an index among all rows. With rows [A deleted, B, C], shown position 1 (C)
                // maps to index 2.
                if (mControl.mSunRows != null && updatePosition >= 0 && updatePosition < mShowRowDatas.size()) {
                    updatePosition = mControl.mSunRows.indexOf(mShowRowDatas.get(updatePosition));
                }
                if (mControl.mSunRows != null && mControl.mSunRows.size() > updatePosition) {
                    currentRowID = mControl.mSunRows.get(updatePosition).mRowId;
                    mControl.mSunRows.remove(updatePosition);
                }
                ArrayList<WorkSheetRelevanceRowData> newData;
                if (mControl.controlBeans != null && mControl.controlBeans.size() > event.mUpdateSunPosition) {
                    try {
                        mControl.controlBeans.remove(event.mUpdateSunPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    final String value = mControl.value;
                    final ArrayList<WorkSheetRelevanceRowData> datalist = mControl.relevanceList;
                    newData = new ArrayList<>();
                    for (WorkSheetRelevanceRowData data : datalist) {
                        WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                        nd.name = data.name;
                        nd.sid = data.sid;
                        newData.add(nd);
                    }
                    mControl.value = mGson.toJson(newData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // value is rebuilt from mSunRows after the edited row was taken out, so that row
                // is missing from it until renderAddSuccess puts it back.
                try {
                    final String value = mControl.value;
                    final ArrayList<SunRowData> datalist = mControl.mSunRows;
                    newData = new ArrayList<>();
                    for (SunRowData data : datalist) {
                        WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                        nd.sid = data.mRowId;
                        nd.isNewAdd = data.isNewAdd;
                        nd.isEdit = data.isEdit;
                        nd.isDelete = data.isDelete;
                        newData.add(nd);
                    }
                    mControl.value = mGson.toJson(newData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If addRecord throws, it is tried once more with position -1, so the row is appended
            // instead.
            try {
                if (updatePosition >= 0) {
                    mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, updatePosition, currentRowID);
                } else {
                    mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, currentRowID);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, currentRowID);
            }
            // The snapshot still holds the back-pointing control (type 29 for this worksheet and
            // control), and allowAddSunRelevance adds a new one when isAddRecord is set. Removing
            // it first avoids a duplicate, and walking backwards keeps the unvisited indices
            // stable.
            if (event.mCreateNext) {
                if (isAddRecord && mControl.sunRelevanceDetail != null && mControl.sunRelevanceDetail.template != null && mControl.sunRelevanceDetail.template.mControls != null) {
                    ArrayList<WorksheetTemplateControl> nextControls = mControl.sunRelevanceDetail.template.mControls;
                    for (int i = nextControls.size() - 1; i >= 0; i--) {
                        WorksheetTemplateControl c = nextControls.get(i);
                        if (c.mType == 29 && TextUtils.equals(c.mControlId, mWorkSheetId) && TextUtils.equals(c.mSourceContrilId, mControl.mControlId)) {
                            nextControls.remove(i);
                        }
                    }
                }
                allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, null);
            }
        }
    }

    /**
     * Stores the add template and a copy of the detail's fields for initAddDetailData; the list is
     * cloned, the controls in it are shared.
     */
    @Override
    public void renderNewAddDetail(WorkSheetDetail workSheetDetail) {
        // init add row data
        mAddRowControls = workSheetDetail.template.mControls;
        mNewAddRecordDetail = new WorkSheetDetail();
        mNewAddRecordDetail.template = new WorksheetTemplateEntity();
        mNewAddRecordDetail.appId = workSheetDetail.appId;
        mNewAddRecordDetail.mWorksheetId = workSheetDetail.mWorksheetId;
        mNewAddRecordDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
        mNewAddRecordDetail.mProjectId = workSheetDetail.mProjectId;
        mNewAddRecordDetail.mEntityname = workSheetDetail.mEntityname;
        mNewAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        isAddLoaded = true;
    }

    private WorkSheetDetail mNewAddRecordDetail;

    /**
     * Returns a new detail on each call with its own copy of the template list, so a back-pointing
     * control added to one detail does not build up in mAddRowControls. If an exception is thrown,
     * for example before renderNewAddDetail has run, the half-filled detail is still returned.
     */
    public WorkSheetDetail initAddDetailData() {
        WorkSheetDetail newAddRecordDetail = new WorkSheetDetail();
        try {
            newAddRecordDetail.template = new WorksheetTemplateEntity();
            newAddRecordDetail.appId = mNewAddRecordDetail.appId;
            newAddRecordDetail.mWorksheetId = mNewAddRecordDetail.mWorksheetId;
            newAddRecordDetail.mWorkSheetViews = mNewAddRecordDetail.mWorkSheetViews;
            newAddRecordDetail.mProjectId = mNewAddRecordDetail.mProjectId;
            newAddRecordDetail.mEntityname = mNewAddRecordDetail.mEntityname;
            newAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mAddRowControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newAddRecordDetail;
    }

    /**
     * Only a control of type 34 gets rows added; for other types the table is just refreshed and
     * flagged as changed.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        try {
            if (mControl.mType == 34) {
                //sub rows
                ArrayList<SunRowData> sunRowDataList = mControl.mSunRows;
                if (sunRowDataList == null) sunRowDataList = new ArrayList<>();
                for (WorksheetRecordListEntity entity : recordListEntityList) {
                    SunRowData rowData = new SunRowData();
                    rowData.workSheetId = entity.mWsid;
                    rowData.mRowId = entity.mRowId;
                    // An empty rowId means a new row, which keeps the id the server gave.
                    // Otherwise the row replaces an edited one: it keeps the old id and is flagged
                    // isEdit.
                    if (TextUtils.isEmpty(rowId)) {
                        rowData.isNewAdd = true;
                        rowData.isEdit = false;
                    } else {
                        rowData.mRowId = rowId;
                        rowData.isEdit = true;
                        rowData.isNewAdd = false;
                    }
                    rowData.mControls = entity.mAllControls;
                    // position is the index in mSunRows freed by onRowCreatedEvent, so an edited
                    // row goes back to its old place. An index past the end throws and is caught,
                    // so with three rows position 5 appends.
                    if (position == -1) {
                        sunRowDataList.add(rowData);
                    } else {
                        try {
                            sunRowDataList.add(position, rowData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sunRowDataList.add(rowData);
                        }
                    }
                }
                mControl.mSunRows = sunRowDataList;
                ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (SunRowData data : sunRowDataList) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.sid = data.mRowId;
                    nd.isNewAdd = data.isNewAdd;
                    nd.isDelete = data.isDelete;
                    nd.isEdit = data.isEdit;
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
            }
            refreshControlsShow();
            needShowUpdate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or missing shown rows count as not all selected, so the menu offers "check all".
     */
    private boolean isAllSelected() {
        if (mShowRowDatas == null || mShowRowDatas.size() == 0) return false;
        for (SunRowData sunRowData : mShowRowDatas) {
            if (!sunRowData.isSelected) return false;
        }
        return true;
    }

    /**
     * The select-all item is visible only in select mode. Its label says cancel-all when every
     * shown row is selected, and check-all otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_select, menu);
        mMenuSelectItem = menu.findItem(R.id.action_select_all);
        if (mIsSelectMode) {
            mMenuSelectItem.setVisible(true);
        } else {
            mMenuSelectItem.setVisible(false);
        }
        mMenuSelectItem.setTitle(isAllSelected() ? res().getString(R.string.cancel_all_check) : res().getString(R.string.check_all));
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // Flips between selecting all shown rows and none, then rebuilds the menu to
                // relabel the item.
                setAllSelected(!isAllSelected());
                invalidateOptionsMenu();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Touches only shown rows, so deleted rows keep their isSelected value.
     */
    private void setAllSelected(boolean allSelected) {
        if (mShowRowDatas != null && mShowRowDatas.size() > 0) {
            for (SunRowData sunRowData : mShowRowDatas) {
                sunRowData.isSelected = allSelected;
            }
            refreshControlsShow();
        }
    }


    @Override
    public void onBackPressed() {
        // In select mode, back only leaves select mode and keeps the activity open.
        if (mIsSelectMode) {
            intoSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // onStop also runs while the detail screen opened by allowAddSunRelevance is in front, so
        // this event can be posted more than once during one visit.
        MDEventBus.getBus().post(new EventSunRowFullExit(mEventBusId, mControl, needShowUpdate));
        super.onStop();
    }

    /**
     * Marks the row whose id equals event.rowId as deleted in mControl and rebuilds value from all
     * rows. Any exception is dropped without a trace.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        try{
            if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                final ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
                for (SunRowData data : mControl.mSunRows) {
                    WorkSheetRelevanceRowData nd = new WorkSheetRelevanceRowData();
                    nd.sid = data.mRowId;
                    nd.isNewAdd = data.isNewAdd;
                    nd.isEdit = data.isEdit;
                    // Rows with an empty id never match. The matching row is marked deleted both
                    // in the serialized value and on the SunRowData object itself.
                    if (!TextUtils.isEmpty(data.mRowId) && data.mRowId.equals(event.rowId)) {
                        data.isDelete = true;
                        nd.isDelete = true;
                    } else {
                        nd.isDelete = data.isDelete;
                    }
                    newData.add(nd);
                }
                mControl.value = mGson.toJson(newData);
                refreshControlsShow();
                needShowUpdate = true;
            }
        }catch(Exception e){
        }
    }

}
