/*
 * Declares what the record list screen asks of its presenter: view permissions, buttons and
 * settings, paged rows, field saves, related records, started processes and row deletion. Every
 * method is void, and results reach the screen through the presenter's view. In
 * NewWorkSheetViewRecordListPresenter, addRecord, handleAddRowRelevance and updateLocalRow build
 * their rows locally without any request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Loads and changes the rows of one view for its record list.
 */
public interface INewWorkSheetViewRecordListPresenter extends IPresenter {
    void getViewFieldPermission(String worksheetId, String appId, String viewId);

    void getWorkSheetViewButtonInfo(String appId, String worksheetId, String viewId, String rowId);

    void getViewPermission(String appId, String worksheetId, String viewId);

    void getAppSetting();

    /**
     * With isLoadMore set, the call asks for the page after the last one loaded. With it false,
     * loading restarts at page one and the list is replaced.
     */
    void getWorkSheetRecordHistory(String worksheetId, String keyWords, int myType, int getWay, String sortJson, String filterJson,
                                   boolean isUnread, boolean isLoadMore, int getType, String appId, String viewId,
                                   ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                   WorksheetTemplateEntity templateEntity, String fastFilterJson);

    /**
     * positions are indexes into controls, and only the fields at those indexes are sent. With
     * isCheckBox set, the view hears the outcome even when the save fails.
     */
    void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, ArrayList<Integer> positions,
                   String viewId, String appId, boolean isCheckBox);

    void addRecord(WorkSheetRecordHistoryEntity entity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions,
                   int index);

    void handleAddRowRelevance(WorkSheetRecordHistoryEntity entity, ArrayList<WorkSheetControlPermission> permissions,
                               WorkSheetView workSheetView);

    void updateRelRelRow(String dataSource, String rowId, WorksheetTemplateControl control, String viewId, String appId);

    /**
     * Rebuilds the row locally from controls with no request, and index is its place in the list.
     */
    void updateLocalRow(int index, WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> controls,
                        WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions);

    void getRelevanceRowAndEdit(WorksheetTemplateControl control, WorkSheetRelevanceRowData row, WorkSheetRowBtn btn, int getType);

    void getRelevanceMultipleWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                                 WorkSheetRelevanceRowData row);

    void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                         boolean isCurrentRow, RowDetailData rowDetailData);

    void getRelevanceRowById(WorksheetTemplateControl control, WorkSheetRelevanceRowData row, int getType, WorkSheetRowBtn btn,
                             WorksheetTemplateControl templateControl);

    /**
     * rowIds are sent comma-joined in a single request, so one call starts the process for every
     * listed row.
     */
    void startProcess(String worksheetId, ArrayList<String> rowIds, WorkSheetRowBtn btn, boolean isBatch, String eventBusId);

    /**
     * Only each entity's row id is sent, comma-joined. Success posts an event carrying viewId so
     * other screens can learn of the removal.
     */
    void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities, String entityName, String viewId,
                             String appId);
}
