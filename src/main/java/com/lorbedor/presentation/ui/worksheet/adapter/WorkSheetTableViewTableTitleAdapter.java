/*
 * Draws a table's header as a row of single-line cells, one per field, each showing its field's
 * name. Each cell is sized with WorkSheetTableViewUtils.getItemWidthByType, so it sits over the
 * matching body cells. With both the line-label flag and select mode on, every cell shows a check
 * mark instead of the name.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

/**
 * A table's header row: one cell per field with its name, as wide as the body's cells. The
 * header over the lines' labels (isSunRowTitleTitle) shows a check mark in select mode.
 */
public class WorkSheetTableViewTableTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; setDataList then keeps the caller's list itself.
     */
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private boolean mIsSelectedMode;
    private boolean mIsSunRowTitleTitle;

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setIsSelectedMode(boolean isSelectedMode) {
        mIsSelectedMode = isSelectedMode;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so set it before setDataList or setIsSelectedMode, which both do.
     */
    public void setIsSunRowTitleTitle(boolean isSunRowTitleTitle) {
        mIsSunRowTitleTitle = isSunRowTitleTitle;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        int padding = DisplayUtil.dp2Px(8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setSingleLine(true);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        // Header text uses text_sub, while body cells use text_main.
        cell.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_sub));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorksheetTemplateControl control = mDataList.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(mIsSunRowTitleTitle && mIsSelectedMode ? "☑" : control.mControlName);
        // Layout params are set on each bind because the width depends on which field this
        // recycled cell now shows. The 44 dp height matches the body cells.
        cell.setLayoutParams(new RecyclerView.LayoutParams(WorkSheetTableViewUtils.getItemWidthByType(control), DisplayUtil.dp2Px(44)));
    }
}
