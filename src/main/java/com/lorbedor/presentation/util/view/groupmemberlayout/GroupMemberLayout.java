/*
 * Lays out a horizontal row of square avatar views made by its adapter, and rebuilds every view
 * whenever the adapter's data changes.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of small avatars, as its adapter makes them.
 */
public class GroupMemberLayout extends LinearLayout {
    private static final int AVATAR_DP = 28;
    private static final int GAP_DP = 4;

    private GroupMemberLayoutAdapter<?> mAdapter;

    public GroupMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(GroupMemberLayoutAdapter<?> adapter) {
        mAdapter = adapter;
        // Attaching lets the adapter's setData call refresh later, and the adapter must not be
        // null.
        adapter.attach(this);
        refresh();
    }

    void refresh() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Pixel sizes are truncated: at density 1.5 an avatar is 42px and the gap 6px. The gap
        // also follows the last avatar.
        int size = (int) (AVATAR_DP * density);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = (int) (GAP_DP * density);
            addView(mAdapter.getView(i), params);
        }
    }
}
