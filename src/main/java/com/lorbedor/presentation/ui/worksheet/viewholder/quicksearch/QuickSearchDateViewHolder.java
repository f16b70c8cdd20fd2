/*
 * A RecyclerView row for a date filter. It has tappable start and end date texts and a nested flow
 * list of date range options driven by QuickDateItemAdapter. The constructor sets up the nested
 * list once, with a flow layout, 4dp spacing and an adapter that shares the row's listener. It
 * also wires the start and end clicks to report the row position with true or false. bind parses
 * the item's dateRange JSON into integers for the adapter. It shows minValue and maxValue only
 * when filterType is 11 and clears them otherwise.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickDateItemAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchDateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.recycler_view)
    NestedRecyclerView mRecyclerView;
    /**
     * Created once per holder and reused across binds. Each bind replaces its data through
     * setDatalist.
     */
    private QuickDateItemAdapter mAdapter;
    /**
     * Kept so it can be given to the nested adapter as well as the click handlers.
     */
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener monFilterValuesUpdateListener;


    public QuickSearchDateViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_date_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        // Turned off so the inner list does not scroll on its own inside the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        this.monFilterValuesUpdateListener = onFilterValuesUpdateListener;
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        // The 4dp gap is converted to pixels before being given to the decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mAdapter = new QuickDateItemAdapter(monFilterValuesUpdateListener);
        mRecyclerView.setAdapter(mAdapter);

        // 选择开始时间
        RxViewUtil.clicks(mTvDateStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onFilterValuesUpdateListener != null){
                    // true marks the start date. The position is read at click time, so a recycled
                    // holder reports its current row.
                    onFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), true);
                }
            }
        });

        // 选择结束时间
        RxViewUtil.clicks(mTvDateEnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onFilterValuesUpdateListener != null){
                    // false marks the end date, on the same listener method as the start text.
                    onFilterValuesUpdateListener.onDateStartOrEndClick(getLayoutPosition(), false);
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> templateControlModels) {
        // Set first, so the name shows even when the template lookup fails.
        mTvControlName.setText(filterItem.mControlName);
        WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(templateControlModels, filterItem.controlId);

        // Without a matching template control, the nested adapter keeps whatever data it was last
        // given.
        if (currentControl != null) {
            // An empty default, kept when there is no advance setting or when parsing throws.
            ArrayList<Integer> dateRangeList = new ArrayList<>();
            if (filterItem != null && filterItem.mAdvanceSetting != null) {
                try {
                    Gson gson = new Gson();
                    // Parses a JSON integer array, so for example "[1,7,30]" becomes the list 1,
                    // 7, 30.
                    dateRangeList = gson.fromJson(filterItem.mAdvanceSetting.dateRange, new TypeToken<ArrayList<Integer>>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse failure is only logged, and the row still binds with the empty
                    // default list.
                    e.printStackTrace();
                }
            }

            // Gives the nested adapter the ranges, this row's layout position and the item itself.
            mAdapter.setDatalist(dateRangeList, getLayoutPosition(), filterItem);
        }
        // Only filterType 11 shows stored values. Any other type clears both texts, so a reused
        // row does not keep the previous item's dates.
        if(filterItem.filterType == 11){
            mTvDateStart.setText(filterItem.minValue);
            mTvDateEnd.setText(filterItem.maxValue);
        }else {
            mTvDateStart.setText("");
            mTvDateEnd.setText("");
        }
    }
}
