/*
 * Builds sign-in requests, posts them through the API client and, on success, saves the access
 * token and the signed-in user as JSON in preferences. isLogin, getCurUser and logout read or
 * clear those same two keys. Every sign-in path, and updateUserInfo, ends in saveCurUser, so each
 * successful answer overwrites the stored user. The third-party lookups run their blocking call
 * lazily on subscription, on the subscriber's thread, since no scheduler is set here.
 */
package com.lorbedor.domain.viewdata.login;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;
import signin.WxOAuth;
import signin.XiaomiAccount;

/**
 * Signing in and out, and the signed-in user that the app keeps between launches.
 */
public class LoginViewData {
    public static final int ERROR_ACCOUNT_NOT_EXIST = 1001;
    public static final int ERROR_PASSWORD_INCORRECT = 1002;
    public static final int ERROR_NEED_CAPTCHA = 1003;
    public static final int ERROR_NEED_TWO_FACTOR = 1004;

    private static final String KEY_CUR_USER = "cur_user";
    private static final String KEY_LAST_ACCOUNT = "last_login_account";
    private static final String KEY_LAST_PASSWORD = "last_login_password";

    private final ApiClient mApiClient;
    private final PreferenceManager mPreferenceManager;
    private final Gson mGson = new Gson();

    public LoginViewData(ApiClient apiClient, PreferenceManager preferenceManager) {
        mApiClient = apiClient;
        mPreferenceManager = preferenceManager;
    }

    /**
     * The password travels and is kept only in this form.
     */
    public static String encryptPassword(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            // SHA-256 over the UTF-8 bytes gives 32 bytes, and %02x turns each into two lowercase
            // hex digits, so the result is always 64 characters. For example, 0x0a gives "0a" and
            // the byte -1 gives "ff".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in and saves the login; ticket and randStr answer a captcha, twoFactor the second
     * factor, when the server asked for them.
     */
    public Observable<CurUser> login(String account, String encryptPassword, String ticket, String randStr, LoginTwoFactor twoFactor) {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        // The value is sent as given and nothing here hashes it, so callers pass the result of
        // encryptPassword.
        body.addProperty("password", encryptPassword);
        // A null ticket or randStr is still sent, as JSON null, because addProperty stores null as
        // JsonNull; twoFactor below is instead left out when null.
        body.addProperty("ticket", ticket);
        body.addProperty("randStr", randStr);
        if (twoFactor != null) {
            body.add("twoFactor", mGson.toJsonTree(twoFactor));
        }
        return saveLogin(mApiClient.post("login", body));
    }

    public Observable<CurUser> loginByWx(WxLoginInfo wxLoginInfo) {
        return saveLogin(mApiClient.post("login/wx", mGson.toJsonTree(wxLoginInfo).getAsJsonObject()));
    }

    public Observable<CurUser> loginByXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return saveLogin(mApiClient.post("login/xiaomi", mGson.toJsonTree(xiaomiLoginInfo).getAsJsonObject()));
    }

    public Observable<WxLoginTokenResp> getWxAccessToken(String appId, String appSecret, String code) {
        // fromCallable defers the exchange until subscription, and any exception it throws reaches
        // the subscriber as onError.
        return Observable.fromCallable(() -> mGson.fromJson(WxOAuth.accessToken(appId, appSecret, code), WxLoginTokenResp.class));
    }

    public Observable<WxLoginUserinfoData> getWxUserInfo(WxLoginTokenResp token) {
        return Observable.fromCallable(() -> {
            JsonObject answer = new JsonParser().parse(WxOAuth.userInfo(token.accessToken, token.openid)).getAsJsonObject();
            // An answer carrying errmsg becomes an error with that text instead of an empty
            // profile.
            if (answer.has("errmsg")) {
                throw new IllegalStateException(answer.get("errmsg").getAsString());
            }
            return mGson.fromJson(answer, WxLoginUserinfoData.class);
        });
    }

    public Observable<XiaomiLoginInfo> getXiaomiUserInfo() {
        return Observable.fromCallable(() -> mGson.fromJson(XiaomiAccount.authorize(), XiaomiLoginInfo.class));
    }

    private Observable<CurUser> saveLogin(Observable<JsonElement> login) {
        return login.map(data -> {
            JsonObject answer = data.getAsJsonObject();
            // The token is stored before the user. If the answer lacks accessToken, get returns
            // null and getAsString throws inside map, so the subscriber gets onError and nothing
            // is stored.
            mPreferenceManager.put(ApiClient.KEY_ACCESS_TOKEN, answer.get("accessToken").getAsString());
            return saveCurUser(mGson.fromJson(answer.get("user"), CurUser.class));
        });
    }

    public boolean isLogin() {
        // A missing or empty token means signed out; logout removes it, so this turns false even
        // when the server call failed.
        return !mPreferenceManager.get(ApiClient.KEY_ACCESS_TOKEN, "").isEmpty();
    }

    public CurUser getCurUser() {
        // With nothing saved this reads "", which Gson turns into null, so callers must handle a
        // null user.
        return mGson.fromJson(mPreferenceManager.get(KEY_CUR_USER, ""), CurUser.class);
    }

    public Observable<CurUser> updateUserInfo() {
        // Here the whole answer is the user, not an object that wraps it under "user" as in
        // sign-in.
        return mApiClient.post("user/info", new JsonObject())
                .map(data -> saveCurUser(mGson.fromJson(data, CurUser.class)));
    }

    /**
     * Signs out on the server; the saved login is cleared whatever the server answers.
     */
    public Observable<Boolean> logout() {
        // If the subscriber unsubscribes before the call ends, doOnTerminate does not run and the
        // saved login stays.
        return mApiClient.post("logout", new JsonObject())
                .map(data -> true)
                .doOnTerminate(() -> {
                    mPreferenceManager.remove(ApiClient.KEY_ACCESS_TOKEN);
                    mPreferenceManager.remove(KEY_CUR_USER);
                });
    }

    public void saveLastLoginAccount(String account, String encryptPassword) {
        // Overwrites any earlier pair; both getters return "" until this has been called.
        mPreferenceManager.put(KEY_LAST_ACCOUNT, account);
        mPreferenceManager.put(KEY_LAST_PASSWORD, encryptPassword);
    }

    public String getLastLoginAccount() {
        return mPreferenceManager.get(KEY_LAST_ACCOUNT, "");
    }

    public String getLastLoginPassword() {
        return mPreferenceManager.get(KEY_LAST_PASSWORD, "");
    }

    private CurUser saveCurUser(CurUser user) {
        mPreferenceManager.put(KEY_CUR_USER, mGson.toJson(user));
        return user;
    }
}
