package com.lorbedor.data.model.net.worksheet.filter;

import com.google.gson.annotations.SerializedName;

/**
 * A related record chosen as a filter value.
 */
public class RelevanceRowFilterBean {
    @SerializedName("rowid")
    public String mRowId;

    @SerializedName("name")
    public String name;
}
