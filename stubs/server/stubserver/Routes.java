/*
 * Part of the stand-in API server: the endpoints the app calls (paths as in http/HttpNetaddress.java),
 * each working on the in-memory state seeded from seed.json; each area of the app has its own file.
 */
package stubserver;

import com.google.gson.JsonObject;

class Routes {
    static void register(StubServer s) {
        s.route("user/getUserByToken", r -> {
            JsonObject user = s.user(r);
            return user == null ? StubServer.status(401, "请重新登录") : StubServer.ok(user);
        });
        s.route("area/getList", r -> StubServer.list(s.db.getAsJsonArray("areas")));
        s.route("promotionalEvent/getAppPromotionByDate", r -> StubServer.ok(s.db.get("promotion")));
        RoutesAccount.register(s);
        RoutesHome.register(s);
        RoutesBrowse.register(s);
        RoutesBuy.register(s);
        RoutesMine.register(s);
        RoutesShop.register(s);
        RoutesDelivery.register(s);
    }
}
