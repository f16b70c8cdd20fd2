/*
 * Declares the full-screen sub-row presenter's two calls. Both match, in parameter types and
 * order, the methods of the same names in IWorkSheetRecordDetailFragmentPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetSunRowFullPresenter extends IPresenter {
    void getSunRelevanceControlCanAdd(WorksheetTemplateControl control);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId);
}
