/*
 * Binds one row of the department picker: name, checked state and a "next level" link. Taps go to
 * the adapter's listener as positions, so the listener looks the department up in its own list.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;

/**
 * A department to pick: a tap on the row picks it or drops it, "Sub-departments" opens the ones
 * under it. The whole organisation (the company's id) has none to open.
 */
public class NewSelectDepartViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox mCbSelect;
    private final TextView mTvName;
    private final TextView mTvNextLevel;

    public NewSelectDepartViewHolder(@NonNull ViewGroup parent, NewSelectDepartAdapter.OnDepartClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_depart, parent, false));
        mCbSelect = (CheckBox) itemView.findViewById(R.id.cb_select);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvNextLevel = (TextView) itemView.findViewById(R.id.tv_next_level);
        // getAdapterPosition is read at tap time, so the position stays current after moves;
        // during removal or a pending layout it is RecyclerView.NO_POSITION (-1), and the listener
        // receives that value as it is.
        itemView.setOnClickListener(v -> listener.onSelectChange(getAdapterPosition()));
        mTvNextLevel.setOnClickListener(v -> listener.onNextLevelClick(getAdapterPosition()));
    }

    public void bind(SelectDepartment department, boolean isMulitipleSelect, String companyId) {
        mTvName.setText(department.departmentName);
        mCbSelect.setChecked(department.isSelected);
        // departmentId must not be null, because equals is called on it. Example: with id "c1" and
        // companyId "c1", the link is hidden even when haveSubDepartment is true.
        boolean canOpen = department.haveSubDepartment && !department.departmentId.equals(companyId);
        mTvNextLevel.setVisibility(canOpen ? View.VISIBLE : View.GONE);
    }
}
