/*
 * Stand-in for the app's API server (not to be had here): a JDK HttpServer that serves
 * ApiConstant's endpoints from the catalogue data file beside it, computing every answer from that
 * data. The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort), so
 * requests arrive with their absolute http://api.media.example/v1/... address.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubApiServer {
    public static final File CATALOGUE = new File("stubs/server/catalogue.json");
    private static final String API_PATH = "/v1/";
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final Gson gson = new Gson();
    private final JsonObject catalogue;
    private final List<JsonObject> videos = new ArrayList<>();
    private final HttpServer server;
    private volatile long delayMillis;

    /**
     * Starts on a free port of this machine's loopback address.
     */
    public StubApiServer(File catalogueFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogueFile.toPath(), StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(reader, JsonObject.class);
        }
        for (JsonElement video : catalogue.getAsJsonArray("videos")) {
            videos.add(video.getAsJsonObject());
        }
        // Newest first, by the ISO createdDate
        videos.sort((a, b) -> b.get("createdDate").getAsString().compareTo(a.get("createdDate").getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        // A slow answer must not hold up the others
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Answers every later request only after this delay (a slow server).
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void stop() {
        server.stop(0);
    }

    // ================================================================
    // Requests
    // ================================================================

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (!path.startsWith(API_PATH)) {
                send(exchange, 404, "text/plain", "Not found");
            } else if (path.equals(API_PATH + "video/updateviews")) {
                updateViews(exchange, query);
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer(path.substring(API_PATH.length()), query)));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> query) {
        try {
            switch (endpoint) {
                case "app/init":
                    JsonObject init = success();
                    init.add("channel", catalogue.get("channel"));
                    init.add("categories", catalogue.get("categories"));
                    init.add("newestVideos", page(videos, 1, DEFAULT_PAGE_SIZE));
                    return init;
                case "video/newest":
                    return list(videos, query);
                case "video/featuredlist":
                    return list(filter(v -> v.get("featured").getAsBoolean()), query);
                case "video/bycategory":
                    int categoryId = intParam(query, "categoryId", null);
                    if (!hasCategory(categoryId)) {
                        return error("Không có chuyên mục " + categoryId);
                    }
                    return list(filter(v -> v.get("categoryId").getAsInt() == categoryId), query);
                case "video/search":
                    String keyWord = query.getOrDefault("kw", "").trim().toLowerCase(Locale.ROOT);
                    if (keyWord.isEmpty()) {
                        return error("Thiếu từ khóa");
                    }
                    return list(filter(v -> v.get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyWord)), query);
                case "video/related":
                    JsonObject video = findVideo(intParam(query, "videoId", null));
                    if (video == null) {
                        return error("Không có video " + query.get("videoId"));
                    }
                    return list(filter(v -> v != video && v.get("categoryId").equals(video.get("categoryId"))), query);
                case "video":
                    JsonObject found = findVideo(intParam(query, "id", null));
                    if (found == null) {
                        return error("Không có video " + query.get("id"));
                    }
                    JsonObject answer = success();
                    answer.add("data", found);
                    return answer;
                default:
                    return error("Không có API " + endpoint);
            }
        } catch (IllegalArgumentException e) {
            return error(e.getMessage());
        }
    }

    /**
     * POST only; answers the new view count as plain text.
     */
    private void updateViews(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject video;
        try {
            video = "POST".equals(exchange.getRequestMethod()) ? findVideo(intParam(query, "id", null)) : null;
        } catch (IllegalArgumentException e) {
            video = null;
        }
        if (video == null) {
            send(exchange, 404, "text/plain", "Không có video " + query.get("id"));
            return;
        }
        int views;
        synchronized (video) {
            views = video.get("totalViews").getAsInt() + 1;
            video.addProperty("totalViews", views);
        }
        send(exchange, 200, "text/plain", String.valueOf(views));
    }

    // ================================================================
    // Catalogue
    // ================================================================

    private List<JsonObject> filter(Predicate<JsonObject> predicate) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : videos) {
            if (predicate.test(video)) {
                result.add(video);
            }
        }
        return result;
    }

    private JsonObject findVideo(int id) {
        List<JsonObject> found = filter(v -> v.get("newsMediaId").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean hasCategory(int categoryId) {
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("categoryId").getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject list(List<JsonObject> result, Map<String, String> query) {
        JsonObject answer = success();
        answer.add("data", page(result, intParam(query, "pageIndex", 1), intParam(query, "pageSize", DEFAULT_PAGE_SIZE)));
        return answer;
    }

    private JsonArray page(List<JsonObject> result, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(result.size(), pageIndex * pageSize); i++) {
            page.add(result.get(i).deepCopy());
        }
        return page;
    }

    // ================================================================
    // Answers
    // ================================================================

    /**
     * A whole number of at least 1; without a default the parameter is required.
     */
    private static int intParam(Map<String, String> query, String name, Integer defaultValue) {
        String value = query.get(name);
        if (value == null && defaultValue != null) {
            return defaultValue;
        }
        try {
            int number = Integer.parseInt(value);
            if (number >= 1) {
                return number;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new IllegalArgumentException("Tham số " + name + " không hợp lệ: " + value);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "");
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
