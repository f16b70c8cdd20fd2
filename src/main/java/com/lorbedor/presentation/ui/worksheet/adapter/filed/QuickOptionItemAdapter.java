/*
 * Lists TaskProjectOption values as rows bound by QuickOptionItemViewHolder, which reports changes
 * through the listener given to the constructor. Every row is bound with the same outer position,
 * first taken from the constructor and then replaced by each setDatalist call.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickOptionItemViewHolder;

import java.util.ArrayList;

public class QuickOptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickOptionItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        this.mOutPosition = outPosition;
        this.mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    /**
     * Clears and refills the adapter's own list, so the caller keeps ownership of dataList;
     * dataList must not be null, since addAll is called on it directly.
     */
    public void setDatalist(ArrayList<TaskProjectOption> dataList ,int outPosition) {
        mOutPosition = outPosition;
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }
    /**
     * Shared by all rows and read at bind time, so a change here takes effect on the next rebind.
     */
    private int mOutPosition;

    public void setOutPosition() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickOptionItemViewHolder(parent,mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickOptionItemViewHolder){
            ((QuickOptionItemViewHolder) holder).bind(mDataList.get(position) , mOutPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
