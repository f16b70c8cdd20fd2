package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Taps on a paged list: a row, a long press on a row, the end of the list reached, the footer.
 */
public interface LoadMoreAdapterItemClickListener {
    void itemClickListener(RecyclerView.ViewHolder holder, int position);

    void itemLongClickListener(RecyclerView.ViewHolder holder, int position);

    void loadMore();

    void footViewClick();
}
