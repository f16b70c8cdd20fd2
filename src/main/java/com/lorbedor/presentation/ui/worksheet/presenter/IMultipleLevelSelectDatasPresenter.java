/*
 * Declares two parallel loads for a multi-level record picker: one fetches records and one
 * searches them. Both take the same twenty-argument list, so a caller can send one argument set to
 * either. Neither returns a value, so results reach the screen through the presenter's view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Loads the levels of a hierarchy: the top level, a record's children, or a search across levels.
 */
public interface IMultipleLevelSelectDatasPresenter extends IPresenter {
    /**
     * controllId and sortId are ints placed between String arguments, and many neighbouring
     * Strings share a type, so an order mistake among them is not caught by the compiler.
     */
    void getWorkSheetRecordHistory(String worksheetId, String sortType, int controllId, int sortId, String sortControls,
                                   String filterControls, boolean isDesc, boolean loadMore, int worksheetType, String groupViewId,
                                   String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView view,
                                   WorksheetTemplateEntity template, String groupSourceControlId, int index,
                                   WorksheetRecordListEntity entity, String rootId, String controlId, String worksheetControlId);

    /**
     * This matches getWorkSheetRecordHistory parameter for parameter. Keeping the two in step lets
     * callers use one argument set for both.
     */
    void searchWorkSheetRecordHistory(String worksheetId, String sortType, int controllId, int sortId, String sortControls,
                                      String filterControls, boolean isDesc, boolean loadMore, int worksheetType, String groupViewId,
                                      String viewId, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView view,
                                      WorksheetTemplateEntity template, String groupSourceControlId, int index,
                                      WorksheetRecordListEntity entity, String rootId, String controlId, String worksheetControlId);
}
