/*
 * Posts a projectId to contact/getSubordinate through ApiClient and has Gson turn the JSON reply
 * into a list of Contact, typed through an anonymous TypeToken.
 */
package com.lorbedor.domain.viewdata.contact;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.ApiClient;
import java.util.List;
import rx.Observable;

/**
 * The user's contacts.
 */
public class ContactViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public ContactViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    public Observable<List<Contact>> getSubordinate(String projectId) {
        JsonObject body = new JsonObject();
        body.addProperty("projectId", projectId);
        // A reply that does not match the list shape makes fromJson throw, and that reaches the
        // subscriber as an error.
        return mApiClient.post("contact/getSubordinate", body).map(data -> mGson.<List<Contact>>fromJson(data,
                new TypeToken<List<Contact>>() {
                }.getType()));
    }
}
