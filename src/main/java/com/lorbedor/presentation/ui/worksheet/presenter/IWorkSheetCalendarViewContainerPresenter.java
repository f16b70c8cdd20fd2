package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * The calendar view's container: how many of the view's records match its filter (the records
 * without a date).
 */
public interface IWorkSheetCalendarViewContainerPresenter extends IPresenter {
    void getWorkSheetRecordHistory(String worksheetId, String keyWords, int getWay, int pageIndex, String sortJson, String filterJson,
                                   boolean isUnread, boolean loadMore, int getType, String appId, String viewId,
                                   ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView view,
                                   WorksheetTemplateEntity template);
}
