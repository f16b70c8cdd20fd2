// The backend stand-in's record actions: the custom buttons of a worksheet's rows and the processes
// they start, the recycle bin, public links of new-record forms, related rows, stored summaries,
// the companies' attachment usage, knowledge file previews, a user's subordinates, and the OCR
// service (a stand-in: it returns the text a PNG picture in the file store carries in its tEXt
// chunks, one chunk a field, keyword = field name). Seeded from the "recordActions" key of seed.json (missing: none of
// each); its worksheets join the worksheet area's.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class RecordActionsArea implements BackendServer.Area {
    static final int PERMISSION_DELETE = 3;
    static final int ERROR_NO_PERMISSION = 4;
    static final int ERROR_SHARE_OFF = 430010;

    private final BackendServer mServer;
    private final WorksheetArea mWorksheets;
    private final JsonObject mSeed;
    private final Map<String, JsonObject> mShares = new HashMap<>();
    private final Map<String, JsonObject> mContacts = new HashMap<>();
    private final Map<String, JsonObject> mNodes = new HashMap<>();
    private final List<JsonObject> mProcesses = new ArrayList<>();

    RecordActionsArea(BackendServer server, JsonObject data) {
        mServer = server;
        mWorksheets = server.area(WorksheetArea.class);
        mSeed = data.has("recordActions") ? data.getAsJsonObject("recordActions") : new JsonObject();
        for (JsonElement worksheet : array(mSeed, "worksheets")) {
            mWorksheets.addWorksheet(worksheet.getAsJsonObject());
        }
        JsonObject bin = object(mSeed, "recycleBin");
        for (String worksheetId : bin.keySet()) {
            for (JsonElement row : bin.getAsJsonArray(worksheetId)) {
                mWorksheets.binOf(worksheetId).add(row.getAsJsonObject());
            }
        }
        for (JsonElement contact : array(object(data, "addressBook"), "contacts")) {
            mContacts.put(contact.getAsJsonObject().get("contactId").getAsString(), contact.getAsJsonObject());
        }
        for (JsonElement node : array(object(data, "knowledge"), "nodes")) {
            mNodes.put(node.getAsJsonObject().get("node_id").getAsString(), node.getAsJsonObject());
        }
    }

    private static JsonObject object(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray array(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        switch (path) {
            case "/worksheet/getWorksheetInfo": {
                JsonObject info = mWorksheets.route(path, request, token).getAsJsonObject();
                if (!info.has("allowAdd")) {
                    info.addProperty("allowAdd", info.get("resultCode").getAsInt() == WorksheetArea.RESULT_OK);
                }
                return info;
            }
            case "/worksheet/getWorksheetBtns":
                userId(token);
                return object(mSeed, "buttons").has(worksheetId) ? object(mSeed, "buttons").get(worksheetId) : null;
            case "/workflow/startProcess":
                return startProcess(userId(token), request);
            case "/worksheet/getRowDetail":
                return binRowDetail(request, token);
            case "/worksheet/restoreWorksheetRows":
                return restoreRows(userId(token), worksheetId, BackendServer.string(request, "rowIds"));
            case "/worksheet/removeWorksheetRows":
                return removeRows(userId(token), worksheetId, BackendServer.string(request, "rowIds"));
            case "/worksheet/getShareInfo":
                return share(userId(token), BackendServer.string(request, "shareId"));
            case "/worksheet/getRowRelationRows":
                return relationRows(userId(token), worksheetId, request);
            case "/worksheet/updateRowRelationRows":
                return updateRelationRows(userId(token), worksheetId, request);
            case "/worksheet/refreshSummary":
                return refreshSummary(userId(token), worksheetId, request);
            case "/worksheet/ocr":
                return ocr(userId(token), worksheetId, BackendServer.string(request, "filePath"));
            case "/knowledge/getAccountUsage":
                userId(token);
                return accountUsage(BackendServer.string(request, "projectId"));
            case "/knowledge/getNodeDetail":
                return nodeDetail(userId(token), BackendServer.string(request, "nodeId"));
            case "/contact/getSubordinate":
                return subordinates(userId(token), BackendServer.string(request, "projectId"));
            default:
                return null;
        }
    }

    private String userId(String token) {
        return mServer.session(token).get("curUserId").getAsString();
    }

    private JsonObject worksheet(String worksheetId) {
        JsonObject worksheet = mWorksheets.worksheetOrNull(worksheetId);
        if (worksheet == null) {
            throw new BackendServer.ApiError(404, "No such worksheet");
        }
        return worksheet;
    }

    /**
     * The permissions of the user's role on the worksheet; null when the user has none.
     */
    private JsonArray permissions(String userId, String worksheetId) {
        for (JsonElement role : worksheet(worksheetId).getAsJsonArray("roles")) {
            if (role.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(userId))) {
                return role.getAsJsonObject().getAsJsonArray("permissions");
            }
        }
        return null;
    }

    private JsonArray member(String userId, String worksheetId) {
        JsonArray permissions = permissions(userId, worksheetId);
        if (permissions == null) {
            throw new BackendServer.ApiError(ERROR_NO_PERMISSION, "No permission");
        }
        return permissions;
    }

    private static JsonObject find(List<JsonObject> rows, String rowId) {
        for (JsonObject row : rows == null ? new ArrayList<JsonObject>() : rows) {
            if (row.get("rowid").getAsString().equals(rowId)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject row(String worksheetId, String rowId) {
        JsonObject row = find(mWorksheets.rowsOf(worksheetId), rowId);
        if (row == null) {
            throw new BackendServer.ApiError(WorksheetArea.RESULT_DELETED, "No such record");
        }
        return row;
    }

    private static JsonObject control(JsonObject worksheet, String controlId) {
        for (JsonElement control : worksheet.getAsJsonArray("controls")) {
            if (control.getAsJsonObject().get("controlId").getAsString().equals(controlId)) {
                return control.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No such field");
    }

    /**
     * The row's title: the value of the worksheet's title field.
     */
    private static String title(JsonObject worksheet, JsonObject row) {
        for (JsonElement control : worksheet.getAsJsonArray("controls")) {
            JsonObject c = control.getAsJsonObject();
            if (c.has("attribute") && c.get("attribute").getAsInt() == 1) {
                return BackendServer.string(row, c.get("controlId").getAsString());
            }
        }
        return "";
    }

    private static JsonArray list(JsonObject row, String controlId) {
        String value = BackendServer.string(row, controlId);
        return value.startsWith("[") ? new JsonParser().parse(value).getAsJsonArray() : new JsonArray();
    }

    /**
     * A process button (click type 1 or 2) starts its process once for each row it names; a
     * button without a process, or a row that is not there, starts nothing.
     */
    private JsonPrimitive startProcess(String userId, JsonObject request) {
        String btnId = BackendServer.string(request, "btnId");
        JsonArray rowIds = array(request, "rowIds");
        JsonObject buttons = object(mSeed, "buttons");
        for (String worksheetId : buttons.keySet()) {
            for (JsonElement element : buttons.getAsJsonArray(worksheetId)) {
                JsonObject button = element.getAsJsonObject();
                if (!button.get("btnId").getAsString().equals(btnId)) {
                    continue;
                }
                member(userId, worksheetId);
                if (!button.has("processId") || rowIds.size() == 0) {
                    return new JsonPrimitive(false);
                }
                for (JsonElement rowId : rowIds) {
                    if (find(mWorksheets.rowsOf(worksheetId), rowId.getAsString()) == null) {
                        return new JsonPrimitive(false);
                    }
                }
                for (JsonElement rowId : rowIds) {
                    JsonObject process = new JsonObject();
                    process.addProperty("instanceId", UUID.randomUUID().toString());
                    process.add("processId", button.get("processId"));
                    process.addProperty("rowId", rowId.getAsString());
                    process.addProperty("startedBy", userId);
                    mProcesses.add(process);
                }
                return new JsonPrimitive(true);
            }
        }
        throw new BackendServer.ApiError(404, "No such button");
    }

    /**
     * A row in the bin shows as the worksheet area shows its rows; other rows are that area's.
     */
    private JsonElement binRowDetail(JsonObject request, String token) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject row = find(mWorksheets.binOf(worksheetId), BackendServer.string(request, "rowId"));
        if (row == null) {
            return null;
        }
        List<JsonObject> rows = mWorksheets.rowsOf(worksheetId);
        rows.add(row);
        try {
            return mWorksheets.route("/worksheet/getRowDetail", request, token);
        } finally {
            rows.remove(row);
        }
    }

    /**
     * Restoring moves rows from the worksheet area's bin (where deleting put them) back to the
     * worksheet; it needs the delete permission. The answer is the number of rows moved.
     */
    private JsonPrimitive restoreRows(String userId, String worksheetId, String rowIds) {
        if (!member(userId, worksheetId).contains(new JsonPrimitive(PERMISSION_DELETE))) {
            throw new BackendServer.ApiError(ERROR_NO_PERMISSION, "You may not delete records of this worksheet");
        }
        int moved = 0;
        for (String rowId : rowIds.split(",")) {
            JsonObject row = find(mWorksheets.binOf(worksheetId), rowId);
            if (row != null) {
                mWorksheets.binOf(worksheetId).remove(row);
                mWorksheets.rowsOf(worksheetId).add(row);
                moved++;
            }
        }
        return new JsonPrimitive(moved);
    }

    private JsonPrimitive removeRows(String userId, String worksheetId, String rowIds) {
        if (!member(userId, worksheetId).contains(new JsonPrimitive(PERMISSION_DELETE))) {
            throw new BackendServer.ApiError(ERROR_NO_PERMISSION, "You may not delete records of this worksheet");
        }
        int removed = 0;
        for (String rowId : rowIds.split(",")) {
            JsonObject row = find(mWorksheets.binOf(worksheetId), rowId);
            if (row != null) {
                mWorksheets.binOf(worksheetId).remove(row);
                removed++;
            }
        }
        return new JsonPrimitive(removed);
    }

    /**
     * The public link of a worksheet's new-record form (the share id is the worksheet's id): made
     * once, then the same; a worksheet whose public form is off has none.
     */
    private JsonObject share(String userId, String worksheetId) {
        member(userId, worksheetId);
        if (array(mSeed, "publicFormsOff").contains(new JsonPrimitive(worksheetId))) {
            throw new BackendServer.ApiError(ERROR_SHARE_OFF, "The public form of this worksheet is off");
        }
        return mShares.computeIfAbsent(worksheetId, id -> {
            JsonObject share = new JsonObject();
            String shareId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            share.addProperty("shareId", shareId);
            share.addProperty("url", BackendServer.string(mSeed, "shareBase") + shareId);
            return share;
        });
    }

    /**
     * The rows a relation field of a row names, from the related worksheet, a page at a time;
     * other fields are not this area's.
     */
    private JsonObject relationRows(String userId, String worksheetId, JsonObject request) {
        JsonObject control = control(worksheet(worksheetId), BackendServer.string(request, "controlId"));
        if (control.get("type").getAsInt() != 29) {
            // a sub-table's lines are the record extras area's
            return null;
        }
        member(userId, worksheetId);
        JsonObject row = row(worksheetId, BackendServer.string(request, "rowId"));
        JsonObject related = worksheet(control.get("dataSource").getAsString());
        List<JsonObject> rows = mWorksheets.rowsOf(related.get("worksheetId").getAsString());
        JsonArray data = new JsonArray();
        for (JsonElement item : list(row, control.get("controlId").getAsString())) {
            JsonObject relatedRow = find(rows, item.getAsJsonObject().get("sid").getAsString());
            if (relatedRow != null) {
                data.add(relatedRow.toString());
            }
        }
        int pageIndex = Math.max(request.get("pageIndex").getAsInt(), 1);
        int pageSize = request.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(data.size(), pageIndex * pageSize); i++) {
            page.add(data.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        answer.addProperty("count", data.size());
        answer.addProperty("resultCode", WorksheetArea.RESULT_OK);
        JsonObject template = new JsonObject();
        template.add("controls", related.getAsJsonArray("controls"));
        answer.add("template", template);
        return answer;
    }

    /**
     * Adds rows of the related worksheet to a row's relation field, or takes them out; a field
     * that takes one row keeps only the last one added.
     */
    private JsonPrimitive updateRelationRows(String userId, String worksheetId, JsonObject request) {
        if (!member(userId, worksheetId).contains(new JsonPrimitive(2))) {
            throw new BackendServer.ApiError(ERROR_NO_PERMISSION, "You may not change records of this worksheet");
        }
        JsonObject row = row(worksheetId, BackendServer.string(request, "rowId"));
        JsonObject control = control(worksheet(worksheetId), BackendServer.string(request, "controlId"));
        JsonObject related = worksheet(control.get("dataSource").getAsString());
        String controlId = control.get("controlId").getAsString();
        JsonArray items = list(row, controlId);
        List<String> ids = Arrays.asList(BackendServer.string(request, "rowIds").split(","));
        for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().getAsJsonObject().get("sid").getAsString())) {
                it.remove();
            }
        }
        if (request.get("isAdd").getAsBoolean()) {
            for (String id : ids) {
                JsonObject relatedRow = find(mWorksheets.rowsOf(related.get("worksheetId").getAsString()), id);
                if (relatedRow == null) {
                    return new JsonPrimitive(false);
                }
                if (control.has("enumDefault") && control.get("enumDefault").getAsInt() == 1) {
                    items = new JsonArray();
                }
                JsonObject item = new JsonObject();
                item.addProperty("sid", id);
                item.addProperty("name", title(related, relatedRow));
                items.add(item);
            }
        }
        row.addProperty(controlId, items.size() == 0 ? "" : items.toString());
        return new JsonPrimitive(true);
    }

    /**
     * Works out a stored summary again over the rows its relation field names: 0 and 6 count
     * them, 1 averages the source field, 2 takes its largest, 3 its smallest, others add it up.
     * The new value is stored and returned.
     */
    private JsonPrimitive refreshSummary(String userId, String worksheetId, JsonObject request) {
        member(userId, worksheetId);
        JsonObject worksheet = worksheet(worksheetId);
        JsonObject row = row(worksheetId, BackendServer.string(request, "rowId"));
        JsonObject summary = control(worksheet, BackendServer.string(request, "controlId"));
        JsonObject relation = control(worksheet, summary.get("dataSource").getAsString().replace("$", ""));
        List<JsonObject> relatedRows = mWorksheets.rowsOf(relation.get("dataSource").getAsString());
        String source = BackendServer.string(summary, "sourceControlId").replace("$", "");
        int kind = summary.has("enumDefault") ? summary.get("enumDefault").getAsInt() : 0;
        List<Double> numbers = new ArrayList<>();
        int count = 0;
        for (JsonElement item : list(row, relation.get("controlId").getAsString())) {
            JsonObject relatedRow = find(relatedRows, item.getAsJsonObject().get("sid").getAsString());
            if (relatedRow == null) {
                continue;
            }
            count++;
            try {
                numbers.add(Double.parseDouble(BackendServer.string(relatedRow, source)));
            } catch (NumberFormatException e) {
                // a row without a number counts but adds nothing
            }
        }
        double sum = 0;
        double max = numbers.isEmpty() ? 0 : Double.NEGATIVE_INFINITY;
        double min = numbers.isEmpty() ? 0 : Double.POSITIVE_INFINITY;
        for (double number : numbers) {
            sum += number;
            max = Math.max(max, number);
            min = Math.min(min, number);
        }
        double value;
        switch (kind) {
            case 0:
            case 6:
                value = count;
                break;
            case 1:
                value = count == 0 ? 0 : sum / count;
                break;
            case 2:
                value = max;
                break;
            case 3:
                value = min;
                break;
            default:
                value = sum;
                break;
        }
        String text = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        row.addProperty(summary.get("controlId").getAsString(), text);
        return new JsonPrimitive(text);
    }

    /**
     * The OCR stand-in: each tEXt chunk of the PNG picture whose keyword names a field of the
     * worksheet fills that field; a sub-table's chunk holds its lines as a JSON list of objects
     * keyed by the sub-table's field names. A picture without such text reads nothing.
     */
    private JsonObject ocr(String userId, String worksheetId, String filePath) {
        member(userId, worksheetId);
        JsonObject worksheet = worksheet(worksheetId);
        JsonArray data = new JsonArray();
        // The picture is the one the file store keeps under the key its address ends with.
        String key = filePath.contains("/file/") ? filePath.substring(filePath.indexOf("/file/") + "/file/".length()) : filePath;
        byte[] picture = mServer.area(KnowledgeArea.class).uploaded(key);
        for (Map.Entry<String, String> text : pngTexts(picture == null ? new byte[0] : picture).entrySet()) {
            JsonObject control = byName(worksheet, text.getKey());
            if (control == null) {
                continue;
            }
            JsonObject field = new JsonObject();
            field.add("controlId", control.get("controlId"));
            if (control.get("type").getAsInt() == 34) {
                JsonObject lines = worksheet(control.get("dataSource").getAsString());
                JsonArray childs = new JsonArray();
                for (JsonElement line : new JsonParser().parse(text.getValue()).getAsJsonArray()) {
                    JsonObject child = new JsonObject();
                    for (Map.Entry<String, JsonElement> cell : line.getAsJsonObject().entrySet()) {
                        JsonObject lineControl = byName(lines, cell.getKey());
                        if (lineControl != null) {
                            child.addProperty(lineControl.get("controlId").getAsString(), cell.getValue().getAsString());
                        }
                    }
                    childs.add(child);
                }
                field.add("childs", childs);
            } else {
                field.addProperty("value", text.getValue());
            }
            data.add(field);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", data.size() > 0 ? 1 : 0);
        answer.addProperty("errorMsg", data.size() > 0 ? "" : "No text was recognised in the picture");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject byName(JsonObject worksheet, String name) {
        for (JsonElement control : worksheet.getAsJsonArray("controls")) {
            JsonObject c = control.getAsJsonObject();
            if (c.get("controlName").getAsString().equalsIgnoreCase(name) || c.get("controlId").getAsString().equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The tEXt chunks of a PNG picture, keyword to text, in their order; none for another file.
     */
    private static Map<String, String> pngTexts(byte[] picture) {
        Map<String, String> texts = new java.util.LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(picture))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
                return texts;
            }
            while (true) {
                int length = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                byte[] chunk = new byte[length];
                in.readFully(chunk);
                in.readInt();
                String name = new String(type, StandardCharsets.US_ASCII);
                if (name.equals("tEXt")) {
                    int zero = 0;
                    while (zero < chunk.length && chunk[zero] != 0) {
                        zero++;
                    }
                    texts.put(new String(chunk, 0, zero, StandardCharsets.ISO_8859_1),
                            zero < chunk.length ? new String(chunk, zero + 1, chunk.length - zero - 1, StandardCharsets.UTF_8) : "");
                } else if (name.equals("IEND")) {
                    return texts;
                }
            }
        } catch (IOException e) {
            return texts;
        }
    }

    /**
     * A company's attachment space: what its seed says is used besides records, plus the files in
     * the attachment fields of its worksheets' rows, against its limit.
     */
    private JsonObject accountUsage(String projectId) {
        JsonObject quota = object(object(mSeed, "attachmentQuota"), projectId);
        long usage = quota.has("used") ? quota.get("used").getAsLong() : 0;
        for (JsonElement element : array(mSeed, "worksheets")) {
            JsonObject worksheet = element.getAsJsonObject();
            if (!BackendServer.string(worksheet, "projectId").equals(projectId)) {
                continue;
            }
            for (JsonElement control : worksheet.getAsJsonArray("controls")) {
                if (control.getAsJsonObject().get("type").getAsInt() != 14) {
                    continue;
                }
                String controlId = control.getAsJsonObject().get("controlId").getAsString();
                for (JsonObject row : mWorksheets.rowsOf(worksheet.get("worksheetId").getAsString())) {
                    String value = BackendServer.string(row, controlId);
                    if (value.startsWith("{")) {
                        for (JsonElement file : array(new JsonParser().parse(value).getAsJsonObject(), "attachments")) {
                            usage += file.getAsJsonObject().has("fileSize") ? file.getAsJsonObject().get("fileSize").getAsLong() : 0;
                        }
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("usage", usage);
        answer.addProperty("limit", quota.has("limit") ? quota.get("limit").getAsLong() : 0);
        return answer;
    }

    /**
     * A knowledge file of a company the user belongs to, previewable unless its seed says not.
     */
    private JsonObject nodeDetail(String userId, String nodeId) {
        JsonObject node = mNodes.get(nodeId);
        if (node == null) {
            throw new BackendServer.ApiError(404, "No such file");
        }
        JsonObject detail = node.deepCopy();
        JsonObject contact = mContacts.get(userId);
        String companyId = BackendServer.string(node, "companyId");
        boolean inCompany = companyId.isEmpty() ? BackendServer.string(node, "owner").equals(userId)
                : contact != null && BackendServer.string(contact, "companyId").equals(companyId);
        detail.addProperty("can_preview", inCompany && !array(mSeed, "noPreview").contains(new JsonPrimitive(nodeId)));
        return detail;
    }

    /**
     * The user's subordinates who work in the company.
     */
    private JsonArray subordinates(String userId, String projectId) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : array(object(mSeed, "subordinates"), userId)) {
            JsonObject contact = mContacts.get(id.getAsString());
            if (contact != null && BackendServer.string(contact, "companyId").equals(projectId)) {
                JsonObject subordinate = new JsonObject();
                subordinate.add("contactId", contact.get("contactId"));
                subordinate.add("fullName", contact.get("fullName"));
                answer.add(subordinate);
            }
        }
        return answer;
    }
}
