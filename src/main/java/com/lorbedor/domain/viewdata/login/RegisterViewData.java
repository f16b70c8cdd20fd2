/*
 * Posts verification-code requests and fetches the country list through the API client; the two
 * send methods differ only in path and share sendCode. The country list is cached as JSON text in
 * preferences, so getCountries can answer from there without a request.
 */
package com.lorbedor.domain.viewdata.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;

import java.util.List;

import rx.Observable;

/**
 * Verification codes for registering and for changing the mobile number, and the calling codes
 * of the countries, kept from the last time they were fetched.
 */
public class RegisterViewData {
    public static final int ERROR_ACCOUNT_EXISTS = 2001;
    public static final int ERROR_SEND_TOO_OFTEN = 2002;

    private static final String KEY_COUNTRIES = "country_codes";

    private final ApiClient mApiClient;
    private final PreferenceManager mPreferenceManager;
    private final Gson mGson = new Gson();

    public RegisterViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        mApiClient = apiClient;
        mPreferenceManager = preferenceManager;
    }

    public Observable<Boolean> sendRegisterCode(String countryCode, String account, String ticket, String randstr) {
        return sendCode("register/sendCode", countryCode, account, ticket, randstr);
    }

    public Observable<Boolean> sendModifyCode(String countryCode, String account, String ticket, String randstr) {
        return sendCode("mobile/sendModifyCode", countryCode, account, ticket, randstr);
    }

    private Observable<Boolean> sendCode(String path, String countryCode, String account, String ticket, String randstr) {
        JsonObject body = new JsonObject();
        body.addProperty("countryCode", countryCode);
        body.addProperty("account", account);
        body.addProperty("ticket", ticket);
        body.addProperty("randStr", randstr);
        // The answer's content is discarded, and any answer that arrives maps to true.
        return mApiClient.post(path, body).map(data -> true);
    }

    public Observable<List<CountryCode>> getCountries(boolean fromCache) {
        String cached = mPreferenceManager.get(KEY_COUNTRIES, "");
        // The cache is used only when it is asked for and is non-empty; on first use "" forces a
        // request.
        if (fromCache && !cached.isEmpty()) {
            // Observable.just parses now, at call time, not on subscription.
            return Observable.just(parseCountries(cached));
        }
        return mApiClient.post("countries", new JsonObject()).map(data -> {
            // The answer is turned back into text so that cached and fresh lists go through the
            // same parseCountries, and each fetch replaces the cache.
            String json = mGson.toJson(data);
            mPreferenceManager.put(KEY_COUNTRIES, json);
            return parseCountries(json);
        });
    }

    private List<CountryCode> parseCountries(String json) {
        return mGson.fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
    }
}
