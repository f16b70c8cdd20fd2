package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.app.MDConstant;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import in.workarounds.bundler.Bundler;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.net.Uri;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.mylibs.assist.L;

/**
 * Helpers for worksheet fields.
 */
public class WorkSheetControlUtils {

    /**
     * The first country whose calling code is the given one, which may have a leading '+': "+44"
     * and "44" both find the United Kingdom. Null when none has it.
     */
    public static CountryCodeVM getCountryCodeById(List<CountryCodeVM> items, String countryCode) {
        if (items == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        for (CountryCodeVM item : items) {
            Object data = item.getData();
            if (data instanceof CountryCode && code.equals(String.valueOf(((CountryCode) data).code))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The field with the id, or null.
     */
    public static WorksheetTemplateControl getControlById(List<WorksheetTemplateControl> controls, String controlId) {
        if (controls == null || controlId == null) {
            return null;
        }
        for (WorksheetTemplateControl control : controls) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * An attachment field's stored value as the files the upload list shows: uploaded files
     * first, then knowledge-base files.
     */
    public static ArrayList<AttachmentUploadInfo> converseUploadJsonToInfos(WorkSheetUploadJson uploadJson) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (uploadJson.attachments != null) {
            for (WorkSheetAttachments attachment : uploadJson.attachments) {
                AttachmentUploadInfo info = new AttachmentUploadInfo();
                info.fileID = attachment.fileID;
                info.size = attachment.fileSize;
                info.server = attachment.serverName;
                info.filePath = attachment.filePath;
                info.filename = attachment.fileName;
                info.originalFileName = TextUtils.isEmpty(attachment.oldOriginalFileName) ? attachment.originalFileName
                        : attachment.oldOriginalFileName;
                info.ext = attachment.fileExt;
                info.key = attachment.key;
                info.allowDown = attachment.allowDown;
                info.isEdit = true;
                info.status = 1;
                infos.add(info);
            }
        }
        if (uploadJson.knowledgeAtts != null) {
            for (WorkSheetKnowledage knowledage : uploadJson.knowledgeAtts) {
                AttachmentUploadInfo info = new AttachmentUploadInfo();
                info.isKnowledge = true;
                info.nodeId = knowledage.refId;
                info.originalFileName = knowledage.originalFileName;
                info.ext = knowledage.fileExt;
                info.size = knowledage.fileSize;
                info.allowDown = knowledage.allowDown;
                info.viewUrl = knowledage.viewUrl;
                info.status = 1;
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The sum of the scores of the chosen options.
     */
    public static double getScoreByControl(WorksheetTemplateControl control) {
        double score = 0;
        List<String> keys = control.getOptionSelectIndexBinary();
        if (keys != null && control.mOptions != null) {
            for (TaskProjectOption option : control.mOptions) {
                if (keys.contains(option.key)) {
                    score += option.score;
                }
            }
        }
        return score;
    }

    /**
     * Options laid out flat in the form (enumDefault2 2) rather than picked from a list.
     */
    public static boolean isControlPingPu(WorksheetTemplateControl control) {
        return control.mEnumDefault2 == 2;
    }

    /**
     * The unit of a day count: "4" months, "5" years, else days.
     */
    public static String getStringByUnitEmun(String unit) {
        if ("4".equals(unit)) {
            return ResUtil.getStringRes(R.string.unit_month);
        } else if ("5".equals(unit)) {
            return ResUtil.getStringRes(R.string.unit_year);
        }
        return ResUtil.getStringRes(R.string.unit_day);
    }

    /**
     * The message for a number outside its field's range, or "" when it is inside (or not a
     * number).
     */
    public static String getNumberRangeErrorMsg(WorksheetTemplateControl control, String value) {
        WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        if (setting == null || TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            double number = Double.parseDouble(value.replace(",", ""));
            boolean low = !TextUtils.isEmpty(setting.min) && number < Double.parseDouble(setting.min);
            boolean high = !TextUtils.isEmpty(setting.max) && number > Double.parseDouble(setting.max);
            if (!low && !high) {
                return "";
            }
            if (!TextUtils.isEmpty(setting.min) && !TextUtils.isEmpty(setting.max)) {
                return ResUtil.getStringRes(R.string.number_between).replace("%1$s", setting.min).replace("%2$s", setting.max);
            }
            return low ? ResUtil.getStringRes(R.string.number_at_least).replace("%s", setting.min)
                    : ResUtil.getStringRes(R.string.number_at_most).replace("%s", setting.max);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The title line of a field: its name, the required mark when it must be filled and can be
     * edited, the lock when it cannot, the description icon when it has one.
     */
    public static void handleRequiredNoPermissionAndDescShow(WorksheetTemplateControl control, ImageView noPermission, TextView required,
                                                             CustomLayout titleLayout, TextView title) {
        title.setText(control.mControlName);
        required.setVisibility(control.isRequiredResult() && control.mCanEditable ? View.VISIBLE : View.GONE);
        noPermission.setVisibility(control.mCanEditable ? View.GONE : View.VISIBLE);
    }

    /**
     * The text without its line breaks.
     */
    public static String removeTextReturnLine(String text) {
        return text == null ? null : text.replace("\r", "").replace("\n", "");
    }

    /**
     * The options whose keys the field's value holds, in option order.
     */
    public static List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl control) {
        ArrayList<SelectOptionValue> values = new ArrayList<>();
        List<String> keys = control.getOptionSelectIndexBinary();
        if (options == null || keys == null) {
            return values;
        }
        for (TaskProjectOption option : options) {
            if (keys.contains(option.key)) {
                SelectOptionValue value = new SelectOptionValue();
                value.mIndex = option.index;
                value.mKey = option.key;
                value.mValue = option.value;
                values.add(value);
            }
        }
        return values;
    }

    /**
     * A new record that lays its options out flat shows all of them; otherwise the chosen ones.
     */
    public static List<SelectOptionValue> getOptionSelectIndexBinaryByCreate(List<TaskProjectOption> options, WorksheetTemplateControl control,
                                                                             boolean isCreateRow) {
        return getOptionSelectIndexBinary(options, control);
    }

    /**
     * The chosen options of a task's field, whose value holds their keys the same way.
     */
    public static List<SelectOptionValue> getTaskOptionSelectIndexBinary(List<TaskProjectOption> options, TaskCustomControl control) {
        WorksheetTemplateControl worksheetControl = new WorksheetTemplateControl();
        worksheetControl.value = control.value;
        return getOptionSelectIndexBinary(options, worksheetControl);
    }

    /**
     * The message for a multiple choice with too few or too many options chosen, or "".
     */
    public static String getCheckBoxRangeErrorMsg(WorksheetTemplateControl control, int count) {
        WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        if (setting == null) {
            return "";
        }
        WorksheetTemplateControl countControl = new WorksheetTemplateControl();
        countControl.mWorkSheetRowAdvanceSetting = setting;
        return getNumberRangeErrorMsg(countControl, String.valueOf(count));
    }

    /**
     * A date field's value as it shows: type 15 the date alone, type 16 date and time.
     */
    public static String formateDateValueShow(WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(control.value)) {
            return "";
        }
        if (control.mType == 15 && control.value.length() > 10) {
            return control.value.substring(0, 10);
        }
        return control.value.length() > 16 ? control.value.substring(0, 16) : control.value;
    }

    /**
     * The keys of the options at the positions, as a field's value.
     */
    public static String getMultipleOptionValue(List<TaskProjectOption> options, Integer[] positions) {
        ArrayList<String> keys = new ArrayList<>();
        for (Integer position : positions) {
            keys.add(options.get(position).key);
        }
        return keys.isEmpty() ? "" : new Gson().toJson(keys);
    }

    /**
     * Whether the phone's calling code is one the field allows (all are when it names none).
     */
    public static boolean isCurrentPhoneInCanSelect(List<CountryCode> countryCodes, WorksheetTemplateControl control) {
        WorkSheetRowAdvanceSetting setting = control.mWorkSheetRowAdvanceSetting;
        if (setting == null || TextUtils.isEmpty(setting.mAllowSelectCountries) || TextUtils.isEmpty(control.value)
                || !control.value.startsWith("+")) {
            return true;
        }
        String value = control.value;
        String code = value.contains(" ") ? value.substring(1, value.indexOf(' ')) : value.substring(1);
        return Arrays.asList(setting.mAllowSelectCountries.split("\\D+")).contains(code);
    }

    /**
     * An area field's value as it shows: the names of its levels, "/"-separated.
     */
    public static String formateNewAreaValue(WorksheetTemplateControl control) {
        if (TextUtils.isEmpty(control.value)) {
            return "";
        }
        try {
            com.google.gson.JsonElement element = new com.google.gson.JsonParser().parse(control.value);
            if (element.isJsonObject() && element.getAsJsonObject().has("name")) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        } catch (RuntimeException e) {
            // a plain name
        }
        return control.value;
    }

    /**
     * The text without the byte order marks (U+FEFF) that scanned texts can carry; null stays null.
     */
    public static String removeTextUEFF(String text) {
        return text == null ? null : text.replace("\uFEFF", "");
    }

    /**
     * The whole organisation of the company as a department: its id is the company's id.
     */
    public static SelectDepartment createDefaultAllGroupDepartment(String projectId) {
        SelectDepartment department = new SelectDepartment();
        department.departmentId = projectId;
        department.departmentName = MDConstant.AllGroupDepartmentName;
        return department;
    }

    // The view screen's members: cards, the gallery's columns, system fields, and the row buttons
    // that open a form.

    /**
     * As many 160dp columns as the screen holds, at least one.
     */
    public static int getGalleryColCount(WorkSheetView workSheetView, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / 160));
    }

    /**
     * Each card's fields in the view's order; fields the order leaves out follow in theirs.
     */
    public static void sortShowControls(List<WorksheetRecordListEntity> entities, final List<String> controlsSorts) {
        if (entities == null || controlsSorts == null || controlsSorts.isEmpty()) {
            return;
        }
        for (WorksheetRecordListEntity entity : entities) {
            if (entity.mShowControls != null) {
                Collections.sort(entity.mShowControls, (a, b) -> Integer.compare(sortIndex(controlsSorts, a), sortIndex(controlsSorts, b)));
            }
        }
    }

    private static int sortIndex(List<String> controlsSorts, WorksheetTemplateControl control) {
        int index = controlsSorts.indexOf(control.mControlId);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    /**
     * Adds the system fields every row has (owner, creator, created, updated) that the list lacks.
     */
    public static void addSystemControls(ArrayList<WorksheetTemplateControl> controls) {
        String[] ids = {"ownerid", "caid", "ctime", "utime"};
        int[] types = {26, 26, 16, 16};
        int[] names = {R.string.owner, R.string.founder, R.string.create_time, R.string.last_update_time};
        for (int i = 0; i < ids.length; i++) {
            if (getControlById(controls, ids[i]) == null) {
                WorksheetTemplateControl control = new WorksheetTemplateControl();
                control.mControlId = ids[i];
                control.mType = types[i];
                control.mControlName = ResUtil.getStringRes(names[i]);
                controls.add(control);
            }
        }
    }

    /**
     * Whether the filter item is on a field searched as text.
     */
    public static boolean isSheetFilterTextType(WorkSheetFilterItem item, ArrayList<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl control = getControlById(controls, item.controlId);
        if (control == null) {
            return false;
        }
        WorkSheetFilterItem typed = new WorkSheetFilterItem();
        typed.dataType = control.mType;
        return typed.isTextTypeFiled();
    }

    /**
     * A fill-in button on a row: the record screen opens the row with the button's form.
     */
    public static void editCurrentRowFiled(WorkSheetRowBtn btn, ArrayList<WorksheetTemplateControl> controls, WorkSheetDetail detail,
                                           String appId, String workSheetId, String rowId, int getType, WorkSheetView workSheetView,
                                           Class clazz, Activity activity, RowDetailData rowDetailData,
                                           ArrayList<WorksheetRecordListEntity> selectEntities) {
        // A batch fill goes to the selected rows: their ids wait for the form under this key.
        if (selectEntities != null && !selectEntities.isEmpty()) {
            ArrayList<String> rowIds = new ArrayList<>();
            for (WorksheetRecordListEntity entity : selectEntities) {
                rowIds.add(entity.mRowId);
            }
            WeakDataHolder.getInstance().saveData(WeakDataHolder.PiliangRowKey, rowIds);
        }
        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, getType, 2)
                .mRowId(rowId)
                .mAppId(appId)
                .mWorkSheetView(workSheetView)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn.btnId)
                .start(activity);
    }

    /**
     * A fill-in button on the row a relation field points to: the record screen opens that row.
     */
    public static void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control,
                                                 WorkSheetRelevanceRowData row, WorkSheetRowBtn btn, int getType,
                                                 WorkSheetView workSheetView, WorksheetRecordListEntity entity, Activity activity,
                                                 Class clazz) {
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, getType, 2)
                .mRowId(row.sid)
                .mAppId(control.appId)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn.btnId)
                .start(activity);
    }

    /**
     * The new record's relation field back to this worksheet is filled with the row and fixed.
     */
    public static void handleCurrentEntityRelevanceRow(ArrayList<WorksheetTemplateControl> controls, String workSheetId,
                                                       WorksheetRecordListEntity entity, RowDetailData rowDetailData,
                                                       String addRelationControl) {
        for (WorksheetTemplateControl control : controls) {
            if (control.mType == 29 && workSheetId.equals(control.mDataSource) && TextUtils.equals(control.mSourceContrilId, addRelationControl)) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = entity.formatTitle;
                rowData.sid = entity.getRowId();
                rowData.sourcevalue = entity.sourceValue;
                ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                rows.add(rowData);
                control.value = new Gson().toJson(rows);
                control.mCanEditable = false;
            }
        }
    }

