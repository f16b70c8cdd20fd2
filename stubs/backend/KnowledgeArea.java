// Stand-in for the backend's knowledge center and upload store: folders and files per company and
// each user's own files, seeded from seed.json ("knowledge"), and the files the app uploads, kept in
// memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class KnowledgeArea implements BackendServer.Area {
    static final int ERROR_NO_SUCH_FOLDER = 3001;
    static final int ERROR_NO_ACCESS = 3002;
    static final int ERROR_EMPTY_FILE = 3003;
    static final int ERROR_NO_SUCH_NODE = 3004;

    private final BackendServer mServer;
    private final Map<String, List<String>> mMembers = new ConcurrentHashMap<>();
    private final List<JsonObject> mNodes = new ArrayList<>();
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();

    /**
     * A seed without the "knowledge" key starts with no companies and no files.
     */
    KnowledgeArea(BackendServer server, JsonObject seed) {
        mServer = server;
        JsonObject knowledge = seed.getAsJsonObject("knowledge");
        if (knowledge == null) {
            return;
        }
        for (JsonElement company : knowledge.getAsJsonArray("companies")) {
            List<String> members = new ArrayList<>();
            for (JsonElement member : company.getAsJsonObject().getAsJsonArray("members")) {
                members.add(member.getAsString());
            }
            mMembers.put(BackendServer.string(company.getAsJsonObject(), "companyId"), members);
        }
        for (JsonElement node : knowledge.getAsJsonArray("nodes")) {
            mNodes.add(node.getAsJsonObject());
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/knowledge/root":
                return rootList(userId(token), BackendServer.string(request, "companyId"));
            case "/knowledge/myFiles":
                return children(userId(token), "", true);
            case "/knowledge/folder":
                return folder(userId(token), request);
            case "/file/upload":
                return upload(userId(token), request);
            case "/knowledge/getNodeDetail":
                return nodeDetail(userId(token), BackendServer.string(request, "nodeId"));
            default:
                return null;
        }
    }

    private String userId(String token) {
        return mServer.session(token).get("curUserId").getAsString();
    }

    /**
     * A company's root folders for its members; without a company, the shared folders the user
     * keeps outside any.
     */
    private JsonArray rootList(String userId, String companyId) {
        if (!companyId.isEmpty() && !mMembers.getOrDefault(companyId, new ArrayList<>()).contains(userId)) {
            throw new BackendServer.ApiError(ERROR_NO_ACCESS, "You are not a member of this company");
        }
        JsonArray answer = new JsonArray();
        for (JsonObject node : mNodes) {
            if (BackendServer.string(node, "parent_id").isEmpty() && !BackendServer.string(node, "root_id").isEmpty()
                    && BackendServer.string(node, "companyId").equals(companyId)
                    && (!companyId.isEmpty() || BackendServer.string(node, "owner").equals(userId))) {
                answer.add(view(node));
            }
        }
        return answer;
    }

    /**
     * What a folder holds, when the user may see it: a folder among the user's own files (type 1),
     * or one of a company the user belongs to (type 2). Narrowed by keywords, one page when
     * pageSize is above 0 (pages count from 1).
     */
    private JsonArray folder(String userId, JsonObject request) {
        String folderId = BackendServer.string(request, "folderId");
        JsonObject folder = null;
        for (JsonObject node : mNodes) {
            if (BackendServer.string(node, "node_id").equals(folderId) && node.get("type").getAsInt() == 1) {
                folder = node;
            }
        }
        if (folder == null) {
            throw new BackendServer.ApiError(ERROR_NO_SUCH_FOLDER, "The folder does not exist");
        }
        boolean mine = request.get("type").getAsInt() == 1;
        String companyId = BackendServer.string(folder, "companyId");
        boolean allowed = mine ? BackendServer.string(folder, "root_id").isEmpty() && BackendServer.string(folder, "owner").equals(userId)
                : companyId.isEmpty() ? BackendServer.string(folder, "owner").equals(userId)
                : mMembers.getOrDefault(companyId, new ArrayList<>()).contains(userId);
        if (!allowed) {
            throw new BackendServer.ApiError(ERROR_NO_ACCESS, "You may not open this folder");
        }
        JsonArray all = children(userId, folderId, mine);
        String keywords = BackendServer.string(request, "keywords").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement node : all) {
            if (BackendServer.string(node.getAsJsonObject(), "node_name").toLowerCase(Locale.ROOT).contains(keywords)) {
                found.add(node);
            }
        }
        int pageSize = request.get("pageSize").getAsInt();
        if (pageSize <= 0) {
            return found;
        }
        JsonArray page = new JsonArray();
        int from = Math.max(request.get("pageIndex").getAsInt() - 1, 0) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, found.size()); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    private JsonArray children(String userId, String parentId, boolean mine) {
        JsonArray answer = new JsonArray();
        for (JsonObject node : mNodes) {
            if (BackendServer.string(node, "parent_id").equals(parentId)
                    && (!mine || BackendServer.string(node, "root_id").isEmpty() && BackendServer.string(node, "owner").equals(userId))) {
                answer.add(view(node));
            }
        }
        return answer;
    }

    /**
     * A node as the app sees it: no owner, parent or company.
     */
    private static JsonObject view(JsonObject node) {
        JsonObject view = node.deepCopy();
        view.remove("owner");
        view.remove("parent_id");
        view.remove("companyId");
        return view;
    }

    /**
     * Keeps an uploaded file (its bytes in base64) under a new key and answers where it is.
     */
    private JsonObject upload(String userId, JsonObject request) {
        byte[] content = Base64.getDecoder().decode(BackendServer.string(request, "content"));
        if (content.length == 0) {
            throw new BackendServer.ApiError(ERROR_EMPTY_FILE, "The file is empty");
        }
        String fileName = BackendServer.string(request, "fileName");
        String key = "upload/" + userId + "/" + UUID.randomUUID() + "/" + fileName;
        mUploads.put(key, content);
        JsonObject answer = new JsonObject();
        answer.addProperty("server", mServer.getUrl() + "/file/");
        answer.addProperty("key", key);
        answer.addProperty("size", content.length);
        return answer;
    }

    /**
     * A folder or file the user may see: a company's for its members, else the owner's own.
     */
    private JsonObject nodeDetail(String userId, String nodeId) {
        for (JsonObject node : mNodes) {
            String companyId = BackendServer.string(node, "companyId");
            if (BackendServer.string(node, "node_id").equals(nodeId) && (companyId.isEmpty()
                    ? BackendServer.string(node, "owner").equals(userId) : mMembers.getOrDefault(companyId, new ArrayList<>()).contains(userId))) {
                return view(node);
            }
        }
        throw new BackendServer.ApiError(ERROR_NO_SUCH_NODE, "The file does not exist");
    }

    /**
     * The content uploaded under the key, or null (for the OCR stand-in of RecordActionsArea).
     */
    byte[] uploaded(String key) {
        return mUploads.get(key);
    }
}
