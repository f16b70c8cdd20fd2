package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A worksheet's or page's description was edited: id is the worksheet's or page's.
 */
public class EventEditWorkSheetDesc {
    public final String id;
    public final String desc;

    public EventEditWorkSheetDesc(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }
}
