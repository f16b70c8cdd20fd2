/*
 * Declares the calls a view-editing screen makes on its presenter. Every method is void, so each
 * outcome reaches the screen through the presenter's view and not through a return value.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Creates, saves, copies and deletes a worksheet's views.
 */
public interface IAddWorkSheetViewPresenter extends IPresenter {
    /**
     * Every view setting is a separate positional argument, with String, int and boolean values
     * side by side, so two swapped values of the same type still compile. Keep the callers'
     * argument order in step with this list.
     */
    void saveWorksheetView(String viewId, String name, int sortType, String worksheetId, String hideControlIds, String filters,
                           String sortCid, String appId, boolean unRead, String coverCid, boolean isCustomDisplay,
                           String displayControls, int viewType, String viewControl, int coverType, boolean showControlName,
                           String moreSort, String advancedSetting);

    void getTemplateIntoEdit(String templateId);

    void copyWorksheetView(String viewId, String appId);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);
}
