package com.lorbedor.domain.viewdata.knowledge;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.ApiClient;
import rx.Observable;

/**
 * Files in the knowledge base and its quota.
 */
public class KnowledgeViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public KnowledgeViewData(ApiClient apiClient) {
        mApiClient = apiClient;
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
