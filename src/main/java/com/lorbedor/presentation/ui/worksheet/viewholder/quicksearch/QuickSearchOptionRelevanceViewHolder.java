/*
 * Shows one quick-search filter row: a control name, a summary of the current selection, and a
 * flow-laid list of choices. The choices are either the control's options or a list of related
 * records. bind finds the control for the filter item and marks each choice selected when its key
 * or row id is in the item's values. It hands the list to one of two adapters and writes the
 * summary. A posted task then caps the list height and decides whether the expand text shows.
 * Clicks on that text report the position, filter item and control through the listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickOptionItemAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickRelevanceItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.mylibs.assist.L;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchOptionRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set by bind and read by the expand click handler, so a click reports the most recent bind.
     */
    private WorkSheetFilterItem mFilterItem;
    /**
     * Holds the clone of the matched control, or null when the controls list has no entry with the
     * item's id.
     */
    private WorksheetTemplateControl currentControl;
    private QuickOptionItemAdapter mAdapter;
    private final QuickRelevanceItemAdapter mRelevanceAdapter;
    private final FlowLayoutManager mLayoutManager;

    public QuickSearchOptionRelevanceViewHolder(@NonNull ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_option_relevance_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        // Both adapters are built once and swapped per bind. No layout position exists yet during
        // construction, so RecyclerView.NO_POSITION is passed here; bind passes the current
        // position through setDatalist.
        mAdapter = new QuickOptionItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mRelevanceAdapter = new QuickRelevanceItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        RxViewUtil.clicks(mTvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, clicks on the expand text do nothing.
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onLookMoreClick(getLayoutPosition(), mFilterItem, currentControl);
                }
            }
        });
    }


    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl>  controls) {
        mFilterItem = filterItem;
        mTvControlName.setText(filterItem.mControlName);
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls,filterItem.controlId);
        // When no control matches, neither branch runs, so the adapter and summary keep what an
        // earlier bind set. Only the height pass below runs.
        currentControl = control != null ? control.clone() : null;
        if (currentControl != null) {
            if (currentControl.isOptionControl()) {
                mRecyclerView.setAdapter(mAdapter);
                // Every flag is cleared first so selections from an earlier bind don't carry over.
                // Only options whose key is in values are then set; options a, b, c with values
                // [b] leave only b selected.
                if (currentControl.mOptions != null) {
                    for (TaskProjectOption option : currentControl.mOptions) {
                        option.isSelected = false;
                    }
                }
                if (filterItem.values != null && currentControl.mOptions != null) {
                    for (TaskProjectOption option : currentControl.mOptions) {
                        if (filterItem.values.contains(option.key)) {
                            option.isSelected = true;
                        }
                    }
                }
                mAdapter.setDatalist(currentControl.mOptions, getLayoutPosition());
                // One selection shows its name, and several show the count string; three
                // selections give selected_options_size filled with 3, and none give empty text.
                int size = WorkSheetControlUtils.getSelectSize(currentControl.mOptions);
                if (size > 0) {
                    if (size == 1) {
                        String name = WorkSheetControlUtils.getSelectOptionName(currentControl.mOptions);
                        mTvSelectedContent.setText(name);
                    } else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, size));
                    }
                } else {
                    mTvSelectedContent.setText("");
                }
            } else if (currentControl.mType == 29) {
                mRecyclerView.setAdapter(mRelevanceAdapter);
                if (filterItem.relevanceList != null) {
                    for (WorksheetRecordListEntity entity : filterItem.relevanceList){
                        // Unlike the option branch, flags stay as they were when values is null.
                        // The entities belong to filterItem.relevanceList itself, so the flags
                        // remain on the filter item. A null list leaves the adapter's old data in
                        // place.
                        if (filterItem.values != null) {
                            if (filterItem.values.contains(entity.mRowId)) {
                                entity.isSelected = true;
                            } else {
                                entity.isSelected = false;
                            }
                        }
                    }
                    mRelevanceAdapter.setDatalist((ArrayList) filterItem.relevanceList, getLayoutPosition());
                }
                // The count and name come from relevanceList and values, not from the flags set
                // above. An empty name is shown as the unnamed string.
                int size = WorkSheetControlUtils.getReleanceSelectSize((ArrayList) filterItem.relevanceList, filterItem.values);
                if (size > 0) {
                    if (size == 1) {
                        String name = WorkSheetControlUtils.getReleanceSelectName((ArrayList) filterItem.relevanceList, filterItem.values);
                        mTvSelectedContent.setText(TextUtils.isEmpty(name) ? ResUtil.getStringRes(R.string.unnamed) : name);
                    } else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, size));
                    }
                } else {
                    mTvSelectedContent.setText("");
                }
            }
        }
        // Posted so it runs after the list has laid out the new data and the flow layout manager
        // can report its total height.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                int height = mLayoutManager.getTotalHeight();
                L.d("高度height:" + height + "   meheight:" + mRecyclerView.getMeasuredHeight());
                // Content at least 102dp tall is clipped to 102dp and the expand text is shown;
                // 150dp of content becomes a 102dp list with the text visible.
                if (height >= DisplayUtil.dp2Px(102)) {
                    params.height = DisplayUtil.dp2Px(102);
                    mTvExpend.setVisibility(View.VISIBLE);
                } else {
                    // Shorter content wraps. Option controls then hide the expand text, while
                    // relevance rows and rows with no matched control keep it visible.
                    if (currentControl != null && currentControl.isOptionControl()) {
                        mTvExpend.setVisibility(View.GONE);
                    } else {
                        mTvExpend.setVisibility(View.VISIBLE);
                    }
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Setting the params again applies the changed height.
                mRecyclerView.setLayoutParams(params);
                mRecyclerView.invalidate();
            }
        });
    }
}
