package com.lorbedor.domain.viewdata.company;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.ApiClient;

import rx.Observable;

/**
 * The companies' own data.
 */
public class CompanyViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public CompanyViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    /**
     * The settings of the company (project) with this id.
     */
    public Observable<CompanySetting> getCompanyById(String projectId) {
        JsonObject body = new JsonObject();
        body.addProperty("projectId", projectId);
        return mApiClient.post("company/setting", body).map(data -> mGson.fromJson(data, CompanySetting.class));
    }
}
