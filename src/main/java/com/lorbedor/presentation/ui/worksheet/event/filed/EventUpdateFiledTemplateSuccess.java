/*
 * Event naming only the worksheet whose fields changed, for screens that show that worksheet.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

/**
 * A worksheet's fields were changed.
 */
public class EventUpdateFiledTemplateSuccess {
    public String worksheetId;

    public EventUpdateFiledTemplateSuccess(String worksheetId) {
        this.worksheetId = worksheetId;
    }
}
