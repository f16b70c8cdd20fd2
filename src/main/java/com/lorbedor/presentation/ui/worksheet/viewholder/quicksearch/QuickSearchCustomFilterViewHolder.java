/*
 * A row that opens the custom filter. Clicking anywhere on it calls onCustomFilterClick without a
 * position. bind only shows or hides the selected marker.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickSearchCustomFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public QuickSearchCustomFilterViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_filter_custom_filter, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed on itemView rather than a child view, so the whole row is the click target.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, clicks do nothing.
                if(onFilterValuesUpdateListener != null){
                    onFilterValuesUpdateListener.onCustomFilterClick();
                }
            }
        });
    }

    public void bind(boolean selected){
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the row's layout.
        mIvSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
