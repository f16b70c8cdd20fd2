/*
 * Shows a tree of worksheet records as one flat list, with each record's open descendants directly
 * after it and indented by level. initLazyData loads the top level through a
 * MultipleLevelSelectDatasPresenter, which answers through loadData or showError. A badge tap
 * calls toggle, which either cuts the record's descendants out of the list or records the record
 * in mOpening and asks for its children. loadData uses mOpening to decide whether the results
 * replace the list or go in under that record. Only one child load runs at a time.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.MultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelSelectDatasView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

/**
 * A hierarchy view's page: its top-level records as WorkSheetGradeViewItemView cards; a card's
 * count badge opens its children below it, indented one step (loaded as the multi-level picker
 * loads them), and closes them again; a tap opens the record.
 */
@RequireBundler
public class WorkSheetGradeViewRecordListFragment extends LazyBaseNoShdowFragment implements IMultipleLevelSelectDatasView {
    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;

    private IMultipleLevelSelectDatasPresenter mPresenter;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Display order: a record is followed by its open descendants, all with a higher level, until
     * the next record of its own level or higher.
     */
    private final ArrayList<WorksheetRecordListEntity> mItems = new ArrayList<>();
    /**
     * The record whose children are loading, or null for the top-level load and when nothing is
     * pending.
     */
    private WorksheetRecordListEntity mOpening;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            WorkSheetGradeViewItemView card = new WorkSheetGradeViewItemView(parent.getContext());
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final WorksheetRecordListEntity entity = mItems.get(position);
            WorkSheetGradeViewItemView card = (WorkSheetGradeViewItemView) holder.itemView;
            // Level 1 gets no indent, level 3 gets two steps, that is dp2Px(16) * 2 pixels of left
            // padding.
            card.setPadding(DisplayUtil.dp2Px(16) * (entity.level - 1), 0, 0, 0);
            card.setData(entity, mWorkSheetView, mAppId, true, mAppWorkSheet.workSheetId);
            card.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
                @Override
                public void onTvExpendClick() {
                    toggle(entity);
                }

                @Override
                public void onItemClick() {
                    // Opens the record in the detail screen with get type 1 and record type 2, in
                    // this worksheet.
                    Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, 1, 2).mRowId(entity.mRowId)
                            .mSourceId(mAppWorkSheet.workSheetId).mAppId(mAppId).start(getActivity());
                }

                @Override
                public void onItemLongClick() {
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_grade_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        mPresenter = new MultipleLevelSelectDatasPresenter<>(new WorksheetViewData(getAppComponent().apiClient()));
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Read from WeakDataHolder under the key NewWorkSheetViewRecordListFragment builds from
        // TEMPLATE_ID, the app id and the worksheet id; it may come back null and is passed on to
        // the presenter as it is.
        mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(
                NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLazyData() {
        // Runs when the page is first shown: the top-level records.
        load(null);
    }

    private void load(WorksheetRecordListEntity parent) {
        // Set before the request so loadData knows where the answer belongs.
        mOpening = parent;
        // The parent argument is null for the top level and the record to open for children.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", 0, 0, "", "", false, false, 0, "", mWorkSheetView.viewId,
                null, mWorkSheetView, mTemplateEntity, "", 0, parent, "", mWorkSheetView.viewControl, "");
    }

    /**
     * An open record's children (and theirs) close; a closed one's load and open, unless another
     * record's children are still loading.
     */
    private void toggle(WorksheetRecordListEntity entity) {
        if (entity.isShouqi) {
            entity.isShouqi = false;
            // Everything after the record with a deeper level is a descendant: with [A(1), B(2),
            // C(3), D(1)], closing A removes B and C and stops at D.
            int index = mItems.indexOf(entity) + 1;
            while (index < mItems.size() && mItems.get(index).level > entity.level) {
                // A removed record is marked closed, so when its parent opens again it shows
                // closed and its badge loads afresh.
                mItems.get(index).isShouqi = false;
                mItems.remove(index);
            }
            mAdapter.notifyDataSetChanged();
        } else if (mOpening == null) {
            load(entity);
        }
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int count, boolean hasMorePage, boolean isRefresh) {
        // A top-level answer replaces the whole list, open branches included.
        if (mOpening == null) {
            mItems.clear();
            mItems.addAll(list);
        } else if (mItems.contains(mOpening)) {
            mOpening.isShouqi = true;
            // Children go directly after their parent, in the order the presenter gives them.
            mItems.addAll(mItems.indexOf(mOpening) + 1, list);
        }
        // Cleared in every case so the next toggle can start a load.
        mOpening = null;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        // A failed load clears the pending record, so the same badge can be tapped again.
        mOpening = null;
        super.showError(e);
    }

    @Override
    public void loadSearchData(ArrayList<WorksheetRecordListEntity> list) {
    }
}
