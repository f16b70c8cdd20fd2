/*
 * Shows one selectable row in a quick-filter list; the row is backed either by a TaskProjectOption
 * or by a WorksheetRecordListEntity. bind stores the item in mOption and mEntity, and both the
 * row-click subscription and the check listener read these fields when their event fires. The
 * checkbox is filled from the option first, or else from the entity's title control. A listener is
 * then installed that writes the new check state back into that item and notifies the adapter's
 * callback.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickSelectOptionRelevanceListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    DrawableBoundsCheckBox mTvName;
    private final Context mContext;

    private QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener;

    /**
     * Each bind sets these; they stay null until the first bind, so a click before then reports
     * two nulls.
     */
    private TaskProjectOption mOption;
    private WorksheetRecordListEntity mEntity;


    public QuickSelectOptionRelevanceListViewHolder(@NonNull ViewGroup parent, QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quick_filter_option_relevance_list, parent, false));

        ButterKnife.bind(this, itemView);
        mContext= parent.getContext();
        this.onOptionRelevanceClickListener = onOptionRelevanceClickListener;

        // This is subscribed once per holder, and because it reads mOption and mEntity, a recycled
        // holder reports whichever item it was last bound to.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onOptionRelevanceClickListener != null) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption,mEntity);
                }
            }
        });
    }

    public void bind(TaskProjectOption option, WorksheetRecordListEntity entity) {
        mOption = option;
        mEntity = entity;
        // The previous row's listener must not hear the new row's check state being set.
        mTvName.setOnCheckedChangeListener(null);
        // When both option and entity are null, the text and check state of the previously bound
        // item stay in place.
        if (option!=null){
            mTvName.setText(option.value);
            mTvName.setChecked(option.isSelected);
        }else if (entity!=null){
            // An entity row shows its title control's value, formatted by WorkSheetControlUtils
            // with this holder's context.
            String s = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
            mTvName.setText(s);
            mTvName.setChecked(entity.isSelected);
        }

        mTvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item keeps the state shown, so a later redraw shows it again.
                if (mOption != null) {
                    mOption.isSelected = isChecked;
                } else if (mEntity != null) {
                    mEntity.isSelected = isChecked;
                }
                if (onOptionRelevanceClickListener != null) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption,mEntity);
                }
            }
        });

    }
}
