/*
 * Shows a rich-text component's value, parsed as HTML by Html.fromHtml, as styled text in a single
 * TextView.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * A custom page's rich text: its HTML shown as styled text.
 */
public class CustomPageRichTextViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvContent;

    public CustomPageRichTextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text, parent, false));
        // The inflated root is itself the TextView, so the layout's root element must be a
        // TextView or this cast throws.
        mTvContent = (TextView) itemView;
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // A null value becomes an empty string, so fromHtml gets non-null input and the tile shows
        // blank.
        mTvContent.setText(Html.fromHtml(component.value == null ? "" : component.value));
    }
}
