/*
 * Shows one TaskProjectOption as a chip in the quick search and reports taps. The constructor
 * inflates the shared option layout, binds the views and subscribes one click handler. bind stores
 * the option and outer position and styles the chip from option.isSelected. A tap calls
 * onOptionRelevanceClick with the outer position, current layout position, the option and null,
 * the slot QuickRelevanceItemViewHolder fills instead.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickOptionItemViewHolder extends RecyclerView.ViewHolder {
    private int mOutposition;
    private TaskProjectOption mOption;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    public QuickOptionItemViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mOption is read at tap time, so after recycling the tap reports the option bound
                // last.
                if (onFilterValuesUpdateListener != null)
                    onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(), mOption, null);
            }
        });
    }

    public void bind(TaskProjectOption option, int outPos) {
        this.mOutposition = outPos;
        mOption = option;
        // option must be non-null here, because its value and isSelected are read directly.
        mTvOption.setText(option.value);
        mLlBg.setBackground(option.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(option.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
