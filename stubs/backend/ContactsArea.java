// Stand-in for the backend's address book calls (part of the server that can't be had here):
// companies, contacts with their company and cooperation count, groups, each user's address book
// and the users a worksheet's member control lets one pick, seeded from seed.json's "addressBook".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ContactsArea implements BackendServer.Area {
    private final BackendServer mServer;
    private final Map<String, JsonObject> mCompanies = new LinkedHashMap<>();
    private final Map<String, JsonObject> mContacts = new LinkedHashMap<>();
    private final List<JsonObject> mGroups = new ArrayList<>();
    private final JsonObject mBooks;
    private final JsonObject mUserRanges;

    /**
     * Also gives each seeded user its own contact id and first company, as its profile shows them.
     */
    ContactsArea(BackendServer server, JsonObject data) {
        mServer = server;
        JsonObject seed = data.has("addressBook") ? data.getAsJsonObject("addressBook") : new JsonParser().parse(
                "{companies:[],contacts:[],groups:[],users:{},worksheetUserRanges:{}}").getAsJsonObject();
        for (JsonElement company : seed.getAsJsonArray("companies")) {
            mCompanies.put(company.getAsJsonObject().get("companyId").getAsString(), company.getAsJsonObject());
        }
        for (JsonElement contact : seed.getAsJsonArray("contacts")) {
            mContacts.put(contact.getAsJsonObject().get("contactId").getAsString(), contact.getAsJsonObject());
        }
        for (JsonElement group : seed.getAsJsonArray("groups")) {
            mGroups.add(group.getAsJsonObject());
        }
        mBooks = seed.getAsJsonObject("users");
        mUserRanges = seed.getAsJsonObject("worksheetUserRanges");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            String id = user.get("curUserId").getAsString();
            user.addProperty("contactId", id);
            JsonArray companies = book(id).getAsJsonArray("companies");
            if (companies.size() > 0) {
                JsonObject company = mCompanies.get(companies.get(0).getAsString());
                user.addProperty("companyId", company.get("companyId").getAsString());
                user.addProperty("companyName", company.get("companyName").getAsString());
            }
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        if (!path.startsWith("/addressbook/")) {
            return null;
        }
        String me = mServer.session(token).get("curUserId").getAsString();
        JsonObject book = book(me);
        String keyword = BackendServer.string(request, "keyword").toLowerCase(Locale.ROOT);
        switch (path) {
            case "/addressbook/companies": {
                JsonArray companies = new JsonArray();
                for (JsonElement id : book.getAsJsonArray("companies")) {
                    companies.add(mCompanies.get(id.getAsString()));
                }
                return companies;
            }
            case "/addressbook/contacts/cooperation": {
                List<JsonObject> contacts = new ArrayList<>();
                for (JsonElement id : book.getAsJsonArray("contacts")) {
                    JsonObject contact = mContacts.get(id.getAsString());
                    if (contact.get("cooperation").getAsInt() > 0) {
                        contacts.add(contact);
                    }
                }
                contacts.sort((a, b) -> b.get("cooperation").getAsInt() - a.get("cooperation").getAsInt());
                return contacts(contacts);
            }
            case "/addressbook/company/colleagues": {
                List<JsonObject> found = new ArrayList<>();
                if (book.getAsJsonArray("companies").contains(request.get("companyId"))) {
                    for (JsonObject contact : mContacts.values()) {
                        if (contact.get("companyId").equals(request.get("companyId"))) {
                            found.add(contact);
                        }
                    }
                }
                return contacts(found);
            }
            case "/addressbook/groups/common": {
                JsonArray groups = new JsonArray();
                for (JsonObject group : mGroups) {
                    if (book.getAsJsonArray("commonGroups").contains(group.get("groupId"))) {
                        groups.add(group(group));
                    }
                }
                return groups;
            }
            case "/addressbook/groups/mine":
            case "/addressbook/groups/search": {
                JsonArray groups = new JsonArray();
                for (JsonObject group : mGroups) {
                    if (group.getAsJsonArray("members").contains(new JsonPrimitive(me))
                            && group.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                        groups.add(group(group));
                    }
                }
                return groups;
            }
            case "/addressbook/contacts/search": {
                // The user's own contacts and everyone in the user's companies.
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject contact : mContacts.values()) {
                    boolean known = book.getAsJsonArray("contacts").contains(contact.get("contactId"))
                            || book.getAsJsonArray("companies").contains(contact.get("companyId"));
                    if (known && matches(contact, keyword)) {
                        found.add(contact);
                    }
                }
                return contacts(found);
            }
            case "/addressbook/worksheet/users": {
                List<JsonObject> found = new ArrayList<>();
                JsonObject ranges = mUserRanges.getAsJsonObject(BackendServer.string(request, "worksheetId"));
                JsonArray range = ranges == null ? null : ranges.getAsJsonArray(BackendServer.string(request, "controlId"));
                if (range != null) {
                    for (JsonElement id : range) {
                        if (matches(mContacts.get(id.getAsString()), keyword)) {
                            found.add(mContacts.get(id.getAsString()));
                        }
                    }
                }
                int size = request.get("pageSize").getAsInt();
                if (size > 0) {
                    int from = Math.min(found.size(), (request.get("pageIndex").getAsInt() - 1) * size);
                    found = found.subList(from, Math.min(found.size(), from + size));
                }
                return contacts(found);
            }
            default:
                throw new BackendServer.ApiError(404, "No such call: " + path);
        }
    }

    private JsonObject book(String userId) {
        JsonObject book = mBooks.getAsJsonObject(userId);
        if (book == null) {
            book = new JsonObject();
            book.add("companies", new JsonArray());
            book.add("contacts", new JsonArray());
            book.add("commonGroups", new JsonArray());
            mBooks.add(userId, book);
        }
        return book;
    }

    private static boolean matches(JsonObject contact, String keyword) {
        for (String field : new String[]{"fullName", "mobilePhone", "email"}) {
            if (contact.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Contacts as the app sees them: with their company's name, without numbers and emails.
     */
    private JsonArray contacts(List<JsonObject> contacts) {
        JsonArray answer = new JsonArray();
        for (JsonObject contact : contacts) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"contactId", "fullName", "companyId", "profession"}) {
                item.add(field, contact.get(field));
            }
            item.add("companyName", mCompanies.get(contact.get("companyId").getAsString()).get("companyName"));
            answer.add(item);
        }
        return answer;
    }

    private static JsonObject group(JsonObject group) {
        JsonObject item = new JsonObject();
        item.add("groupId", group.get("groupId"));
        item.add("name", group.get("name"));
        return item;
    }
}
