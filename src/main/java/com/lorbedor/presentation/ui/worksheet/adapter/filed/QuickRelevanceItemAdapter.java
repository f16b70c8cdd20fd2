/*
 * Lists WorksheetRecordListEntity records as rows bound by QuickRelevanceItemViewHolder, each
 * paired with the same outer position and reporting through the listener given to the constructor.
 * The outer position starts from the constructor argument and is overwritten by every setDatalist
 * call, which also replaces the rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickRelevanceItemViewHolder;

import java.util.ArrayList;

public class QuickRelevanceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickRelevanceItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        this.mOutPosition = outPosition;
        this.mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void setDatalist(ArrayList<WorksheetRecordListEntity> dataList ,int outposition) {
        // A null list is treated as empty, so passing null clears the rows instead of failing in
        // addAll.
        if (dataList == null){
            dataList = new ArrayList<>();
        }

        this.mOutPosition = outposition;
        // Copies into the adapter's own list, so later changes to dataList do not reach the
        // display.
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    private int mOutPosition;

    public void setOutPosition() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickRelevanceItemViewHolder(parent,mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true, as onCreateViewHolder creates only this holder.
        if (holder instanceof QuickRelevanceItemViewHolder){
            ((QuickRelevanceItemViewHolder)holder).bind(mDataList.get(position),mOutPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0:mDataList.size();
    }
}
