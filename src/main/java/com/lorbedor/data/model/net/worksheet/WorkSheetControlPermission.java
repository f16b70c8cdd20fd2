package com.lorbedor.data.model.net.worksheet;

/**
 * Whether the user may read one field.
 */
public class WorkSheetControlPermission {
    public String controlId;
    public boolean notRead;
}