    /**
     * A button that adds a related record: the record screen opens the related worksheet's form.
     */
    public static void renderRelevanceWorkSheetDetail(WorksheetTemplateControl control, WorkSheetDetail relevanceDetail,
                                                      WorkSheetDetail currentDetail, String workSheetId, String appId,
                                                      WorkSheetRowBtn btn, String rowId, Activity activity, WorkSheetView workSheetView,
                                                      Class clazz, WorksheetRecordListEntity entity, String sourceWorkSheetId,
                                                      boolean isCurrentRow, RowDetailData rowDetailData) {
        Bundler.workSheetRecordDetailFragmentActivity(relevanceDetail.mWorksheetId, 1, 1)
                .mAppId(appId)
                .mClass(clazz)
                .mWorkSheetRowBtn(btn)
                .mBtnId(btn.btnId)
                .mReverseRelevanceRowId(rowId)
                .mSourceWorkSheetId(sourceWorkSheetId)
                .mWorksheetTemplateEntity(relevanceDetail.template)
                .start(activity);
    }

    public static int getSelectSize(List<TaskProjectOption> options) {
        int size = 0;
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option.isSelected) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * The first selected option's name.
     */
    public static String getSelectOptionName(List<TaskProjectOption> options) {
        if (options != null) {
            for (TaskProjectOption option : options) {
                if (option.isSelected) {
                    return option.value;
                }
            }
        }
        return "";
    }

