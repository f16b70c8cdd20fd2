// Stand-in for the backend's scanned-code calls (part of the server that can't be had here): what
// a scanned link stands for (a contact's invitation, a group, a task, joining a company, a
// schedule) and a company's code, seeded from seed.json's "qrCodes"; contacts and companies
// are those of "addressBook".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class QrCodeArea implements BackendServer.Area {
    static final int ERROR_UNKNOWN_CODE = 3001;
    static final int ERROR_NO_SUCH_COMPANY = 3002;

    private final BackendServer mServer;
    private final Map<String, JsonObject> mLinks = new HashMap<>();
    private final Map<String, JsonObject> mContacts = new HashMap<>();
    private final Map<String, JsonObject> mCompanies = new HashMap<>();
    private final JsonObject mSettings;

    /**
     * A seed without "qrCodes" (or "addressBook") knows no links, settings (or people).
     */
    QrCodeArea(BackendServer server, JsonObject data) {
        mServer = server;
        JsonObject seed = data.has("qrCodes") ? data.getAsJsonObject("qrCodes") : new JsonObject();
        if (seed.has("links")) {
            for (JsonElement link : seed.getAsJsonArray("links")) {
                mLinks.put(link.getAsJsonObject().get("url").getAsString(), link.getAsJsonObject());
            }
        }
        mSettings = seed.has("companySettings") ? seed.getAsJsonObject("companySettings") : new JsonObject();
        JsonObject book = data.has("addressBook") ? data.getAsJsonObject("addressBook") : new JsonObject();
        if (book.has("contacts")) {
            for (JsonElement contact : book.getAsJsonArray("contacts")) {
                mContacts.put(contact.getAsJsonObject().get("contactId").getAsString(), contact.getAsJsonObject());
            }
        }
        if (book.has("companies")) {
            for (JsonElement company : book.getAsJsonArray("companies")) {
                mCompanies.put(company.getAsJsonObject().get("companyId").getAsString(), company.getAsJsonObject());
            }
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/qrcode/entity":
                mServer.session(token);
                return entity(BackendServer.string(request, "url"));
            default:
                return null;
        }
    }

    /**
     * The invitation entity of a seeded link: its type and item, with the inviting contact or the
     * company to join (and that company's code) filled in.
     */
    private JsonObject entity(String url) {
        JsonObject link = mLinks.get(url);
        if (link == null) {
            throw new BackendServer.ApiError(ERROR_UNKNOWN_CODE, "Unknown code");
        }
        JsonObject entity = new JsonObject();
        entity.add("fromType", link.get("fromType"));
        entity.add("sourceId", link.get("sourceId"));
        if (link.has("contactId")) {
            String contactId = link.get("contactId").getAsString();
            JsonObject contact = mContacts.containsKey(contactId) ? mContacts.get(contactId).deepCopy() : new JsonObject();
            contact.addProperty("contactId", contactId);
            entity.add("createAccount", contact);
        }
        if (link.get("fromType").getAsInt() == 4) {
            String companyId = link.get("sourceId").getAsString();
            if (!mCompanies.containsKey(companyId)) {
                throw new BackendServer.ApiError(ERROR_NO_SUCH_COMPANY, "No such company");
            }
            JsonObject company = mCompanies.get(companyId).deepCopy();
            company.add("companyCode", setting(companyId).get("companyCode"));
            entity.add("mCompany", company);
        }
        return entity;
    }

    private JsonObject setting(String companyId) {
        if (!mSettings.has(companyId)) {
            throw new BackendServer.ApiError(ERROR_NO_SUCH_COMPANY, "No such company");
        }
        return mSettings.getAsJsonObject(companyId);
    }
}
