package com.lorbedor.data.model.net.worksheet.report;

import com.google.gson.annotations.SerializedName;

/**
 * One value axis of a report chart, as JSON.
 */
public class ReportYaxisList {
    /**
     * The decimals to show, as text; empty: as the number comes.
     */
    @SerializedName("dot")
    public String ydot;

    /**
     * The unit values are shown in: 0 as they are, 1 thousands, 2 ten thousands, 3 millions.
     */
    @SerializedName("magnitude")
    public int magnitude;

    @SerializedName("suffix")
    public String suffix;
}
