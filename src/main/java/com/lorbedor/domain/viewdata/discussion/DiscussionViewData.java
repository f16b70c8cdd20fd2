/*
 * Wraps three discussion endpoints. Each method builds a JSON body from its arguments, posts it
 * through ApiClient and maps the reply with Gson into a page object, a boolean or an attachment
 * list.
 */
package com.lorbedor.domain.viewdata.discussion;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;

import java.util.ArrayList;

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
        // Paging, the source and the focus flag are sent as given; no range is checked here, so
        // any pageIndex and pageSize values go straight to the server.
        JsonObject body = new JsonObject();
        body.addProperty("sourceId", sourceId);
        body.addProperty("sourceType", sourceType);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("pageSize", pageSize);
        body.addProperty("isFocus", isFocus);
        return mApiClient.post("discussion/getDiscussions", body).map(data -> mGson.fromJson(data, DiscussionData.class));
    }

    /**
     * Removes one's own comment.
     */
    public Observable<Boolean> removeDiscussion(String discussionId) {
        JsonObject body = new JsonObject();
        body.addProperty("discussionId", discussionId);
        // The reply must be a JSON primitive; getAsBoolean reads true or false from it and throws
        // otherwise, which surfaces as an error on the observable.
        return mApiClient.post("discussion/removeDiscussion", body).map(JsonElement::getAsBoolean);
    }

    /**
     * The files posted in the source's discussion, newest first.
     */
    public Observable<ArrayList<DiscussionVM.Attachment>> getSourceAttachments(String sourceId) {
        JsonObject body = new JsonObject();
        body.addProperty("sourceId", sourceId);
        // The TypeToken names ArrayList, so Gson builds that concrete class to match the declared
        // return type.
        return mApiClient.post("discussion/getSourceAttachments", body)
                .map(data -> mGson.<ArrayList<DiscussionVM.Attachment>>fromJson(data, new TypeToken<ArrayList<DiscussionVM.Attachment>>() {
                }.getType()));
    }
}
