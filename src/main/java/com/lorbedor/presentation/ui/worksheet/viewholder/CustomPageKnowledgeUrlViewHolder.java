/*
 * Shows a knowledge-center link component as an optional title and the linked node's name, or a
 * fixed "missing" message when the component carries no node.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * A custom page's link to a knowledge center file: the file's name, or why it cannot be shown.
 */
public class CustomPageKnowledgeUrlViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle;
    private final TextView mTvName;

    public CustomPageKnowledgeUrlViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_knowledge, parent, false));
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // The title shows only with mobile settings present, titleVisible set and non-empty text,
        // and is emptied when hidden so a reused holder keeps no old title.
        boolean titleShown = component.mobile != null && component.mobile.titleVisible && !TextUtils.isEmpty(component.mobile.title);
        mTvTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        mTvTitle.setText(titleShown ? component.mobile.title : "");
        // A null node falls back to the string resource instead of setting null text.
        if (component.mNode != null) {
            mTvName.setText(component.mNode.node_name);
        } else {
            mTvName.setText(R.string.custom_page_knowledge_missing);
        }
    }
}
