/*
 * Builds the quick-search filter panel as one list. It holds a row per fast filter item, typed by
 * the item's dataType, then a normal-filters row when any normal filters are present, then a
 * custom filter row. getItemViewType maps each position to a row code, onCreateViewHolder turns
 * the code into a holder, and onBindViewHolder feeds that holder its data. Every holder gets the
 * same OnFilterValuesUpdateListener at creation, so the listener should be set before the list is
 * first shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCheckboxViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCustomFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchDateViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNormalFiltersViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNumberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchOptionRelevanceViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();
    private final ArrayList<WorksheetTemplateControl> mControls;
    private OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    /**
     * Read only when the custom filter row is bound.
     */
    private boolean mCustomSelected;

    //选项 关联类型
    private static final int ITEM_OPTION_RELEVANCE = 1;
    /**
     * Codes 101 and 102 sit apart from codes 1 to 4, which are used for filter item rows, so the
     * two extra rows never share a holder type with them.
     */
    private static final int ITEM_NORMAL_FILTERS = 101;
    private static final int ITEM_CUSTOM_FILTER = 102;
    private static final int TYPE_DATETIME = 2;
    private static final int TYPE_CHECKBOX_CONTROL = 3;
    private static final int TYPE_NUMBER = 4;

    public QuickSearchFiledAdapter(ArrayList<WorkSheetFilterItem> fastFilterItems,
                                   ArrayList<WorksheetTemplateControl> controls) {
        mDataList = fastFilterItems;
        mControls = controls;
    }

    /**
     * Does not redraw anything; the new value shows only when the custom filter row is next bound.
     */
    public void setCustomSelected(boolean customSelected) {
        mCustomSelected = customSelected;
    }

    /**
     * An unknown code gets an option/relevance holder, matching the fallback in getItemViewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == ITEM_OPTION_RELEVANCE) {
            return new QuickSearchOptionRelevanceViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if (type == TYPE_DATETIME) {
            return new QuickSearchDateViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if (type == TYPE_CHECKBOX_CONTROL) {
            return new QuickSearchCheckboxViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if (type == TYPE_NUMBER) {
            return new QuickSearchNumberViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if (type == ITEM_CUSTOM_FILTER) {
            return new QuickSearchCustomFilterViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        } else if (type == ITEM_NORMAL_FILTERS) {
            return new QuickSearchNormalFiltersViewHolder(viewGroup, mOnFilterValuesUpdateListener);
        }
        return new QuickSearchOptionRelevanceViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    /**
     * Filter item rows get their item and all template controls. The normal-filters row gets the
     * whole normal filter list and its position, and the custom filter row gets only the selected
     * flag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof QuickSearchOptionRelevanceViewHolder) {
            ((QuickSearchOptionRelevanceViewHolder) viewHolder).bind(mDataList.get(position), mControls);
        } else if (viewHolder instanceof QuickSearchDateViewHolder) {
            ((QuickSearchDateViewHolder) viewHolder).bind(mDataList.get(position), mControls);
        } else if (viewHolder instanceof QuickSearchCheckboxViewHolder) {
            ((QuickSearchCheckboxViewHolder) viewHolder).bind(mDataList.get(position), mControls);
        } else if (viewHolder instanceof QuickSearchNumberViewHolder) {
            ((QuickSearchNumberViewHolder) viewHolder).bind(mDataList.get(position), mControls);
        } else if (viewHolder instanceof QuickSearchNormalFiltersViewHolder) {
            ((QuickSearchNormalFiltersViewHolder) viewHolder).bind(mNormalFilters, position);
        } else if (viewHolder instanceof QuickSearchCustomFilterViewHolder) {
            ((QuickSearchCustomFilterViewHolder) viewHolder).bind(mCustomSelected);
        }
    }

    /**
     * A null mDataList gives 0 rows even when normal filters exist. For example, 3 items with 2
     * normal filters give 5 rows; with no normal filters they give 4.
     */
    @Override
    public int getItemCount() {
        // filter items, the custom filter entry and, once loaded, the normal filters entry
        return mDataList == null ? 0 : mDataList.size() + 1 + (mNormalFilters == null || mNormalFilters.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mDataList.size()) {
            if (mDataList.get(position).dataType == 30) {
                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(mControls, mDataList.get(position).controlId);
                if (worksheetTemplateControl != null) {
                    int sourceControlType = worksheetTemplateControl.mSourceControlType;
                }
            }
            // A dataType not listed here falls out of the switch and becomes an option/relevance
            // row.
            switch (mDataList.get(position).dataType) {
                case 9://单选框
                case 10://多选框
                case 11://下拉单选框
                case 29://关联记录
                    return ITEM_OPTION_RELEVANCE;
                case 15://时间
                case 16://日期
                    return TYPE_DATETIME;

                case 36://CheckBox
                    return TYPE_CHECKBOX_CONTROL;

                case 6://数字
                case 37://金额
                case 8://货币
                case 25:
                case 31://公式
                    return TYPE_NUMBER;
            }
        } else if (position == mDataList.size()) {
            // With 3 items and 2 normal filters, position 3 is the normal-filters row and position
            // 4 is the custom filter row. With no normal filters, position 3 is the custom filter
            // row.
            if (mNormalFilters != null && mNormalFilters.size() > 0) {
                return ITEM_NORMAL_FILTERS;
            } else {
                return ITEM_CUSTOM_FILTER;
            }
        } else if (position == mDataList.size() + 1) {
            // Reached only when a normal-filters row occupies the position right after the items.
            return ITEM_CUSTOM_FILTER;
        }

        return ITEM_OPTION_RELEVANCE;
    }

    /**
     * Stores the list reference and redraws all rows. Passing null or an empty list removes the
     * normal-filters row and moves the custom filter row up by one.
     */
    public void setNormalFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        mNormalFilters = workSheetFilterLists;
        notifyDataSetChanged();
    }

    public void setOnFilterValuesUpdateListener(OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    /**
     * Row holders report filter changes through these callbacks; the adapter never invokes them
     * itself.
     */
    public interface OnFilterValuesUpdateListener {
        void onOptionRelevanceClick(int index, int dataType, TaskProjectOption option, WorksheetRecordListEntity worksheetRecordListEntity);

        void onCheckBoxControlClick(int index, int dataType, boolean isChecked);

        void onDateChaged(int index, int dateType, String startTime, String endTime);

        void onDateStartOrEndClick(int index, boolean isStart);

        void onLookMoreClick(int index, WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl worksheetTemplateControl);

        void onNumberDataChanged(int indext, String content, String start, String end);

        void onNormalFilerClick(int optionIndex, int optionType, WorkSheetFilterList workSheetFilterList);

        void onCustomFilterClick();
    }
}
