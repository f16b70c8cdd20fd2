/*
 * Sizes worksheet table columns by control type and looks up a control's child rows.
 * getTotalWidthByControls adds up the per-control pixel widths from getItemWidthByType, converting
 * dp through DisplayUtil. getSunRowData picks a row by position among the rows not flagged as
 * deleted.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class WorkSheetTableViewUtils {
    public static final float Default_show_scale = 0.8f;
    /**
     * Returns a pixel width: 70.4dp for types 0 and 36, 192dp for the wide group, and 96dp for the
     * long list. Any other type, such as 12, 20 or 39, gets 0 and adds nothing to a total.
     */
    public static int getItemWidthByType(WorksheetTemplateControl control) {

        int width = 0;

        switch (control.mType) {
            case 0:
                width = DisplayUtil.dp2Px(70.4F);
                break;
            case 1:
            case 2:
            case 5:
            case 29:
            case 32:
            case 40:
            case 41:
                width = DisplayUtil.dp2Px(192.0F);
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 37:
            case 38:
            case 42:
                width = DisplayUtil.dp2Px(96.0F);
                break;
            case 36:
                width = DisplayUtil.dp2Px(70.4F);
                break;

        }


        return width;
    }


    /**
     * A null or empty list gives 0. Example: controls of types 1 and 3 give dp2Px(192) plus
     * dp2Px(96).
     */
    public static int getTotalWidthByControls(ArrayList<WorksheetTemplateControl> controls) {
        int width = 0;
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                width += getItemWidthByType(control);
            }
        }
        return width;
    }


    /**
     * The position counts only rows whose isDelete is false, so for rows A (deleted), B and C,
     * position 1 returns C. If the position is past the end of the filtered list, the exception is
     * logged and the row at that index of the full mSunRows is returned, which may be a deleted
     * row.
     */
    public static SunRowData getSunRowData(WorksheetTemplateControl mControl, int mSunRowPosition) {

        ArrayList<SunRowData> noDeleteRows = new ArrayList<>();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (!sunRowData.isDelete) {
                    noDeleteRows.add(sunRowData);
                }
            }
        }

        SunRowData sunRowData;
        try {
            sunRowData = noDeleteRows.get(mSunRowPosition);
        } catch (Exception e) {
            e.printStackTrace();
            sunRowData = mControl.mSunRows.get(mSunRowPosition);
        }
        return sunRowData;
    }


}
