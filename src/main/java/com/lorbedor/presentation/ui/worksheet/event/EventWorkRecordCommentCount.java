package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The comment count of a record, as its comment list loaded it.
 */
public class EventWorkRecordCommentCount {
    public int count;
    public Class mClass;
    public String mRowId;

    public EventWorkRecordCommentCount(int count, Class clazz, String rowId) {
        this.count = count;
        mClass = clazz;
        mRowId = rowId;
    }

    public boolean check(Class clazz, String rowId) {
        return clazz == mClass && (rowId == null ? mRowId == null : rowId.equals(mRowId));
    }
}
