// The backend stand-in's workflow calls: process instances over a seeded worksheet row, their
// nodes (3 fill in, 4 approve, 5 notify), the work items of each node's handlers and the
// operation log. Seeded from the "workflows" key of seed.json (missing: no instances). A submit
// or pass advances the instance to its next node, a refusal ends it or sends it back to an
// earlier node, a transfer or forward hands the item to someone else, a co-signer adds or
// removes an item at the node. The record form is the row's detail from the worksheet calls.
//
// A work item's action once handled: 2 submitted, 4 passed, 5 refused, 8 transferred,
// 16 forwarded, 17 passed with a co-signer added.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WorkflowArea implements BackendServer.Area {
    static final int ERROR_DELETED = 300010;
    static final int ERROR_STOPPED = 300030;
    static final int ERROR_NODE_DELETED = 300040;
    static final int ERROR_HANDLED = 300050;

    private final BackendServer mServer;
    private final Map<String, JsonObject> mInstances = new LinkedHashMap<>();
    private final List<JsonObject> mLog = new ArrayList<>();
    private int mNextWorkId = 1;

    WorkflowArea(BackendServer server, JsonObject data) {
        mServer = server;
        JsonObject area = data.has("workflows") ? data.getAsJsonObject("workflows") : new JsonObject();
        JsonArray instances = area.has("instances") ? area.getAsJsonArray("instances") : new JsonArray();
        for (JsonElement element : instances) {
            JsonObject instance = element.getAsJsonObject().deepCopy();
            mInstances.put(instance.get("id").getAsString(), instance);
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/workflow/getTodoDetail":
                return detail(userId(token), request);
            case "/worksheet/getWorkflowRow":
                JsonObject instance = instance(BackendServer.string(request, "instanceId"));
                JsonObject rowRequest = new JsonObject();
                rowRequest.add("worksheetId", instance.get("worksheetId"));
                rowRequest.add("rowId", instance.get("rowId"));
                rowRequest.add("getType", request.get("getType"));
                return mServer.route("/worksheet/getRowDetail", rowRequest, token).get("data");
            case "/workflow/submit":
                return handle(userId(token), request, 3, 2);
            case "/workflow/pass":
                return handle(userId(token), request, 4, 4);
            case "/workflow/overrule":
                return handle(userId(token), request, 4, 5);
            case "/workflow/transfer":
                return handle(userId(token), request, 0, 8);
            case "/workflow/forward":
                return handle(userId(token), request, 4, 16);
            case "/workflow/signTask":
                return sign(userId(token), request);
            case "/workflow/revoke":
                return revoke(userId(token), request);
            default:
                return null;
        }
    }

    private String userId(String token) {
        return mServer.session(token).get("curUserId").getAsString();
    }

    private JsonObject instance(String id) {
        JsonObject instance = mInstances.get(id);
        if (instance == null) {
            throw new BackendServer.ApiError(ERROR_DELETED, "The process was deleted");
        }
        return instance;
    }

    private static JsonObject node(JsonObject instance, String nodeId) {
        for (JsonElement node : instance.getAsJsonArray("nodes")) {
            if (node.getAsJsonObject().get("id").getAsString().equals(nodeId)) {
                return node.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject workItem(JsonObject instance, String workId) {
        for (JsonElement item : instance.getAsJsonArray("workItems")) {
            if (item.getAsJsonObject().get("workId").getAsString().equals(workId)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static int action(JsonObject item) {
        return item.has("action") ? item.get("action").getAsInt() : 0;
    }

    /**
     * The item as the app shows it: its node, the row it fills in, the steps taken so far, the
     * earlier nodes it may be sent back to, and the button names.
     */
    private JsonObject detail(String userId, JsonObject request) {
        JsonObject instance = instance(BackendServer.string(request, "id"));
        if (instance.has("stopped") && instance.get("stopped").getAsBoolean()) {
            throw new BackendServer.ApiError(ERROR_STOPPED, "The process was stopped");
        }
        String workId = BackendServer.string(request, "workId");
        JsonObject item = workItem(instance, workId);
        JsonObject node = item == null ? null : node(instance, item.get("nodeId").getAsString());
        if (node == null) {
            throw new BackendServer.ApiError(ERROR_NODE_DELETED, "The node was deleted");
        }
        JsonObject detail = new JsonObject();
        detail.add("processName", instance.get("processName"));
        detail.add("companyId", instance.get("companyId"));
        detail.add("app", new JsonObject());
        JsonObject flowNode = node.deepCopy();
        flowNode.remove("handlers");
        flowNode.remove("btnMap");
        flowNode.add("appId", instance.get("worksheetId"));
        detail.add("flowNode", flowNode);
        detail.add("btnMap", node.has("btnMap") ? node.get("btnMap") : new JsonObject());
        detail.add("currentWorkItem", itemView(item, node));
        JsonObject currentWork = new JsonObject();
        currentWork.addProperty("workId", workId);
        JsonArray items = new JsonArray();
        for (JsonElement other : instance.getAsJsonArray("workItems")) {
            if (other.getAsJsonObject().get("nodeId").equals(item.get("nodeId"))) {
                items.add(itemView(other.getAsJsonObject(), node));
            }
        }
        currentWork.add("workItems", items);
        detail.add("currentWork", currentWork);
        JsonObject source = new JsonObject();
        source.add("sourceId", instance.get("rowId"));
        detail.add("sourceEntity", source);
        JsonArray works = new JsonArray();
        JsonArray back = new JsonArray();
        for (JsonElement step : instance.getAsJsonArray("steps")) {
            JsonObject stepNode = node(instance, step.getAsString());
            works.add(nodeView(stepNode));
            if (!stepNode.equals(node) && stepNode.get("type").getAsInt() != 5 && !contains(back, stepNode)) {
                back.add(nodeView(stepNode));
            }
        }
        detail.add("works", works);
        detail.add("backFlowNodes", back);
        detail.addProperty("operationTypeList", instance.get("creator").getAsString().equals(userId) && !finished(instance) ? "3" : "");
        return detail;
    }

    /**
     * The creator withdraws an unfinished process: it stops, as a stopped process does.
     */
    private JsonElement revoke(String userId, JsonObject request) {
        JsonObject instance = instance(BackendServer.string(request, "id"));
        if (!instance.get("creator").getAsString().equals(userId) || finished(instance)) {
            throw new BackendServer.ApiError(ERROR_HANDLED, "This process cannot be withdrawn");
        }
        instance.addProperty("stopped", true);
        return new JsonPrimitive(true);
    }

    private static boolean contains(JsonArray nodes, JsonObject node) {
        for (JsonElement element : nodes) {
            if (element.getAsJsonObject().get("id").equals(node.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean finished(JsonObject instance) {
        return !instance.has("current") || instance.get("current").isJsonNull();
    }

    private static JsonObject nodeView(JsonObject node) {
        JsonObject view = new JsonObject();
        view.add("id", node.get("id"));
        view.add("name", node.get("name"));
        view.add("type", node.get("type"));
        return view;
    }

    private static JsonObject itemView(JsonObject item, JsonObject node) {
        JsonObject view = new JsonObject();
        view.add("id", item.get("workId"));
        view.add("workItemId", item.get("workId"));
        view.add("nodeType", node.get("type"));
        view.addProperty("operationType", action(item));
        if (item.has("time")) {
            view.add("operationTime", item.get("time"));
        }
        JsonObject log = new JsonObject();
        log.addProperty("action", action(item));
        view.add("workItemLog", log);
        return view;
    }

    /**
     * The user's own pending item at the instance's current node, of the given node type (0:
     * any), or an error.
     */
    private JsonObject pendingItem(String userId, JsonObject instance, String workId, int nodeType) {
        JsonObject item = workItem(instance, workId);
        if (item == null) {
            throw new BackendServer.ApiError(ERROR_NODE_DELETED, "The node was deleted");
        }
        JsonObject node = node(instance, item.get("nodeId").getAsString());
        if (finished(instance) || action(item) != 0 || !item.get("accountId").getAsString().equals(userId)
                || !item.get("nodeId").equals(instance.get("current")) || (nodeType != 0 && node.get("type").getAsInt() != nodeType)) {
            throw new BackendServer.ApiError(ERROR_HANDLED, "This item cannot be handled now");
        }
        return item;
    }

    private void done(JsonObject instance, JsonObject item, int action, JsonObject request) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        item.addProperty("action", action);
        item.addProperty("time", now);
        JsonObject entry = new JsonObject();
        entry.add("instanceId", instance.get("id"));
        entry.add("workId", item.get("workId"));
        entry.add("accountId", item.get("accountId"));
        entry.addProperty("action", action);
        for (String key : new String[]{"opinion", "signature", "forwardAccountId", "backNodeId"}) {
            if (request.has(key) && !request.get(key).isJsonNull()) {
                entry.add(key, request.get(key));
            }
        }
        entry.addProperty("time", now);
        mLog.add(entry);
    }

    private void addItem(JsonObject instance, String nodeId, String accountId) {
        JsonObject item = new JsonObject();
        item.addProperty("workId", "wk-new-" + mNextWorkId++);
        item.addProperty("nodeId", nodeId);
        item.addProperty("accountId", accountId);
        instance.getAsJsonArray("workItems").add(item);
    }

    /**
     * Makes the node current: one new item for each of its handlers, one more step in the log.
     */
    private void enter(JsonObject instance, JsonObject node) {
        instance.add("current", node.get("id"));
        instance.getAsJsonArray("steps").add(node.get("id"));
        for (JsonElement handler : node.getAsJsonArray("handlers")) {
            addItem(instance, node.get("id").getAsString(), handler.getAsString());
        }
    }

    /**
     * When no item of the current node waits any more, the next node becomes current; after the
     * last one the instance is finished.
     */
    private void advance(JsonObject instance) {
        String current = instance.get("current").getAsString();
        for (JsonElement item : instance.getAsJsonArray("workItems")) {
            if (item.getAsJsonObject().get("nodeId").getAsString().equals(current) && action(item.getAsJsonObject()) == 0) {
                return;
            }
        }
        JsonArray nodes = instance.getAsJsonArray("nodes");
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getAsJsonObject().get("id").getAsString().equals(current)) {
                if (i + 1 < nodes.size()) {
                    enter(instance, nodes.get(i + 1).getAsJsonObject());
                } else {
                    instance.add("current", null);
                }
                return;
            }
        }
    }

    /**
     * One handler's answer: submit (3) and pass (4) advance the instance once the node's items
     * are all handled; a refusal sends it back to the chosen earlier node or ends it; a transfer
     * or forward gives the node a new item for the other person.
     */
    private JsonElement handle(String userId, JsonObject request, int nodeType, int action) {
        JsonObject instance = instance(BackendServer.string(request, "id"));
        JsonObject item = pendingItem(userId, instance, BackendServer.string(request, "workId"), nodeType);
        String accountId = BackendServer.string(request, "forwardAccountId");
        if ((action == 8 || action == 16) && (accountId.isEmpty() || accountId.equals(userId))) {
            throw new BackendServer.ApiError(ERROR_HANDLED, "Choose someone else");
        }
        JsonObject node = node(instance, item.get("nodeId").getAsString());
        if (action == 4 && node.has("signatureType") && node.get("signatureType").getAsInt() == 1
                && BackendServer.string(request, "signature").isEmpty()) {
            throw new BackendServer.ApiError(ERROR_HANDLED, "This step needs a signature");
        }
        done(instance, item, action, request);
        switch (action) {
            case 5:
                JsonObject back = node(instance, BackendServer.string(request, "backNodeId"));
                for (JsonElement other : instance.getAsJsonArray("workItems")) {
                    if (action(other.getAsJsonObject()) == 0) {
                        other.getAsJsonObject().addProperty("action", action);
                    }
                }
                if (back != null) {
                    enter(instance, back);
                } else {
                    instance.add("current", null);
                }
                break;
            case 8:
            case 16:
                addItem(instance, item.get("nodeId").getAsString(), accountId);
                break;
            default:
                advance(instance);
                break;
        }
        return new JsonPrimitive(true);
    }

    /**
     * Adding a co-signer passes the user's own item and gives the node a new item for the
     * signer; removing one takes the signer's waiting item off the node.
     */
    private JsonElement sign(String userId, JsonObject request) {
        JsonObject instance = instance(BackendServer.string(request, "id"));
        JsonObject item = pendingItem(userId, instance, BackendServer.string(request, "workId"), 4);
        String accountId = BackendServer.string(request, "forwardAccountId");
        if (request.has("isRemove") && request.get("isRemove").getAsBoolean()) {
            JsonArray items = instance.getAsJsonArray("workItems");
            for (int i = 0; i < items.size(); i++) {
                JsonObject other = items.get(i).getAsJsonObject();
                if (other != item && other.get("nodeId").equals(item.get("nodeId")) && action(other) == 0
                        && other.get("accountId").getAsString().equals(accountId)) {
                    items.remove(i);
                    return new JsonPrimitive(true);
                }
            }
            throw new BackendServer.ApiError(ERROR_HANDLED, "That person is not a signer of this step");
        }
        if (accountId.isEmpty() || accountId.equals(userId)) {
            throw new BackendServer.ApiError(ERROR_HANDLED, "Choose someone else");
        }
        done(instance, item, 17, request);
        addItem(instance, item.get("nodeId").getAsString(), accountId);
        return new JsonPrimitive(true);
    }
}
