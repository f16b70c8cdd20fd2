package com.lorbedor.data.model.local.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * A member, department or area chosen as a filter value.
 */
public class WorkSheetFilterMember {
    @SerializedName("id")
    public String contactId;

    @SerializedName("name")
    public String name;
}
