package com.lorbedor.domain.viewdata.company;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.ApiClient;
import java.util.List;
import rx.Observable;

/**
 * The companies the user belongs to.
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
}
