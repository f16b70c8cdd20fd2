/*
 * Shows the items of a menu resource as a plain vertical list in a popup window placed at given
 * window coordinates. inflate fills the MenuBuilder, and show turns each visible item into a text
 * row at that moment. A tap on a row closes the popup and then hands the item to the listener.
 * mPopupWindow holds the popup shown last, and isShowing and dismiss act on it.
 */
package com.lorbedor.presentation.util.view;

import android.app.Activity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A menu that pops up where the screen was last touched.
 */
public class FloatMenu {
    private final Activity mActivity;
    private final MenuBuilder mMenu;
    /**
     * Null until the first show, and each show puts a new popup here.
     */
    private PopupWindow mPopupWindow;
    private OnMenuItemClickListener mListener;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public FloatMenu(Activity activity) {
        mActivity = activity;
        mMenu = new MenuBuilder(activity);
    }

    public void inflate(int menuRes) {
        mActivity.getMenuInflater().inflate(menuRes, mMenu);
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The rows come from the menu as it is when show runs, so items added or hidden afterwards do
     * not change an open popup. With NO_GRAVITY, x and y offset the popup from the window's
     * top-left corner.
     */
    public void show(View anchor, int x, int y) {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView text = new TextView(mActivity);
            text.setText(item.getTitle());
            text.setPadding(32, 24, 32, 24);
            text.setEnabled(item.isEnabled());
            text.setTextColor(item.isEnabled() ? 0xFF333333 : 0xFF9E9E9E);
            text.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onMenuItemClick(item);
                }
            });
            content.addView(text);
        }
        mPopupWindow = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
