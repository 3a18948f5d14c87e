/*
 * Stand-in for the app's API server, which is not part of this project: a small HTTP server on this
 * machine (the JDK's com.sun.net.httpserver with Gson) that keeps its state in memory, seeded from
 * stubs/server/seed.json and stubs/server/seed/*.json, and answers in the app's envelopes: BaseData {status, message, data} and
 * BaseDataList {code, message, data}. A missing or unknown "token" header gets status 401.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Stream;

public class StubServer {

    /** The port the app's manifest (meta-data base_url) points at. */
    public static final int PORT = 18080;

    /** The state: seed.json's top-level lists and objects, changed in place by the requests. */
    public final JsonObject db;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    /** The uploaded files' bytes by path ("files/<name>"), served as they came. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;

    public StubServer(String seedPath) throws IOException {
        db = read(Paths.get(seedPath));
        // Each area's seed/*.json, in name order, adds to the lists of seed.json (arrays are joined) or sets new keys.
        Path seed = Paths.get(seedPath).resolveSibling("seed");
        if (Files.isDirectory(seed)) {
            try (Stream<Path> areas = Files.list(seed)) {
                for (Path area : (Iterable<Path>) areas.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                    for (Map.Entry<String, JsonElement> e : read(area).entrySet()) {
                        if (db.has(e.getKey()) && e.getValue().isJsonArray()) {
                            db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        } else {
                            db.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        Routes.register(this);
    }

    private static JsonObject read(Path path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? args[0] : "stubs/server/seed.json").start();
        System.out.println("stub server on http://127.0.0.1:" + PORT + "/");
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** How many requests reached a path such as "area/getList". */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        hits.merge(path, 1, Integer::sum);
        Request request = new Request(exchange);
        byte[] bytes = files.get(path);
        String type = bytes == null ? "application/json; charset=utf-8" : URLConnection.guessContentTypeFromName(path);
        if (bytes == null) {
            Function<Request, JsonObject> handler = routes.get(path);
            JsonObject reply;
            try {
                reply = handler == null ? status(404, "no such path: " + path) : handler.apply(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = status(500, e.toString());
            }
            bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // --- envelopes ---

    static JsonObject ok(JsonElement data) {
        JsonObject o = status(200, "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject ok(Object data) {
        return ok(new Gson().toJsonTree(data));
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A page of the rows as the body asks for it: pageNum from 1, pageSize 10 unless given. */
    static JsonObject page(Iterable<? extends JsonElement> rows, JsonObject body) {
        int pageNum = body.has("pageNum") && body.get("pageNum").getAsInt() > 0 ? body.get("pageNum").getAsInt() : 1;
        int pageSize = body.has("pageSize") && body.get("pageSize").getAsInt() > 0 ? body.get("pageSize").getAsInt() : 10;
        return page(rows, pageNum, pageSize);
    }

    /** {total, totalPage, items: page pageNum (from 1) of pageSize rows}. */
    static JsonObject page(Iterable<? extends JsonElement> rows, int pageNum, int pageSize) {
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonElement row : rows) {
            if (total >= (pageNum - 1) * pageSize && total < pageNum * pageSize) {
                items.add(row);
            }
            total++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("totalPage", (total + pageSize - 1) / pageSize);
        data.add("items", items);
        return data;
    }

    static JsonObject list(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("data", data);
        return o;
    }

    /** The user whose token the request carries, or null. */
    JsonObject user(Request request) {
        String token = request.header("token");
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (token != null && token.equals(e.getAsJsonObject().get("token").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One request: its headers, query and form parameters, and body (its bytes and as text). */
    public static class Request {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        final byte[] bytes;
        final String body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            bytes = exchange.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String query) throws UnsupportedEncodingException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /** The body as JSON; AES bodies are decrypted with the pair the calling screen uses. */
        JsonObject json(String key, String iv) {
            return JsonParser.parseString(key == null ? body : Aes.decrypt(body, key, iv)).getAsJsonObject();
        }
    }
}
