/*
 * Receives a long press on a list item, with its view and position.
 */
package com.lorbedor.app.interfaces;

import android.view.View;

public interface OnRecyclerItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
