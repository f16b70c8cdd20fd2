package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;

/**
 * The app-wide settings the server hands out.
 */
public class AppSetting {
    @SerializedName("worktableBatchOperateDataLimitCount")
    public int worktableBatchOperateDataLimitCount;
}
