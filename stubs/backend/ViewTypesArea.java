// The backend stand-in's view calls: a worksheet's views created, edited, copied and deleted, its
// fields for the view editor, and the rows of a hierarchy view level by level (each with its count
// of children) or searched across the levels. Its worksheets come from the "viewTypes" key of
// seed.json (in the form of the "worksheets" key) and are kept with the others in WorksheetArea;
// a seed without the key adds none.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

class ViewTypesArea implements BackendServer.Area {
    private final BackendServer mServer;
    private final WorksheetArea mWorksheets;

    ViewTypesArea(BackendServer server, JsonObject data) {
        mServer = server;
        mWorksheets = server.area(WorksheetArea.class);
        if (data.has("viewTypes")) {
            for (JsonElement worksheet : data.getAsJsonObject("viewTypes").getAsJsonArray("worksheets")) {
                mWorksheets.addWorksheet(worksheet.getAsJsonObject());
            }
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/worksheet/saveWorksheetView":
                mServer.session(token);
                return saveView(request);
            case "/worksheet/copyWorksheetView":
                mServer.session(token);
                return copyView(BackendServer.string(request, "viewId"));
            case "/worksheet/deleteWorksheetView":
                mServer.session(token);
                return deleteView(BackendServer.string(request, "viewId"));
            case "/worksheet/getWorksheetControls":
                mServer.session(token);
                return template(worksheetOf(BackendServer.string(request, "worksheetId")));
            case "/worksheet/getLayerRows":
                mServer.session(token);
                return layerRows(request);
            default:
                return null;
        }
    }

    private JsonObject worksheetOf(String worksheetId) {
        for (JsonObject worksheet : mWorksheets.worksheets()) {
            if (worksheet.get("worksheetId").getAsString().equals(worksheetId)) {
                return worksheet;
            }
        }
        throw new BackendServer.ApiError(404, "No such worksheet");
    }

    /**
     * The worksheet holding the view, or null.
     */
    private JsonObject worksheetOfView(String viewId) {
        for (JsonObject worksheet : mWorksheets.worksheets()) {
            if (view(worksheet, viewId) != null) {
                return worksheet;
            }
        }
        return null;
    }

