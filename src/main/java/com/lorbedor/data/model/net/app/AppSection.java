/*
 * A section of an app, read from JSON with its worksheet list under the workSheetInfo key.
 */
package com.lorbedor.data.model.net.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A group of an app's worksheets.
 */
public class AppSection {
    @SerializedName("appSectionId")
    public String appSectionId;
    @SerializedName("workSheetInfo")
    public ArrayList<AppWorkSheet> mAppWorkSheets;
}
