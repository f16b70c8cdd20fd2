/*
 * Asks the worksheet data layer for one page of a view's rows and forwards only the reply's count
 * to the view through loadNoScheduledCount. The page is requested with the caller's filter, sort,
 * keyword and unread settings. The presenter holds no state besides the injected data source, and
 * each call starts its own request whose result arrives asynchronously.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

/**
 * Counts the calendar view's records that match the container's filter (those without a date)
 * and hands the count to the container.
 */
public class WorkSheetCalendarViewContainerPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T>
        implements IWorkSheetCalendarViewContainerPresenter {
    /**
     * Page size sent with every request. It sets how many rows are fetched, but the view receives
     * the reply's mCount rather than the length of that page.
     */
    private static final int PAGE_SIZE = 20;

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetCalendarViewContainerPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int getWay, int pageIndex, String sortJson, String filterJson,
                                          boolean isUnread, boolean loadMore, int getType, String appId, String viewId,
                                          ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView view,
                                          WorksheetTemplateEntity template) {
        // An empty string is passed between filterJson and isUnread, and the fixed PAGE_SIZE
        // follows pageIndex. The transformers apply in order: the view-aware common one first,
        // then the binding to the presenter's destroy event.
        mWorkSheetViewData.getWorkSheetViewRows(worksheetId, keyWords, getWay, sortJson, filterJson, "", isUnread, pageIndex, PAGE_SIZE,
                getType, appId, viewId)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity history) {
                        // Only mCount reaches the view; the page of rows in the same reply is not
                        // read.
                        mView.loadNoScheduledCount(history.mCount);
                    }
                });
    }
}
