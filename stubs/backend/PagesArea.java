// The backend stand-in's custom pages: each page of an app with its tiles (components), its
// description and layout flag, and the reports its chart tiles show. It also serves the H5 chart
// page of a report (/mobilechart/<reportId>?access_token=...) and the chart's script and style
// (/mobilechart/static/<name>). Seeded from the "pages" key of seed.json; a seed without it has
// no pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class PagesArea implements BackendServer.Area {
    static final int ERROR_NO_SUCH_PAGE = 500001;
    static final String CHART_PATH = "/mobilechart/";
    static final String STATIC_PATH = CHART_PATH + "static/";

    private final BackendServer mServer;
    private final Map<String, JsonObject> mPages = new HashMap<>();
    private final Map<String, JsonObject> mReports = new HashMap<>();
    private final Map<String, String> mFiles = new HashMap<>();

    PagesArea(BackendServer server, JsonObject seed) {
        mServer = server;
        JsonObject area = seed.getAsJsonObject("pages");
        if (area == null) {
            return;
        }
        for (JsonElement page : area.getAsJsonArray("pages")) {
            mPages.put(BackendServer.string(page.getAsJsonObject(), "appId"), page.getAsJsonObject());
        }
        for (JsonElement report : area.getAsJsonArray("reports")) {
            mReports.put(BackendServer.string(report.getAsJsonObject(), "reportId"), report.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> file : area.getAsJsonObject("files").entrySet()) {
            mFiles.put(file.getKey(), file.getValue().getAsString());
        }
    }

    @Override
    public JsonElement route(String path, JsonObject request, String token) {
        switch (path) {
            case "/page/getPage":
                mServer.session(token);
                JsonObject page = page(BackendServer.string(request, "appId")).deepCopy();
                page.remove("name");
                return page;
            case "/page/getPageName":
                mServer.session(token);
                return page(BackendServer.string(request, "appId")).get("name");
            case "/page/updatePage":
                mServer.session(token);
                JsonObject saved = page(BackendServer.string(request, "appId"));
                saved.addProperty("desc", BackendServer.string(request, "desc"));
                saved.add("adjustScreen", request.has("adjustScreen") ? request.get("adjustScreen") : new JsonPrimitive(false));
                return new JsonPrimitive(true);
            default:
                return null;
        }
    }

    private JsonObject page(String pageId) {
        JsonObject page = mPages.get(pageId);
        if (page == null) {
            throw new BackendServer.ApiError(ERROR_NO_SUCH_PAGE, "The page does not exist or was deleted");
        }
        return page;
    }

    /**
     * The chart page of a report for a signed-in user, and the chart's files; 404 for what is
     * not there, 401 without a valid token.
     */
    @Override
    public boolean serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(CHART_PATH)) {
            return false;
        }
        if (path.startsWith(STATIC_PATH)) {
            String name = path.substring(STATIC_PATH.length());
            String type = name.endsWith(".js") ? "text/javascript" : "text/css";
            send(exchange, mFiles.containsKey(name) ? 200 : 404, type, mFiles.getOrDefault(name, ""));
            return true;
        }
        try {
            mServer.session(query(exchange, "access_token"));
        } catch (BackendServer.ApiError e) {
            send(exchange, 401, "text/plain", e.getMessage());
            return true;
        }
        JsonObject report = mReports.get(path.substring(CHART_PATH.length()));
        if (report == null) {
            send(exchange, 404, "text/plain", "No such report");
            return true;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<link rel=\"stylesheet\" href=\"" + STATIC_PATH + "chart.css\">"
                + "<script src=\"" + STATIC_PATH + "chart.js\"></script></head>"
                + "<body><h1>" + escape(BackendServer.string(report, "name")) + "</h1>"
                + "<div id=\"chart\" data-report=\"" + escape(report.getAsJsonArray("map").toString()) + "\"></div></body></html>";
        send(exchange, 200, "text/html", html);
        return true;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
