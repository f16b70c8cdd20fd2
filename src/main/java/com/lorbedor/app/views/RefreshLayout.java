package com.lorbedor.app.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull to refresh, whose spinner can be set from any point of the screen's setup.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postRefreshing(final boolean refreshing) {
        post(() -> setRefreshing(refreshing));
    }
}
