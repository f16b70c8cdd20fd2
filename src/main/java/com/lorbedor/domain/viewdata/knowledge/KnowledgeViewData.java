package com.lorbedor.domain.viewdata.knowledge;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.ApiClient;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The knowledge center's folders and files.
 */
public class KnowledgeViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public KnowledgeViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    /**
     * The root folders of a company, or those outside any company when companyId is null.
     */
    public Observable<List<Node>> getRootList(String companyId) {
        JsonObject body = new JsonObject();
        body.addProperty("companyId", companyId);
        return nodes("knowledge/root", body);
    }

    /**
     * The top level of the user's own files.
     */
    public Observable<List<Node>> getMyFile() {
        return nodes("knowledge/myFiles", new JsonObject());
    }

    /**
     * What a folder holds. type 1: the folder is among the user's own files, 2: a company's.
     * A keyword narrows the names; a page size of 0 asks for everything.
     */
    public Observable<List<Node>> getFilesByFolderId(String folderId, int type, String keywords, int pageIndex, int pageSize) {
        JsonObject body = new JsonObject();
        body.addProperty("folderId", folderId);
        body.addProperty("type", type);
        body.addProperty("keywords", keywords);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("pageSize", pageSize);
        return nodes("knowledge/folder", body);
    }

    /**
     * Sends a device file to the upload store, telling progress (0 to 1) on the IO thread; answers
     * where it is kept: server, key and size.
     */
    public Observable<JsonObject> uploadFile(String filePath, Action1<Double> progress) {
        return Observable.fromCallable(() -> Files.readAllBytes(new File(filePath).toPath()))
                .subscribeOn(Schedulers.io())
                .flatMap(content -> {
                    JsonObject body = new JsonObject();
                    body.addProperty("fileName", new File(filePath).getName());
                    body.addProperty("content", Base64.encodeToString(content, Base64.NO_WRAP));
                    return mApiClient.post("file/upload", body, progress);
                })
                .map(JsonElement::getAsJsonObject);
    }

    private Observable<List<Node>> nodes(String path, JsonObject body) {
        return mApiClient.post(path, body)
                .map(data -> mGson.<List<Node>>fromJson(data, new TypeToken<List<Node>>() {
                }.getType()));
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        JsonObject body = new JsonObject();
        body.addProperty("nodeId", nodeId);
        return mApiClient.post("knowledge/getNodeDetail", body).map(data -> mGson.fromJson(data, Node.class));
    }

    public Observable<KcAccountUsage> getAccountUsage(String projectId, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("projectId", projectId);
        body.addProperty("type", type);
        return mApiClient.post("knowledge/getAccountUsage", body).map(data -> mGson.fromJson(data, KcAccountUsage.class));
    }
}
