/*
 * Defines what the record screen exposes, in three kinds of member. Render and success callbacks
 * carry server results and rule outcomes into the view. Commands let the host drive the screen:
 * create, update, give up, OCR, share and toolbar wiring. Getters and boolean queries let a caller
 * read the screen's current controls, row, worksheet detail and user. The same interface therefore
 * serves two callers: the presenter pushes data through the callbacks, and the host reads state
 * and triggers saves through the commands and getters.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The record screen as its presenter and its activities see it.
 */
public interface IWorkSheetRecordDetailFragmentView extends IBaseView {
    /**
     * One overload takes a string resource id for the view to resolve; the next takes text that is
     * ready to show.
     */
    void showMsg(int resId);

    void showMsg(String msg);

    void hideLoadingDialog();

    /**
     * Answered by the view, so a caller asks the screen whether it holds a new record instead of
     * tracking that itself.
     */
    boolean isAddRecord();

    void initAddData();

    void initAddRecordData();

    /**
     * Only a numeric code crosses here; which error screen a code leads to is left to the
     * implementation.
     */
    void intoErrorActivity(int code);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById);

    void renderDetail(RowDetailData rowDetailData);

    void renderSunRowDetail(RowDetailData rowDetailData);

    void needLoadUrl();

    void renderAppDetail(AppDetailData appDetailData);

    /**
     * Carries the upload beans, a JSON string and two flags together with a View, so the
     * implementation can act on the widget that started the save.
     */
    void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> beans, String json, boolean createNext, boolean isCreate, View view);

    String getEventBusId();

    void addRowNumError();

    /**
     * The two flags travel with the created entity, so one callback covers a plain create, an
     * auto-submitted one and a create-then-next.
     */
    void renderCreateSuccess(WorkSheetRecordHistoryEntity entity, boolean isAutoSubmit, boolean createNext);

    void updateUniqueValueToast(ArrayList<String> ids);

    void hideRefresh();

    void clearLastModifyControlsList();

    void checkAutoScanRelevance();

    void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> controls);

    void renderStageRelevanceRowDetail(String rowJson, ArrayList<WorksheetTemplateControl> controls);

    void previewNode(Node node);

    void refreshButtonInfo();

    /**
     * Takes two control lists plus the row id: the full controls and a second list named for the
     * changed ones.
     */
    void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> changed);

    void updateRelRelRowSuccess();

    void updateCurrentRelRowSuccess();

    void updateCurentMoreRowRelevanceSuccess();

    void updateTitleSuccess(String title);

    void loadSummaryRole(SummaryRole role);

    void loadRolePermissions(ArrayList<Integer> permissions);

    void deletesSuccess(String rowId);

    void restoreRowSuccess(String rowId);

    void removeRowCompletelySucess(String rowId);

    void renderRowsIdsValue(String[] datas, ArrayList<WorksheetTemplateControl> controls, String controlId);

    void checkControlMoveDefault(WorksheetTemplateControl control, boolean isInit);

    void onControlValueUpdated(WorksheetTemplateControl control);

    void refreshCalculateValue();

    void getWorkflowRowDetail(WorkSheetAndRowIdData data);

    void updateFormulaValue(ArrayList<FormulaIdValue> values);

    void formulaError();

    void renderCommentCount(int count);

    void renderSubUsers(List<Contact> contacts);

    void loadCurrentCompany(Company company);

    void showWorkSheetNumDialog(Company company);

    void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail);

    /**
     * Unlike the full-screen sub-table view's version, this one also takes an isAdd flag beside
     * the position and row id.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int position, boolean isAdd, String rowId);

    void addSunRowOcr(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, ArrayList<WorkSheetOcrBackData> ocrBackDataList);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity entity, int position, String rowId);

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity entity);

    void renderShareInfo(WorkSheetShareIds shareIds);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> btns);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                        boolean isCurrentRow, RowDetailData rowDetailData);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String rowId, String name);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn,
                                                WorkSheetRelevanceRowData rowData);

    /**
     * The result is a boxed Boolean, so an implementation has to allow for null before unboxing
     * it.
     */
    void startProcessResult(Boolean result, WorkSheetRowBtn btn);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData,
                                   WorkSheetRowBtn btn);

    void renderCanRelevanceList(String[] datas, String text);

    void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData rowDetailData, String sourcevalue);

    void renderControlRules(List<WorkSheetControlRule> rules, boolean isAddRecord);

    void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> entities, String[] datas);

    void updateOwnerAccount(Contact contact);

    void renderRowEntity(WorkSheetRecordHistoryEntity entity, WorksheetTemplateControl control, String controlId);

    void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control);

    void showAttachmentOverDialog(String projectId);

    void showAttachmentOverDialogByCompany(Company company);

    /**
     * Takes one argument for each kind of picker event, beside the image files and upload models,
     * so a single entry point serves every attachment source.
     */
    void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent imageSelectResultEvent,
                                      FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent,
                                      EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> models);

    void refreshSummary(String value, int position);

    void getOcrControlBack(WorkSheetOcrOutData outData, QiNiuUploadInfo qiNiuUploadInfo);

    /**
     * Host wiring: the toolbar and the action listener come from outside the fragment rather than
     * being built by it.
     */
    void setToolbar(Toolbar toolbar);

    void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener listener);

    /**
     * Both checks return booleans, so a caller can gate a submit on them before calling the update
     * or create commands below.
     */
    boolean checkMustInput();

    boolean checkRange();

    /**
     * Hands back the edited controls as one JSON string instead of objects.
     */
    String getUpdateControlsJson();

    /**
     * Variant of updateWorkSheetRow that takes a listener from the workflow screen to receive the
     * outcome.
     */
    void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener);

    void updateWorkSheetRow();

    void createWorkSheetRow();

    void updateSunRow();

    void setCanEditable(boolean canEditable);

    void setIsFromWorkflow(boolean isFromWorkflow);

    boolean isEditMode();

    /**
     * The ask methods pair with giveUpChange and exitAndSaveLastData, which end an edit without or
     * with keeping its data.
     */
    void askGiveUpUpdate();

    void askGiveUpAddRow();

    void giveUpChange();

    void exitAndSaveLastData();

    void showMoreActionDialog();

    void closeOcrMode();

    void resetOcrIndexAndList();

    void takeOCRPhoto();

    void publicShare();

    void onToolBarTextClick();

    boolean isChangeRelevanceRow();

    /**
     * The getters expose the screen's live state, so callers read what the view holds now rather
     * than a copy they kept.
     */
    List<Integer> getUpdatePosLists();

    ArrayList<WorksheetTemplateControl> getControls();

    Contact getCurUser();

    RowDetailData getRowDetailData();

    WorkSheetDetail getWorkSheetDetail();

    /**
     * Permission is a query on the view, as with isEditMode and isAddRecord.
     */
    boolean isHasDeletePermission();
}
