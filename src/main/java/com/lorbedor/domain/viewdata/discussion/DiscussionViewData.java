package com.lorbedor.domain.viewdata.discussion;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.net.common.ApiClient;
import rx.Observable;

/**
 * Discussions (comments) on a record or another source.
 */
public class DiscussionViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public DiscussionViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<DiscussionData> getDiscussions(String sourceId, int sourceType, int pageIndex, int pageSize, boolean isFocus,
                                                     String appVersion) {
        JsonObject body = new JsonObject();
        body.addProperty("sourceId", sourceId);
        body.addProperty("sourceType", sourceType);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("pageSize", pageSize);
        body.addProperty("isFocus", isFocus);
        return mApiClient.post("discussion/getDiscussions", body).map(data -> mGson.fromJson(data, DiscussionData.class));
    }
}
