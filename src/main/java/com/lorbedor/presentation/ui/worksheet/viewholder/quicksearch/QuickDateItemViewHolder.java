/*
 * Shows one preset date range as a chip in the quick search and reports taps on it. The
 * constructor inflates the shared option layout, binds its views and subscribes one click handler.
 * bind stores the range and outer position, labels the chip through WorkSheetCustomFilterUtil and
 * marks it selected when the current filter item is a date filter with the same range. A tap sends
 * onDateChaged with the stored outer position and range.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickDateItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    /**
     * Boxed range set by bind; it stays null until the first bind, so a tap before that passes
     * null.
     */
    private Integer mDateRange;
    private int mOutPos;

    public QuickDateItemViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    // The last two arguments are empty strings in every case here, so only the
                    // range identifies the choice.
                    onFilterValuesUpdateListener.onDateChaged(mOutPos, mDateRange, "", "");
                }
            }
        });
    }

    public void bind(Integer dateRange, int outPos, WorkSheetFilterItem filterItem) {
        mDateRange = dateRange;
        mOutPos = outPos;
        // Selection needs a non-null filter item of type DateEnum whose dateRange equals this
        // chip's; e.g. a filter dateRange of 3 selects the chip bound with 3 but not the one bound
        // with 4. dateRange is unboxed here and on the next line, so it must be non-null.
        boolean isSelect = filterItem != null
                && filterItem.filterType == WorkSheetFilterItem.FilterType.DateEnum && filterItem.dateRange == dateRange.intValue();
        mTvOption.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(dateRange.intValue()));
        mLlBg.setBackground(isSelect ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(isSelect ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
