/*
 * Part of the stand-in API server: the endpoints of merchant orders, courier and printing (jobs O1-O3, D1-D6).
 *
 * Orders ("orders" in the state) move on as the app acts on them: 2 paid -> 5 accepted by the shop ->
 * 14 grabbed by a courier (riderId) -> 6 shipped by the shop -> 7 picked up by the courier -> 10 delivered;
 * a courier's cancel gives 15. An order may also be shipped (6) before a courier grabs it.
 * The order records are RoutesMine's (shared by every area); seeds may add deliveryId and process.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class RoutesDelivery {
    /** How near (metres) a courier must be to the shop or the customer to check in. */
    static final int CHECK_RADIUS = 500;

    static void register(StubServer s) {
        // --- merchant (O1-O3) ---
        s.route("order/getOrderByBusiness", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            RoutesMine.expire(s.db);
            int business = businessOf(s, user);
            String goodName = str(body, "goodName");
            List<Integer> states = shopTab(str(body, "state"));
            JsonArray found = new JsonArray();
            for (JsonObject o : orders(s)) {
                if (o.get("businessId").getAsInt() != business) continue;
                if (states != null && !states.contains(o.get("state").getAsInt())) continue;
                if (goodName != null && !goodName.isEmpty() && !hasGood(o, goodName)) continue;
                found.add(shopRow(s, o));
            }
            return StubServer.ok(StubServer.page(found, body));
        });
        s.route("business/userReceivingBusOrder", r -> shopMove(s, r, 2, 5));
        s.route("business/userDiningOutBusOrder", r -> shopMove(s, r, -1, 6));
        // order/getOrderInfoByorderId (the order's details) is RoutesMine's, for buyer, shop and courier alike.

        // --- courier (D2-D4) ---
        s.route("delivery/findReceivingOrder", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            int me = user.get("id").getAsInt();
            int tab = body.has("state") ? body.get("state").getAsInt() : 1;
            Predicate<JsonObject> in = tab == 1 ? o -> rider(o) == 0 && (state(o) == 5 || state(o) == 6)
                    : tab == 2 ? o -> rider(o) == me && (state(o) == 14 || state(o) == 6)
                    : o -> rider(o) == me && state(o) == 7;
            JsonArray found = new JsonArray();
            for (JsonObject o : orders(s)) {
                if (in.test(o)) found.add(courierRow(s, o, str(body, "latitude"), str(body, "longitude")));
            }
            return StubServer.ok(StubServer.page(found, body));
        });
        s.route("delivery/userReceivingOrder", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(s, str(r.json(null, null), "orderId"));
            if (o == null) return StubServer.status(400, "订单不存在");
            if (rider(o) != 0 || (state(o) != 5 && state(o) != 6)) return StubServer.status(400, "订单已被抢");
            o.addProperty("riderId", user.get("id").getAsInt());
            if (state(o) == 5) o.addProperty("state", 14);
            return StubServer.ok(1);
        });
        s.route("delivery/delProcessTime", r -> {
            // Read-only: the screen opens with it only to show the order's timeline.
            if (s.user(r) == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(s, str(r.json(null, null), "orderId"));
            return o == null ? StubServer.status(400, "订单不存在") : StubServer.ok(process(o));
        });
        s.route("delivery/checkPositioningAlign", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            JsonObject o = byDelivery(s, body.get("deliveryId").getAsInt());
            if (o == null || rider(o) != user.get("id").getAsInt()) return StubServer.status(400, "配送单不存在");
            JsonObject target = body.get("checkType").getAsInt() == 1 ? business(s, o.get("businessId").getAsInt())
                    : o.getAsJsonObject("positioning");
            double d = distance(str(body, "latitude"), str(body, "longitude"), str(target, "latitude"), str(target, "longitude"));
            JsonObject align = new JsonObject();
            align.addProperty("checkBool", d <= CHECK_RADIUS);
            align.addProperty("distance", (int) Math.round(d));
            return StubServer.ok(align);
        });
        s.route("delivery/businessPickupCheck", r -> check(s, r, 6, 7, "signingTime", 1));
        s.route("delivery/destinationCheck", r -> check(s, r, 7, 10, "destinationTime", 2));
        s.route("delivery/userCancelOrder", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(s, str(r.json(null, null), "orderId"));
            if (o == null || rider(o) != user.get("id").getAsInt()) return StubServer.status(400, "订单不存在");
            if (state(o) != 14 && state(o) != 6) return StubServer.status(400, "订单已取货，不能关闭");
            o.addProperty("state", 15);
            return StubServer.ok(1);
        });

        // --- printing (D6): AES bodies; StationAgentFragment and OrderPrintFragment use different IVs ---
        s.route("orderPrint/getOrderPrintList", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json("YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_");   // StationAgentFragment
            int me = user.get("id").getAsInt();
            // Orders paid within startTime..endTime ("yyyy-MM-dd HH:mm:ss", both ends kept; "" is no bound).
            // The orders keep no time of payment of their own: their createTime stands for it.
            String from = str(body, "startTime"), to = str(body, "endTime");
            JsonArray found = new JsonArray();
            for (JsonObject o : orders(s)) {
                if (rider(o) != me) continue;
                if (from != null && !from.isEmpty() && str(o, "createTime").compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && str(o, "createTime").compareTo(to) > 0) continue;
                JsonObject row = new JsonObject();
                row.addProperty("orderId", str(o, "orderId"));
                row.addProperty("mergeId", str(o, "mergeId"));
                row.addProperty("delivery", str(o, "delivery"));
                row.addProperty("money", o.get("money").getAsDouble());
                row.addProperty("businessName", str(business(s, o.get("businessId").getAsInt()), "businessName"));
                row.addProperty("updateTime", str(o, o.has("updateTime") ? "updateTime" : "createTime"));
                row.addProperty("state", state(o));
                found.add(row);
            }
            return StubServer.ok(StubServer.page(found, body));
        });
        s.route("orderPrint/getOrderDetailListByOrderId", r -> {
            if (s.user(r) == null) return StubServer.status(401, "请重新登录");
            // The two callers' IVs differ in their last byte only, so either pair decrypts the body,
            // one of them with the 16th character changed: the pair whose order ids exist is the caller's.
            JsonArray found = receipts(s, r, "YOUR_AES_IV_16B_");   // StationAgentFragment
            JsonArray single = receipts(s, r, "YOUR_AES_IV_16BY");  // OrderPrintFragment
            return StubServer.list(single.size() > found.size() ? single : found);
        });
    }

    // --- merchant helpers ---

    /** The order states of each ShopReceiptFragment tab ("0" all). */
    private static List<Integer> shopTab(String tab) {
        if (tab == null) return null;
        switch (tab) {
            case "1": return Arrays.asList(5, 14, 7);
            case "2": return Arrays.asList(2);
            case "3": return Arrays.asList(6);
            case "5": return Arrays.asList(3, 9, 13, 17);
            default: return null;
        }
    }

    /** A shop moves its own order on: from `from` (-1: accepted, 5 or 14) to `to`. */
    private static JsonObject shopMove(StubServer s, StubServer.Request r, int from, int to) {
        JsonObject user = s.user(r);
        if (user == null) return StubServer.status(401, "请重新登录");
        JsonObject o = order(s, str(r.json(null, null), "orderId"));
        if (o == null || o.get("businessId").getAsInt() != businessOf(s, user)) return StubServer.status(400, "订单不存在");
        boolean can = from == -1 ? state(o) == 5 || state(o) == 14 : state(o) == from;
        if (!can) return StubServer.status(400, "订单状态已变更");
        o.addProperty("state", to);
        o.addProperty("updateTime", now());
        if (to == 6) process(o).addProperty("busShipmentTime", now());
        return StubServer.ok(1);
    }

    private static JsonObject shopRow(StubServer s, JsonObject o) {
        JsonObject buyer = userById(s, o.get("userId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("orderId", str(o, "orderId"));
        row.addProperty("state", state(o));
        row.addProperty("createTime", str(o, "createTime"));
        row.addProperty("image", buyer == null ? "" : str(buyer, "image"));
        row.addProperty("username", buyer == null ? "" : str(buyer, "username"));
        row.addProperty("money", o.get("money").getAsDouble());
        row.addProperty("expressFee", o.get("expressFee").getAsDouble());
        JsonArray images = new JsonArray();
        for (JsonElement c : o.getAsJsonArray("cartList")) {
            JsonObject img = new JsonObject();
            img.addProperty("productImg", str(c.getAsJsonObject(), "productImg"));
            images.add(img);
        }
        row.add("detailDtoList", images);
        return row;
    }

    // --- courier helpers ---

    private static JsonObject courierRow(StubServer s, JsonObject o, String lat, String lon) {
        JsonObject shop = business(s, o.get("businessId").getAsInt());
        JsonObject to = o.getAsJsonObject("positioning");
        JsonObject row = new JsonObject();
        row.addProperty("orderId", str(o, "orderId"));
        row.addProperty("deliveryId", deliveryId(o));
        row.addProperty("delivery", str(o, "delivery"));
        row.addProperty("money", o.get("money").getAsDouble());
        row.addProperty("expressFeeMin", o.get("expressFee").getAsDouble());
        row.addProperty("businessName", str(shop, "businessName"));
        row.addProperty("businessPhone", str(shop, "phone"));
        row.addProperty("address", str(shop, "address"));
        row.addProperty("startDistance", km(distance(lat, lon, str(shop, "latitude"), str(shop, "longitude"))));
        row.addProperty("endDistance", km(distance(str(shop, "latitude"), str(shop, "longitude"), str(to, "latitude"), str(to, "longitude"))));
        row.addProperty("endAddress", str(to, "address"));
        row.addProperty("houseNumber", str(to, "houseNumber"));
        row.addProperty("endName", str(to, "name"));
        row.addProperty("endIphone", str(to, "iphone"));
        return row;
    }

    /** Pick-up (checkType 1) or delivery (2) check-in: photo taken and within reach of the place. */
    private static JsonObject check(StubServer s, StubServer.Request r, int from, int to, String time, int checkType) {
        JsonObject user = s.user(r);
        if (user == null) return StubServer.status(401, "请重新登录");
        JsonObject body = r.json(null, null);
        JsonObject o = byDelivery(s, body.get("deliveryId").getAsInt());
        if (o == null || rider(o) != user.get("id").getAsInt()) return StubServer.status(400, "配送单不存在");
        if (state(o) != from) return StubServer.status(400, from == 6 ? "商家尚未出货" : "订单不在配送中");
        if (!body.has("imageList") || !body.get("imageList").isJsonArray() || body.getAsJsonArray("imageList").size() == 0) {
            return StubServer.status(400, "请上传照片");
        }
        JsonObject target = checkType == 1 ? business(s, o.get("businessId").getAsInt()) : o.getAsJsonObject("positioning");
        if (distance(str(body, "latitude"), str(body, "longitude"), str(target, "latitude"), str(target, "longitude")) > CHECK_RADIUS) {
            return StubServer.status(400, "不在签到范围内");
        }
        o.addProperty("state", to);
        o.addProperty("updateTime", now());
        process(o).addProperty(time, now());
        o.add(checkType == 1 ? "pickupImages" : "destinationImages", body.get("imageList"));
        return StubServer.ok(1);
    }

    // --- printing helpers ---

    private static JsonArray receipts(StubServer s, StubServer.Request r, String iv) {
        JsonArray found = new JsonArray();
        JsonObject body;
        try {
            body = r.json("YOUR_AES_KEY_16B", iv);
        } catch (RuntimeException e) {
            return found;
        }
        if (body.has("orderIds") && body.get("orderIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("orderIds")) {
                JsonObject o = order(s, id.getAsString());
                if (o != null) found.add(receipt(s, o));
            }
        }
        return found;
    }

    /** OrderPrintDetails of one order (money as text). */
    private static JsonObject receipt(StubServer s, JsonObject o) {
        JsonObject shop = business(s, o.get("businessId").getAsInt());
        JsonObject to = o.getAsJsonObject("positioning");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", str(o, "orderId"));
        d.addProperty("mergeId", str(o, "mergeId"));
        d.addProperty("money", String.valueOf(o.get("money").getAsDouble()));
        d.addProperty("businessName", str(shop, "businessName"));
        d.addProperty("address", str(shop, "address"));
        d.addProperty("businessPhone", str(shop, "phone"));
        d.addProperty("notes", str(o, "notes"));
        d.addProperty("distance", String.format("%.1f", distance(str(shop, "latitude"), str(shop, "longitude"),
                str(to, "latitude"), str(to, "longitude")) / 1000));
        JsonObject printDto = new JsonObject();
        printDto.addProperty("name", str(to, "name"));
        printDto.addProperty("address", str(to, "address"));
        printDto.addProperty("houseNumber", str(to, "houseNumber"));
        printDto.addProperty("iphone", str(to, "iphone"));
        d.add("printDto", printDto);
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("cartList")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("goodName", str(c, "productName"));
            g.addProperty("goodNum", c.get("goodNum").getAsInt());
            g.addProperty("money", String.valueOf(c.get("money").getAsDouble() * c.get("goodNum").getAsInt()));
            goods.add(g);
        }
        d.add("goodList", goods);
        return d;
    }

    // --- common ---

    private static Iterable<JsonObject> orders(StubServer s) {
        List<JsonObject> list = new java.util.ArrayList<>();
        if (s.db.has("orders")) {
            for (JsonElement e : s.db.getAsJsonArray("orders")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject order(StubServer s, String orderId) {
        for (JsonObject o : orders(s)) {
            if (orderId != null && orderId.equals(str(o, "orderId"))) return o;
        }
        return null;
    }

    private static JsonObject byDelivery(StubServer s, int deliveryId) {
        for (JsonObject o : orders(s)) {
            if (deliveryId(o) == deliveryId) return o;
        }
        return null;
    }

    private static JsonObject business(StubServer s, int id) {
        for (JsonElement e : s.db.getAsJsonArray("businesses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The business the (merchant) user owns, or 0. */
    private static int businessOf(StubServer s, JsonObject user) {
        for (JsonElement e : s.db.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("userId") && b.get("userId").getAsInt() == user.get("id").getAsInt()) return b.get("id").getAsInt();
        }
        return 0;
    }

    private static JsonObject userById(StubServer s, int id) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean hasGood(JsonObject o, String name) {
        for (JsonElement c : o.getAsJsonArray("cartList")) {
            if (str(c.getAsJsonObject(), "productName").contains(name)) return true;
        }
        return false;
    }

    /** The order's delivery: its deliveryId, or the number of its orderId for an order without one. */
    private static int deliveryId(JsonObject o) {
        return o.has("deliveryId") ? o.get("deliveryId").getAsInt() : Integer.parseInt(str(o, "orderId").replaceAll("\\D", ""));
    }

    /** The order's timeline (ProcessTime), begun with its creation time where it has none yet. */
    private static JsonObject process(JsonObject o) {
        if (!o.has("process")) {
            JsonObject process = new JsonObject();
            process.addProperty("createTime", str(o, "createTime"));
            o.add("process", process);
        }
        return o.getAsJsonObject("process");
    }

    private static int state(JsonObject o) {
        return o.get("state").getAsInt();
    }

    private static int rider(JsonObject o) {
        return o.has("riderId") ? o.get("riderId").getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Metres between two points given as text; unknown points are far away. */
    static double distance(String lat1, String lon1, String lat2, String lon2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1, dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String km(double metres) {
        return metres == Double.MAX_VALUE ? "--" : String.format("%.1fkm", metres / 1000);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
