/*
 * Part of the stand-in API server: the endpoints the app calls (paths as in http/HttpNetaddress.java),
 * each working on the in-memory state seeded from seed.json; each area of the app has its own file.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Routes {
    static void register(StubServer s) {
        s.route("user/getUserByToken", r -> {
            JsonObject user = s.user(r);
            return user == null ? StubServer.status(401, "请重新登录") : StubServer.ok(user);
        });
        s.route("area/getList", r -> StubServer.list(s.db.getAsJsonArray("areas")));
        // The promotion on now (started, not yet ended), or no data: the app then shows no pop-up.
        s.route("promotionalEvent/getAppPromotionByDate", r -> {
            String now = RoutesMine.time(System.currentTimeMillis());
            JsonArray all = new JsonArray();
            all.add(s.db.get("promotion"));
            if (s.db.has("pastPromotions")) all.addAll(s.db.getAsJsonArray("pastPromotions"));
            for (JsonElement e : all) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("startTime").getAsString().compareTo(now) <= 0 && now.compareTo(p.get("endTime").getAsString()) < 0) {
                    return StubServer.ok(p);
                }
            }
            return StubServer.ok(JsonNull.INSTANCE);
        });
        // Uploads (photos of several areas' screens): the file part's bytes are served at the address answered
        // (files/<name> on this machine), which is also kept in "uploads".
        s.route("fdfs/upload", r -> {
            if (s.user(r) == null) return StubServer.status(401, "请重新登录");
            // The multipart body one char per byte: the part's name, and its content from after its headers
            // to the next line of the boundary that the body's first line holds.
            String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(body);
            if (!m.find()) return StubServer.status(400, "没有文件");
            String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int from = body.indexOf("\r\n\r\n", m.end()) + 4;
            s.files.put("files/" + name, Arrays.copyOfRange(r.bytes, from, body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), from)));
            if (!s.db.has("uploads")) s.db.add("uploads", new JsonArray());
            String url = "http://127.0.0.1:" + StubServer.PORT + "/files/" + name;
            s.db.getAsJsonArray("uploads").add(url);
            return StubServer.ok(url);
        });
        RoutesAccount.register(s);
        RoutesHome.register(s);
        RoutesBrowse.register(s);
        RoutesBuy.register(s);
        RoutesMine.register(s);
        RoutesShop.register(s);
        RoutesDelivery.register(s);
    }
}
