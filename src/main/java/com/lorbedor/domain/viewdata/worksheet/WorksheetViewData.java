/*
 * Turns worksheet requests into JSON bodies with the body helper, posts them through the API
 * client and decodes each answer with Gson. The answer becomes a typed model through call, or JSON
 * text wrapped as a response body through raw. Apart from the client and the Gson instance the
 * class holds no state, so calls are independent of each other. The generated methods build list
 * rows from a rows answer in layers: generatedEntity pairs each row's JSON with copies of the
 * template's fields, generatedViewRowEntity adds the title, visibility and flags, and
 * generatedGradeViewEntity adds hierarchy levels and child links.
 */
package com.lorbedor.domain.viewdata.worksheet;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import rx.Observable;

/**
 * Worksheets and their rows on the server: templates, rows, rules, roles and row buttons. Calls
 * whose answer the presenter reads raw (success, error_code, data) come back as a ResponseBody.
 */
public class WorksheetViewData {
    /**
     * The media type used for the text that raw and generateRequestbody wrap.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public WorksheetViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    private static JsonObject body(Object... pairs) {
        JsonObject body = new JsonObject();
        // Keys sit at even positions and values at odd ones. An odd count throws
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // Numbers and booleans keep their JSON types, other values are sent as their toString
            // text, and null values are left out. For example, body("a", 1, "b", null, "c", true)
            // gives {"a":1,"c":true}; WorkflowViewData's helper sends such nulls as JSON null
            // instead.
            if (value instanceof Number) {
                body.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                body.addProperty((String) pairs[i], (Boolean) value);
            } else if (value != null) {
                body.addProperty((String) pairs[i], value.toString());
            }
        }
        return body;
    }

    private <T> Observable<T> call(String path, JsonObject body, Type type) {
        // The answer is decoded into the type passed in, either a class or a TypeToken type. T is
        // only what the caller claims, because the generic fromJson cannot check it against that
        // type.
        return mApiClient.post(path, body).map(data -> mGson.<T>fromJson(data, type));
    }

    private Observable<ResponseBody> raw(String path, JsonObject body) {
        // The answer is serialized back to JSON text and wrapped with the JSON media type, so
        // callers parse it themselves; the body holds only what post returned.
        return mApiClient.post(path, body).map(data -> ResponseBody.create(JSON, data.toString()));
    }

    public Observable<WorkSheetDetail> getAppWorkSheetDetailInfo(String workSheetId, boolean getTemplate, String appId, boolean getViews) {
        // The two flags go out as JSON booleans, and a null appId is left out instead of being
        // sent.
        return call("worksheet/getWorksheetInfo", body("worksheetId", workSheetId, "getTemplate", getTemplate, "appId", appId,
                "getViews", getViews), WorkSheetDetail.class);
    }

    public Observable<ResponseBody> addWorksheetSunRow(String workSheetId, String json, String projectId, String socketId, String appId,
                                                       String viewId, String btnId, String btnWorksheetId, String btnRowId,
                                                       String masterWorkSheetId, String masterRowId, String masterControlId, String pushIds) {
        // Some keys differ from the parameter names: json goes out as receiveControls,
        // masterWorkSheetId as masterWorksheetId and pushIds as pushUniqueId.
        return raw("worksheet/addWorksheetRow", body("worksheetId", workSheetId, "receiveControls", json, "projectId", projectId,
                "socketId", socketId, "appId", appId, "viewId", viewId, "btnId", btnId, "btnWorksheetId", btnWorksheetId,
                "btnRowId", btnRowId, "masterWorksheetId", masterWorkSheetId, "masterRowId", masterRowId,
                "masterControlId", masterControlId, "pushUniqueId", pushIds));
    }

    public Observable<RowDetailData> getRowById(String workSheetId, String rowId, int getType, String titleText, String appId, String viewId) {
        // The cast is needed because call's T cannot be inferred through a chained map and falls
        // to Object; nameTitle then fills an empty title.
        return call("worksheet/getRowDetail", body("worksheetId", workSheetId, "rowId", rowId, "getType", getType, "appId", appId,
                "viewId", viewId), RowDetailData.class)
                .map(row -> nameTitle((RowDetailData) row, titleText));
    }

    public Observable<RowDetailData> getRowByIdCheck(String workSheetId, String rowId, int getType, String titleText, String appId,
                                                     String viewId, boolean checkView) {
        // The request is the same as getRowById's, with checkView added as a JSON boolean.
        return call("worksheet/getRowDetail", body("worksheetId", workSheetId, "rowId", rowId, "getType", getType, "appId", appId,
                "viewId", viewId, "checkView", checkView), RowDetailData.class)
                .map(row -> nameTitle((RowDetailData) row, titleText));
    }

    /**
     * A row without a title field is named with the given text.
     */
    private static RowDetailData nameTitle(RowDetailData row, String titleText) {
        // Both null and "" count as missing. The row is changed in place and returned, so
        // titleName "" with titleText "Untitled" becomes "Untitled".
        if (row.titleName == null || row.titleName.isEmpty()) {
            row.titleName = titleText;
        }
        return row;
    }

