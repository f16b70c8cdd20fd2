package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageView extends IBaseView {
    void renderAppDetail(AppDetailData appDetailData);

    void renderPageData(CustomPageData customPageData);

    /**
     * A knowledge link's file, or null when it cannot be found.
     */
    void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node);

    void renderReportDetail(int position, WorkSheetReportDetail workSheetReportDetail);

    void renderReportDetailError(int position);

    /**
     * openOrCreate: true opens the worksheet's view viewId, false a new record of it.
     */
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean openOrCreate, String viewId);

    void intoCustomPage(String pageId, String name);

    void setTitle(String title);
}
