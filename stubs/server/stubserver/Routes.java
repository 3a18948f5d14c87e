/*
 * Part of the stand-in API server: the endpoints the app calls (paths as in http/HttpNetaddress.java),
 * each working on the in-memory state seeded from seed.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Routes {
    static void register(StubServer s) {
        s.route("user/getUserByToken", r -> {
            JsonObject user = s.user(r);
            return user == null ? StubServer.status(401, "请重新登录") : StubServer.ok(user);
        });
        s.route("area/getList", r -> StubServer.list(s.db.getAsJsonArray("areas")));
        s.route("promotionalEvent/getAppPromotionByDate", r -> {
            JsonElement promotion = s.db.get("promotion");
            return StubServer.ok(promotion);
        });
    }
}
