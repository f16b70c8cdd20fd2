/*
 * Posts workflow actions through the API client, each body built by the helper from alternating
 * key and value strings. Each action reads its answer as a single boolean, while getDetailInfo
 * decodes the answer into a detail entity. startProcess receives a prebuilt request body, so it
 * first turns that body back into JSON before posting.
 */
package com.lorbedor.domain.viewdata.workflow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;

import okhttp3.RequestBody;
import okio.Buffer;
import rx.Observable;

/**
 * Workflow processes.
 */
public class WorkflowViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public WorkflowViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<Boolean> startProcess(RequestBody requestBody) {
        return Observable.fromCallable(() -> {
            // writeTo runs inside fromCallable, so reading the body waits for subscription, and an
            // IOException reaches the subscriber as onError.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // The bytes are read as UTF-8 and parsed to a JsonObject because post takes JSON, not
            // a RequestBody.
            return mGson.fromJson(buffer.readUtf8(), JsonObject.class);
        }).flatMap(body -> mApiClient.post("workflow/startProcess", body)).map(data -> data.getAsBoolean());
    }

    private static JsonObject body(String... pairs) {
        JsonObject body = new JsonObject();
        // pairs must alternate key then value; an odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException. A null value is kept and sent as JSON null.
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        return body;
    }

    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String id, String workId) {
        return mApiClient.post("workflow/getTodoDetail", body("id", id, "workId", workId))
                .map(data -> mGson.fromJson(data, NewWorkflowDetailInfoEntity.class));
    }

    public Observable<Boolean> submit(String id, String workId, String formData) {
        // getAsBoolean needs a JSON primitive answer; an object or array throws inside map and
        // arrives as onError.
        return mApiClient.post("workflow/submit", body("id", id, "workId", workId, "formData", formData)).map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> pass(String id, String workId, String formData, String opinion, String signature) {
        return mApiClient.post("workflow/pass", body("id", id, "workId", workId, "formData", formData, "opinion", opinion,
                "signature", signature)).map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> overrule(String id, String workId, String opinion, String backNodeId) {
        return mApiClient.post("workflow/overrule", body("id", id, "workId", workId, "opinion", opinion, "backNodeId", backNodeId))
                .map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> transfer(String id, String workId, String accountId, String opinion) {
        // The target account goes out as forwardAccountId, the same key that forward and signTask
        // use.
        return mApiClient.post("workflow/transfer", body("id", id, "workId", workId, "forwardAccountId", accountId, "opinion", opinion))
                .map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> forward(String id, String workId, String accountId, String opinion) {
        return mApiClient.post("workflow/forward", body("id", id, "workId", workId, "forwardAccountId", accountId, "opinion", opinion))
                .map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> signTask(String id, String workId, String accountId, boolean isRemove, String formData, String opinion) {
        JsonObject body = body("id", id, "workId", workId, "forwardAccountId", accountId, "formData", formData, "opinion", opinion);
        // isRemove is added afterwards because the helper takes only strings; adding it here keeps
        // it a JSON boolean instead of the text "true".
        body.addProperty("isRemove", isRemove);
        return mApiClient.post("workflow/signTask", body).map(data -> data.getAsBoolean());
    }

    public Observable<Boolean> revoke(String id, String workId) {
        return mApiClient.post("workflow/revoke", body("id", id, "workId", workId)).map(data -> data.getAsBoolean());
    }
}
