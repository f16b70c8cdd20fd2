/*
 * Shows one row per WorkSheetFilterList, each bound by a QucikSearchNormalViewHolder that reports
 * value changes to the listener given to the constructor. Each row receives its own index and the
 * outer position from setDataList, so the listener can tell which inner and outer item changed.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QucikSearchNormalViewHolder;

import java.util.ArrayList;

public class QuickFilterNormalFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetFilterList> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private int mOutPos;

    public QuickFilterNormalFilterAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        this.mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show on the next
     * rebind; a null list makes getItemCount return 0.
     */
    public void setDataList(ArrayList<WorkSheetFilterList> dataMap,int outPos) {
        this.mDataList = dataMap;
        this.mOutPos = outPos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new QucikSearchNormalViewHolder(parent,mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true, as onCreateViewHolder makes only this type.
        if (holder instanceof QucikSearchNormalViewHolder){
            ((QucikSearchNormalViewHolder) holder).bind(mDataList.get(position) , position,mOutPos);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
