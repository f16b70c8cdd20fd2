package com.lorbedor.presentation.ui.worksheet.util;

import java.util.UUID;

/**
 * Ids that tie a button's workflow push back to the screen that pressed it.
 */
public class WorkSheetBtnWorkFlowUniqueIdUtils {
    public static String generatePushIds(String eventBusId) {
        return eventBusId + "_" + UUID.randomUUID();
    }
}
