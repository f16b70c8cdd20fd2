/*
 * Shows one normal quick-search filter entry as a tappable chip and reports taps on it. The
 * constructor inflates item_quick_search_option, binds tv_option and ll_bg and subscribes one
 * click handler for the holder's lifetime. bind stores the current WorkSheetFilterList and outer
 * position and restyles the chip. The handler reads those fields at tap time, so a recycled holder
 * reports whatever item was bound last.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QucikSearchNormalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Outer position from bind, sent first in onNormalFilerClick next to the holder's own layout
     * position; e.g. bind(list, 0, 2) on the item at layout position 3 makes a tap report (2, 3,
     * list).
     */
    private int mOutposition;
    private WorkSheetFilterList mWorkSheetFilterList;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    public QucikSearchNormalViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener taps do nothing.
                if (onFilterValuesUpdateListener != null)
                    onFilterValuesUpdateListener.onNormalFilerClick(mOutposition, getLayoutPosition(), mWorkSheetFilterList);
            }
        });
    }

    public void bind(WorkSheetFilterList workSheetFilterList, int pos, int outPos) {
        this.mOutposition = outPos;
        this.mWorkSheetFilterList = workSheetFilterList;
        mTvOption.setText(workSheetFilterList.name);
        // isSelected switches the background and the text colour together: the selected drawable
        // goes with white text, and the normal drawable with the main text colour.
        mLlBg.setBackground(workSheetFilterList.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(workSheetFilterList.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
