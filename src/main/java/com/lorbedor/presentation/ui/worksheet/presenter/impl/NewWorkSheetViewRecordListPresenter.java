/*
 * Turns record-list requests into WorksheetViewData calls and hands each result to the screen
 * through mView. Every subscription is composed with bindToDestroyEvent, which ties it to the
 * presenter's lifecycle. Paging keeps the last page reached in mPageIndex, which changes only when
 * a page response arrives. Edits are posted as a JSON array of control id, type and value built
 * with one shared Gson. Several methods rebuild list rows locally by passing the data through
 * generatedViewRowEntity instead of requesting it again.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * The record list of one view: its permissions, buttons and settings, its rows 20 a page, and the
 * changes made from the list (a check box field, deleting rows, starting a process).
 */
public class NewWorkSheetViewRecordListPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T>
        implements INewWorkSheetViewRecordListPresenter {
    /**
     * Rows per page. The hasMore arithmetic uses it too, so changing it keeps the request size and
     * the end-of-list test consistent.
     */
    private static final int PAGE_SIZE = 20;

    private final WorksheetViewData mWorksheetViewData;
    /**
     * Shared by every serialisation and parse in this class. Gson instances are thread-safe, so
     * one instance is enough.
     */
    private final Gson mGson = new Gson();
    /**
     * The last page loaded successfully. It starts at 1 and is replaced only in onNext, so a
     * failed load-more leaves it unchanged and the next attempt asks for the same page.
     */
    private int mPageIndex = 1;

    public NewWorkSheetViewRecordListPresenter(WorksheetViewData worksheetViewData) {
        mWorksheetViewData = worksheetViewData;
    }

    @Override
    public void getViewFieldPermission(String worksheetId, String appId, String viewId) {
        mWorksheetViewData.getViewFieldPermission(worksheetId, appId, viewId)
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> permissions) {
                        mView.renderWorksheetFiledPermission(permissions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The screen is told even when the request fails, so the view must accept
                        // null permissions.
                        mView.renderWorksheetFiledPermission(null);
                    }
                });
    }

    @Override
    public void getWorkSheetViewButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        // There is no onError override here, so renderWorkSheetViewBtns is not called when loading
        // fails.
        mWorksheetViewData.getWorkSheetViewBtns(appId, worksheetId, viewId, rowId)
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> buttons) {
                        mView.renderWorkSheetViewBtns(buttons);
                    }
                });
    }

    @Override
    public void getViewPermission(String appId, String worksheetId, String viewId) {
        // As with the buttons, a failure reaches no view method.
        mWorksheetViewData.getViewPermission(appId, worksheetId, viewId)
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData data) {
                        mView.renderViewPermissionIntoBatch(data);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        mWorksheetViewData.getAppSetting()
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    /**
     * The first page replaces the list; the next page is asked for with isLoadMore. A first page
     * with no rows shows the list's empty text.
     */
    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String keyWords, int myType, int getWay, String sortJson, String filterJson,
                                          boolean isUnread, final boolean isLoadMore, int getType, String appId, String viewId,
                                          final ArrayList<WorkSheetControlPermission> permissions, final WorkSheetView workSheetView,
                                          WorksheetTemplateEntity templateEntity, String fastFilterJson) {
        // For example, after pages 1 and 2 have loaded, mPageIndex is 2, so a load-more asks for
        // page 3 and a refresh asks for page 1. Holding the value in a final local lets onNext
        // record the page that was actually requested.
        final int pageIndex = isLoadMore ? mPageIndex + 1 : 1;
        mWorksheetViewData.getWorkSheetViewRows(worksheetId, keyWords, myType, sortJson, filterJson, fastFilterJson, isUnread,
                pageIndex, PAGE_SIZE, getType, appId, viewId)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // This is set before the empty check, so an empty first page still resets
                        // paging to 1.
                        mPageIndex = pageIndex;
                        // A response without templates leaves the view's current template
                        // untouched.
                        if (entity.mTemplates != null) {
                            mView.setTemplate(entity.mTemplates);
                        }
                        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                        // Fills list from the raw response, with the localized unnamed text passed
                        // in for it to use.
                        mWorksheetViewData.generatedViewRowEntity(list, entity, workSheetView, permissions, getString(R.string.unnamed));
                        if (!isLoadMore && list.isEmpty()) {
                            // showError(null) signals an empty result. It differs from a real
                            // failure, which passes the Throwable in onError.
                            mView.showError(null);
                            return;
                        }
                        // Adds the rows on earlier pages to the rows on this page and compares the
                        // sum with the server total. For example, page 3 with 20 rows and mCount
                        // 65 gives 40 + 20 = 60, which is less than 65, so more rows remain. Page
                        // 4 with 5 rows gives 60 + 5 = 65, which is not less, so hasMore is false.
                        boolean hasMore = (pageIndex - 1) * PAGE_SIZE + list.size() < entity.mCount;
                        // The last argument is true exactly when this is a first page.
                        mView.loadData(list, entity.mCount, hasMore, !isLoadMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more goes to showLoadMoreError and leaves mPageIndex
                        // unchanged, so a retry asks for the same page.
                        if (isLoadMore) {
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }
                });
    }

    /**
     * Saves the fields at the given positions of the row; a check box toggled on a card reports
     * back with the toggled field.
     */
    @Override
    public void updateRow(String worksheetId, String rowId, final ArrayList<WorksheetTemplateControl> controls,
                          ArrayList<Integer> positions, String viewId, String appId, final boolean isCheckBox) {
        ArrayList<WorkSheetControlUploadBean> cells = new ArrayList<>();
        // positions index into controls. An index out of range throws before any request is sent,
        // and a repeated index sends that field twice.
        for (Integer position : positions) {
            WorksheetTemplateControl control = controls.get(position);
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.type = control.mType;
            bean.value = control.value;
            cells.add(bean);
        }
        // The socket id is sent along with the save. The cells are serialised with the shared Gson
        // as a single JSON array, so all the chosen fields are saved in one request.
        mWorksheetViewData.updateWorksheetRow(worksheetId, rowId, mGson.toJson(cells), util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>common(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        boolean success = false;
                        try {
                            // The body is expected to be JSON with a success flag. A body that
                            // cannot be read or parsed leaves success false instead of failing the
                            // subscription, and fastjson's getBooleanValue also reads a missing
                            // flag as false.
                            success = JSONObject.parseObject(responseBody.string()).getBooleanValue("success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A check-box save always reports back, passing the outcome together with
                        // the toggled controls. Any other save calls the view only when success is
                        // true.
                        if (isCheckBox) {
                            mView.updateCheckBoxSuccess(success, controls);
                        } else if (success) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity entity, WorkSheetView workSheetView,
                          ArrayList<WorkSheetControlPermission> permissions, int index) {
        // There is no request here. The record is converted into list rows by the same
        // generatedViewRowEntity step used for paging, then handed to the view with index.
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorksheetViewData.generatedViewRowEntity(list, entity, workSheetView, permissions, getString(R.string.unnamed));
        mView.renderAddSuccess(list, index);
    }

    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity entity, ArrayList<WorkSheetControlPermission> permissions,
                                      WorkSheetView workSheetView) {
        // The same local conversion as addRecord, but the original entity is passed on to the view
        // as well.
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorksheetViewData.generatedViewRowEntity(list, entity, workSheetView, permissions, getString(R.string.unnamed));
        mView.handleAddRowRelevanceSuccess(list, entity);
    }

    @Override
    public void updateRelRelRow(String dataSource, String rowId, WorksheetTemplateControl control, String viewId, String appId) {
        // Builds the same one-field cell as updateRow, but saves it into the worksheet named by
        // dataSource rather than into the list's own worksheet.
        ArrayList<WorkSheetControlUploadBean> cells = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.type = control.mType;
        bean.value = control.value;
        cells.add(bean);
        mWorksheetViewData.updateWorksheetRow(dataSource, rowId, mGson.toJson(cells), util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>common(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Any delivered response leads to updateRelRelRowSuccess, because the body
                        // is not read here.
                        mView.updateRelRelRowSuccess();
                    }
                });
    }

    /**
     * The row rebuilt over the changed fields, at its place in the list.
     */
    @Override
    public void updateLocalRow(int index, WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> controls,
                               WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions) {
        // Starts from the row's last known source JSON, or from an empty object when there is
        // none, so fields not listed in controls keep their old values.
        com.google.gson.JsonObject row = mGson.fromJson(entity.sourceValue == null ? "{}" : entity.sourceValue, com.google.gson.JsonObject.class);
        // rowid is set explicitly so the rebuilt row keeps its identity even when sourceValue was
        // null.
        row.addProperty("rowid", entity.mRowId);
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>();
        for (WorksheetTemplateControl control : controls) {
            // Controls without an id are left out of both the row and the template, so the
            // template describes exactly the fields written into the row.
            if (!TextUtils.isEmpty(control.mControlId)) {
                row.addProperty(control.mControlId, control.value);
                template.mControls.add(control);
            }
        }
        // Wraps the single row as a one-element response so that the generatedViewRowEntity path
        // used for paging can render it.
        WorkSheetRecordHistoryEntity history = new WorkSheetRecordHistoryEntity();
        history.mDatas = new String[]{row.toString()};
        history.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorksheetViewData.generatedViewRowEntity(list, history, workSheetView, permissions, getString(R.string.unnamed));
        // If the conversion yields no row, the list is left unchanged.
        if (!list.isEmpty()) {
            mView.updateRow(index, list.get(0));
        }
    }

    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData row,
                                       final WorkSheetRowBtn btn, int getType) {
        // Loads the related row from the control's own data source, using the control's appId and
        // viewId rather than the list's. The request runs through RxUtil's dialog wrapper.
        mWorksheetViewData.getRowById(control.mDataSource, row.sid, getType, getString(R.string.unnamed), control.appId, control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.renderRelevanceRowAndEdit(rowDetailData, control, row, btn);
                    }
                });
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String dataSource, final WorksheetTemplateControl control,
                                                        final WorkSheetRowBtn btn, final WorkSheetRelevanceRowData row) {
        // Fetches the related worksheet's details by dataSource. The other three arguments are
        // fixed at true, null and false, as in getRelevanceWorkSheetDetailInfo.
        mWorksheetViewData.getAppWorkSheetDetailInfo(dataSource, true, null, false)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail detail) {
                        mView.renderMultipleRelevanceWorkSheetDetail(detail, control, btn, row);
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String dataSource, final WorksheetTemplateControl control, final WorkSheetRowBtn btn,
                                                final boolean isCurrentRow, final RowDetailData rowDetailData) {
        mWorksheetViewData.getAppWorkSheetDetailInfo(dataSource, true, null, false)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail detail) {
                        mView.renderRelevanceWorkSheetDetail(detail, control, btn, isCurrentRow, rowDetailData);
                    }
                });
    }

    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData row, int getType,
                                    final WorkSheetRowBtn btn, final WorksheetTemplateControl templateControl) {
        // The request is the same as in getRelevanceRowAndEdit. The difference is that the view
        // renders the result with templateControl rather than control.
        mWorksheetViewData.getRowById(control.mDataSource, row.sid, getType, getString(R.string.unnamed), control.appId, control.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.renderRelevanceRow(rowDetailData, templateControl, btn, row);
                    }
                });
    }

    @Override
    public void startProcess(String worksheetId, ArrayList<String> rowIds, final WorkSheetRowBtn btn, boolean isBatch, String eventBusId) {
        // All row ids go comma-joined in one request together with the button's id. An empty
        // rowIds list sends an empty string.
        mWorksheetViewData.startProcess(null, worksheetId, TextUtils.join(",", rowIds), btn.btnId, eventBusId)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean started) {
                        mView.startProcessResult(started, btn);
                    }
                });
    }

    @Override
    public void deleteWorksheetRows(String worksheetId, ArrayList<WorksheetRecordListEntity> entities, String entityName,
                                    final String viewId, String appId) {
        // Collects only the row ids. An empty entities list still sends a request, with an empty
        // id string.
        ArrayList<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entities) {
            rowIds.add(entity.mRowId);
        }
        mWorksheetViewData.deleteWorksheetRows(worksheetId, TextUtils.join(",", rowIds), util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer deleted) {
                        mView.deleteRowsSuccess();
                        // Posted after the view is told. It carries viewId so that listeners
                        // elsewhere can tell which view's rows were removed.
                        MDEventBus.getBus().post(new BatchDeleteRowSuccessEvent(viewId));
                    }
                });
    }
}
