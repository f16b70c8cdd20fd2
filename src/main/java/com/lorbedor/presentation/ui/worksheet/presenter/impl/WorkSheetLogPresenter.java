/*
 * Supplies the load-more base class with pages of a record's log, fetched by worksheet id and row
 * id. setWorkSheetId and setRowId must be called before the first page loads, since loadPage reads
 * both fields at call time.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import java.util.List;

import rx.Observable;

public class WorkSheetLogPresenter extends BaseLoadMorePresenter<WorkSheetLogVm> implements IWorkSheetLogPresenter {
    private final WorksheetViewData mWorksheetViewData;
    private String mWorkSheetId;
    private String mRowId;

    public WorkSheetLogPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        mWorkSheetId = workSheetId;
    }

    @Override
    public void setRowId(String rowId) {
        mRowId = rowId;
    }

    @Override
    protected Observable<List<WorkSheetLogVm>> loadPage(int pageIndex, int pageSize) {
        // The map only changes the element type so the result matches List<WorkSheetLogVm>. Page
        // index and size pass through unchanged.
        return mWorksheetViewData.getRowLogs(mWorkSheetId, mRowId, pageIndex, pageSize).map(logs -> (List<WorkSheetLogVm>) logs);
    }
}