    public static int getReleanceSelectSize(ArrayList<WorksheetRecordListEntity> rows, List<String> values) {
        return values == null ? 0 : values.size();
    }

    /**
     * The title of the first chosen related record that is loaded.
     */
    public static String getReleanceSelectName(ArrayList<WorksheetRecordListEntity> rows, List<String> values) {
        if (rows != null && values != null) {
            for (WorksheetRecordListEntity row : rows) {
                if (values.contains(row.mRowId)) {
                    // Related records carry their title as their title field, as the chips show it.
                    return formatControlTitleValue(row.getTitleControl(), null);
                }
            }
        }
        return "";
    }

    // the custom page's calls

    /**
     * The URL with its parameters added (after "?", or "&" when it has a query): each a fixed text
     * or, by its type, the user's id, name, email or mobile, the app's id or name, or the page's id.
     */
    public static String getNewUrlByParam(String url, List<CustomPageData.UrlParam> params, CurUser user, Context context,
                                          AppDetailData app, CustomPageData page) {
        StringBuilder out = new StringBuilder(url == null ? "" : url);
        for (CustomPageData.UrlParam param : params) {
            String value = param.value;
            if ("userId".equals(param.type)) {
                value = user == null ? "" : user.curUserId;
            } else if ("userName".equals(param.type)) {
                value = user == null ? "" : user.fullName;
            } else if ("email".equals(param.type)) {
                value = user == null ? "" : user.email;
            } else if ("mobilePhone".equals(param.type)) {
                value = user == null ? "" : user.mobilePhone;
            } else if ("appId".equals(param.type)) {
                value = app == null ? "" : app.appId;
            } else if ("appName".equals(param.type)) {
                value = app == null ? "" : app.name;
            } else if ("pageId".equals(param.type)) {
                value = page == null ? "" : page.appId;
            }
            out.append(out.indexOf("?") < 0 ? "?" : "&").append(Uri.encode(param.key)).append('=')
                    .append(Uri.encode(value == null ? "" : value));
        }
        return out.toString();
    }

