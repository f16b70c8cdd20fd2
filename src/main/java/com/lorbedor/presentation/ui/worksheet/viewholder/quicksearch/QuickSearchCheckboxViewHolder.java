/*
 * A RecyclerView row for a two-option checkbox filter in quick search. The constructor inflates
 * the row, binds its views with ButterKnife and subscribes the two option containers to report
 * clicks to the listener. bind writes the control name. If the filter's control exists in the
 * template list, it styles the two options by filterType: 2 highlights the checked option, 6
 * highlights the unchecked one, and any other value shows both as normal. A click does not restyle
 * the row itself. It only informs the listener, so the new look appears when bind runs again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickDateItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchCheckboxViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.iv_checkbox_unchecked)
    ImageView mIvCheckboxUnchecked;
    @BindView(R.id.tv_unchecked)
    TextView mTvUnchecked;
    @BindView(R.id.ll_checkbox_unchecked)
    LinearLayout mLlCheckboxUnchecked;
    @BindView(R.id.iv_checkbox_checked)
    ImageView mIvCheckboxChecked;
    @BindView(R.id.tv_checked)
    TextView mTvChecked;
    @BindView(R.id.ll_checkbox_checked)
    LinearLayout mLlCheckboxChecked;
    private QuickDateItemAdapter mAdapter;

    public QuickSearchCheckboxViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_checkbox_out_container, parent, false));
        // Must run before the click subscriptions below, because the option containers are null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, itemView);
        // 是
        RxViewUtil.clicks(mLlCheckboxChecked).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is optional: with null, clicks are ignored.
                if (onFilterValuesUpdateListener != null){
                    // The second argument is always 0 from this holder. true marks a click on the
                    // checked option.
                    onFilterValuesUpdateListener.onCheckBoxControlClick(getLayoutPosition(), 0, true);
                }
            }
        });

        RxViewUtil.clicks(mLlCheckboxUnchecked).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null){
                    // The same call as the checked option, with false to mark the unchecked side.
                    onFilterValuesUpdateListener.onCheckBoxControlClick(getLayoutPosition(), 0, false);
                }
            }
        });
    }

    /**
     * Redraws both options from the item's filterType on every bind. This matters because holders
     * are reused, and a row would otherwise keep the previous item's highlight.
     */
    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> templateControlModels) {
        // Set before the control lookup, so the name shows even when no matching template control
        // exists.
        mTvControlName.setText(filterItem.mControlName);
        WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(templateControlModels, filterItem.controlId);

        // Without a matching template control, the option styling is not touched on this bind.
        if (currentControl == null) {
            return;
        }

        // With filterType 2, the checked option gets the selected background, white text and the
        // white "on" icon. The unchecked option gets the normal background and main text color.
        if (filterItem.filterType == 2) {
            mLlCheckboxChecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected));
            mTvChecked.setTextColor(ResUtil.getColorRes(R.color.white));
            mIvCheckboxChecked.setImageResource(R.drawable.btn_checkbox_on_white);
            mIvCheckboxUnchecked.setImageResource(R.drawable.btn_checkbox_off);
            mLlCheckboxUnchecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvUnchecked.setTextColor(ResUtil.getColorRes(R.color.text_main));
        } else if (filterItem.filterType == 6) {
            mLlCheckboxUnchecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected));
            mTvUnchecked.setTextColor(ResUtil.getColorRes(R.color.white));
            mIvCheckboxChecked.setImageResource(R.drawable.btn_checkbox_on);
            mIvCheckboxUnchecked.setImageResource(R.drawable.btn_checkbox_off_white);
            mLlCheckboxChecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvChecked.setTextColor(ResUtil.getColorRes(R.color.text_main));
        } else {
            mLlCheckboxChecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvChecked.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mLlCheckboxUnchecked.setBackground(ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvUnchecked.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvCheckboxUnchecked.setImageResource(R.drawable.btn_checkbox_off);
            mIvCheckboxChecked.setImageResource(R.drawable.btn_checkbox_on);
        }
    }
}
