/*
 * Lists the filter items using a single holder type. Each row is bound with its item, the full
 * template control list and the selected id fixed at construction. Row clicks go to the
 * OnRecyclerItemClickListener each holder receives when it is created, so the listener should be
 * set before rows are built. A null item list shows no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSearchSelectTextFiledViewHolder;

import java.util.ArrayList;

public class QuickSearchSelectTextFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private final ArrayList<WorksheetTemplateControl> mAllControls;
    private final String mSelectedId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * The lists are kept by reference, and later changes to them show only after the RecyclerView
     * is told to redraw.
     */
    public QuickSearchSelectTextFiledAdapter(ArrayList<WorkSheetFilterItem> filterItems, ArrayList<WorksheetTemplateControl> templateControlList,String selectedId) {
        mDataList = filterItems;
        mAllControls = templateControlList;
        mSelectedId=selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickSearchSelectTextFiledViewHolder(viewGroup,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof QuickSearchSelectTextFiledViewHolder) {
            ((QuickSearchSelectTextFiledViewHolder) viewHolder).bind(mDataList.get(position), mAllControls,mSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
