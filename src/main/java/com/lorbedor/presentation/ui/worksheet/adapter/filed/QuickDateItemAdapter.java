/*
 * Displays a list of integer values as rows. Each row is bound by a QuickDateItemViewHolder
 * together with the outer position and filter item last passed to setDatalist. Every holder gets
 * the single update listener given to the constructor, so value changes from any row reach the
 * same callback. Nothing shows until setDatalist is called.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickDateItemViewHolder;

import java.util.ArrayList;

public class QuickDateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced; setDatalist copies into it, so later edits to the
     * caller's list do not show until the next call.
     */
    private ArrayList<Integer> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private int mOutPos;
    private WorkSheetFilterItem mFilterItem;

    public void setDatalist(ArrayList<Integer> data,int outPos,WorkSheetFilterItem workSheetFilterItem) {
        mDataList.clear();
        this.mOutPos = outPos;
        this.mDataList.addAll(data);
        this.mFilterItem = workSheetFilterItem;
        notifyDataSetChanged();
    }

    public QuickDateItemAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickDateItemViewHolder(parent,mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true, since onCreateViewHolder builds only this holder type.
        if (holder instanceof QuickDateItemViewHolder){
            ((QuickDateItemViewHolder)holder).bind(mDataList.get(position),mOutPos,mFilterItem);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0:mDataList.size();
    }
}
