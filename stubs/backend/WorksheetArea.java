// The backend stand-in's worksheet calls: worksheets with their templates, views and rules, their
// rows and owners, and the user's role on each. Seeded from the
// "worksheets" key of seed.json; rows are added and saved in memory, with the required, unique
// and row-limit checks the server makes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mylibs.utils.EvalExUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WorksheetArea implements BackendServer.Area {
    static final int ERROR_UNIQUE = 100005;
    static final int ERROR_ROW_LIMIT = 430001;
    static final int RESULT_OK = 1;
    static final int RESULT_DELETED = 2;
    static final int RESULT_NO_PERMISSION = 4;

    private final BackendServer mServer;
    private final Map<String, JsonObject> mWorksheets = new HashMap<>();
    private final Map<String, List<JsonObject>> mRows = new HashMap<>();
    private final Map<String, String> mNames = new HashMap<>();
    private final Map<String, JsonObject> mApps = new HashMap<>();

    WorksheetArea(BackendServer server, JsonObject data) {
        mServer = server;
        for (JsonElement user : data.getAsJsonArray("users")) {
            mNames.put(user.getAsJsonObject().get("curUserId").getAsString(), user.getAsJsonObject().get("fullName").getAsString());
        }
        // A seed without worksheets (as some tests write) gives an area with none.
        JsonObject area = data.has("worksheets") ? data.getAsJsonObject("worksheets") : new JsonParser().parse(
                "{\"apps\":[],\"worksheets\":[],\"discussions\":{}}").getAsJsonObject();
        for (JsonElement app : area.getAsJsonArray("apps")) {
            mApps.put(app.getAsJsonObject().get("appId").getAsString(), app.getAsJsonObject());
        }
        for (JsonElement element : area.getAsJsonArray("worksheets")) {
            JsonObject worksheet = element.getAsJsonObject();
            String id = worksheet.get("worksheetId").getAsString();
            mWorksheets.put(id, worksheet);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : worksheet.getAsJsonArray("rows")) {
                rows.add(row.getAsJsonObject());
            }
            mRows.put(id, rows);
        }
        mAppSetting = area.has("appSetting") ? area.getAsJsonObject("appSetting") : new JsonObject();
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/worksheet/getWorksheetInfo":
                return worksheetInfo(userId(token), BackendServer.string(request, "worksheetId"));
            case "/worksheet/getRowDetail":
                return rowDetail(userId(token), request);
            case "/worksheet/getControlRules":
                return worksheet(BackendServer.string(request, "worksheetId")).getAsJsonArray("rules");
            case "/worksheet/getWorksheetBtns":
                userId(token);
                return worksheet(BackendServer.string(request, "worksheetId")).getAsJsonArray("buttons");
            case "/worksheet/getFilterRows":
                return filterRows(userId(token), request);
            case "/worksheet/addWorksheetRow":
                return addRow(userId(token), request);
            case "/worksheet/updateWorksheetRow":
                return updateRow(userId(token), request);
            case "/role/getEntitySummaryRole":
                return summaryRoles(userId(token), BackendServer.string(request, "entityId"));
            case "/role/getRolePermissions":
                return rolePermissions(userId(token), BackendServer.string(request, "entityId"), BackendServer.string(request, "roleId"));
            case "/app/getAppDetail":
                userId(token);
                JsonObject app = mApps.get(BackendServer.string(request, "appId"));
                if (app == null) {
                    throw new BackendServer.ApiError(300006, "No such app");
                }
                return app;
            // the view screen's calls
            case "/worksheet/getViewFieldPermission":
                return viewFieldPermissions(userId(token), BackendServer.string(request, "worksheetId"));
            case "/worksheet/getViewButtons":
                userId(token);
                return viewButtons(request);
            case "/worksheet/getViewPermission":
                return viewPermission(userId(token), BackendServer.string(request, "worksheetId"));
            case "/app/getAppSetting":
                userId(token);
                return mAppSetting;
            case "/worksheet/getWorksheetFilters":
                userId(token);
                JsonObject filtered = worksheet(BackendServer.string(request, "worksheetId"));
                return filtered.has("savedFilters") ? filtered.get("savedFilters") : new JsonArray();
            case "/worksheet/startProcess":
                userId(token);
                return startProcess(request);
            case "/worksheet/deleteWorksheetRows":
                userId(token);
                return deleteRows(request);
            default:
                return null;
        }
    }

    private String userId(String token) {
        return mServer.session(token).get("curUserId").getAsString();
    }

    /**
     * The rows of a worksheet, for the area that keeps its sub-tables' lines.
     */
    List<JsonObject> rows(String worksheetId) {
        worksheet(worksheetId);
        return mRows.get(worksheetId);
    }

    JsonObject worksheet(String worksheetId) {
        JsonObject worksheet = mWorksheets.get(worksheetId);
        if (worksheet == null) {
            throw new BackendServer.ApiError(404, "No such worksheet");
        }
        return worksheet;
    }

    private JsonObject role(String userId, JsonObject worksheet) {
        for (JsonElement role : worksheet.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(userId))) {
                return role.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The worksheet with its template; resultCode 4 when the user has no role on it.
     */
    private JsonObject worksheetInfo(String userId, String worksheetId) {
        JsonObject worksheet = worksheet(worksheetId);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"worksheetId", "name", "projectId", "appId", "switches"}) {
            info.add(key, worksheet.get(key));
        }
        JsonObject template = new JsonObject();
        template.add("controls", worksheet.getAsJsonArray("controls"));
        info.add("template", template);
        info.addProperty("resultCode", role(userId, worksheet) == null ? RESULT_NO_PERMISSION : RESULT_OK);
        addViewInfo(info, worksheet);
        return info;
    }

    private JsonObject findRow(String worksheetId, String rowId) {
        for (JsonObject row : mRows.get(worksheetId)) {
            if (row.get("rowid").getAsString().equals(rowId)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject account(String userId) {
        JsonObject account = new JsonObject();
        account.addProperty("accountId", userId);
        account.addProperty("fullname", mNames.getOrDefault(userId, ""));
        return account;
    }

    /**
     * The row with its fields filled in; resultCode 2 when there is no such row, 4 when the user
     * has no role on the worksheet. Fields the user's role may not read come as notRead.
     */
    private JsonObject rowDetail(String userId, JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject worksheet = worksheet(worksheetId);
        JsonObject detail = new JsonObject();
        JsonObject role = role(userId, worksheet);
        JsonObject row = findRow(worksheetId, BackendServer.string(request, "rowId"));
        if (role == null || row == null) {
            detail.addProperty("resultCode", role == null ? RESULT_NO_PERMISSION : RESULT_DELETED);
            return detail;
        }
        detail.addProperty("resultCode", RESULT_OK);
        detail.addProperty("rowId", row.get("rowid").getAsString());
        detail.addProperty("worksheetId", worksheetId);
        detail.add("ownerAccount", account(row.get("ownerid").getAsString()));
        detail.add("createAccount", account(row.get("caid").getAsString()));
        detail.add("createTime", row.get("ctime"));
        detail.add("updateTime", row.get("utime"));
        JsonArray controls = new JsonArray();
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            JsonObject control = element.getAsJsonObject().deepCopy();
            String id = control.get("controlId").getAsString();
            control.add("value", row.has(id) ? row.get(id) : new JsonPrimitive(""));
            if (control.has("attribute") && control.get("attribute").getAsInt() == 1 && row.has(id)) {
                detail.add("titleName", row.get(id));
            }
            controls.add(control);
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("controlId", "ownerid");
        owner.addProperty("controlName", "Owner");
        owner.addProperty("type", 26);
        owner.addProperty("dataSource", "");
        owner.addProperty("fieldPermission", "101");
        JsonArray owners = new JsonArray();
        owners.add(account(row.get("ownerid").getAsString()));
        owner.addProperty("value", owners.toString());
        controls.add(owner);
        detail.add("receiveControls", controls);
        JsonArray permissions = new JsonArray();
        if (role.has("notRead")) {
            for (JsonElement controlId : role.getAsJsonArray("notRead")) {
                JsonObject permission = new JsonObject();
                permission.add("controlId", controlId);
                permission.addProperty("notRead", true);
                permissions.add(permission);
            }
        }
        detail.add("controlPermissions", permissions);
        String viewId = BackendServer.string(request, "viewId");
        for (JsonElement view : worksheet.getAsJsonArray("views")) {
            if (view.getAsJsonObject().get("viewId").getAsString().equals(viewId)) {
                detail.add("view", view);
                detail.addProperty("isViewData", true);
            }
        }
        return detail;
    }

    /**
     * A page of rows (pageIndex from 1) as JSON texts, newest last, with the template.
     */
    private JsonObject filterRows(String userId, JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject worksheet = worksheet(worksheetId);
        if (role(userId, worksheet) == null) {
            throw new BackendServer.ApiError(RESULT_NO_PERMISSION, "No permission");
        }
        int pageIndex = Math.max(request.get("pageIndex").getAsInt(), 1);
        int pageSize = request.get("pageSize").getAsInt();
        List<JsonObject> rows = viewRows(userId, request, mRows.get(worksheetId));
        JsonArray data = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(rows.size(), pageIndex * pageSize); i++) {
            data.add(rows.get(i).toString());
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("count", rows.size());
        page.addProperty("resultCode", RESULT_OK);
        JsonObject template = new JsonObject();
        template.add("controls", worksheet.getAsJsonArray("controls"));
        page.add("template", template);
        return page;
    }

    private static JsonObject failure(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        answer.add("data", data);
        return answer;
    }

    /**
     * Fields marked unique whose new value another row of the worksheet already holds.
     */
    private JsonArray uniqueClashes(String worksheetId, String rowId, Map<String, String> values) {
        JsonArray clashes = new JsonArray();
        for (JsonElement element : worksheet(worksheetId).getAsJsonArray("controls")) {
            JsonObject control = element.getAsJsonObject();
            String id = control.get("controlId").getAsString();
            String value = values.get(id);
            if (!control.has("unique") || !control.get("unique").getAsBoolean() || value == null || value.isEmpty()) {
                continue;
            }
            for (JsonObject row : mRows.get(worksheetId)) {
                if (!row.get("rowid").getAsString().equals(rowId) && row.has(id) && row.get(id).getAsString().equals(value)) {
                    clashes.add(id);
                    break;
                }
            }
        }
        return clashes;
    }

    private static Map<String, String> values(String json) {
        Map<String, String> values = new HashMap<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject bean = element.getAsJsonObject();
            JsonElement value = bean.get("value");
            values.put(bean.get("controlid").getAsString(), value == null || value.isJsonNull() ? "" : value.getAsString());
        }
        return values;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject success(String worksheetId, JsonObject row) {
        JsonObject entity = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(row.toString());
        entity.add("data", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", entity);
        return answer;
    }

    /**
     * Adds a row: every required field needs a value, unique fields a value no other row has, and
     * the worksheet must have room under its row limit. Formula fields are worked out from the
     * values sent, and sub-table lines saved as on a save.
     */
    private JsonObject addRow(String userId, JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject worksheet = worksheet(worksheetId);
        if (role(userId, worksheet) == null) {
            throw new BackendServer.ApiError(RESULT_NO_PERMISSION, "No permission");
        }
        if (worksheet.has("maxRows") && mRows.get(worksheetId).size() >= worksheet.get("maxRows").getAsInt()) {
            return failure(ERROR_ROW_LIMIT, "The worksheet is full", null);
        }
        Map<String, String> values = values(BackendServer.string(request, "receiveControls"));
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            JsonObject control = element.getAsJsonObject();
            String id = control.get("controlId").getAsString();
            if (control.has("required") && control.get("required").getAsBoolean() && values.getOrDefault(id, "").isEmpty()) {
                return failure(0, control.get("controlName").getAsString() + " is required", null);
            }
        }
        JsonArray clashes = uniqueClashes(worksheetId, null, values);
        if (clashes.size() > 0) {
            return failure(ERROR_UNIQUE, "A unique value exists", clashes);
        }
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            if (element.getAsJsonObject().get("type").getAsInt() == 31) {
                values.put(element.getAsJsonObject().get("controlId").getAsString(), formula(element.getAsJsonObject(), values));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("rowid", UUID.randomUUID().toString());
        row.addProperty("ownerid", userId);
        row.addProperty("caid", userId);
        row.addProperty("ctime", now());
        row.addProperty("utime", now());
        mServer.area(RecordExtrasArea.class).beforeSave(userId, worksheet, row, values);
        for (Map.Entry<String, String> value : values.entrySet()) {
            row.addProperty(value.getKey(), value.getValue());
        }
        mRows.get(worksheetId).add(row);
        return success(worksheetId, row);
    }

    /**
     * A formula field worked out as the app works it out: each $controlId$ takes its value, a
     * reference without one leaves the field empty, and the result keeps the field's decimals.
     */
    private static String formula(JsonObject control, Map<String, String> values) {
        String expression = control.get("dataSource").getAsString();
        Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(expression);
        while (matcher.find()) {
            String value = values.getOrDefault(matcher.group().replace("$", ""), "");
            if (value.isEmpty()) {
                return "";
            }
            expression = expression.replace(matcher.group(), value);
        }
        String result = EvalExUtils.validateEvl(expression) ? EvalExUtils.calculateEvl(expression) : null;
        int dot = control.has("dot") ? control.get("dot").getAsInt() : 0;
        return result == null ? "" : new BigDecimal(result).setScale(dot, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Saves the changed fields of a row; unique fields are checked against the other rows.
     */
    private JsonObject updateRow(String userId, JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject worksheet = worksheet(worksheetId);
        JsonObject row = findRow(worksheetId, BackendServer.string(request, "rowId"));
        if (role(userId, worksheet) == null || row == null) {
            return failure(row == null ? RESULT_DELETED : RESULT_NO_PERMISSION, "The record cannot be saved", null);
        }
        Map<String, String> values = values(BackendServer.string(request, "newOldControl"));
        JsonArray clashes = uniqueClashes(worksheetId, row.get("rowid").getAsString(), values);
        if (clashes.size() > 0) {
            return failure(ERROR_UNIQUE, "A unique value exists", clashes);
        }
        mServer.area(RecordExtrasArea.class).beforeSave(userId, worksheet, row, values);
        for (Map.Entry<String, String> value : values.entrySet()) {
            row.addProperty(value.getKey(), value.getValue());
        }
        row.addProperty("utime", now());
        return success(worksheetId, row);
    }

    private JsonArray summaryRoles(String userId, String worksheetId) {
        JsonArray roles = new JsonArray();
        JsonObject role = role(userId, worksheet(worksheetId));
        if (role != null) {
            JsonObject summary = new JsonObject();
            summary.add("roleId", role.get("roleId"));
            summary.addProperty("entityId", worksheetId);
            summary.addProperty("entityType", 3);
            roles.add(summary);
        }
        return roles;
    }

    private JsonArray rolePermissions(String userId, String worksheetId, String roleId) {
        JsonObject role = role(userId, worksheet(worksheetId));
        if (role == null || !role.get("roleId").getAsString().equals(roleId)) {
            return new JsonArray();
        }
        return role.getAsJsonArray("permissions");
    }

    // The view screen's members: a view's permissions, buttons and settings, its rows searched,
    // filtered and sorted, rows deleted in batch, and processes started from a button.
    private JsonObject mAppSetting;
    private final Map<String, List<JsonObject>> mBin = new HashMap<>();

    private void addViewInfo(JsonObject info, JsonObject worksheet) {
        for (String key : new String[]{"views", "entityName", "allowAdd"}) {
            if (worksheet.has(key)) {
                info.add(key, worksheet.get(key));
            }
        }
    }

    private JsonArray viewFieldPermissions(String userId, String worksheetId) {
        JsonArray permissions = new JsonArray();
        JsonObject role = role(userId, worksheet(worksheetId));
        if (role != null && role.has("notRead")) {
            for (JsonElement controlId : role.getAsJsonArray("notRead")) {
                JsonObject permission = new JsonObject();
                permission.add("controlId", controlId);
                permission.addProperty("notRead", true);
                permissions.add(permission);
            }
        }
        return permissions;
    }

    /**
     * The buttons shown in the view: those naming no views, and those naming this one.
     */
    private JsonArray viewButtons(JsonObject request) {
        String viewId = BackendServer.string(request, "viewId");
        JsonArray buttons = new JsonArray();
        for (JsonElement element : worksheet(BackendServer.string(request, "worksheetId")).getAsJsonArray("buttons")) {
            JsonObject button = element.getAsJsonObject();
            if (!button.has("viewIds") || button.getAsJsonArray("viewIds").contains(new JsonPrimitive(viewId))) {
                buttons.add(button);
            }
        }
        return buttons;
    }

    private JsonObject viewPermission(String userId, String worksheetId) {
        JsonObject role = role(userId, worksheet(worksheetId));
        JsonObject permission = new JsonObject();
        permission.addProperty("canEdit", role != null && role.has("canEdit") && role.get("canEdit").getAsBoolean());
        permission.addProperty("canRemove", role != null && role.has("canRemove") && role.get("canRemove").getAsBoolean());
        JsonObject answer = new JsonObject();
        answer.add("viewPermission", permission);
        return answer;
    }

    /**
     * A process starts on rows that all exist, from a button that starts one (click type 1 or 2).
     */
    private JsonPrimitive startProcess(JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject button = null;
        for (JsonElement element : worksheet(worksheetId).getAsJsonArray("buttons")) {
            if (element.getAsJsonObject().get("btnId").getAsString().equals(BackendServer.string(request, "btnId"))) {
                button = element.getAsJsonObject();
            }
        }
        boolean started = button != null && button.get("clickType").getAsInt() != 3;
        for (String rowId : BackendServer.string(request, "rowIds").split(",")) {
            started = started && findRow(worksheetId, rowId) != null;
        }
        return new JsonPrimitive(started);
    }

    /**
     * Moves the rows to the worksheet's recycle bin; answers how many were moved.
     */
    private JsonPrimitive deleteRows(JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        worksheet(worksheetId);
        int deleted = 0;
        for (String rowId : BackendServer.string(request, "rowIds").split(",")) {
            JsonObject row = findRow(worksheetId, rowId);
            if (row != null) {
                mRows.get(worksheetId).remove(row);
                mBin.computeIfAbsent(worksheetId, id -> new ArrayList<>()).add(row);
                deleted++;
            }
        }
        return new JsonPrimitive(deleted);
    }

    /**
     * The rows a request asks for: the user's own ones (getWay 2), those holding the keywords in
     * any field, those passing every filter and quick filter, in the order of the sort fields.
     */
    private List<JsonObject> viewRows(String userId, JsonObject request, List<JsonObject> rows) {
        List<JsonObject> result = new ArrayList<>();
        String keyWords = BackendServer.string(request, "keyWords").toLowerCase(Locale.ROOT);
        boolean mine = request.has("getWay") && request.get("getWay").getAsInt() == 2;
        JsonArray filters = jsonArray(BackendServer.string(request, "filterControls"));
        filters.addAll(jsonArray(BackendServer.string(request, "fastFilters")));
        for (JsonObject row : rows) {
            if (mine && !userId.equals(BackendServer.string(row, "ownerid"))) {
                continue;
            }
            boolean found = keyWords.isEmpty();
            for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                found = found || field.getValue().getAsString().toLowerCase(Locale.ROOT).contains(keyWords);
            }
            if (!found) {
                continue;
            }
            boolean pass = true;
            for (JsonElement filter : filters) {
                pass = pass && matches(row, filter.getAsJsonObject());
            }
            if (pass) {
                result.add(row);
            }
        }
        JsonArray sorts = jsonArray(BackendServer.string(request, "sortControls"));
        for (int i = sorts.size() - 1; i >= 0; i--) {
            JsonObject sort = sorts.get(i).getAsJsonObject();
            final String controlId = BackendServer.string(sort, "controlId");
            final boolean asc = sort.has("isAsc") && sort.get("isAsc").getAsBoolean();
            if (!controlId.isEmpty()) {
                result.sort((a, b) -> (asc ? 1 : -1) * compareValues(BackendServer.string(a, controlId), BackendServer.string(b, controlId)));
            }
        }
        return result;
    }

    private static JsonArray jsonArray(String json) {
        return json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
    }

    private static int compareValues(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * One filter condition on a row, by its filter type: contains, equals, starts, ends, does not
     * contain, is not, empty, has a value, between, not between, greater or less than.
     */
    private static boolean matches(JsonObject row, JsonObject filter) {
        String value = BackendServer.string(row, BackendServer.string(filter, "controlId"));
        int dataType = filter.has("dataType") ? filter.get("dataType").getAsInt() : 0;
        if (dataType == 36 && value.isEmpty()) {
            value = "0";
        }
        List<String> values = new ArrayList<>();
        if (filter.has("values") && filter.get("values").isJsonArray()) {
            for (JsonElement element : filter.getAsJsonArray("values")) {
                values.add(element.getAsString());
            }
        }
        if (values.isEmpty() && !BackendServer.string(filter, "value").isEmpty()) {
            values.add(BackendServer.string(filter, "value"));
        }
        // the quick-filter drawer's conditions: date ranges and related records
        int quickType = filter.has("filterType") ? filter.get("filterType").getAsInt() : 0;
        if (quickType == 17 || quickType == 18 || quickType == 24 || quickType == 25) {
            return quickFilterMatches(quickType, value, values, filter.has("dateRange") ? filter.get("dateRange").getAsInt() : 0);
        }
        String lower = value.toLowerCase(Locale.ROOT);
        boolean any = false;
        boolean equal = false;
        boolean starts = false;
        boolean ends = false;
        for (String wanted : values) {
            String w = wanted.toLowerCase(Locale.ROOT);
            // Option fields hold their keys as a JSON list: a key counts as equal.
            boolean isKey = value.startsWith("[") && value.contains("\"" + wanted + "\"");
            any = any || lower.contains(w);
            equal = equal || lower.equals(w) || isKey;
            starts = starts || lower.startsWith(w);
            ends = ends || lower.endsWith(w);
        }
        boolean empty = value.isEmpty() || "[]".equals(value);
        switch (filter.has("filterType") ? filter.get("filterType").getAsInt() : 0) {
            case 0:
            case 1:
                return values.isEmpty() || any;
            case 2:
                return values.isEmpty() || equal;
            case 3:
                return starts;
            case 4:
                return ends;
            case 5:
                return !any;
            case 6:
                return !equal;
            case 7:
                return empty;
            case 8:
                return !empty;
            case 11:
                return inRange(value, BackendServer.string(filter, "minValue"), BackendServer.string(filter, "maxValue"));
            case 12:
                return !inRange(value, BackendServer.string(filter, "minValue"), BackendServer.string(filter, "maxValue"));
            case 13:
                return !empty && compareValues(value, values.get(0)) > 0;
            case 14:
                return !empty && compareValues(value, values.get(0)) >= 0;
            case 15:
                return !empty && compareValues(value, values.get(0)) < 0;
            case 16:
                return !empty && compareValues(value, values.get(0)) <= 0;
            default:
                return true;
        }
    }

    private static boolean inRange(String value, String min, String max) {
        return !value.isEmpty() && (min.isEmpty() || compareValues(value, min) >= 0) && (max.isEmpty() || compareValues(value, max) <= 0);
    }

    // For the record actions area (RecordActionsArea), besides the view types' members below: its
    // worksheets join these (addWorksheet), and it reads and changes their rows and bin.

    JsonObject worksheetOrNull(String worksheetId) {
        return mWorksheets.get(worksheetId);
    }

    List<JsonObject> binOf(String worksheetId) {
        return mBin.computeIfAbsent(worksheetId, id -> new ArrayList<>());
    }

    // The quick-filter drawer's members: a date in (17) or out of (18) a preset range from today,
    // a related-records field holding (24) or not holding (25) one of the chosen rows.
    private static final int[] SHIFT = {0, -1, 1};
    private static final int[] DAYS = {7, 14, 30};

    private static boolean quickFilterMatches(int filterType, String value, List<String> rowIds, int dateRange) {
        if (filterType == 24 || filterType == 25) {
            boolean related = false;
            for (String rowId : rowIds) {
                related = related || value.contains("\"" + rowId + "\"");
            }
            return related == (filterType == 24);
        }
        return !value.isEmpty() && inDateRange(LocalDate.parse(value.substring(0, 10)), dateRange) == (filterType == 17);
    }

    private static boolean inDateRange(LocalDate date, int range) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        if (range >= 1 && range <= 3) {
            from = today.plusDays(SHIFT[range - 1]);
            to = from;
        } else if (range >= 4 && range <= 6) {
            from = today.with(DayOfWeek.MONDAY).plusWeeks(SHIFT[range - 4]);
            to = from.plusDays(6);
        } else if (range >= 7 && range <= 9) {
            from = today.withDayOfMonth(1).plusMonths(SHIFT[range - 7]);
            to = from.plusMonths(1).minusDays(1);
        } else if (range == 10) {
            from = LocalDate.MIN;
            to = today.minusDays(1);
        } else if (range == 11) {
            from = today;
            to = LocalDate.MAX;
        } else if (range >= 12 && range <= 14) {
            from = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).plusMonths(3L * SHIFT[range - 12]);
            to = from.plusMonths(3).minusDays(1);
        } else if (range >= 15 && range <= 17) {
            from = today.withDayOfYear(1).plusYears(SHIFT[range - 15]);
            to = from.plusYears(1).minusDays(1);
        } else if (range >= 21 && range <= 23) {
            to = today;
            from = today.minusDays(DAYS[range - 21] - 1);
        } else if (range >= 31 && range <= 33) {
            from = today;
            to = today.plusDays(DAYS[range - 31] - 1);
        } else {
            return true;
        }
        return !date.isBefore(from) && !date.isAfter(to);
    }

    // The view types' members (ViewTypesArea): the worksheets and rows it reads, and its seeded ones.
    java.util.Collection<JsonObject> worksheets() {
        return mWorksheets.values();
    }

    List<JsonObject> rowsOf(String worksheetId) {
        worksheet(worksheetId);
        return mRows.get(worksheetId);
    }

    void addWorksheet(JsonObject worksheet) {
        String id = worksheet.get("worksheetId").getAsString();
        mWorksheets.put(id, worksheet);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : worksheet.getAsJsonArray("rows")) {
            rows.add(row.getAsJsonObject());
        }
        mRows.put(id, rows);
    }
}
