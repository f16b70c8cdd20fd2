package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * The sub-table screen went away; the record screen that opened it (by its event bus id) shows
 * the control's lines again, changed when needShowUpdate.
 */
public class EventSunRowFullExit {
    public String mEventBusId;
    public WorksheetTemplateControl mControl;
    public boolean needShowUpdate;

    public EventSunRowFullExit(String eventBusId, WorksheetTemplateControl control, boolean needShowUpdate) {
        mEventBusId = eventBusId;
        mControl = control;
        this.needShowUpdate = needShowUpdate;
    }
}
