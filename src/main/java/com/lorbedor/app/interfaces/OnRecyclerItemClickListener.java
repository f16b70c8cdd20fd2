package com.lorbedor.app.interfaces;

import android.view.View;

/**
 * A tap on a list's row, with the row's index in the list's data.
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
