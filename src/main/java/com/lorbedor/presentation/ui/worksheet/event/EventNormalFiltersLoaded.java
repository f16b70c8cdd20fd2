/*
 * Pairs a loaded list of saved filters with the id of the worksheet they belong to.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

/**
 * The saved filters of a worksheet were loaded.
 */
public class EventNormalFiltersLoaded {
    public ArrayList<WorkSheetFilterList> mNormalFilters;
    /**
     * Lets a receiver match the filter list to the worksheet it shows.
     */
    public String worksheetId;

    public EventNormalFiltersLoaded(ArrayList<WorkSheetFilterList> normalFilters, String worksheetId) {
        mNormalFilters = normalFilters;
        this.worksheetId = worksheetId;
    }
}
