// Stand-in for the backend's app and company calls (part of the server that can't be had here):
// apps with their roles and who holds them (users, departments, jobs, the whole organisation),
// each company's department tree, jobs and standing, seeded from seed.json's "apps"; people and
// company names come from the "addressBook" seed by id.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

class AppsArea implements BackendServer.Area {
    private static final String[] HOLDERS = {"users", "departments", "jobs"};
    private static final String[] IDS = {"userIds", "departmentIds", "jobIds"};

    private final BackendServer mServer;
    private final Map<String, JsonObject> mApps = new LinkedHashMap<>();
    private final Map<String, JsonObject> mPeople = new LinkedHashMap<>();
    private final Map<String, JsonObject> mCompanies = new LinkedHashMap<>();
    private final JsonObject mDepartments;
    private final JsonObject mJobs;

    AppsArea(BackendServer server, JsonObject data) {
        mServer = server;
        JsonObject seed = data.has("apps") ? data.getAsJsonObject("apps") : new JsonObject();
        for (JsonElement app : array(seed, "apps")) {
            mApps.put(app.getAsJsonObject().get("appId").getAsString(), app.getAsJsonObject());
        }
        JsonObject book = data.has("addressBook") ? data.getAsJsonObject("addressBook") : new JsonObject();
        for (JsonElement contact : array(book, "contacts")) {
            mPeople.put(contact.getAsJsonObject().get("contactId").getAsString(), contact.getAsJsonObject());
        }
        for (JsonElement company : array(book, "companies")) {
            mCompanies.put(company.getAsJsonObject().get("companyId").getAsString(), company.getAsJsonObject());
        }
        mDepartments = seed.has("departments") ? seed.getAsJsonObject("departments") : new JsonObject();
        mJobs = seed.has("jobs") ? seed.getAsJsonObject("jobs") : new JsonObject();
        JsonObject status = seed.has("companyStatus") ? seed.getAsJsonObject("companyStatus") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : status.entrySet()) {
            if (mCompanies.containsKey(entry.getKey())) {
                mCompanies.get(entry.getKey()).add("companyStatus", entry.getValue());
            }
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        if (!path.startsWith("/app/") && !path.startsWith("/company/")) {
            return null;
        }
        String me = mServer.session(token).get("curUserId").getAsString();
        if (path.startsWith("/company/")) {
            return company(path, BackendServer.string(request, "companyId"), request);
        }
        JsonObject app = mApps.get(BackendServer.string(request, "appId"));
        if (app == null) {
            // another area's app, or none
            return null;
        }
        switch (path) {
            case "/app/getAppDetail": {
                JsonObject detail = new JsonObject();
                for (String field : new String[]{"appId", "name", "projectId"}) {
                    detail.add(field, app.get(field));
                }
                detail.addProperty("permissionType", permission(app, me));
                return detail;
            }
            case "/app/roles": {
                JsonArray roles = new JsonArray();
                for (JsonElement role : app.getAsJsonArray("roles")) {
                    roles.add(describe(app, role.getAsJsonObject()));
                }
                return roles;
            }
            case "/app/role/addMembers":
                hold(app, role(app, BackendServer.string(request, "roleId")), request, true);
                return new JsonPrimitive(true);
            case "/app/role/removeMembers":
                hold(app, role(app, BackendServer.string(request, "roleId")), request, false);
                return new JsonPrimitive(true);
            case "/app/role/change": {
                JsonObject target = role(app, BackendServer.string(request, "targetRoleId"));
                hold(app, role(app, BackendServer.string(request, "roleId")), request, false);
                hold(app, target, request, true);
                return new JsonPrimitive(true);
            }
            case "/app/owner/update": {
                JsonPrimitive owner = new JsonPrimitive(BackendServer.string(request, "memberId"));
                app.add("ownerId", owner);
                for (JsonElement role : app.getAsJsonArray("roles")) {
                    JsonObject r = role.getAsJsonObject();
                    if (r.get("roleType").getAsInt() == 100 && !r.getAsJsonArray("users").contains(owner)) {
                        r.getAsJsonArray("users").add(owner);
                    }
                }
                return new JsonPrimitive(true);
            }
            case "/app/quit":
                if (me.equals(app.get("ownerId").getAsString())) {
                    throw new BackendServer.ApiError(3001, "The owner cannot leave the app");
                }
                for (JsonElement role : app.getAsJsonArray("roles")) {
                    role.getAsJsonObject().getAsJsonArray("users").remove(new JsonPrimitive(me));
                }
                return new JsonPrimitive(true);
            default:
                return null;
        }
    }

