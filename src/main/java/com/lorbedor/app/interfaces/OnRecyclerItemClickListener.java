/*
 * Receives a tap on a list item, with its view and position.
 */
package com.lorbedor.app.interfaces;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
