/*
 * Shows one linked worksheet record as a chip in the quick search and reports taps. The
 * constructor inflates the shared option layout, binds the views, keeps the parent's Context and
 * subscribes one click handler. bind stores the record and outer position, formats the record's
 * title control into the label and styles the chip from isSelected. A tap calls
 * onOptionRelevanceClick with the outer position, the layout position, null for the option and the
 * stored record, the reverse of QuickOptionItemViewHolder's arguments.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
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
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickRelevanceItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent once at construction, because bind needs a Context to format the
     * title.
     */
    private final Context mContext;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    private int mOutposition;
    private WorksheetRecordListEntity mEntity;


    public QuickRelevanceItemViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mEntity is read at tap time, so a recycled holder reports the record bound last.
                if (onFilterValuesUpdateListener != null)
                    onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(), null, mEntity);
            }
        });
    }

    public void bind(WorksheetRecordListEntity entity, int outPos) {
        this.mOutposition = outPos;
        this.mEntity = entity;
        // The label is the record's title control formatted by WorkSheetControlUtils, not a plain
        // text field, and entity must be non-null.
        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        mTvOption.setText(title);
        // isSelected sets the selected background with white text, or the normal background with
        // the main text colour.
        mLlBg.setBackground(entity.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(entity.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
