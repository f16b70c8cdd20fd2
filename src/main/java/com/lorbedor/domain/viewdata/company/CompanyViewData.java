package com.lorbedor.domain.viewdata.company;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.ApiClient;
import java.util.List;
import rx.Observable;

/**
 * The companies the user belongs to, and their settings.
 */
public class CompanyViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public CompanyViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<List<Company>> getCompaniesFromNet() {
        return mApiClient.post("company/getCompanies", new JsonObject()).map(data -> mGson.<List<Company>>fromJson(data,
                new TypeToken<List<Company>>() {
                }.getType()));
    }

    public Observable<List<Company>> getCompanies() {
        return getCompaniesFromNet();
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
