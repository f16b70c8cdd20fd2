/*
 * Lays out a stage view as columns, one per stage, each with its own vertical list of record
 * cards. Each column's title shows the stage's value and its record count. setData fills two
 * parallel lists: the stages, and the record lists at the same indices. Each bind builds a fresh
 * WorkSheetStageViewRecordDataRvManager for the column, passing along the constructor's listener,
 * and a small inner adapter that lets the manager create and bind the cards.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a stage view, one per option of its stage field, each listing its records as
 * cards through WorkSheetStageViewRecordDataRvManager.
 */
public class WorkSheetRowStagePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to every column's manager together with that column's position.
     */
    public interface OnRecordClickListener {
        void onRecordClick(WorksheetRecordListEntity entity);

        void onDrag(BaseViewHolder holder, RecyclerView rowRv, View itemView, int outPos);
    }

    private final Context mContext;
    private final WorkSheetView mWorkSheetView;
    private final String mAppId;
    private final OnRecordClickListener mListener;
    private final List<TaskProjectOption> mStages = new ArrayList<>();
    /**
     * Index i holds the records of the stage at index i of mStages.
     */
    private final List<ArrayList<WorksheetRecordListEntity>> mRows = new ArrayList<>();

    public WorkSheetRowStagePageAdapter(Context context, WorkSheetView workSheetView, String appId, OnRecordClickListener listener) {
        mContext = context;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mListener = listener;
    }

    /**
     * The stages and, at the same places, their records.
     */
    public void setData(List<TaskProjectOption> stages, List<ArrayList<WorksheetRecordListEntity>> rows) {
        // Copies the two outer lists, so the caller may reuse them, but the inner record lists are
        // shared. rows needs at least as many entries as stages: the count comes from mStages, and
        // binding reads mRows at the same index.
        mStages.clear();
        mStages.addAll(stages);
        mRows.clear();
        mRows.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_column, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: a stage with value "Done" holding 3 records gets view_tab_count filled with
        // "Done" and 3.
        final ArrayList<WorksheetRecordListEntity> rows = mRows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_stage_name)).setText(
                mContext.getString(R.string.view_tab_count, mStages.get(position).value, rows.size()));
        RecyclerView rowRv = holder.itemView.findViewById(R.id.recycler_view_rows);
        // A new layout manager, manager and adapter are set on every bind, because a recycled
        // column view still holds the previous column's list.
        rowRv.setLayoutManager(new LinearLayoutManager(mContext));
        final WorkSheetStageViewRecordDataRvManager manager = new WorkSheetStageViewRecordDataRvManager(position, mContext,
                mWorkSheetView, mListener, rowRv, mAppId, false);
        // The inner adapter captures this column's record list and manager, and leaves creating
        // and binding each card to the manager.
        rowRv.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return manager.onCreateViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder rowHolder, int rowPosition) {
                manager.onBindViewHolder(rowHolder, rows.get(rowPosition));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStages.size();
    }
}
