/*
 * Defines what the full-screen sub-table view exposes to its presenter: it renders a new line's
 * detail and add results and grants related-record adds per row. initAddDetailData is its only
 * member that returns a value, so the presenter pulls the initial detail from the view.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * A sub-table's lines in full screen.
 */
public interface IWorkSheetSunRowFullView extends IBaseView {
    void renderNewAddDetail(WorkSheetDetail workSheetDetail);

    WorkSheetDetail initAddDetailData();

    /**
     * Here the row is given by position and id, with no isAdd flag.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int rowPosition, String rowId);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                          int position, String rowId);
}
