package com.lorbedor.domain.viewdata.worksheet.util;

/**
 * The sort and filter of a row list, as the server takes them; a new one is unsorted and unfiltered.
 */
public class WorksheetRecordFilter {
    private String mSortValue = "";
    private String mFilterString = "";

    public String getSortValue() {
        return mSortValue;
    }

    public String getFilterString() {
        return mFilterString;
    }
}
