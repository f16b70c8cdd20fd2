package com.lorbedor.data.model.net.worksheet;

/**
 * The public share of a worksheet form.
 */
public class WorkSheetShareIds {
    public String shareId;
    public String url;
}
