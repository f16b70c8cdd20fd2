/*
 * Defines the callbacks a presenter uses to push results into the quick-filter screen: the
 * worksheet detail, the filter groups, one filter item's records, and a loading flag.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-filter drawer and its "see more" list, as their presenter sees them.
 */
public interface IQucikSearchFiledView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    /**
     * Records come with the filter item passed alongside them, so the view learns both in a single
     * call.
     */
    void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem filterItem);

    void setLoading(boolean isShown);
}