    private JsonElement company(String path, String companyId, JsonObject request) {
        switch (path) {
            case "/company/setting": {
                JsonObject company = mCompanies.get(companyId);
                if (company == null) {
                    throw new BackendServer.ApiError(404, "The company does not exist");
                }
                return company;
            }
            case "/company/jobs":
                return array(mJobs, companyId);
            case "/company/departments": {
                // The departments right under the parent (none: the top ones), each telling
                // whether it has departments under it.
                JsonArray all = array(mDepartments, companyId);
                JsonElement parent = new JsonPrimitive(BackendServer.string(request, "parentId"));
                JsonArray found = new JsonArray();
                for (JsonElement element : all) {
                    JsonObject department = element.getAsJsonObject();
                    if (new JsonPrimitive(BackendServer.string(department, "parentId")).equals(parent)) {
                        JsonObject item = new JsonObject();
                        item.add("departmentId", department.get("departmentId"));
                        item.add("departmentName", department.get("departmentName"));
                        boolean hasSub = false;
                        for (JsonElement other : all) {
                            hasSub |= department.get("departmentId").equals(other.getAsJsonObject().get("parentId"));
                        }
                        item.addProperty("haveSubDepartment", hasSub);
                        found.add(item);
                    }
                }
                return found;
            }
            default:
                return null;
        }
    }

    /**
     * 200 for the owner, 100 for a holder of an admin role (type 100), else 0.
     */
    private static int permission(JsonObject app, String me) {
        if (me.equals(app.get("ownerId").getAsString())) {
            return 200;
        }
        for (JsonElement role : app.getAsJsonArray("roles")) {
            JsonObject r = role.getAsJsonObject();
            if (r.get("roleType").getAsInt() == 100 && r.getAsJsonArray("users").contains(new JsonPrimitive(me))) {
                return 100;
            }
        }
        return 0;
    }

    private static JsonObject role(JsonObject app, String roleId) {
        for (JsonElement role : app.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("roleId").getAsString().equals(roleId)) {
                return role.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(404, "The role does not exist");
    }

    /**
     * Adds the request's users, departments and jobs to the role, or takes them away; a non-empty
     * selectAllGroupId gives the role to the whole organisation, or takes it back.
     */
    private static void hold(JsonObject app, JsonObject role, JsonObject request, boolean add) {
        for (int i = 0; i < HOLDERS.length; i++) {
            JsonArray held = role.getAsJsonArray(HOLDERS[i]);
            for (JsonElement id : request.getAsJsonArray(IDS[i])) {
                held.remove(id);
                if (add) {
                    held.add(id);
                }
            }
        }
        if (!BackendServer.string(request, "selectAllGroupId").isEmpty()) {
            role.addProperty("orgId", add ? app.get("projectId").getAsString() : "");
        }
    }

    /**
     * The role as the app sees it: its holders with their names.
     */
    private JsonObject describe(JsonObject app, JsonObject role) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"roleId", "name", "description", "roleType", "orgId"}) {
            item.add(field, role.has(field) ? role.get(field) : JsonNull.INSTANCE);
        }
        String companyId = app.get("projectId").getAsString();
        JsonArray users = new JsonArray();
        for (JsonElement id : role.getAsJsonArray("users")) {
            JsonObject person = mPeople.get(id.getAsString());
            JsonObject user = new JsonObject();
            user.add("contactId", id);
            user.add("fullName", person == null ? id : person.get("fullName"));
            user.addProperty("isOwner", id.getAsString().equals(app.get("ownerId").getAsString()));
            users.add(user);
        }
        item.add("users", users);
        item.add("departments", pick(array(mDepartments, companyId), "departmentId", role.getAsJsonArray("departments")));
        item.add("jobs", pick(array(mJobs, companyId), "job_id", role.getAsJsonArray("jobs")));
        return item;
    }

    private static JsonArray pick(JsonArray all, String idField, JsonArray ids) {
        JsonArray found = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement element : all) {
                if (element.getAsJsonObject().get(idField).equals(id)) {
                    found.add(element);
                }
            }
        }
        return found;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }
}
