package com.lorbedor.domain.viewdata.addressbook;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.net.common.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

/**
 * The signed-in user's address book: companies, contacts and groups, and the users a worksheet
 * control lets one pick.
 */
public class AddressBookViewData {
    private static final Type COMPANIES = new TypeToken<List<Company>>() {
    }.getType();
    private static final Type CONTACTS = new TypeToken<List<Contact>>() {
    }.getType();
    private static final Type GROUPS = new TypeToken<List<Group>>() {
    }.getType();

    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public AddressBookViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<List<Company>> getCompanies() {
        return list("addressbook/companies", new JsonObject(), COMPANIES);
    }

    /**
     * The user's contacts that have worked with the user most, most first.
     */
    public Observable<List<Contact>> getMostCooperationContacts() {
        return list("addressbook/contacts/cooperation", new JsonObject(), CONTACTS);
    }

    /**
     * Everyone in one of the user's companies.
     */
    public Observable<List<Contact>> getColleagues(String companyId) {
        JsonObject body = new JsonObject();
        body.addProperty("companyId", companyId);
        return list("addressbook/company/colleagues", body, CONTACTS);
    }

    public Observable<List<Group>> getCommonGroups() {
        return list("addressbook/groups/common", new JsonObject(), GROUPS);
    }

    public Observable<List<Group>> getMyGroups() {
        return list("addressbook/groups/mine", new JsonObject(), GROUPS);
    }

    /**
     * Matches names, numbers and emails.
     */
    public Observable<List<Contact>> searchContacts(String keyword) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        return list("addressbook/contacts/search", body, CONTACTS);
    }

    public Observable<List<Group>> searchGroups(String keyword) {
        JsonObject body = new JsonObject();
        body.addProperty("keyword", keyword);
        return list("addressbook/groups/search", body, GROUPS);
    }

    /**
     * One page (from 1) of the users the worksheet's control lets one pick, those matching the
     * keyword when it is not null.
     */
    public Observable<List<Contact>> getUsersByAppWorkSheet(String projectId, String worksheetId, String controlId,
                                                            String keyword, int pageIndex, int pageSize) {
        JsonObject body = new JsonObject();
        body.addProperty("projectId", projectId);
        body.addProperty("worksheetId", worksheetId);
        body.addProperty("controlId", controlId);
        body.addProperty("keyword", keyword);
        body.addProperty("pageIndex", pageIndex);
        body.addProperty("pageSize", pageSize);
        return list("addressbook/worksheet/users", body, CONTACTS);
    }

    /**
     * What a scanned link stands for (an invitation, a group, a task, ...).
     */
    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String url) {
        JsonObject body = new JsonObject();
        body.addProperty("url", url);
        return mApiClient.post("qrcode/entity", body).map(data -> mGson.fromJson(data, InvitationQrcodeEntity.class));
    }

    private <T> Observable<List<T>> list(String path, JsonObject body, Type type) {
        return mApiClient.post(path, body).map((JsonElement data) -> mGson.<List<T>>fromJson(data, type));
    }
}
