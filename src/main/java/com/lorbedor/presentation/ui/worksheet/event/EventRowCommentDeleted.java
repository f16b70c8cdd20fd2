package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A comment on a record was deleted; count is how many are left.
 */
public class EventRowCommentDeleted {
    public int count;
    public Class mClass;
    public String mRowId;

    public EventRowCommentDeleted(int count, Class clazz, String rowId) {
        this.count = count;
        mClass = clazz;
        mRowId = rowId;
    }

    public boolean check(Class clazz, String rowId) {
        return clazz == mClass && (rowId == null ? mRowId == null : rowId.equals(mRowId));
    }
}