    private static JsonObject view(JsonObject worksheet, String viewId) {
        if (worksheet.has("views")) {
            for (JsonElement view : worksheet.getAsJsonArray("views")) {
                if (view.getAsJsonObject().get("viewId").getAsString().equals(viewId)) {
                    return view.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject template(JsonObject worksheet) {
        JsonObject template = new JsonObject();
        template.add("controls", worksheet.getAsJsonArray("controls"));
        return template;
    }

    /**
     * A new view (no viewId) goes after the worksheet's others; an existing one takes the fields
     * sent. JSON fields (hidden fields, filters, sorts, settings) are kept as JSON.
     */
    private JsonObject saveView(JsonObject request) {
        JsonObject worksheet = worksheetOf(BackendServer.string(request, "worksheetId"));
        if (!worksheet.has("views")) {
            worksheet.add("views", new JsonArray());
        }
        String viewId = BackendServer.string(request, "viewId");
        JsonObject view = viewId.isEmpty() ? null : view(worksheet, viewId);
        if (view == null) {
            view = new JsonObject();
            view.addProperty("viewId", "v-" + UUID.randomUUID().toString().substring(0, 8));
            view.add("worksheetId", worksheet.get("worksheetId"));
            worksheet.getAsJsonArray("views").add(view);
        }
        for (String key : new String[]{"name", "sortCid", "coverCid", "viewControl"}) {
            view.addProperty(key, BackendServer.string(request, key));
        }
        for (String key : new String[]{"viewType", "sortType", "coverType"}) {
            view.addProperty(key, request.has(key) ? request.get(key).getAsInt() : 0);
        }
        view.addProperty("showControlName", request.has("showControlName") && request.get("showControlName").getAsBoolean());
        for (String key : new String[]{"controls", "filters", "displayControls", "moreSort", "advancedSetting"}) {
            String json = BackendServer.string(request, key);
            if (json.isEmpty()) {
                view.remove(key);
            } else {
                view.add(key, new JsonParser().parse(json));
            }
        }
        return view;
    }

    private JsonObject copyView(String viewId) {
        JsonObject worksheet = worksheetOfView(viewId);
        if (worksheet == null) {
            throw new BackendServer.ApiError(404, "No such view");
        }
        JsonObject copy = view(worksheet, viewId).deepCopy();
        copy.addProperty("viewId", "v-" + UUID.randomUUID().toString().substring(0, 8));
        copy.addProperty("name", copy.get("name").getAsString() + " copy");
        worksheet.getAsJsonArray("views").add(copy);
        return copy;
    }

    private JsonPrimitive deleteView(String viewId) {
        JsonObject worksheet = worksheetOfView(viewId);
        return new JsonPrimitive(worksheet != null && worksheet.getAsJsonArray("views").remove(view(worksheet, viewId)));
    }

    /**
     * A hierarchy view's rows: with filters, every row whose fields hold the filters' words, at
     * any level; else the
     * children of the row asked for, or the top level (rows naming no parent). The parent is the
     * view's relation field (viewControl), which names the parent row's id as "sid".
     */
    private JsonObject layerRows(JsonObject request) {
        String worksheetId = BackendServer.string(request, "worksheetId");
        JsonObject worksheet = worksheetOf(worksheetId);
        JsonObject view = view(worksheet, BackendServer.string(request, "viewId"));
        String parentField = view == null ? "" : BackendServer.string(view, "viewControl");
        String filterJson = BackendServer.string(request, "filterControls");
        JsonArray filters = filterJson.isEmpty() ? new JsonArray() : new JsonParser().parse(filterJson).getAsJsonArray();
        String parentId = BackendServer.string(request, "rowId");
        List<JsonObject> all = mWorksheets.rowsOf(worksheetId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all) {
            boolean take;
            if (filters.size() > 0) {
                take = true;
                for (JsonElement filter : filters) {
                    take = take && holds(row, filter.getAsJsonObject());
                }
            } else if (parentId.isEmpty()) {
                take = parents(row, parentField).isEmpty();
            } else {
                take = parents(row, parentField).contains(parentId);
            }
            if (take) {
                rows.add(row);
            }
        }
        long pageIndex = Math.max(request.has("pageIndex") ? request.get("pageIndex").getAsInt() : 1, 1);
        long pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : rows.size();
        JsonArray data = new JsonArray();
        for (long i = (pageIndex - 1) * pageSize; i < Math.min(rows.size(), pageIndex * pageSize); i++) {
            JsonObject row = rows.get((int) i).deepCopy();
            int children = 0;
            for (JsonObject other : all) {
                if (parents(other, parentField).contains(row.get("rowid").getAsString())) {
                    children++;
                }
            }
            row.addProperty("childrenCount", children);
            data.add(row.toString());
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("count", rows.size());
        page.addProperty("resultCode", WorksheetArea.RESULT_OK);
        page.add("template", template(worksheet));
        return page;
    }

    /**
     * Whether the row's field named by the filter holds one of the filter's words.
     */
    private static boolean holds(JsonObject row, JsonObject filter) {
        String value = BackendServer.string(row, BackendServer.string(filter, "controlId")).toLowerCase(Locale.ROOT);
        JsonArray words = filter.has("values") ? filter.getAsJsonArray("values") : new JsonArray();
        if (words.size() == 0) {
            words.add(BackendServer.string(filter, "value"));
        }
        for (JsonElement word : words) {
            if (value.contains(word.getAsString().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> parents(JsonObject row, String parentField) {
        List<String> ids = new ArrayList<>();
        String value = BackendServer.string(row, parentField);
        if (!parentField.isEmpty() && value.startsWith("[")) {
            for (JsonElement parent : new JsonParser().parse(value).getAsJsonArray()) {
                ids.add(BackendServer.string(parent.getAsJsonObject(), "sid"));
            }
        }
        return ids;
    }
}
