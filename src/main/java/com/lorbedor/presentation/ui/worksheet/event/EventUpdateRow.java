/*
 * Carries a saved row's id and controls; the longer constructor also records the view the row was
 * saved from and whether its relations changed.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import java.util.ArrayList;

/**
 * A row was saved: lists showing it refresh.
 */
public class EventUpdateRow {
    public String mRowId;
    public ArrayList<WorksheetTemplateControl> mControlArrayList;
    public String viewId;
    /**
     * Stays false, and viewId stays null, when the two-argument constructor is used.
     */
    public boolean changedRelevance;

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controls) {
        this.mRowId = rowId;
        this.mControlArrayList = controls;
    }

    public EventUpdateRow(String rowId, ArrayList<WorksheetTemplateControl> controls, String viewId, boolean changedRelevance) {
        this(rowId, controls);
        this.viewId = viewId;
        this.changedRelevance = changedRelevance;
    }
}
