// Stand-in for the app's backend (a server that can't be had here): a small HTTP server on
// 127.0.0.1 serving only the calls the app makes, over in-memory data seeded from seed.json.
// Answers are {"state":1,"data":...} or {"state":0,"errorCode":n,"message":"..."}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    static final int ERROR_ACCOUNT_NOT_EXIST = 1001;
    static final int ERROR_PASSWORD_INCORRECT = 1002;
    static final int ERROR_NEED_CAPTCHA = 1003;
    static final int ERROR_NEED_TWO_FACTOR = 1004;
    static final int ERROR_NOT_LOGGED_IN = 1010;
    static final int ERROR_ACCOUNT_EXISTS = 2001;
    static final int ERROR_SEND_TOO_OFTEN = 2002;
    /**
     * Wrong passwords for one account before a captcha answer is asked for.
     */
    static final int FAILURES_BEFORE_CAPTCHA = 3;
    static final long CODE_INTERVAL_MS = 60_000;

    private final Gson mGson = new Gson();
    private final Map<String, JsonObject> mUsers = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> mSessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> mFailures = new ConcurrentHashMap<>();
    private final Map<String, String> mTwoFactorStates = new ConcurrentHashMap<>();
    private final Map<String, Long> mCodesSent = new ConcurrentHashMap<>();
    private final JsonElement mCountries;
    private final List<Area> mAreas = new ArrayList<>();
    private final HttpServer mServer;

    /**
     * One area's calls (contacts, worksheets, ...), in a file of its own beside this one, seeded
     * from the same JSON.
     */
    interface Area {
        /**
         * The answer's data for the path, or null when the path is not this area's.
         */
        JsonElement route(String path, JsonObject request, String token);

        /**
         * Answers a request that is not a JSON call (a page or a file) and says so, when it is
         * this area's.
         */
        default boolean serve(HttpExchange exchange) throws IOException {
            return false;
        }
    }

    /**
     * Seeds the data from the JSON file and starts serving on 127.0.0.1 at the port (0: any free).
     */
    public static BackendServer start(Path seed, int port) throws IOException {
        return new BackendServer(seed, port);
    }

    private BackendServer(Path seed, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            mCountries = data.get("countries");
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                mUsers.put(u.get("account").getAsString(), u);
                if (!u.get("mobilePhone").getAsString().isEmpty()) {
                    mUsers.put(u.get("mobilePhone").getAsString(), u);
                }
            }
            // each area's calls: mAreas.add(new SomeArea(this, data));
            mAreas.add(new ContactsArea(this, data));
            mAreas.add(new KnowledgeArea(this, data));
            // before WorksheetArea, which answers the app detail of the apps it keeps
            mAreas.add(new AppsArea(this, data));
            mAreas.add(new WorksheetArea(this, data));
            mAreas.add(new RecordExtrasArea(this, data));
            mAreas.add(new QrCodeArea(this, data));
            mAreas.add(new WorkflowArea(this, data));
            mAreas.add(new PagesArea(this, data));
            mAreas.add(new ViewTypesArea(this, data));
            // first, as it adds to the worksheets' answers (the bin's rows, buttons, allowAdd)
            mAreas.add(0, new RecordActionsArea(this, data));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        for (Area area : mAreas) {
            if (area.serve(exchange)) {
                return;
            }
        }
        JsonObject answer;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            answer = route(exchange.getRequestURI().getPath(), request, exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (ApiError e) {
            answer = new JsonObject();
            answer.addProperty("state", 0);
            answer.addProperty("errorCode", e.code);
            answer.addProperty("message", e.getMessage());
        }
        byte[] bytes = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject route(String path, JsonObject request, String token) {
        switch (path) {
            case "/login":
                return ok(login(request));
            case "/user/info":
                return ok(profile(session(token)));
            case "/logout":
                session(token);
                mSessions.remove(token);
                return ok(new JsonObject());
            case "/register/sendCode":
                return ok(sendCode(request));
            case "/mobile/sendModifyCode":
                session(token);
                return ok(sendCode(request));
            case "/countries":
                return ok(mCountries);
            default:
                for (Area area : mAreas) {
                    JsonElement data = area.route(path, request, token);
                    if (data != null) {
                        return ok(data);
                    }
                }
                throw new ApiError(404, "No such call: " + path);
        }
    }

    /**
     * After FAILURES_BEFORE_CAPTCHA wrong passwords the account needs a captcha answer; an account
     * with a second factor needs the state this server handed out for it.
     */
    private JsonObject login(JsonObject request) {
        String account = string(request, "account");
        JsonObject user = mUsers.get(account);
        if (user == null) {
            throw new ApiError(ERROR_ACCOUNT_NOT_EXIST, "The account does not exist");
        }
        String id = user.get("curUserId").getAsString();
        if (mFailures.getOrDefault(id, 0) >= FAILURES_BEFORE_CAPTCHA
                && (string(request, "ticket").isEmpty() || string(request, "randStr").isEmpty())) {
            throw new ApiError(ERROR_NEED_CAPTCHA, "Please complete the security check");
        }
        if (!sha256(user.get("password").getAsString()).equals(string(request, "password"))) {
            mFailures.merge(id, 1, Integer::sum);
            throw new ApiError(ERROR_PASSWORD_INCORRECT, "The password is incorrect");
        }
        mFailures.remove(id);
        if (user.has("twoFactor") && user.get("twoFactor").getAsBoolean()) {
            JsonObject twoFactor = request.has("twoFactor") ? request.getAsJsonObject("twoFactor") : new JsonObject();
            String state = string(twoFactor, "state");
            if (state.isEmpty() || !id.equals(mTwoFactorStates.remove(state)) || string(twoFactor, "ticket").isEmpty()) {
                String newState = UUID.randomUUID().toString();
                mTwoFactorStates.put(newState, id);
                throw new ApiError(ERROR_NEED_TWO_FACTOR, newState);
            }
        }
        String token = UUID.randomUUID().toString();
        mSessions.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.add("user", profile(user));
        return data;
    }

    /**
     * A verification code for a number that is not registered yet, at most once a minute.
     */
    private JsonObject sendCode(JsonObject request) {
        if (string(request, "ticket").isEmpty()) {
            throw new ApiError(ERROR_NEED_CAPTCHA, "Please complete the security check");
        }
        String phone = string(request, "account");
        if (mUsers.containsKey(phone)) {
            throw new ApiError(ERROR_ACCOUNT_EXISTS, "This number is already registered");
        }
        String key = string(request, "countryCode") + " " + phone;
        long now = System.currentTimeMillis();
        Long last = mCodesSent.get(key);
        if (last != null && now - last < CODE_INTERVAL_MS) {
            throw new ApiError(ERROR_SEND_TOO_OFTEN, "Codes were requested too often");
        }
        mCodesSent.put(key, now);
        return new JsonObject();
    }

    /**
     * The registered area of the given kind, for an area that tells another of a change.
     */
    <T extends Area> T area(Class<T> type) {
        for (Area area : mAreas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        return null;
    }

    JsonObject session(String token) {
        JsonObject user = token == null ? null : mSessions.get(token);
        if (user == null) {
            throw new ApiError(ERROR_NOT_LOGGED_IN, "Not logged in");
        }
        return user;
    }

    /**
     * The user as the app sees it: everything but the password and the login name.
     */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("account");
        profile.remove("twoFactor");
        return profile;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", 1);
        answer.add("data", data);
        return answer;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json"), 0);
        System.out.println(server.getUrl());
    }
}
