package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.ILoadMorePresenter;

/**
 * Pages through the change log of one row.
 */
public interface IWorkSheetLogPresenter extends ILoadMorePresenter {
    void setWorkSheetId(String workSheetId);

    void setRowId(String rowId);
}
