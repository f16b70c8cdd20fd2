// Stand-in for the multi-item adapter library (com.freelib.multiitem, not served by any
// registry): the holder of one item's view.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