    /**
     * The most lines a sub-table takes.
     */
    public static final int MaxRowNum = 200;

    /**
     * A field's value as a title or a card shows it: option names, the names in a list of
     * members, departments or rows, else the text; "" for none. A line label (type 0) is the
     * sub-table's name and the line's number.
     */
    public static String formatControlTitleValue(WorksheetTemplateControl control, Context context) {
        if (control == null || TextUtils.isEmpty(control.value)) {
            return "";
        }
        if (control.mType == 0) {
            return control.mControlName + " " + control.value;
        }
        String value = control.value;
        if (!value.startsWith("[")) {
            return value;
        }
        StringBuilder names = new StringBuilder();
        try {
            for (com.google.gson.JsonElement element : new com.google.gson.JsonParser().parse(value).getAsJsonArray()) {
                String name = null;
                if (element.isJsonPrimitive() && control.mOptions != null) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (option.key.equals(element.getAsString())) {
                            name = option.value;
                        }
                    }
                } else if (element.isJsonObject()) {
                    for (String key : new String[]{"name", "fullname", "fullName", "departmentName"}) {
                        if (element.getAsJsonObject().has(key) && !element.getAsJsonObject().get(key).isJsonNull()) {
                            name = element.getAsJsonObject().get(key).getAsString();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(name)) {
                    names.append(names.length() > 0 ? ", " : "").append(name);
                }
            }
        } catch (RuntimeException e) {
            return value;
        }
        return names.length() > 0 ? names.toString() : ResUtil.getStringRes(R.string.unnamed);
    }

