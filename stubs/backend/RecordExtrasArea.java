// The backend stand-in's calls around one record: its discussion (comments, with the files posted
// in them), the lines of its sub-tables (rows of the sub-table's worksheet that name the record
// as their parent) and its change log, to which every row save of the worksheet area adds an
// entry. Seeded from the "recordExtras" key of seed.json (a missing key starts empty).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class RecordExtrasArea implements BackendServer.Area {
    private final BackendServer mServer;
    private final Map<String, String> mNames = new HashMap<>();
    /**
     * Oldest first, as they were posted.
     */
    private final List<JsonObject> mDiscussions = new ArrayList<>();
    /**
     * Oldest first, as the changes were saved.
     */
    private final List<JsonObject> mLogs = new ArrayList<>();

    RecordExtrasArea(BackendServer server, JsonObject data) {
        mServer = server;
        for (JsonElement user : data.getAsJsonArray("users")) {
            mNames.put(user.getAsJsonObject().get("curUserId").getAsString(), user.getAsJsonObject().get("fullName").getAsString());
        }
        JsonObject area = data.has("recordExtras") ? data.getAsJsonObject("recordExtras") : new JsonObject();
        if (area.has("discussions")) {
            for (JsonElement discussion : area.getAsJsonArray("discussions")) {
                mDiscussions.add(discussion.getAsJsonObject());
            }
        }
        if (area.has("logs")) {
            for (JsonElement log : area.getAsJsonArray("logs")) {
                mLogs.add(log.getAsJsonObject());
            }
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/discussion/getDiscussions":
                userId(token);
                return discussions(BackendServer.string(request, "sourceId"), page(request, "pageIndex"), page(request, "pageSize"));
            case "/discussion/removeDiscussion":
                return removeDiscussion(userId(token), BackendServer.string(request, "discussionId"));
            case "/discussion/getSourceAttachments":
                userId(token);
                return attachments(BackendServer.string(request, "sourceId"));
            case "/worksheet/getRowRelationRows":
                userId(token);
                return subTableLines(BackendServer.string(request, "worksheetId"), BackendServer.string(request, "rowId"),
                        BackendServer.string(request, "controlId"), page(request, "pageIndex"), page(request, "pageSize"));
            case "/worksheet/getRowLogs":
                userId(token);
                return logs(BackendServer.string(request, "worksheetId"), BackendServer.string(request, "rowId"),
                        page(request, "pageIndex"), page(request, "pageSize"));
            default:
                return null;
        }
    }

    private String userId(String token) {
        return mServer.session(token).get("curUserId").getAsString();
    }

    private static int page(JsonObject request, String name) {
        return request.has(name) ? Math.max(request.get(name).getAsInt(), 1) : 1;
    }

    private JsonObject account(String userId) {
        JsonObject account = new JsonObject();
        account.addProperty("accountId", userId);
        account.addProperty("fullname", mNames.getOrDefault(userId, ""));
        return account;
    }

    /**
     * The items of one page (pageIndex from 1) of a list given newest first.
     */
    private static JsonArray page(List<JsonObject> newestFirst, int pageIndex, int pageSize) {
        JsonArray items = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(newestFirst.size(), pageIndex * pageSize); i++) {
            items.add(newestFirst.get(i));
        }
        return items;
    }

    private List<JsonObject> discussionsOf(String sourceId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject discussion : mDiscussions) {
            if (discussion.get("sourceId").getAsString().equals(sourceId)) {
                found.add(0, discussion);
            }
        }
        return found;
    }

    private JsonObject shown(JsonObject discussion) {
        JsonObject shown = discussion.deepCopy();
        shown.add("createAccount", account(discussion.get("createAccount").getAsString()));
        return shown;
    }

    /**
     * A page of the source's discussion, newest first, and the count of all of it.
     */
    private JsonObject discussions(String sourceId, int pageIndex, int pageSize) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject discussion : discussionsOf(sourceId)) {
            all.add(shown(discussion));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", all.size());
        answer.add("discussions", page(all, pageIndex, pageSize));
        return answer;
    }

    /**
     * Only the one who posted a comment may remove it.
     */
    private JsonElement removeDiscussion(String userId, String discussionId) {
        for (JsonObject discussion : mDiscussions) {
            if (discussion.get("discussionId").getAsString().equals(discussionId)) {
                if (!discussion.get("createAccount").getAsString().equals(userId)) {
                    throw new BackendServer.ApiError(403, "Only the author may delete this comment");
                }
                mDiscussions.remove(discussion);
                return new JsonPrimitive(true);
            }
        }
        throw new BackendServer.ApiError(404, "No such comment");
    }

    /**
     * The files posted in the source's discussion, newest first.
     */
    private JsonArray attachments(String sourceId) {
        JsonArray files = new JsonArray();
        for (JsonObject discussion : discussionsOf(sourceId)) {
            if (!discussion.has("attachments")) {
                continue;
            }
            for (JsonElement element : discussion.getAsJsonArray("attachments")) {
                JsonObject file = element.getAsJsonObject().deepCopy();
                file.add("createAccount", account(discussion.get("createAccount").getAsString()));
                file.add("createTime", discussion.get("createTime"));
                files.add(file);
            }
        }
        return files;
    }

    private JsonArray logs(String worksheetId, String rowId, int pageIndex, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject log : mLogs) {
            if (log.get("worksheetId").getAsString().equals(worksheetId) && log.get("rowId").getAsString().equals(rowId)) {
                JsonObject shown = log.deepCopy();
                shown.add("account", account(log.get("accountId").getAsString()));
                found.add(0, shown);
            }
        }
        return page(found, pageIndex, pageSize);
    }

    private JsonObject control(JsonObject worksheet, String controlId) {
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            if (element.getAsJsonObject().get("controlId").getAsString().equals(controlId)) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "No such field");
    }

    private List<JsonObject> linesOf(String subWorksheetId, String rowId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : mServer.area(WorksheetArea.class).rows(subWorksheetId)) {
            if (line.has("parent") && line.get("parent").getAsString().equals(rowId)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * A page of the lines of a record's sub-table, oldest first, as JSON texts with the
     * sub-table's fields.
     */
    private JsonObject subTableLines(String worksheetId, String rowId, String controlId, int pageIndex, int pageSize) {
        WorksheetArea worksheets = mServer.area(WorksheetArea.class);
        String subWorksheetId = control(worksheets.worksheet(worksheetId), controlId).get("dataSource").getAsString();
        List<JsonObject> lines = linesOf(subWorksheetId, rowId);
        JsonArray data = new JsonArray();
        for (JsonElement line : page(lines, pageIndex, pageSize)) {
            data.add(line.toString());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("count", lines.size());
        JsonObject template = new JsonObject();
        template.add("controls", worksheets.worksheet(subWorksheetId).getAsJsonArray("controls"));
        answer.add("template", template);
        return answer;
    }

    /**
     * A sub-table's value as the app saves it: the lines added (editType 1), changed (0) and
     * removed (2); a new record sends each line as the list of its fields. They are applied to
     * the sub-table's worksheet, and the field keeps the count.
     */
    private String saveLines(String userId, JsonObject control, String rowId, String changes) {
        List<JsonObject> all = mServer.area(WorksheetArea.class).rows(control.get("dataSource").getAsString());
        for (JsonElement element : new JsonParser().parse(changes).getAsJsonArray()) {
            JsonObject change = element.isJsonArray() ? new JsonObject() : element.getAsJsonObject();
            if (element.isJsonArray()) {
                change.addProperty("editType", 1);
                change.add("newOldControl", element);
            }
            int editType = change.get("editType").getAsInt();
            JsonObject line = null;
            for (JsonObject candidate : all) {
                if (candidate.get("rowid").getAsString().equals(BackendServer.string(change, "rowId"))) {
                    line = candidate;
                }
            }
            if (editType == 2) {
                all.remove(line);
                continue;
            }
            if (editType == 1) {
                line = new JsonObject();
                line.addProperty("rowid", UUID.randomUUID().toString());
                line.addProperty("parent", rowId);
                line.addProperty("ownerid", userId);
                line.addProperty("caid", userId);
                all.add(line);
            }
            if (line != null && change.has("newOldControl")) {
                for (JsonElement field : change.getAsJsonArray("newOldControl")) {
                    line.addProperty(field.getAsJsonObject().get("controlid").getAsString(), BackendServer.string(field.getAsJsonObject(), "value"));
                }
            }
        }
        return String.valueOf(linesOf(control.get("dataSource").getAsString(), rowId).size());
    }

    /**
     * Called by the worksheet area before it saves a row: sub-table changes go to their lines
     * (the value saved is then the count), and one log entry names each field whose value
     * changes, with the old and the new value. A save that changes nothing adds none.
     */
    void beforeSave(String userId, JsonObject worksheet, JsonObject row, Map<String, String> values) {
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            JsonObject control = element.getAsJsonObject();
            String id = control.get("controlId").getAsString();
            if (control.get("type").getAsInt() == 34 && values.containsKey(id) && values.get(id).startsWith("[")) {
                values.put(id, saveLines(userId, control, row.get("rowid").getAsString(), values.get(id)));
            }
        }
        JsonArray changes = new JsonArray();
        for (JsonElement element : worksheet.getAsJsonArray("controls")) {
            JsonObject control = element.getAsJsonObject();
            String id = control.get("controlId").getAsString();
            String old = row.has(id) ? row.get(id).getAsString() : "";
            if (values.containsKey(id) && !values.get(id).equals(old)) {
                JsonObject change = new JsonObject();
                change.add("controlName", control.get("controlName"));
                change.addProperty("oldValue", old);
                change.addProperty("newValue", values.get(id));
                changes.add(change);
            }
        }
        if (changes.size() == 0) {
            return;
        }
        JsonObject log = new JsonObject();
        log.add("worksheetId", worksheet.get("worksheetId"));
        log.add("rowId", row.get("rowid"));
        log.addProperty("accountId", userId);
        log.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        log.add("changes", changes);
        mLogs.add(log);
    }
}
