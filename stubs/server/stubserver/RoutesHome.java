/*
 * Part of the stand-in API server: the endpoints of home, promotions and messages (jobs H1-H6).
 * State (seed/home.json): "businesses" with isVip (the home VIP list), "promotionGoods" (the goods of a
 * promotion, by promoId; id = tid), "pastPromotions", "promotionUsers" (who joined which tid),
 * "lotteryWinners" (tid, userId) and "messages" (userId, userType, jpushType, isRead, ...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RoutesHome {
    /** The keys the calling screens pass to AESUitls.encrypt. */
    private static final String PROMO_KEY = "AES_KEY_PLACEHOLDER";
    private static final String PROMO_IV = "AES_IV_PLACEHOLDER";
    private static final String HISTORY_KEY = "YOUR_AES_KEY_16B";
    private static final String HISTORY_IV = "YOUR_AES_IV_16B_";
    private static final int PROMO_PAGE = 10;

    private static final Map<Integer, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        TYPE_NAMES.put(1, "系统通知");
        TYPE_NAMES.put(2, "订单消息");
        TYPE_NAMES.put(3, "售后消息");
        TYPE_NAMES.put(4, "配送消息");
        TYPE_NAMES.put(6, "活动消息");
    }

    static void register(StubServer s) {
        s.route("business/getHomeBusList", r -> {
            JsonObject body = r.json(null, null);
            JsonArray vip = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("businesses")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "isVip") == 1 && num(b, "isEnable") == 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("image", str(b, "image"));
                    row.addProperty("businessName", str(b, "businessName"));
                    row.addProperty("businessNotes", str(b, "businessNotes"));
                    row.addProperty("idJoint", str(b, "idJoint"));
                    vip.add(row);
                }
            }
            return StubServer.ok(items(page(vip, num(body, "pageNum"), num(body, "pageSize"))));
        });

        s.route("promotionalEvent/getAppPromotionalDetailList", r -> {
            JsonObject body = r.json(PROMO_KEY, PROMO_IV);
            JsonObject user = s.user(r);
            JsonArray goods = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("promotionGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (num(g, "promoId") == num(body, "promoId")) {
                    JsonObject row = g.deepCopy();
                    row.remove("promoId");
                    row.addProperty("isReservation", user != null && joined(s, num(user, "id"), num(g, "id")) ? 1 : 0);
                    goods.add(row);
                }
            }
            return StubServer.ok(items(page(goods, num(body, "pageNum"), PROMO_PAGE)));
        });

        s.route("promotionalEvent/savePromotionalUser", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            JsonObject body = r.json(PROMO_KEY, PROMO_IV);
            JsonObject item = find(s.db.getAsJsonArray("promotionGoods"), num(body, "tid"));
            if (item == null) {
                return StubServer.status(404, "活动商品不存在");
            }
            if (num(item, "state") == 3) {
                return StubServer.status(400, "抽签已结束");
            }
            if (str(body, "latitude").isEmpty() || str(body, "longitude").isEmpty()) {
                return StubServer.status(400, "未获取到定位，无法参与抽签");
            }
            int userId = num(user, "id");
            for (JsonElement e : s.db.getAsJsonArray("promotionUsers")) {
                JsonObject joined = e.getAsJsonObject();
                JsonObject other = find(s.db.getAsJsonArray("promotionGoods"), num(joined, "tid"));
                if (num(joined, "userId") == userId && other != null && num(other, "promoId") == num(item, "promoId")) {
                    return StubServer.status(400, "本次活动每个用户只能参与一个商品");
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("tid", num(item, "id"));
            record.addProperty("promoId", num(item, "promoId"));
            record.addProperty("latitude", str(body, "latitude"));
            record.addProperty("longitude", str(body, "longitude"));
            s.db.getAsJsonArray("promotionUsers").add(record);
            return StubServer.ok("参与成功");
        });

        s.route("promotionalEvent/getAppPromoLotteryResultById", r -> {
            JsonObject body = r.json(PROMO_KEY, PROMO_IV);
            JsonArray winners = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("lotteryWinners")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject u = find(s.db.getAsJsonArray("users"), num(w, "userId"));
                if (num(w, "tid") == num(body, "tid") && u != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("image", str(u, "image"));
                    row.addProperty("username", str(u, "username"));
                    row.addProperty("iphone", str(u, "iphone"));
                    winners.add(row);
                }
            }
            return StubServer.ok(items(page(winners, num(body, "pageNum"), PROMO_PAGE)));
        });

        s.route("promotionalEvent/getAppHistoryPromotionList", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            JsonObject body = r.json(HISTORY_KEY, HISTORY_IV);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("pastPromotions")) {
                all.add(e.getAsJsonObject());
            }
            all.add(s.db.getAsJsonObject("promotion"));
            JsonArray mine = new JsonArray();
            all.stream()
                    .filter(p -> joinedPromotion(s, num(user, "id"), num(p, "id")))
                    .sorted(Comparator.comparing((JsonObject p) -> str(p, "startTime")).reversed())
                    .forEach(mine::add);
            return StubServer.ok(items(page(mine, num(body, "pageNum"), PROMO_PAGE)));
        });

        s.route("message/getUnReadCount", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            JsonObject body = r.json(null, null);
            JsonArray counts = new JsonArray();
            for (Map.Entry<Integer, String> type : TYPE_NAMES.entrySet()) {
                List<JsonObject> list = messages(s, user, num(body, "userType"), type.getKey());
                if (list.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("jpushType", type.getKey());
                row.addProperty("jpushTypeName", type.getValue());
                row.addProperty("count", list.stream().filter(m -> num(m, "isRead") == 0).count());
                row.addProperty("alertLast", str(list.get(0), "alert"));
                counts.add(row);
            }
            return StubServer.list(counts);
        });

        s.route("message/getList", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            JsonObject body = r.json(null, null);
            JsonArray list = new JsonArray();
            for (JsonObject m : messages(s, user, num(body, "userType"), num(body, "jpushType"))) {
                JsonObject row = m.deepCopy();
                row.remove("userId");
                row.remove("userType");
                list.add(row);
            }
            return StubServer.ok(items(page(list, num(body, "pageNum"), num(body, "pageSize"))));
        });

        s.route("message/onClickMessage", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            JsonObject body = r.json(null, null);
            JsonObject message = find(s.db.getAsJsonArray("messages"), num(body, "id"));
            if (message == null || num(message, "userId") != num(user, "id")) {
                return StubServer.status(404, "消息不存在");
            }
            message.addProperty("isRead", 1);
            int unread = 0;
            for (JsonElement e : s.db.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (num(m, "userId") == num(user, "id") && num(m, "userType") == num(message, "userType") && num(m, "isRead") == 0) {
                    unread++;
                }
            }
            return StubServer.ok(new com.google.gson.JsonPrimitive(unread));
        });
    }

    /** The user's messages of one role and type, newest first. */
    private static List<JsonObject> messages(StubServer s, JsonObject user, int userType, int jpushType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "userId") == num(user, "id") && num(m, "userType") == userType && num(m, "jpushType") == jpushType) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        return list;
    }

    private static boolean joined(StubServer s, int userId, int tid) {
        for (JsonElement e : s.db.getAsJsonArray("promotionUsers")) {
            JsonObject j = e.getAsJsonObject();
            if (num(j, "userId") == userId && num(j, "tid") == tid) {
                return true;
            }
        }
        return false;
    }

    private static boolean joinedPromotion(StubServer s, int userId, int promoId) {
        for (JsonElement e : s.db.getAsJsonArray("promotionUsers")) {
            JsonObject j = e.getAsJsonObject();
            if (num(j, "userId") == userId && num(j, "promoId") == promoId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page pageNum (from 1) of size rows; a missing page number or size means the first page of 10. */
    private static JsonArray page(JsonArray all, int pageNum, int size) {
        return StubServer.page(all, Math.max(pageNum, 1), size > 0 ? size : 10).getAsJsonArray("items");
    }

    private static JsonObject items(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("items", rows);
        return o;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
