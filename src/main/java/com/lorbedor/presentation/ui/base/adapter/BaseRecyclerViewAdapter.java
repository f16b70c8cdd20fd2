/*
 * Gives any RecyclerView adapter one shared row-tap listener. The listener is attached to each row
 * as it is bound and is looked up only when a tap happens. As a result, a listener set later also
 * applies to rows that are already bound.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose rows report taps to one listener.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The tap uses the holder's current adapter position rather than the position it was
            // bound at, so rows that have moved report correctly. Taps during removal or before a
            // layout pass give NO_POSITION and are dropped.
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
    }
}
