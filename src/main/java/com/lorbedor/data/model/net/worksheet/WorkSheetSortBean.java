/*
 * Holds one sort key of a row request, mapped by Gson to the JSON keys controlId and isAsc: the
 * field to sort by and whether the order is ascending.
 */
package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * One sort key of a row request.
 */
public class WorkSheetSortBean {
    @SerializedName("controlId")
    public String controlId;

    @SerializedName("isAsc")
    public boolean isAsc;

    public WorkSheetSortBean(String controlId, boolean isAsc) {
        this.controlId = controlId;
        this.isAsc = isAsc;
    }
}
