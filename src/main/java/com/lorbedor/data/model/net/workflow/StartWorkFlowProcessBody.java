package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Starts the process of a row button.
 */
public class StartWorkFlowProcessBody {
    public String appId;
    public ArrayList<String> rowIds;
    public String btnId;
    public @SerializedName("pushUniqueId") String mPushUniqueId;
}