    public Observable<RowDetailData> getWorkFlowRowById(int getType, String instanceId, String workId) {
        // This request sends no appId or viewId; the row is named by its instance and work item
        // ids.
        return call("worksheet/getWorkflowRow", body("getType", getType, "instanceId", instanceId, "workId", workId), RowDetailData.class);
    }

    public Observable<WorkSheetAndRowIdData> getWorkItem(String instanceId, String workId) {
        return call("workflow/getWorkItem", body("instanceId", instanceId, "workId", workId), WorkSheetAndRowIdData.class);
    }

    public Observable<Boolean> newUpdateWorksheetRows(String workSheetId, String rowIds, String viewId, String appId, String json,
                                                      String socketId, String btnId, String btnWorksheetId, String pushIds) {
        // rowIds and controls are strings the caller has already serialized; this method only
        // places them under their keys.
        return call("worksheet/updateWorksheetRows", body("worksheetId", workSheetId, "rowIds", rowIds, "viewId", viewId, "appId", appId,
                "controls", json, "socketId", socketId, "btnId", btnId, "btnWorksheetId", btnWorksheetId, "pushUniqueId", pushIds),
                Boolean.class);
    }

    public Observable<ResponseBody> updateWorksheetBtnPushRow(String workSheetId, String rowId, String json, String socketId, String viewId,
                                                              String appId, String instanceId, String workId, String btnId,
                                                              String btnWorksheetId, String btnRowId, String pushIds) {
        // The three updateWorksheetRow methods share the path and the newOldControl key and differ
        // only in the extra fields they send. Since body drops nulls, passing null for a field is
        // the same as not sending it.
        return raw("worksheet/updateWorksheetRow", body("worksheetId", workSheetId, "rowId", rowId, "newOldControl", json,
                "socketId", socketId, "viewId", viewId, "appId", appId, "instanceId", instanceId, "workId", workId, "btnId", btnId,
                "btnWorksheetId", btnWorksheetId, "btnRowId", btnRowId, "pushUniqueId", pushIds));
    }

    public Observable<ResponseBody> updateWorksheetWorkFlowRow(String workSheetId, String rowId, String json, String socketId, String viewId,
                                                               String appId, String instanceId, String workId, String btnId,
                                                               String btnWorksheetId, String btnRowId) {
        // Same body as updateWorksheetBtnPushRow, without pushUniqueId.
        return raw("worksheet/updateWorksheetRow", body("worksheetId", workSheetId, "rowId", rowId, "newOldControl", json,
                "socketId", socketId, "viewId", viewId, "appId", appId, "instanceId", instanceId, "workId", workId, "btnId", btnId,
                "btnWorksheetId", btnWorksheetId, "btnRowId", btnRowId));
    }

