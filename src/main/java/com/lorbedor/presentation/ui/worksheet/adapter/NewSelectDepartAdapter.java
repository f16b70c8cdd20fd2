/*
 * Shows a flat list of departments using a single holder type. Each row is bound with its
 * department plus the multi-select flag and company id fixed at construction. Clicks reach
 * OnDepartClickListener through the listener each holder receives when it is created, so the
 * listener should be set before the list is shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewSelectDepartViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSelectDepartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SelectDepartment> mDataList = new ArrayList<>();
    private final boolean mIsMulitipleSelect;
    private final String mCompanyId;
    private OnDepartClickListener mOnDepartClickListener;

    /**
     * Swaps in the new list reference and redraws every row; a null list shows an empty list.
     */
    public void setDataList(List<SelectDepartment> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public NewSelectDepartAdapter(List<SelectDepartment> dataList, boolean isMuliti, String companyId) {
        mDataList = dataList;
        mIsMulitipleSelect = isMuliti;
        mCompanyId = companyId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewSelectDepartViewHolder(viewGroup, mOnDepartClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewSelectDepartViewHolder) {
            ((NewSelectDepartViewHolder) viewHolder).bind(mDataList.get(position), mIsMulitipleSelect, mCompanyId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnDepartClickListener(OnDepartClickListener onDepartClickListener) {
        mOnDepartClickListener = onDepartClickListener;
    }

    /**
     * Both callbacks take a row position; the adapter only passes the listener to holders and
     * never calls it itself.
     */
    public interface OnDepartClickListener {
        void onNextLevelClick(int position);
        void onSelectChange(int position);
    }
}
