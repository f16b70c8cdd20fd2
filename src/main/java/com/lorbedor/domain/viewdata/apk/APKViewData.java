/*
 * Sends the app and role requests to the backend through ApiClient.post and turns each JSON reply
 * into a model or a boolean. Two body builders share the layout. app() starts every body with
 * appId, and holders() adds the role id and the three id lists parsed from JSON text, so add,
 * remove and change all send the same shape. Every boolean call goes through done(), which reads
 * the reply as a single boolean.
 */
package com.lorbedor.domain.viewdata.apk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.net.common.ApiClient;

import java.util.List;

import rx.Observable;

/**
 * The user's apps, their roles and who holds them. The id lists are JSON arrays of ids, such as
 * ["u-1"] or "[]"; selectAllGroupId, when not empty, stands for the whole organisation of that
 * company id.
 */
public class APKViewData {
    private final ApiClient mApiClient;
    private final Gson mGson = new Gson();

    public APKViewData(ApiClient apiClient) {
        mApiClient = apiClient;
    }

    /**
     * The app, with the signed-in user's permission in it where the server keeps its roles.
     */
    public Observable<AppDetailData> getAppDetail(String appId) {
        return mApiClient.post("app/getAppDetail", app(appId))
                .map((JsonElement data) -> mGson.fromJson(data, AppDetailData.class));
    }

    public Observable<List<AppRole>> getAppRoles(String appId) {
        // The list type is captured with an anonymous TypeToken, so Gson can build a List of
        // AppRole despite generic erasure.
        return mApiClient.post("app/roles", app(appId))
                .map((JsonElement data) -> mGson.<List<AppRole>>fromJson(data, new TypeToken<List<AppRole>>() {
                }.getType()));
    }

    public Observable<Boolean> addRoleMembers(String appId, String roleId, String userIds, String departmentIds,
                                              String jobIds, String selectAllGroupId) {
        return done("app/role/addMembers", holders(appId, roleId, userIds, departmentIds, jobIds, selectAllGroupId));
    }

    public Observable<Boolean> removeRoleMembers(String appId, String roleId, String userIds, String departmentIds,
                                                 String jobIds, String selectAllGroupId) {
        return done("app/role/removeMembers", holders(appId, roleId, userIds, departmentIds, jobIds, selectAllGroupId));
    }

    /**
     * Moves the holders from the role oriRoleId to the role targetRoleId.
     */
    public Observable<Boolean> changeRole(String appId, String oriRoleId, String targetRoleId, String userIds,
                                          String departmentIds, String jobIds, String selectAllGroupId) {
        // The source role travels under roleId, the same key add and remove use; only the target
        // gets its own key.
        JsonObject body = holders(appId, oriRoleId, userIds, departmentIds, jobIds, selectAllGroupId);
        body.addProperty("targetRoleId", targetRoleId);
        return done("app/role/change", body);
    }

    public Observable<Boolean> updateAppOwner(String appId, String memberContactId) {
        JsonObject body = app(appId);
        body.addProperty("memberId", memberContactId);
        return done("app/owner/update", body);
    }

    public Observable<Boolean> quitApp(String appId, String projectId) {
        JsonObject body = app(appId);
        body.addProperty("projectId", projectId);
        return done("app/quit", body);
    }

    private static JsonObject app(String appId) {
        JsonObject body = new JsonObject();
        body.addProperty("appId", appId);
        return body;
    }

    private static JsonObject holders(String appId, String roleId, String userIds, String departmentIds,
                                      String jobIds, String selectAllGroupId) {
        JsonObject body = app(appId);
        body.addProperty("roleId", roleId);
        // Each id string is parsed, not quoted, so it must be valid JSON. For example, ["u-1"]
        // becomes an array holding one string and [] an empty array. Malformed text throws here,
        // before any request is made.
        body.add("userIds", new JsonParser().parse(userIds));
        body.add("departmentIds", new JsonParser().parse(departmentIds));
        body.add("jobIds", new JsonParser().parse(jobIds));
        // Sent as a plain string; a null value becomes JSON null.
        body.addProperty("selectAllGroupId", selectAllGroupId);
        return body;
    }

    private Observable<Boolean> done(String path, JsonObject body) {
        // A reply that is not a JSON primitive makes getAsBoolean throw, and the map turns that
        // into an error on the returned observable.
        return mApiClient.post(path, body).map((JsonElement data) -> data.getAsBoolean());
    }
}