    public Observable<ResponseBody> updateWorksheetRow(String workSheetId, String rowId, String json, String socketId, String viewId, String appId) {
        return raw("worksheet/updateWorksheetRow", body("worksheetId", workSheetId, "rowId", rowId, "newOldControl", json,
                "socketId", socketId, "viewId", viewId, "appId", appId));
    }

    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entityType, String entityId) {
        // The anonymous TypeToken subclass keeps the list's element type, which a plain class
        // literal would lose, so Gson builds SummaryRole objects and not maps.
        return call("role/getEntitySummaryRole", body("entityType", entityType, "entityId", entityId),
                new TypeToken<ArrayList<SummaryRole>>() {
                }.getType());
    }

    public Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int entityType) {
        return call("role/getRolePermissions", body("roleId", roleId, "entityId", entityId, "entityType", entityType),
                new TypeToken<ArrayList<Integer>>() {
                }.getType());
    }

    public Observable<Integer> deleteWorksheetRows(String workSheetId, String rowId, String socketId, String viewId, String appId) {
        // The single rowId is sent under the plural key rowIds, and the answer is decoded as an
        // Integer.
        return call("worksheet/deleteWorksheetRows", body("worksheetId", workSheetId, "rowIds", rowId, "socketId", socketId,
                "viewId", viewId, "appId", appId), Integer.class);
    }

    public Observable<Integer> restoreWorksheetRows(String workSheetId, String rowId, String socketId, String appId, String viewId) {
        return call("worksheet/restoreWorksheetRows", body("worksheetId", workSheetId, "rowIds", rowId, "socketId", socketId,
                "appId", appId, "viewId", viewId), Integer.class);
    }

    public Observable<Integer> removeWorksheetRowComplete(String workSheetId, String rowId, String appId, String viewId) {
        // Uses the same rowIds key as deleteWorksheetRows but a different path, and sends no
        // socketId.
        return call("worksheet/removeWorksheetRows", body("worksheetId", workSheetId, "rowIds", rowId, "appId", appId,
                "viewId", viewId), Integer.class);
    }

    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String workSheetId, String rowIds) {
        return call("worksheet/getRowsByIds", body("worksheetId", workSheetId, "rowIds", rowIds), WorkSheetRecordHistoryEntity.class);
    }

    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String controlId, String json) {
        return call("worksheet/getFormulaValue", body("controlId", controlId, "controls", json),
                new TypeToken<ArrayList<FormulaIdValue>>() {
                }.getType());
    }

    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return call("worksheet/getShareInfo", body("shareId", shareId), WorkSheetShareIds.class);
    }

    public Observable<ArrayList<WorkSheetRowBtn>> getWorkSheetBtns(String appId, String workSheetId, String viewId, String rowId) {
        return call("worksheet/getWorksheetBtns", body("appId", appId, "worksheetId", workSheetId, "viewId", viewId, "rowId", rowId),
                new TypeToken<ArrayList<WorkSheetRowBtn>>() {
                }.getType());
    }

    public Observable<Boolean> updateRowRelationRows(String workSheetId, String rowId, String controlId, boolean isAdd, String rowIds,
                                                     String viewId, String appId, String instanceId, String workId) {
        // isAdd goes out as a JSON boolean, while rowIds is sent as the caller's text.
        return call("worksheet/updateRowRelationRows", body("worksheetId", workSheetId, "rowId", rowId, "controlId", controlId,
                "isAdd", isAdd, "rowIds", rowIds, "viewId", viewId, "appId", appId, "instanceId", instanceId, "workId", workId),
                Boolean.class);
    }

    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String workSheetId, String keyWords, int sortType,
                                                                                      String sortValue, String filter, String author,
                                                                                      int getWay, int pageIndex, int pageSize,
                                                                                      boolean needCount, int getType, String titleField,
                                                                                      boolean needTemplate, String relationWorksheetId,
                                                                                      String rowId, String controlId, String appId,
                                                                                      String viewId) {
        // sortValue and filter go out as sortControls and filterControls, and any null string is
        // left out of the body.
        return call("worksheet/getFilterRows", body("worksheetId", workSheetId, "keyWords", keyWords, "sortType", sortType,
                "sortControls", sortValue, "filterControls", filter, "getWay", getWay, "pageIndex", pageIndex, "pageSize", pageSize,
                "getType", getType, "relationWorksheetId", relationWorksheetId, "rowId", rowId, "controlId", controlId,
                "appId", appId, "viewId", viewId), WorkSheetRecordHistoryEntity.class);
    }

    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String workSheetId, String keyWords, int sortType,
                                                                                      String sortValue, String filter, String author,
                                                                                      int getWay, int pageIndex, int pageSize,
                                                                                      boolean needCount, int getType, String titleField,
                                                                                      boolean needTemplate, String maskId,
                                                                                      String maskField, String fieldId, String viewId,
                                                                                      String dynamicViewId, boolean isRelevance) {
        // This overload sends the same query keys but, of the view fields, only viewId, with no
        // appId and no relation keys.
        return call("worksheet/getFilterRows", body("worksheetId", workSheetId, "keyWords", keyWords, "sortType", sortType,
                "sortControls", sortValue, "filterControls", filter, "getWay", getWay, "pageIndex", pageIndex, "pageSize", pageSize,
                "getType", getType, "viewId", viewId), WorkSheetRecordHistoryEntity.class);
    }

    public Observable<List<WorkSheetControlRule>> getControlRules(String workSheetId, int type) {
        return call("worksheet/getControlRules", body("worksheetId", workSheetId, "type", type),
                new TypeToken<List<WorkSheetControlRule>>() {
                }.getType());
    }

    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String workSheetId, String rowId, String controlId, int pageIndex,
                                                                      int pageSize, boolean getWorksheet, WorksheetTemplateControl control,
                                                                      WorksheetTemplateEntity template, String keywords) {
        // The body names the row, the field and the page; keywords narrows the result only when it
        // is not null.
        return call("worksheet/getRowRelationRows", body("worksheetId", workSheetId, "rowId", rowId, "controlId", controlId,
                "pageIndex", pageIndex, "pageSize", pageSize, "keywords", keywords), WorkSheetRecordHistoryEntity.class);
    }

    public Observable<String> refreshSummary(String workSheetId, String rowId, String controlId) {
        // Decoding as String gives the text of a JSON string answer.
        return call("worksheet/refreshSummary", body("worksheetId", workSheetId, "rowId", rowId, "controlId", controlId), String.class);
    }

    public Observable<WorkSheetOcrOutData> getOcrControl(String workSheetId, String bucketKey, String filePath) {
        // bucketKey is sent under the key key.
        return call("worksheet/ocr", body("worksheetId", workSheetId, "key", bucketKey, "filePath", filePath), WorkSheetOcrOutData.class);
    }

    /**
     * The row as a related-row value: its id, title and its fields as JSON.
     */
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        // sid and name are copied straight from the row, so an unset title stays null here.
        rowData.sid = rowDetailData.rowId;
        rowData.name = rowDetailData.titleName;
        JsonObject source = new JsonObject();
        // rowid is written first, so a field whose id is also rowid replaces it, and among
        // duplicate field ids the last one wins. Row r1 with field c1 = x gives
        // {"rowid":"r1","c1":"x"}.
        source.addProperty("rowid", rowDetailData.rowId);
        // With no fields the source value holds only rowid.
        if (rowDetailData.receiveControls != null) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                source.addProperty(control.mControlId, control.value);
            }
        }
        rowData.sourcevalue = source.toString();
        return rowData;
    }

    /**
     * Turns each JSON row of the answer into a list row over a copy of the template's fields.
     */
    public void generatedEntity(ArrayList<WorksheetRecordListEntity> out, WorkSheetRecordHistoryEntity entity, int category,
                                String unnamedText, boolean withTemplate) {
        // With no answer or no data, nothing is appended and out stays as it was.
        if (entity == null || entity.mDatas == null) {
            return;
        }
        for (String data : entity.mDatas) {
            // Each element of mDatas is one row as JSON text; out is appended to, never cleared.
            JsonObject row = mGson.fromJson(data, JsonObject.class);
            WorksheetRecordListEntity listEntity = new WorksheetRecordListEntity();
            // A row without rowid gets "" from getJsonString, not null.
            listEntity.mRowId = getJsonString("rowid", row);
            listEntity.mAllControls = new ArrayList<>();
            // Without a template the row gets an empty field list rather than null.
            if (entity.mTemplates != null) {
                for (WorksheetTemplateControl control : entity.mTemplates.mControls) {
                    // The round trip through JSON gives each row its own field objects, so setting
                    // value never changes the template or another row. Fields that Gson skips,
                    // such as transient ones, are not carried over.
                    WorksheetTemplateControl copy = mGson.fromJson(mGson.toJson(control), WorksheetTemplateControl.class);
                    // The value is looked up by the template field's id in the row's JSON, and a
                    // field the row lacks gets "".
                    copy.value = getJsonString(control.mControlId, row);
                    listEntity.mAllControls.add(copy);
                }
            }
            out.add(listEntity);
        }
    }

    public void generatedMoreRelevanceRowEntity(ArrayList<WorksheetRecordListEntity> out, WorkSheetRecordHistoryEntity entity, int category,
                                                String unnamedText, boolean withTemplate,
                                                ArrayList<WorkSheetControlPermission> permissions, WorksheetTemplateControl control) {
        generatedEntity(out, entity, category, unnamedText, withTemplate);
    }

    /**
     * The value under the key as text: "" when it is missing or null.
     */
    public String getJsonString(String key, JsonObject jsonObject) {
        // A null key, a null object, a missing key or a JSON null all give "", so callers need no
        // null checks.
        if (key == null || jsonObject == null || !jsonObject.has(key) || jsonObject.get(key).isJsonNull()) {
            return "";
        }
        JsonElement element = jsonObject.get(key);
        // Primitives give their text, so 3 gives "3" and true gives "true"; objects and arrays
        // give their JSON, so [1,2] gives "[1,2]".
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    // The view screen's calls: a view's field permissions, buttons, batch rights and rows; the app's
    // settings; starting a button's process on rows.
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String workSheetId, String appId, String viewId) {
        return call("worksheet/getViewFieldPermission", body("worksheetId", workSheetId, "appId", appId, "viewId", viewId),
                new TypeToken<ArrayList<WorkSheetControlPermission>>() {
                }.getType());
    }

    public Observable<ArrayList<WorkSheetRowBtn>> getWorkSheetViewBtns(String appId, String workSheetId, String viewId, String rowId) {
        // The request has the same shape as getWorkSheetBtns but goes to a different path.
        return call("worksheet/getViewButtons", body("appId", appId, "worksheetId", workSheetId, "viewId", viewId, "rowId", rowId),
                new TypeToken<ArrayList<WorkSheetRowBtn>>() {
                }.getType());
    }

    public Observable<WorkSheetViewPermissionData> getViewPermission(String appId, String workSheetId, String viewId) {
        return call("worksheet/getViewPermission", body("appId", appId, "worksheetId", workSheetId, "viewId", viewId),
                WorkSheetViewPermissionData.class);
    }

    public Observable<AppSetting> getAppSetting() {
        // body() with no pairs gives {}.
        return call("app/getAppSetting", body(), AppSetting.class);
    }

    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetViewRows(String workSheetId, String keyWords, int getWay, String sortJson,
                                                                        String filterJson, String fastFilterJson, boolean isUnread,
                                                                        int pageIndex, int pageSize, int getType, String appId,
                                                                        String viewId) {
        // Like the other getFilterRows calls, but it adds fastFilters and sends isUnread as a JSON
        // boolean.
        return call("worksheet/getFilterRows", body("worksheetId", workSheetId, "keyWords", keyWords, "getWay", getWay,
                "sortControls", sortJson, "filterControls", filterJson, "fastFilters", fastFilterJson, "isUnread", isUnread,
                "pageIndex", pageIndex, "pageSize", pageSize, "getType", getType, "appId", appId, "viewId", viewId),
                WorkSheetRecordHistoryEntity.class);
    }

    public Observable<Boolean> startProcess(String appId, String workSheetId, String rowIds, String btnId, String pushUniqueId) {
        return call("worksheet/startProcess", body("appId", appId, "worksheetId", workSheetId, "rowIds", rowIds, "btnId", btnId,
                "pushUniqueId", pushUniqueId), Boolean.class);
    }

    /**
     * Rows of a view as cards: the title field, the fields the view shows and the user may read,
     * and the row's JSON as its source value.
     */
    public void generatedViewRowEntity(ArrayList<WorksheetRecordListEntity> out, WorkSheetRecordHistoryEntity entity, WorkSheetView view,
                                       ArrayList<WorkSheetControlPermission> permissions, String unnamedText) {
        // The list is fresh, so index i here matches index i of mDatas, since generatedEntity
        // appends one row for each data element, in order.
        ArrayList<WorksheetRecordListEntity> rows = new ArrayList<>();
        generatedEntity(rows, entity, 0, unnamedText, true);
        for (int i = 0; i < rows.size(); i++) {
            WorksheetRecordListEntity row = rows.get(i);
            // entity is never null at this point: when it or its data is null, rows is empty and
            // the loop does not run.
            JsonObject json = mGson.fromJson(entity.mDatas[i], JsonObject.class);
            row.sourceValue = entity.mDatas[i];
            // A missing allowedit means the row is editable, and a missing isunread means it has
            // been read.
            row.mAllowedit = !json.has("allowedit") || json.get("allowedit").getAsBoolean();
            row.isUnread = json.has("isunread") && json.get("isunread").getAsBoolean();
            row.mShowControls = new ArrayList<>();
            for (WorksheetTemplateControl control : row.mAllControls) {
                // The title field never goes into the shown fields. It sets mTitle as it is and
                // formatTitle to unnamedText when it is blank.
                if (control.mAttribute == WorksheetTemplateControl.Attribute.TITLE) {
                    row.mTitle = control.value;
                    row.formatTitle = control.value == null || control.value.isEmpty() ? unnamedText : control.value;
                } else if ((view == null || view.mHideControlIds == null || !view.mHideControlIds.contains(control.mControlId))
                        && !notRead(permissions, control.mControlId)) {
                    // Any other field is shown unless the view hides its id or a permission marks
                    // it unreadable; a null view or hide list hides nothing.
                    row.mShowControls.add(control);
                }
            }
            // Both fields refer to the same list, not a copy, so a change made through one shows
            // through the other.
            row.mStageShowControls = row.mShowControls;
            out.add(row);
        }
    }

    private static boolean notRead(ArrayList<WorkSheetControlPermission> permissions, String controlId) {
        // A null list sets no limits; a field counts as unreadable only when a matching entry has
        // notRead set.
        if (permissions != null) {
            for (WorkSheetControlPermission permission : permissions) {
                if (permission.notRead && controlId.equals(permission.controlId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String workSheetId) {
        return call("worksheet/getWorksheetFilters", body("worksheetId", workSheetId),
                new TypeToken<ArrayList<WorkSheetFilterList>>() {
                }.getType());
    }

    /**
     * One page (from 1) of the row's change log, newest first.
     */
    public Observable<ArrayList<WorkSheetLogVm>> getRowLogs(String workSheetId, String rowId, int pageIndex, int pageSize) {
        return call("worksheet/getRowLogs", body("worksheetId", workSheetId, "rowId", rowId, "pageIndex", pageIndex, "pageSize", pageSize),
                new TypeToken<ArrayList<WorkSheetLogVm>>() {
                }.getType());
    }

    // the custom page's calls

    public Observable<CustomPageData> getCustomPageList(String pageId) {
        // The page id is sent under the key appId, as in getPageName.
        return call("page/getPage", body("appId", pageId), CustomPageData.class);
    }

    public Observable<String> getPageName(String pageId) {
        return call("page/getPageName", body("appId", pageId), String.class);
    }

    public Observable<Boolean> updatePage(RequestBody requestBody) {
        // The body is read at subscription, and the explicit <Boolean> fixes call's result type,
        // which the flatMap lambda alone would not pin down.
        return Observable.fromCallable(() -> json(requestBody))
                .flatMap(json -> this.<Boolean>call("page/updatePage", json, Boolean.class));
    }

    /**
     * The body that asks for a report's chart data.
     */
    public RequestBody generateRequestbody(String reportId) {
        // Gives {"reportId": ...}, or {} when reportId is null, which body leaves out;
        // getWorkSheetReportDetail reads such a body back.
        return RequestBody.create(JSON, body("reportId", reportId).toString());
    }

    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody requestBody) {
        return Observable.fromCallable(() -> json(requestBody))
                .flatMap(json -> this.<WorkSheetReportDetail>call("report/getData", json, WorkSheetReportDetail.class));
    }

    private JsonObject json(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        // writeTo may throw IOException, which the fromCallable callers deliver as onError.
        requestBody.writeTo(buffer);
        // The body must hold a JSON object; other text makes this throw.
        return mGson.fromJson(buffer.readUtf8(), JsonObject.class);
    }

    // The view types' calls: views saved, copied and deleted, a worksheet's fields, the levels of a
    // hierarchy view.
    public Observable<WorkSheetView> saveWorksheetView(String viewId, String name, int sortType, String workSheetId,
                                                       String hideControlIds, String filters, String sortCid, String appId,
                                                       boolean unRead, String coverCid, boolean isCustomDisplay,
                                                       String displayControls, int viewType, String viewControl, int coverType,
                                                       boolean showControlName, String moreSort, String advancedSetting) {
        // Some keys differ from the parameter names: hideControlIds goes out as controls and
        // isCustomDisplay as customDisplay. Null strings are left out of the body.
        return call("worksheet/saveWorksheetView", body("viewId", viewId, "name", name, "sortType", sortType, "worksheetId", workSheetId,
                "controls", hideControlIds, "filters", filters, "sortCid", sortCid, "appId", appId, "unRead", unRead,
                "coverCid", coverCid, "customDisplay", isCustomDisplay, "displayControls", displayControls, "viewType", viewType,
                "viewControl", viewControl, "coverType", coverType, "showControlName", showControlName, "moreSort", moreSort,
                "advancedSetting", advancedSetting), WorkSheetView.class);
    }

    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String workSheetId) {
        return call("worksheet/getWorksheetControls", body("worksheetId", workSheetId), WorksheetTemplateEntity.class);
    }

    public Observable<WorkSheetView> copyWorksheetView(String viewId, String appId) {
        return call("worksheet/copyWorksheetView", body("viewId", viewId, "appId", appId), WorkSheetView.class);
    }

    public Observable<Boolean> deleteWorksheetView(String viewId, String appId) {
        return call("worksheet/deleteWorksheetView", body("viewId", viewId, "appId", appId), Boolean.class);
    }

    /**
     * One level of a hierarchy view: the top level, or with filters the records matching them at
     * any level.
     */
    public Observable<WorkSheetRecordHistoryEntity> getLayerWorkSheetRecordHistory(String workSheetId, String sortType, int controlId,
                                                                                  String sortControls, String filterControls, String title,
                                                                                  int sortId, int pageIndex, int pageSize, boolean isDesc,
                                                                                  int worksheetType, String unnamed, String groupViewId,
                                                                                  String viewId, ArrayList<WorkSheetControlPermission> permissions,
                                                                                  WorkSheetView view, int index) {
        // Unlike the children request, this one sends filterControls and no rowId, controlId or
        // worksheetControlId.
        return call("worksheet/getLayerRows", body("worksheetId", workSheetId, "sortType", sortType, "sortControls", sortControls,
                "filterControls", filterControls, "pageIndex", pageIndex, "pageSize", pageSize, "isDesc", isDesc,
                "groupViewId", groupViewId, "viewId", viewId), WorkSheetRecordHistoryEntity.class);
    }

    /**
     * The children of one record of a hierarchy view.
     */
    public Observable<WorkSheetRecordHistoryEntity> getGradeWorkSheetRecordHistoryByKanban(String workSheetId, String sortType, int controlId,
                                                                                          String sortControls, String filterControls,
                                                                                          String title, int sortId, int pageIndex,
                                                                                          int pageSize, boolean isDesc, int worksheetType,
                                                                                          String unnamed, String groupViewId, String viewId,
                                                                                          ArrayList<WorkSheetControlPermission> permissions,
                                                                                          WorkSheetView view, int kanbanIndex, String rowId,
                                                                                          String controlIdText, String worksheetControlId,
                                                                                          boolean withTemplate) {
        // Uses the same path as getLayerWorkSheetRecordHistory. rowId, controlIdText (sent as
        // controlId) and worksheetControlId name the parent record, and filterControls is not
        // sent.
        return call("worksheet/getLayerRows", body("worksheetId", workSheetId, "sortType", sortType, "sortControls", sortControls,
                "pageIndex", pageIndex, "pageSize", pageSize, "isDesc", isDesc, "groupViewId", groupViewId, "viewId", viewId,
                "rowId", rowId, "controlId", controlIdText, "worksheetControlId", worksheetControlId), WorkSheetRecordHistoryEntity.class);
    }

    /**
     * Rows of a hierarchy view as cards: each with its count of children, one level below its
     * parent (a search's rows are shown at the first level), and added to the parent's children.
     */
    public void generatedGradeViewEntity(ArrayList<WorksheetRecordListEntity> out, WorkSheetRecordHistoryEntity entity, int sortId,
                                         String unnamedText, boolean withTemplate, ArrayList<WorkSheetControlPermission> permissions,
                                         WorkSheetView view, String groupSourceControlId, WorksheetRecordListEntity parent,
                                         boolean isSearch, ArrayList<WorksheetRecordListEntity> lists, String workSheetId) {
        ArrayList<WorksheetRecordListEntity> rows = new ArrayList<>();
        // The rows are first built as view cards, so their title, shown fields and flags are
        // already set; sourceValue is parsed again only to read childrenCount.
        generatedViewRowEntity(rows, entity, view, permissions, unnamedText);
        for (WorksheetRecordListEntity row : rows) {
            JsonObject json = mGson.fromJson(row.sourceValue, JsonObject.class);
            // Every row is tagged with the worksheet id the caller passes, not with one read from
            // the answer.
            row.mWsid = workSheetId;
            // A row without childrenCount counts as having no children.
            row.mChidEntitiesCount = json.has("childrenCount") ? json.get("childrenCount").getAsInt() : 0;
            // Top-level rows and search results sit at level 1, and any other row one below its
            // parent, so a parent at level 2 gives rows at level 3.
            row.level = parent == null || isSearch ? 1 : parent.level + 1;
            if (parent != null) {
                // The child list is created on first use and then appended to, so each further
                // page adds to the children already there.
                if (parent.mChildEntities == null) {
                    parent.mChildEntities = new ArrayList<>();
                }
                parent.mChildEntities.add(row);
            }
            out.add(row);
        }
        if (parent != null && entity != null) {
            // After the loop, the parent's count is replaced by the answer's total, mCount, in
            // place of the childrenCount read from the parent's own row; when there is no answer,
            // the count is kept.
            parent.mChidEntitiesCount = entity.mCount;
        }
    }
}
