package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * A custom page: its tiles, their reports, the buttons' worksheets and pages, its description.
 */
public interface ICustomPagePresenter extends IPresenter {
    void getPageList(String pageId);

    void getReportDetail(String reportId, int position);

    void openWorkSheetView(String workSheetId, String viewId, boolean openOrCreate);

    void getPageName(String pageId);

    void getCurrentPageName(String pageId);

    void updatePage(CustomPageData customPageData, String desc);

    void downloadFile(String localPath, String url);
}
