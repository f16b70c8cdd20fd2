package com.lorbedor.domain.viewdata.apk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.net.common.ApiClient;
import rx.Observable;

/**
 * The apps of the user.
 */
public class APKViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public APKViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<AppDetailData> getAppDetail(String appId) {
        JsonObject body = new JsonObject();
        body.addProperty("appId", appId);
        return mApiClient.post("app/getAppDetail", body).map(data -> mGson.fromJson(data, AppDetailData.class));
    }
}
