/*
 * Shows one custom-page component: an optional title and one Button per entry in the component's
 * button list. bind rebuilds the buttons on each call because the holder is reused, and a tap
 * reports the holder's position, the button's index and its data to the listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;

/**
 * A custom page's buttons, one under the other; a tap goes to the listener with the button.
 */
public class CustomPageButtonViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle;
    private final LinearLayout mLlButtons;
    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;

    public CustomPageButtonViewHolder(ViewGroup parent, CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_button, parent, false));
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mLlButtons = itemView.findViewById(R.id.ll_buttons);
        mOnBtnClickListener = onBtnClickListener;
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // The title shows only when mobile settings exist, titleVisible is set and the title is
        // non-empty.
        boolean titleShown = component.mobile != null && component.mobile.titleVisible && !TextUtils.isEmpty(component.mobile.title);
        mTvTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        // The text is cleared when hidden, so a reused holder keeps no earlier title.
        mTvTitle.setText(titleShown ? component.mobile.title : "");
        // Keeps the layout's first child and drops the buttons from the previous bind; with four
        // children it removes three, starting at index 1.
        mLlButtons.removeViews(1, mLlButtons.getChildCount() - 1);
        // Without a button component or a button list, only the title part is shown.
        if (component.mComponentButton == null || component.mComponentButton.buttonList == null) {
            return;
        }
        for (int i = 0; i < component.mComponentButton.buttonList.size(); i++) {
            // The index is copied into a final local so each click lambda keeps its own value.
            final int index = i;
            final ComponentButton.ButtonListBean bean = component.mComponentButton.buttonList.get(i);
            Button button = new Button(itemView.getContext());
            button.setText(bean.name);
            button.setOnClickListener(v -> {
                if (mOnBtnClickListener != null) {
                    // The position is read at click time, so it follows the holder's current place
                    // in the list rather than where it was bound.
                    mOnBtnClickListener.onBtnClick(getLayoutPosition(), index, bean);
                }
            });
            mLlButtons.addView(button);
        }
    }
}
