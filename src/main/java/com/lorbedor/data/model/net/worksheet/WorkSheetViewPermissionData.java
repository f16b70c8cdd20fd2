package com.lorbedor.data.model.net.worksheet;

import com.google.gson.annotations.SerializedName;

/**
 * What the user may do with a view's rows in batch.
 */
public class WorkSheetViewPermissionData {
    @SerializedName("viewPermission")
    public ViewPermission mViewPermission;

    public static class ViewPermission {
        @SerializedName("canEdit")
        public boolean canEdit;

        @SerializedName("canRemove")
        public boolean canRemove;
    }
}
