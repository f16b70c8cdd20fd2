/*
 * Inflates the blank custom-page tile and binds nothing to it, so the inflated layout alone is
 * what the tile shows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * A custom page's blank space.
 */
public class CustomPageEmptyViewHolder extends RecyclerView.ViewHolder {

    public CustomPageEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_empty, parent, false));
    }

    /**
     * Leaves the view as it was inflated, whatever the component holds.
     */
    public void bind(CustomPageData.CustomPageComponent component) {
    }
}
