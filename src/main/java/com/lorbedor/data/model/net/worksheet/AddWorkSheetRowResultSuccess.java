package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a created row: the row as the list shows it.
 */
public class AddWorkSheetRowResultSuccess {
    public @SerializedName("data") WorkSheetRecordHistoryEntity mEntity;
}
