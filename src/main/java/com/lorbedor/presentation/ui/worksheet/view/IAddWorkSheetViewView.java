package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The view editor: a view created, saved, copied or deleted, the worksheet's fields loaded.
 */
public interface IAddWorkSheetViewView extends IBaseView {
    void addViewSuccess(WorkSheetView view);

    void updateViewSuccess(WorkSheetView view);

    void updateTemplateEntity(WorksheetTemplateEntity templateEntity);

    void copyViewSuccess(WorkSheetView view);

    void deleteViewSuccess(WorkSheetView view);
}
