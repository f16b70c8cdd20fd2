/*
 * Row holder for a section heading, whose text and visibility are set by the caller.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * A row that only names the section below it.
 */
public class LabelViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvLabel;

    public LabelViewHolder(View itemView) {
        super(itemView);
        mTvLabel = (TextView) itemView.findViewById(R.id.tv_label);
    }

    public void setLabel(String label) {
        mTvLabel.setText(label);
    }

    /**
     * Hidden with GONE, so the label takes up no space, though the row itself still remains in the
     * list.
     */
    public void setLabelHide(boolean hide) {
        mTvLabel.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
