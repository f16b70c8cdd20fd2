package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

/**
 * Ids that tie a button's workflow push back to the screen that pressed it.
 */
public class WorkSheetBtnWorkFlowUniqueIdUtils {
    public static String generatePushIds(String eventBusId) {
        return eventBusId + "_" + UUID.randomUUID();
    }

    /**
     * A workflow push for a run this screen started (its push id begins with the screen's id)
     * opens the workflow item the run waits on.
     */
    public static void handleWorkFlowPushEvent(EventWorkFlowPushSocket event, Class clazz, Activity activity, String eventBusId) {
        JSONObject push = JSONObject.parseObject(event.mData);
        String pushUniqueId = push == null ? null : push.getString("pushUniqueId");
        if (pushUniqueId != null && pushUniqueId.startsWith(eventBusId + "_")) {
            Bundler.workflowDetailActivity(push.getString("instanceId"), push.getString("workId"), push.getIntValue("status"), null)
                    .start(activity);
        }
    }
}
