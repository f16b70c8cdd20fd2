/*
 * Fetches the user's company card for a project by posting the project id and decoding the answer
 * with Gson.
 */
package com.lorbedor.domain.viewdata.passport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.ApiClient;
import rx.Observable;

/**
 * The user's card in a company.
 */
public class PassportViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public PassportViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<Company.CompanyCard> getCompanyCard(String projectId) {
        JsonObject body = new JsonObject();
        // A null projectId is still sent, as JSON null.
        body.addProperty("projectId", projectId);
        return mApiClient.post("company/getCompanyCard", body).map(data -> mGson.fromJson(data, Company.CompanyCard.class));
    }
}
