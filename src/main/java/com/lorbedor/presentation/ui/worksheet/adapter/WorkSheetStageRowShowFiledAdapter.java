/*
 * Lists the fields shown on a record card, one line each. Each line holds the field's formatted
 * value. When the constructor's flag is set, the value is prefixed with the field's name through
 * card_field_value.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

/**
 * The fields a card shows, one a line: the value, after the field's name when the view shows names.
 */
public class WorkSheetStageRowShowFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, read at every bind and never changed here.
     */
    private final ArrayList<WorksheetTemplateControl> mControls;
    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledAdapter(ArrayList<WorksheetTemplateControl> controls, boolean showControlName) {
        mControls = controls;
        mShowControlName = showControlName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_show_field, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorksheetTemplateControl control = mControls.get(position);
        // formatControlTitleValue turns the stored value into display text. With names on, a field
        // named Status holding Open reads as card_field_value filled with Status and Open.
        String value = WorkSheetControlUtils.formatControlTitleValue(control, holder.itemView.getContext());
        ((TextView) holder.itemView).setText(mShowControlName
                ? holder.itemView.getContext().getString(R.string.card_field_value, control.mControlName, value) : value);
    }

    @Override
    public int getItemCount() {
        return mControls.size();
    }
}
