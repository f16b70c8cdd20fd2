package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * The record screen's activity: the next page of row ids when stepping through a list.
 */
public interface IWorkSheetDetailActivityPresenter extends IPresenter {
    void getMoreDataIds(int page, int getType, String workSheetId, String appId, String viewId, WorkSheetView workSheetView);
}