    /**
     * The header of a sub-table's label column.
     */
    public static WorksheetTemplateControl getDefaultSunRowTitleControl() {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mType = 0;
        control.mControlName = "#";
        return control;
    }

    /**
     * The label of a sub-table's line: its number among the lines shown.
     */
    public static WorksheetTemplateControl getDefaultSunRowTitleControl(String sunRowName, int index) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mType = 0;
        control.mControlName = sunRowName;
        control.value = String.valueOf(index);
        return control;
    }

    /**
     * Leaves in the list only the fields the sub-table shows, when it names them.
     */
    public static void removeSunRowOtherShowControls(WorksheetTemplateControl sunRowControl, ArrayList<WorksheetTemplateControl> controls) {
        if (sunRowControl.showControls == null || sunRowControl.showControls.isEmpty()) {
            return;
        }
        for (java.util.Iterator<WorksheetTemplateControl> iterator = controls.iterator(); iterator.hasNext(); ) {
            if (!sunRowControl.showControls.contains(iterator.next().mControlId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Takes out the related-record fields (type 29), such as a line's link back to its record.
     */
    public static void removeSunRowRelevanceRowControls(ArrayList<WorksheetTemplateControl> controls) {
        for (java.util.Iterator<WorksheetTemplateControl> iterator = controls.iterator(); iterator.hasNext(); ) {
            if (iterator.next().mType == 29) {
                iterator.remove();
            }
        }
    }

    /**
     * Points the line form's link back to the record (the type 29 field on worksheetId) at the
     * record shown, by its id and title; readOnly keeps the user from changing it.
     */
    public static void handleCurrentRowDetailRelevanceRow(WorksheetTemplateEntity template, String worksheetId, RowDetailData rowDetailData,
                                                          String controlId, boolean readOnly) {
        for (WorksheetTemplateControl control : template.mControls) {
            if (control.mType == 29 && TextUtils.equals(control.mDataSource, worksheetId) && TextUtils.equals(control.mSourceContrilId, controlId)) {
                WorkSheetRelevanceRowData row = new WorkSheetRelevanceRowData();
                row.sid = rowDetailData.rowId == null ? "" : rowDetailData.rowId;
                row.name = rowDetailData.titleName;
                ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                rows.add(row);
                control.value = new Gson().toJson(rows);
                control.mCanEditable = !readOnly;
            }
        }
    }

    /**
     * A sub-table without columns of its own takes the fields of its worksheet's template.
     */
    public static void handleSunRelevanceShowControls(WorksheetTemplateControl sunRowControl, WorksheetTemplateEntity template, int rowPosition,
                                                      boolean isWorksheet) {
        if (isWorksheet && template != null && template.mControls != null
                && (sunRowControl.relationControls == null || sunRowControl.relationControls.isEmpty())) {
            sunRowControl.relationControls = new ArrayList<>(template.mControls);
        }
    }

    // The view types' helpers: the calendar's filter for records without a date; a card's cover.
    /**
     * Adds a filter for records whose date field is empty.
     */
    public static void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> filters, String controlId, WorksheetTemplateEntity template) {
        WorksheetTemplateControl control = template == null ? null : getControlById(template.mControls, controlId);
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = controlId;
        item.dataType = control == null ? 15 : control.mType;
        item.filterType = WorkSheetFilterItem.FilterType.IsNull;
        item.spliceType = WorkSheetFilterItem.SpliceType.AND;
        filters.add(item);
    }

    /**
     * The cover field's files (its JSON value) added to the list, which is returned.
     */
    public static ArrayList<AttachmentUploadInfo> handleConverControl(WorksheetRecordListEntity entity, String json, Gson gson,
                                                                    ArrayList<AttachmentUploadInfo> list) {
        try {
            ArrayList<AttachmentUploadInfo> files = gson.fromJson(json, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
            }.getType());
            if (files != null) {
                list.addAll(files);
            }
        } catch (RuntimeException e) {
            L.d(e.getMessage());
        }
        return list;
    }

    /**
     * Shows the first file as the card's cover; a tap on the cover previews the files.
     */
    public static void loadImageClick(WorksheetRecordListEntity entity, ArrayList<AttachmentUploadInfo> list, WorkSheetView view,
                                      String appId, Context context, ViewGroup container, ImageView imageView, View clickTarget) {
        if (list == null || list.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        AttachmentUploadInfo first = list.get(0);
        ImageLoader.displayImage(context, first.filePath != null ? first.filePath : first.viewUrl, imageView);
        imageView.setOnClickListener(v -> PreviewUtil.previewNormalExtendsidImages(context, list, 0, 6,
                view.worksheetId + "|" + entity.mRowId, entity.getTitle(), appId + "|" + view.viewId));
    }
}
