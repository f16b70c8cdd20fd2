/*
 * Fetches one page of a worksheet view's rows and reduces it to the list of row ids the detail
 * screen is given. Each call is a separate asynchronous request, and the presenter keeps no state
 * besides the injected data source.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

/**
 * Loads the next page (20 rows) of the list the record was opened from and hands on its row ids.
 */
public class WorkSheetDetailActivityPresenter extends BasePresenter<IWorkSheetDetailActivityView> implements IWorkSheetDetailActivityPresenter {
    private static final int PAGE_SIZE = 20;

    private final WorksheetViewData mWorksheetViewData;

    public WorkSheetDetailActivityPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getMoreDataIds(int page, int getType, String workSheetId, String appId, String viewId, WorkSheetView workSheetView) {
        // A freshly built filter, so the sort value and filter string come from its defaults
        // rather than from any filter state the caller holds.
        WorksheetRecordFilter filter = new WorksheetRecordFilter();
        // Only workSheetId, page, getType and viewId come from the caller. Every other argument is
        // fixed, including the constant PAGE_SIZE.
        mWorksheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, "", 0, filter.getSortValue(), filter.getFilterString(), null,
                1, page, PAGE_SIZE, false, getType, null, false, null, null, null, viewId, null, false)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(entity -> {
                    ArrayList<String> ids = new ArrayList<>();
                    if (entity.mDatas != null) {
                        for (String data : entity.mDatas) {
                            // Each entry of mDatas is a JSON object in text form, and its "rowid"
                            // member is read as a string. So {"rowid":"r1"} adds "r1", and ids
                            // keep the page's order.
                            JsonObject row = new JsonParser().parse(data).getAsJsonObject();
                            ids.add(row.get("rowid").getAsString());
                        }
                    }
                    // Runs even when mDatas is null, handing the view an empty list. On an error
                    // the empty handler runs and the view is not called.
                    mView.renderMoreRowIds(ids);
                }, e -> {
                });
    }
}
