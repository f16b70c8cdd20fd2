/*
 * Shows one quick-search filter row whose options are laid out as wrapping chips in a nested list,
 * beside a summary of what is selected. The constructor inflates the row, binds the views, and
 * gives the inner list a flow layout, 4 dp spacing and an adapter that reports changes to the
 * listener it is given. bind hands the filter list and the row's outer position to that adapter.
 * It then counts the selected entries to fill the summary text.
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

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickFilterNormalFilterAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class QuickSearchNormalFiltersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.recycler_view)
    NestedRecyclerView mRecyclerView;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    /**
     * Created once per row and reused across binds; only its data changes.
     */
    private final QuickFilterNormalFilterAdapter mAdapter;

    public QuickSearchNormalFiltersViewHolder(@NonNull ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_normal_filter_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        // Nested scrolling is off, so the chip list does not take part in nested scrolling with
        // the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        // 4 dp is converted to pixels for the current screen before it is used as the gap between
        // chips.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
        mAdapter = new QuickFilterNormalFilterAdapter(onFilterValuesUpdateListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * outPos is passed on untouched to the adapter. Summary: none selected gives an empty string
     * and one gives that entry's name. More than one gives the formatted count; with three
     * selected, for example, selected_options_size is filled with 3.
     */
    public void bind(ArrayList<WorkSheetFilterList> filters, int outPos) {
        mAdapter.setDataList(filters, outPos);
        int count = getFilterListSelectSize(filters);
        if (count > 0) {
            if (count == 1) {
                String content = getFilterListSelectName(filters);
                mTvSelectedContent.setText(content);
            } else {
                String content = ResUtil.getStringRes(R.string.selected_options_size, count);
                mTvSelectedContent.setText(content);
            }
        } else {
            mTvSelectedContent.setText("");
        }
    }

    /**
     * A null list counts as zero, so bind then clears the summary.
     */
    private int getFilterListSelectSize(ArrayList<WorkSheetFilterList> filters) {
        int size = 0;
        if (filters != null) {
            for (WorkSheetFilterList filterList : filters) {
                if (filterList.isSelected) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Returns the first selected entry's name. bind calls it only when exactly one entry is
     * selected, so the first is also the only one.
     */
    private String getFilterListSelectName(ArrayList<WorkSheetFilterList> filters) {
        if (filters != null) {
            for (WorkSheetFilterList filterList : filters) {
                if (filterList.isSelected) {
                    return filterList.name;
                }
            }
        }
        return "";
    }

}
