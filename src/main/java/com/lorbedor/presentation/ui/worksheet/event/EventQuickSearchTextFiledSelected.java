/*
 * Pairs a view with the text field that its search box should search, both set by the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

/**
 * The text field the view's search box searches was picked.
 */
public class EventQuickSearchTextFiledSelected {
    public WorkSheetView mWorkSheetView;
    /**
     * Describes the picked text field as a filter item rather than as a plain control.
     */
    public WorkSheetFilterItem mFilterItem;

    public EventQuickSearchTextFiledSelected(WorkSheetView workSheetView, WorkSheetFilterItem filterItem) {
        mWorkSheetView = workSheetView;
        mFilterItem = filterItem;
    }
}
