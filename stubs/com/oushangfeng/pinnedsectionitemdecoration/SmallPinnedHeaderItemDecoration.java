// Stand-in for the pinned-section item decoration library (not served by any registry): keeps the
// given part (an id) of the section header above the list's first visible row drawn at the top.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SmallPinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mPinnedId;
    private final int mHeaderType;

    private SmallPinnedHeaderItemDecoration(int pinnedId, int headerType) {
        mPinnedId = pinnedId;
        mHeaderType = headerType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && adapter.getItemViewType(position) != mHeaderType) {
            position--;
        }
        if (position < 0) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            holder = adapter.createViewHolder(parent, mHeaderType);
            adapter.bindViewHolder(holder, position);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
        }
        View pinned = holder.itemView.findViewById(mPinnedId);
        if (pinned == null || pinned.getVisibility() != View.VISIBLE) {
            return;
        }
        c.save();
        // The pinned view is always drawn at the top edge with no vertical offset, so in this stub
        // the next section's header never pushes it up as it does in the library.
        c.translate(pinned.getLeft(), 0);
        pinned.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int mPinnedId;
        private final int mHeaderType;

        public Builder(int pinnedId, int headerType) {
            mPinnedId = pinnedId;
            mHeaderType = headerType;
        }

        public SmallPinnedHeaderItemDecoration create() {
            return new SmallPinnedHeaderItemDecoration(mPinnedId, mHeaderType);
        }
    }
}
