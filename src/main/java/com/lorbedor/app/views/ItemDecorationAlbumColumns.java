/*
 * Gives each grid cell left and right insets so that every gap between columns adds up to one
 * spacing, while the outer edges get none. Every row after the first also gets a top gap of one
 * spacing.
 */
package com.lorbedor.app.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cards of a grid, the given number of columns wide.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final int mColumns;

    public ItemDecorationAlbumColumns(int spacingPx, int columns) {
        mSpacing = spacingPx;
        mColumns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mColumns;
        // With spacing 12 and 3 columns, column 0 gets left 0 and right 8, column 1 gets 4 and 4,
        // and column 2 gets 8 and 0, so each inner gap sums to 12.
        outRect.left = mSpacing * column / mColumns;
        outRect.right = mSpacing - mSpacing * (column + 1) / mColumns;
        outRect.top = position >= mColumns ? mSpacing : 0;
    }
}
