package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-level record picker: one level of records, or the records a search found.
 */
public interface IMultipleLevelSelectDatasView extends IBaseView {
    void loadData(List<WorksheetRecordListEntity> list, int count, boolean hasMorePage, boolean isRefresh);

    void loadSearchData(ArrayList<WorksheetRecordListEntity> list);

    void showError(Throwable e);
}
