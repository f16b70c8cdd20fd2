/*
 * Declares the quick-filter presenter's five void calls. Their results come back through the
 * presenter's view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads what the quick-filter drawer offers: the worksheet, related records, saved filters.
 */
public interface IQucikSearchFiledPresenter extends IPresenter {
    /**
     * Takes only the worksheet id. The saved filters come from the separate getWorkSheetFilters
     * call.
     */
    void getWorkSheetDetail(String workSheetId);

    void getRelevanceControls(WorkSheetFilterItem filterItem, WorksheetTemplateControl control, String workSheetId, String appId);

    /**
     * Same arguments as getRelevanceControls. Its companion getMoreRelevanceControls adds a
     * WorkSheetDetail as a fifth argument.
     */
    void getMoreRelevanceControlsWithDetail(WorkSheetFilterItem filterItem, WorksheetTemplateControl control, String workSheetId,
                                            String appId);

    void getMoreRelevanceControls(WorkSheetFilterItem filterItem, WorksheetTemplateControl control, String workSheetId, String appId,
                                  WorkSheetDetail detail);

    void getWorkSheetFilters(String workSheetId);
}
