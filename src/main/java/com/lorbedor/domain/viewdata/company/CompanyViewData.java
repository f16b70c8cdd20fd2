/*
 * Fetches company data from the backend. Each method posts a small JSON body through ApiClient and
 * maps the JSON reply with Gson to a model or a typed list. The helper company() builds the body
 * with the single companyId key that three of the calls start from.
 */
package com.lorbedor.domain.viewdata.company;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.ApiClient;

import java.util.List;

import rx.Observable;

/**
 * The companies the user belongs to, and a company's standing, departments and jobs.
 */
public class CompanyViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public CompanyViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<List<Company>> getCompaniesFromNet() {
        // The anonymous TypeToken keeps the element type, so Gson builds Company objects rather
        // than generic maps.
        return mApiClient.post("company/getCompanies", new JsonObject()).map(data -> mGson.<List<Company>>fromJson(data,
                new TypeToken<List<Company>>() {
                }.getType()));
    }

    /**
     * Delegates to getCompaniesFromNet, with no local copy in between.
     */
    public Observable<List<Company>> getCompanies() {
        return getCompaniesFromNet();
    }

    public Observable<CompanySetting> getCompanyById(String projectId) {
        // The projectId argument is sent under the companyId key.
        return mApiClient.post("company/setting", company(projectId))
                .map((JsonElement data) -> mGson.fromJson(data, CompanySetting.class));
    }

    public Observable<List<CompanyJob>> getCompanyJobs(String companyId) {
        return mApiClient.post("company/jobs", company(companyId))
                .map((JsonElement data) -> mGson.<List<CompanyJob>>fromJson(data, new TypeToken<List<CompanyJob>>() {
                }.getType()));
    }

    /**
     * The departments right under the parent department; the top ones when parentId is null.
     */
    public Observable<List<SelectDepartment>> getDepartments(String companyId, String parentId) {
        JsonObject body = company(companyId);
        // A null parentId is sent as JSON null, which is how the top departments are asked for.
        body.addProperty("parentId", parentId);
        return mApiClient.post("company/departments", body)
                .map((JsonElement data) -> mGson.<List<SelectDepartment>>fromJson(data, new TypeToken<List<SelectDepartment>>() {
                }.getType()));
    }

    private static JsonObject company(String companyId) {
        JsonObject body = new JsonObject();
        body.addProperty("companyId", companyId);
        return body;
    }
}
