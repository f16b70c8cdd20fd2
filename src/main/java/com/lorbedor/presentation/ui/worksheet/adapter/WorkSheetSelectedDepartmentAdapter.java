/*
 * Shows a field's chosen departments as plain text tags, one per department, built in code rather
 * than inflated from a layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import java.util.List;

/**
 * The chosen departments of a field, as tags.
 */
public class WorkSheetSelectedDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself. It must not be null, and changes to it appear only after the
     * caller notifies the adapter.
     */
    private final List<SelectDepartment> mDepartments;

    public WorkSheetSelectedDepartmentAdapter(List<SelectDepartment> departments) {
        mDepartments = departments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tag = new TextView(parent.getContext());
        // setPadding takes pixels, so this is 16 px across and 4 px down on every screen density.
        tag.setPadding(16, 4, 16, 4);
        tag.setBackgroundResource(R.color.gray_link_bg);
        tag.setTextColor(ResUtil.getColorRes(R.color.text_main));
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDepartments.get(position).departmentName);
    }

    @Override
    public int getItemCount() {
        return mDepartments.size();
    }
}
