/*
 * Turns touches on this view into list jumps. The touch's height within the view, as a fraction,
 * picks the row at the same fraction of the adapter's items, and the list scrolls that row to the
 * top. While a finger is down, a bubble shows the adapter's text for the row and the scroll
 * listener hears true. On lift or cancel the bubble hides and the listener hears false.
 * setRecyclerView must run before touches can move the list.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A scroll bar beside a list: dragging it moves the list to the same share of its length, and a
 * bubble shows the text the adapter gives for the row reached.
 */
public class RecyclerViewFastScroller extends FrameLayout {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int position);
    }

    public interface OnScrollListener {
        void onScroll(boolean isScrolling);
    }

    private final TextView mBubble;
    private RecyclerView mRecyclerView;
    private OnScrollListener mOnScrollListener;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubble = new TextView(context);
        mBubble.setBackgroundColor(Color.DKGRAY);
        mBubble.setTextColor(Color.WHITE);
        mBubble.setGravity(Gravity.CENTER);
        mBubble.setVisibility(INVISIBLE);
        addView(mBubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning true on down is what makes the view get the move and up events that
                // follow. max(1, height) keeps a view not yet laid out from dividing by zero.
                scrollTo(event.getY() / Math.max(1, getHeight()));
                mBubble.setVisibility(VISIBLE);
                notifyScroll(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBubble.setVisibility(INVISIBLE);
                notifyScroll(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float proportion) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        // Touches past either end still land on a row. With 40 items, y 250 in a 1000px view gives
        // 0.25 × 40 = row 10, and y 1200 gives 48, which is cut to row 39. The next cast needs a
        // LinearLayoutManager or a subclass of it.
        int position = Math.min(count - 1, Math.max(0, (int) (proportion * count)));
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // An adapter without BubbleTextGetter leaves the bubble's text as it was.
        if (mRecyclerView.getAdapter() instanceof BubbleTextGetter) {
            mBubble.setText(((BubbleTextGetter) mRecyclerView.getAdapter()).getTextToShowInBubble(position));
        }
    }

    private void notifyScroll(boolean isScrolling) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(isScrolling);
        }
    }
}
