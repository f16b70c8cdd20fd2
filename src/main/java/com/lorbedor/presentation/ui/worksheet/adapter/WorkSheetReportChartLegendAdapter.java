/*
 * Shows a chart's legend as a list of text items, each holding one series' name drawn in that
 * series' colour. setDataList swaps the list and redraws it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;

import java.util.ArrayList;

/**
 * A chart's legend: each series' name in its colour.
 */
public class WorkSheetReportChartLegendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private ArrayList<ReportLegend> mDataList = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, so it must not be null; later changes to it appear
     * only after another notify.
     */
    public void setDataList(ArrayList<ReportLegend> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_legend, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportLegend legend = mDataList.get(position);
        TextView name = (TextView) holder.itemView;
        name.setText(legend.name);
        try {
            // The colour string is parsed on every bind, so "#FF0000" gives red. Any
            // RuntimeException, as from an unknown or null string, falls back to black.
            name.setTextColor(Color.parseColor(legend.color));
        } catch (RuntimeException e) {
            name.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
