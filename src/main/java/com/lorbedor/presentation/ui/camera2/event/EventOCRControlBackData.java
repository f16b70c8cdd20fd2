package com.lorbedor.presentation.ui.camera2.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;

import android.text.TextUtils;

/**
 * What the OCR read from the camera's picture, for the form (its event bus id) that asked.
 */
public class EventOCRControlBackData {
    public final String mEventBusId;
    public final WorkSheetOcrOutData mOutData;

    public EventOCRControlBackData(String eventBusId, WorkSheetOcrOutData outData) {
        mEventBusId = eventBusId;
        mOutData = outData;
    }

    public boolean check(String eventBusId) {
        return TextUtils.equals(mEventBusId, eventBusId);
    }
}
