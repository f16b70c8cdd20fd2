/*
 * Declares the contract between the record-detail screen and its presenter. It covers loading a
 * worksheet and a row; creating, updating, deleting and restoring rows and sub-rows; related rows,
 * workflow items, attachments and OCR; and computing formula, date and summary values on the
 * device. Nearly every method is void and reports back through the presenter's view.
 * handleCreateJsons and formulateStaticDateBetweenToday are the only methods that hand back a
 * value directly, so they are the only ones a caller can read at once.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import java.util.ArrayList;
import java.util.List;

/**
 * What the record screen asks of its presenter: loading the worksheet and the row, saving,
 * related rows, and the local formula, date and summary maths.
 */
public interface IWorkSheetRecordDetailFragmentPresenter extends IPresenter {
    void destroy();

    /**
     * Here getRowById is a boolean flag, not the method of the same name declared below.
     */
    void getWorkSheetInfo(String workSheetId, String appId, boolean getRowById, RowDetailData renderRowDetail);

    void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean createNext, boolean isCreate, View view);

    /**
     * One of the two value-returning methods: it gives the caller the list of upload beans for the
     * given controls, to use directly.
     */
    ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls);

    /**
     * Sub-row creation takes the master worksheet, row and control ids as three Strings, where
     * createWorkSheetRow takes a single AddRowMasterRecord. createNext shares its name with the
     * flag of handleCreateSunRelevanceData.
     */
    void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId, String masterWorkSheetId, String masterRowId, String masterControlId, boolean createNext);

    void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId, boolean isAutoSubmit, AddRowMasterRecord masterRecord);

    /**
     * isBtnGetRow is the only argument that sets this signature apart from getSunRowById.
     */
    void getRowById(String workSheetId, String rowId, int getType, String appId, String viewId, boolean isFromWorkFlow, WorkSheetView workSheetView, boolean isBtnGetRow);

    void getSunRowById(String workSheetId, String rowId, int getType, String appId, String viewId, boolean isFromWorkFlow, WorkSheetView workSheetView);

    void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getType, String appId, String viewId);

    void getStageRelevanceRowById(WorksheetTemplateControl control);

    void getNodeDetail(String nodeId);

    /**
     * controls and updateControls are separate lists. listener has the type
     * WorkflowDetailActivity.OnWorkSheetRowSubmitListener, which ties this interface to that
     * screen's callback type.
     */
    void updateRow(String workSheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, ArrayList<WorksheetTemplateControl> updateControls, String viewId, String appId, String instanceId, String workId, WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, WorkSheetRowBtn workSheetRowBtn, String mReverseRelevanceRowId, ArrayList<String> piliangRowIds);

    void updateRelRelRow(String dataSource, String updateRelevanceRelevanceRowId, WorksheetTemplateControl control, String viewId, String appId, String instanceId, String workId);

    void updateRowTitle(String workSheetId, String rowId, WorksheetTemplateControl titleControl, String newTitle, String viewId, String appId);

    void getMemberPermission(String worksheetId);

    /**
     * deleteRow, restoreRow and removeRowCompletely take the same ids in different orders.
     * deleteRow puts viewId before appId, and the other two put appId before viewId. Because both
     * are Strings, a swap compiles without error.
     */
    void deleteRow(String workSheetId, String rowId, String viewId, String appId);

    void restoreRow(String workSheetId, String rowId, String appId, String viewId);

    void removeRowCompletely(String workSheetId, String rowId, String appId, String viewId);

    void getRowsByIds(String worksheetId, String rowIds, WorksheetTemplateControl control);

    /**
     * The parameters are identical to getFormulaControlValueNoMove below, so callers choose
     * between the two by name alone.
     */
    void getFormulaControlValue(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl);

    void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl);

    void formulaOneDate(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl control, boolean needRefreshAdapter);

    void getWorkItem(String instanceId, String workId);

    void getWorkFlowDetail(String instanceId, String workId, ArrayList<WorkflowFormProperties> workflowFormProperties);

    void getCommentNum(String sourceId);

    void getCompanySubUser(String projectId);

    void getCompanyById(String projectId);

    void getCompanyByIdAndShowDialog(String projectId);

    /**
     * getRelevanceControlCanAdd and getSunRelevanceControlCanAdd each take a single control.
     * IWorkSheetSunRowFullPresenter declares the second with the same signature.
     */
    void getRelevanceControlCanAdd(WorksheetTemplateControl control);

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl control);

    void getSunRelevanceDetailAndAddOcr(WorksheetTemplateControl control, ArrayList<WorkSheetOcrBackData> ocrBackDataList);

    /**
     * Besides the entity, this takes a position and a row id, which handleRecord does not.
     */
    void addRecord(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity, int currentPosition, String rowId);

    void handleRecord(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity);

    void getShareInfoByShareId(String shareId);

    void getButtonInfo(String appId, String workSheetId, String workSheetViewId, String rowId);

    void getRelevanceWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData);

    /**
     * The long-click variant takes a row id and a name in place of the button, current-row flag
     * and row detail that getRelevanceWorkSheetDetailInfo takes.
     */
    void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, WorksheetTemplateControl worksheetTemplateControl , String rowId, String name);

    void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue);

    void startProcess(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn);

    /**
     * updateRowRelationRows and updateCurrentRelationRows share one signature, so a call can move
     * between them without changing its arguments.
     */
    void updateRowRelationRows(String workSheetId, String updateRelevanceRelevanceRowId, String controlId, boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId);

    void updateCurrentRelationRows(String workSheetId, String updateRelevanceRelevanceRowId, String controlId, boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId);

    /**
     * Takes a list of related rows instead of a single row id, with its add flag spelled isadd.
     */
    void updateCurentMoreRowRelevance(String workSheetId, String rowId, String controlId, boolean isadd, ArrayList<WorkSheetRelevanceRowData> datalist, String workSheetViewId, String appId, String instanceId, String workId);

    void getRelevanceRowAndEdit(WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn workSheetRowBtn, int getType);

    void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, String text);

    void getEntityRowId(WorksheetRecordListEntity entity, String sourcevalue);

    void getControlRules(String workSheetId, boolean isAddRecord);

    /**
     * There are nineteen positional arguments, with ints, booleans and Strings mixed and several
     * Strings next to each other, so an order error compiles silently.
     */
    void getWorkSheetRowEntities(String workSheetId, String searchKey, int sort, String orderJsonString, String filter, String authorValue, int getWay, int lastId, int pageSize, boolean needCount, int getType, String titleField, boolean needTemplateList, String maskId, String maskField, String fieldId, String viewId, String dynamicViewId, WorksheetTemplateControl mControl);

    void updateNewRowOwner(String workSheetId, String rowId, Contact singleSelectedContact, String viewId, String appId);

    void getRowRelationRows(String workSheetId, String rowId, String controlId, boolean isGetWorkSheet, WorksheetTemplateControl relevanceFiledControls, boolean isLoadMore, WorksheetTemplateEntity templateEntity);

    void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl mControl);

    void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl mRelevanceRowControl);

    /**
     * Returns a String directly, unlike the void methods around it.
     */
    String formulateStaticDateBetweenToday(WorksheetTemplateControl currentControl, String dateStr);

    /**
     * Receives every kind of selection result in one call: the image, file, knowledge-node, video
     * and link events plus the upload models, together with the total size and projectId.
     */
    void checkSelectFileOver(long size, String projectId, ArrayList<ImageFile> imageFiles, ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> models);

    void getCompayAndShowAttachmentDialog(String projectId);

    void refreshSummary(String workSheetId, String rowId, String controlId, View clickView, int position);

    void startOcr(String workSheetId, String bucketKey, String filePath, QiNiuUploadInfo qiNiuUploadInfo);
}
