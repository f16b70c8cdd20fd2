package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;

/**
 * One worksheet record as a list row.
 */
public class WorksheetRecordListEntity {
    public String mWsid;
    public String mRowId;
    public ArrayList<WorksheetTemplateControl> mAllControls;

    // The record list's members: the card's title, the fields it shows, its marks and selection.
    public String mTitle;
    public String formatTitle;
    public String sourceValue;
    public ArrayList<WorksheetTemplateControl> mShowControls;
    public ArrayList<WorksheetTemplateControl> mStageShowControls;
    public boolean isUnread;
    public boolean mDiscussUnreads;
    public boolean mIsEdited;
    public boolean mAllowedit;
    public boolean isChecked;

    public String getRowId() {
        return mRowId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    // The quick-filter drawer's members: a related record offered as a filter value.
    public boolean isSelected;

    /**
     * The row's title field.
     */
    public WorksheetTemplateControl getTitleControl() {
        if (mAllControls != null) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                    return control;
                }
            }
        }
        return null;
    }

    // The view types' members: a hierarchy card's level, children and whether they are open; a
    // card's cover and abstract fields.
    public int level;
    public int mChidEntitiesCount;
    public ArrayList<WorksheetRecordListEntity> mChildEntities;
    public boolean isShouqi;
    public WorksheetTemplateControl coverControl;
    public WorksheetTemplateControl abstractControl;

    public String getTitle() {
        return formatTitle;
    }
}
