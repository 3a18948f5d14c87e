/*
 * Part of the stand-in API server: the endpoints of cart, orders, payment and addresses (jobs B7-B12).
 * State: "cartItems" (one line per user, good and label ids), "addresses" (the users' shipping
 * addresses, one default each), "orders" (one per shop of an order, sharing a mergeId; the record
 * is described in RoutesMine), "reservationTimes" (the delivery slots offered outside business hours).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Every handler reads and changes the JsonArrays held in s.db itself, so what one request adds,
 * edits or removes is what the next request on the same server sees; the helpers below are shared
 * by all routes here and some, such as arr, kilometres and courierFee, are package-visible.
 */
class RoutesBuy {
    /** The pair CreateOrderFragment encrypts getExpressCostNew's body with. */
    static final String EXPRESS_KEY = "AES_KEY_16_BYTES";
    /**
     * Passed together with EXPRESS_KEY to r.json only in getExpressCostNew; the other routes read
     * their bodies with a null pair.
     */
    static final String EXPRESS_IV = "AES_IV__16_BYTES";

    /**
     * Most routes are wrapped in user(...), so a request without a known token gets 401 before its
     * body is read; the two list routes check the user themselves so that their 401 still carries
     * a data array.
     */
    static void register(StubServer s) {
        // --- cart ---
        s.route("shoppingCart/addShopping", user(s, (r, u) -> {
            // A null key and IV, unlike getExpressCostNew, which passes the express pair.
            JsonObject body = r.json(null, null);
            // str turns a numeric goodId into its text, and byId compares that text with each
            // good's id text.
            JsonObject good = byId(s.db.getAsJsonArray("goods"), str(body, "goodId"));
            if (good == null) {
                return StubServer.status(400, "商品不存在");
            }
            // Without preQuantity one unit is added; zero or a negative count is refused with 400.
            int quantity = body.has("preQuantity") ? body.get("preQuantity").getAsInt() : 1;
            if (quantity < 1) {
                return StubServer.status(400, "数量不正确");
            }
            // Normalised so that [3,5] and "3, 5" both become "3,5" and reach the same cart line;
            // the order of the ids still matters, so "5,3" keys a separate line.
            String labelIds = labelIds(body.get("labelIds"));
            // The same good with the same label string merges into one line: a line holding 2 plus
            // a request for 3 becomes 5.
            JsonObject line = cartLine(s, u, good.get("id").getAsInt(), labelIds);
            if (line != null) {
                line.addProperty("preQuantity", line.get("preQuantity").getAsInt() + quantity);
            } else {
                line = new JsonObject();
                // nextId gives the first free id at or above 400 among the ids below 500.
                line.addProperty("id", nextId(arr(s, "cartItems"), 400));
                line.addProperty("userId", u.get("id").getAsInt());
                line.addProperty("goodId", good.get("id").getAsInt());
                line.addProperty("preQuantity", quantity);
                line.addProperty("labelIds", labelIds);
                arr(s, "cartItems").add(line);
            }
            return StubServer.ok("添加成功");
        }));
        // Not wrapped in user(...), because a 401 answer here must still carry an empty data
        // array, which listStatus adds.
        s.route("shoppingCart/findShoppingInfo", r -> {
            JsonObject u = s.user(r);
            if (u == null) {
                return listStatus(401, "请重新登录");
            }
            // LinkedHashMap keeps the shops in the order of their first cart line, and all of a
            // shop's lines are grouped under one block.
            Map<Integer, JsonObject> shops = new LinkedHashMap<>();
            for (JsonElement e : arr(s, "cartItems")) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("userId").getAsInt() != u.get("id").getAsInt()) {
                    continue;
                }
                // A line whose good no longer exists is left out of the answer but stays in
                // cartItems.
                JsonObject good = byId(s.db.getAsJsonArray("goods"), line.get("goodId").getAsString());
                if (good == null) {
                    continue;
                }
                int businessId = good.get("businessId").getAsInt();
                JsonObject shop = shops.computeIfAbsent(businessId, id -> shopBlock(s, id));
                JsonObject item = new JsonObject();
                item.addProperty("id", good.get("id").getAsInt());
                item.addProperty("businessId", businessId);
                item.addProperty("productImg", str(good, "productImg"));
                item.addProperty("productName", str(good, "productName"));
                item.addProperty("specs", str(good, "specs"));
                JsonObject labels = labels(s, good.get("id").getAsInt(), str(line, "labelIds"));
                double labelPrice = labels.get("labelPrice").getAsDouble();
                // productPrice is the unit price with its spec items, as the cart adds it up.
                item.addProperty("productPrice", round2(good.get("productPrice").getAsDouble() + labelPrice));
                item.addProperty("preQuantity", line.get("preQuantity").getAsInt());
                item.add("labelString", labels.get("labelString"));
                item.addProperty("labelPrice", labelPrice);
                item.addProperty("labelIds", str(line, "labelIds"));
                // The check state is not stored, so every reply starts with nothing checked.
                item.addProperty("checked", false);
                shop.getAsJsonArray("imageDtoList").add(item);
            }
            JsonArray data = new JsonArray();
            shops.values().forEach(data::add);
            return StubServer.list(data);
        });
        s.route("shoppingCart/clear", user(s, (r, u) -> {
            // Iterator.remove drops the user's lines while walking the array; removing through the
            // array inside a for-each would break the loop.
            for (Iterator<JsonElement> it = arr(s, "cartItems").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("userId").getAsInt() == u.get("id").getAsInt()) {
                    it.remove();
                }
            }
            return StubServer.ok("已清空");
        }));
        s.route("shoppingCart/oneClear", user(s, (r, u) -> {
            JsonObject body = r.json(null, null);
            // The body's id is the good id, and its labelIds must equal the stored string once
            // spaces are removed; only a string is read here, unlike addShopping, which also takes
            // a list.
            JsonObject line = cartLine(s, u, body.get("id").getAsInt(), str(body, "labelIds"));
            if (line == null) {
                return StubServer.status(400, "购物车中没有该商品");
            }
            // Removes the very object cartLine found, so only one line goes.
            arr(s, "cartItems").remove(line);
            return StubServer.ok("已删除");
        }));

        // --- order ---
        s.route("order/orderDefPositioning", user(s, (r, u) -> {
            // The first of the user's addresses marked isDefault 1 is answered.
            for (JsonElement e : addresses(s, u)) {
                if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    return StubServer.ok(e.getAsJsonObject());
                }
            }
            // No default address: an object without latitude.
            return StubServer.ok(new JsonObject());
        }));
        s.route("other/getExpressCostNew", user(s, (r, u) -> {
            // This body is decrypted with the express pair, which Aes fits to 16 bytes each.
            JsonObject body = r.json(EXPRESS_KEY, EXPRESS_IV);
            JsonArray list = new JsonArray();
            double total = 0;
            // Each detailVoList entry is priced on its own and added into the total, so two
            // entries for the same shop give two fees.
            for (JsonElement e : body.getAsJsonArray("detailVoList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject shop = byId(s.db.getAsJsonArray("businesses"), str(line, "businessId"));
                JsonObject address = byId(addresses(s, u), str(line, "positioningId"));
                // One unknown shop or address ends the whole request with 400; no partial list is
                // answered.
                if (shop == null || address == null) {
                    return StubServer.status(400, "店铺或收货地址不存在");
                }
                double km = kilometres(shop, address);
                JsonObject cost = new JsonObject();
                cost.addProperty("businessId", shop.get("id").getAsInt());
                cost.addProperty("kilometer", km);
                cost.addProperty("courierFee", courierFee(km));
                total += courierFee(km);
                list.add(cost);
            }
            JsonObject data = new JsonObject();
            data.addProperty("courierFee", round2(total));
            data.add("list", list);
            return StubServer.ok(data);
        }));
        // listStatus keeps a data array in the 401 answer.
        s.route("order/getReservationTimeAll", r -> s.user(r) == null ? listStatus(401, "请重新登录")
                : StubServer.list(arr(s, "reservationTimes")));
        s.route("order/create", user(s, (r, u) -> {
            JsonObject body = r.json(null, null);
            String payType = str(body, "payType");
            // str also turns a numeric payType into its text, so 1 and "1" are both accepted.
            if (!"1".equals(payType) && !"2".equals(payType)) {
                return StubServer.status(400, "请选择支付方式");
            }
            // A missing or non-array detailVoList counts as empty and is refused with 400.
            JsonArray lines = body.has("detailVoList") && body.get("detailVoList").isJsonArray()
                    ? body.getAsJsonArray("detailVoList") : new JsonArray();
            if (lines.isEmpty()) {
                return StubServer.status(400, "订单中没有商品");
            }
            // The merge id and each shop's order id share one counter: after M400 with orders O400
            // and O401 the next number is 402, giving M402 with orders O402, O403 and so on.
            String mergeId = "M" + nextOrderNumber(s);
            // Local server time, in the same text form as the other times the server stores.
            String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            Map<Integer, JsonObject> orders = new LinkedHashMap<>();
            double sum = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject good = byId(s.db.getAsJsonArray("goods"), str(line, "goodId"));
                JsonObject address = byId(addresses(s, u), str(line, "positioningId"));
                // Orders are appended to "orders" only after this loop, so a 400 from any line
                // stores no order.
                if (good == null || address == null) {
                    return StubServer.status(400, "商品或收货地址不存在");
                }
                if (str(line, "delivery") == null || str(line, "delivery").isEmpty()) {
                    return StubServer.status(400, "请选择配送时间");
                }
                int businessId = good.get("businessId").getAsInt();
                // One order per shop; its address and delivery time come from the first line of
                // that shop.
                JsonObject order = orders.get(businessId);
                if (order == null) {
                    order = newOrder(s, u, businessId, mergeId, createTime, address, body, line, orders.size());
                    orders.put(businessId, order);
                }
                int quantity = line.get("preQuantity").getAsInt();
                JsonObject labels = labels(s, good.get("id").getAsInt(), str(line, "labelIds"));
                double labelPrice = labels.get("labelPrice").getAsDouble();
                // cartList[].money is the unit price (with its labels), as every order reply reads it.
                double unit = round2(good.get("productPrice").getAsDouble() + labelPrice);
                // For example, a unit of 12.5 times 3 gives 37.5 for the line.
                double money = round2(unit * quantity);
                JsonObject item = new JsonObject();
                item.addProperty("goodId", good.get("id").getAsInt());
                item.addProperty("productImg", str(good, "productImg"));
                item.addProperty("productName", str(good, "productName"));
                item.addProperty("specs", str(good, "specs"));
                item.add("labelString", labels.get("labelString"));
                item.addProperty("labelIds", str(line, "labelIds"));
                item.addProperty("money", unit);
                item.addProperty("goodNum", quantity);
                order.getAsJsonArray("cartList").add(item);
                // The order's money sums its lines only; the delivery fee is kept apart in
                // expressFee.
                order.addProperty("money", round2(order.get("money").getAsDouble() + money));
                sum += money;
                // What is ordered leaves the cart.
                JsonObject cart = cartLine(s, u, good.get("id").getAsInt(), str(line, "labelIds"));
                if (cart != null) {
                    arr(s, "cartItems").remove(cart);
                }
            }
            // Here there is one fee per shop, each taken from its order's expressFee.
            double fees = 0;
            for (JsonObject order : orders.values()) {
                fees += order.get("expressFee").getAsDouble();
                arr(s, "orders").add(order);
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("orderId", mergeId);
            // The amount is goods plus fees: goods at 37.5 and one fee of 4.0 give money=41.5.
            sign.addProperty("orderStr", "mergeId=" + mergeId + "&payType=" + payType + "&money=" + round2(sum + fees));
            return StubServer.ok(sign);
        }));

        // --- shipping addresses ---
        s.route("user/queryUserPositioningList", user(s, (r, u) -> {
            JsonObject body = r.json(null, null);
            // The user's addresses go to StubServer.page together with the request body.
            return StubServer.ok(StubServer.page(addresses(s, u), body));
        }));
        s.route("user/saveUserPositioning", user(s, (r, u) -> {
            JsonObject body = r.json(null, null);
            // These six fields must be present and non-empty; addressPositioning and label may be
            // absent and are then stored as "".
            for (String field : new String[]{"name", "iphone", "address", "houseNumber", "latitude", "longitude"}) {
                if (str(body, field) == null || str(body, field).isEmpty()) {
                    return StubServer.status(400, "地址信息不完整：" + field);
                }
            }
            // Taken before a new address is added, so an empty list means the user had none yet
            // and the new one becomes the default.
            JsonArray mine = addresses(s, u);
            JsonObject address;
            String id = str(body, "id");
            // An empty or absent id creates an address; any other id must belong to this user,
            // otherwise the answer is 400.
            if (id == null || id.isEmpty()) {
                address = new JsonObject();
                address.addProperty("id", nextId(arr(s, "addresses"), 400));
                address.addProperty("userId", u.get("id").getAsInt());
                arr(s, "addresses").add(address);
            } else {
                address = byId(mine, id);
                if (address == null) {
                    return StubServer.status(400, "地址不存在");
                }
            }
            for (String field : new String[]{"name", "iphone", "address", "addressPositioning", "houseNumber", "label", "latitude", "longitude"}) {
                // Every field is stored as a string, latitude and longitude included; kilometres
                // parses them back into numbers.
                address.addProperty(field, str(body, field) == null ? "" : str(body, field));
            }
            // One default per user: the first address is it, a new default replaces the old one.
            boolean isDefault = mine.isEmpty() || (body.has("isDefault") && body.get("isDefault").getAsInt() == 1);
            if (isDefault) {
                // Read again so that a newly added address is included; every address is reset to
                // 0 before this one is set to 1 below.
                for (JsonElement e : addresses(s, u)) {
                    e.getAsJsonObject().addProperty("isDefault", 0);
                }
            }
            // When this save does not ask for the default, an edited address keeps its flag and a
            // new one gets 0.
            address.addProperty("isDefault", isDefault ? 1 : address.has("isDefault") ? address.get("isDefault").getAsInt() : 0);
            return StubServer.ok(address);
        }));
        s.route("user/delUserPositioning", user(s, (r, u) -> {
            // Looked up only among this user's addresses, so another user's id gives 400.
            JsonObject address = byId(addresses(s, u), str(r.json(null, null), "id"));
            if (address == null) {
                return StubServer.status(400, "地址不存在");
            }
            arr(s, "addresses").remove(address);
            JsonArray rest = addresses(s, u);
            // When the default address is deleted, the first remaining one in stored order becomes
            // the default; with none left, nothing is marked.
            if (address.get("isDefault").getAsInt() == 1 && !rest.isEmpty()) {
                rest.get(0).getAsJsonObject().addProperty("isDefault", 1);
            }
            return StubServer.ok("已删除");
        }));
    }

    // --- helpers ---

    /** A handler for a logged-in user only: 401 without a known token. */
    private static java.util.function.Function<StubServer.Request, JsonObject> user(StubServer s, BiFunction<StubServer.Request, JsonObject, JsonObject> handler) {
        // The user is looked up once and handed to the handler, so handlers never see a null user.
        return r -> {
            JsonObject u = s.user(r);
            return u == null ? StubServer.status(401, "请重新登录") : handler.apply(r, u);
        };
    }

    /**
     * Same code and message as StubServer.status, plus an empty data array for screens that read a
     * list.
     */
    private static JsonObject listStatus(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return o;
    }

    /**
     * A missing array is created inside db before it is returned, so adding to the result is
     * stored.
     */
    static JsonArray arr(StubServer s, String name) {
        if (!s.db.has(name)) {
            s.db.add(name, new JsonArray());
        }
        return s.db.getAsJsonArray(name);
    }

    /**
     * Null for a missing key or a JSON null; numbers come back as their text.
     */
    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /**
     * Ids are compared as text; a null id or array, or an element without id, never matches.
     */
    private static JsonObject byId(JsonArray array, String id) {
        if (id == null || array == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonElement own = e.getAsJsonObject().get("id");
            if (own != null && !own.isJsonNull() && own.getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Only ids in the range from..from+99 count: with ids 400, 401 and 650 the answer is 402; if
     * none is in range the answer is from.
     */
    private static int nextId(JsonArray array, int from) {
        int next = from;
        for (JsonElement e : array) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id >= next && id < from + 100) {
                next = id + 1;
            }
        }
        return next;
    }

    /**
     * Only ids of the form O4xx or M4xx count: orders M400, O400 and O401 give 402; with no such
     * id the answer is 400.
     */
    private static int nextOrderNumber(StubServer s) {
        int next = 400;
        for (JsonElement e : arr(s, "orders")) {
            for (String key : new String[]{"orderId", "mergeId"}) {
                String id = str(e.getAsJsonObject(), key);
                if (id != null && id.matches("[OM]4\\d\\d")) {
                    next = Math.max(next, Integer.parseInt(id.substring(1)) + 1);
                }
            }
        }
        return next;
    }

    /** Label ids as the cart keeps them: "3,5", or "" for none (the app sends a list or a string). */
    private static String labelIds(JsonElement ids) {
        if (ids == null || ids.isJsonNull()) {
            return "";
        }
        if (ids.isJsonArray()) {
            StringBuilder b = new StringBuilder();
            for (JsonElement id : ids.getAsJsonArray()) {
                b.append(b.length() == 0 ? "" : ",").append(id.getAsInt());
            }
            return b.toString();
        }
        return ids.getAsString().replace(" ", "");
    }

    /**
     * The good's spec items named by labelIds ("3,5"; "0" or "" for none) as its spec sheet reckons them:
     * labelString their names in the sheet's order, comma-separated as the cart splits them; labelPrice
     * the sum per unit (operate 1 adds the price, 2 subtracts it, others only name the item).
     */
    private static JsonObject labels(StubServer s, int goodId, String labelIds) {
        // An empty string splits into one empty id, which matches a label only if its labelId text
        // is empty.
        List<String> ids = Arrays.asList((labelIds == null ? "" : labelIds.replace(" ", "")).split(","));
        StringBuilder names = new StringBuilder();
        double price = 0;
        // Walks the good's bound label types, then each type's labels, so names come out in the
        // sheet's order, not the order of labelIds.
        for (JsonElement bind : arr(s, "shopLabelTypeBinds")) {
            if (bind.getAsJsonObject().get("goodId").getAsInt() != goodId) {
                continue;
            }
            for (JsonElement type : arr(s, "shopLabelTypes")) {
                if (type.getAsJsonObject().get("labelTypeId").getAsInt() != bind.getAsJsonObject().get("labelTypeId").getAsInt()) {
                    continue;
                }
                for (JsonElement e : type.getAsJsonObject().getAsJsonArray("labelList")) {
                    JsonObject label = e.getAsJsonObject();
                    if (ids.contains(label.get("labelId").getAsString())) {
                        names.append(names.length() == 0 ? "" : ",").append(str(label, "name"));
                        int operate = label.get("operate").getAsInt();
                        // The price is text: operate 1 with "2.5" adds 2.5 and operate 2 with "1"
                        // takes off 1, which gives 1.5 in all.
                        price += (operate == 1 ? 1 : operate == 2 ? -1 : 0) * Double.parseDouble(str(label, "price"));
                    }
                }
            }
        }
        JsonObject labels = new JsonObject();
        labels.addProperty("labelString", names.toString());
        labels.addProperty("labelPrice", round2(price));
        return labels;
    }

    /**
     * A stored label string that is absent or null counts as "", and spaces are removed from the
     * wanted string before the compare.
     */
    private static JsonObject cartLine(StubServer s, JsonObject u, int goodId, String labelIds) {
        String wanted = labelIds == null ? "" : labelIds.replace(" ", "");
        for (JsonElement e : arr(s, "cartItems")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("userId").getAsInt() == u.get("id").getAsInt() && line.get("goodId").getAsInt() == goodId
                    && wanted.equals(str(line, "labelIds") == null ? "" : str(line, "labelIds"))) {
                return line;
            }
        }
        return null;
    }

    /**
     * A shop missing from businesses still gets a block with empty name and image and the hours
     * 00:00 to 23:59.
     */
    private static JsonObject shopBlock(StubServer s, int businessId) {
        JsonObject shop = byId(s.db.getAsJsonArray("businesses"), "" + businessId);
        JsonObject block = new JsonObject();
        block.addProperty("businessId", businessId);
        block.addProperty("businessName", shop == null ? "" : str(shop, "businessName"));
        block.addProperty("image", shop == null ? "" : str(shop, "image"));
        block.addProperty("startJobTime", shop == null ? "00:00" : str(shop, "startJobTime"));
        block.addProperty("endJobTime", shop == null ? "23:59" : str(shop, "endJobTime"));
        block.add("imageDtoList", new JsonArray());
        block.addProperty("checked", false);
        return block;
    }

    /**
     * A new array of the same objects: editing an address changes db, but adding to or removing
     * from this array does not.
     */
    private static JsonArray addresses(StubServer s, JsonObject u) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : arr(s, "addresses")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == u.get("id").getAsInt()) {
                mine.add(e);
            }
        }
        return mine;
    }

    /**
     * index is the number of shops already in this order, which offsets the order id from the
     * merge number.
     */
    private static JsonObject newOrder(StubServer s, JsonObject u, int businessId, String mergeId, String createTime,
                                       JsonObject address, JsonObject body, JsonObject line, int index) {
        JsonObject shop = byId(s.db.getAsJsonArray("businesses"), "" + businessId);
        JsonObject order = new JsonObject();
        // For example, mergeId M402 with index 1 gives O403.
        order.addProperty("orderId", "O" + (Integer.parseInt(mergeId.substring(1)) + index));
        order.addProperty("mergeId", mergeId);
        order.addProperty("userId", u.get("id").getAsInt());
        order.addProperty("businessId", businessId);
        // A new order starts in state 1 with riderId 0.
        order.addProperty("state", 1);
        order.addProperty("createTime", createTime);
        order.addProperty("payType", Integer.parseInt(str(body, "payType")));
        order.addProperty("notes", str(body, "notes") == null ? "" : str(body, "notes"));
        order.addProperty("delivery", str(line, "delivery"));
        // An unknown shop gives distance 0 and so the base fee of 3.
        double km = shop == null ? 0 : kilometres(shop, address);
        // Stored as text, while expressFee is a number.
        order.addProperty("distance", "" + km);
        order.addProperty("expressFee", courierFee(km));
        order.addProperty("money", 0.0);
        order.addProperty("riderId", 0);
        JsonObject positioning = new JsonObject();
        for (String field : new String[]{"name", "iphone", "address", "houseNumber", "latitude", "longitude"}) {
            // Fields the address lacks are copied as JSON null.
            positioning.add(field, address.has(field) ? address.get(field) : JsonNull.INSTANCE);
        }
        order.add("positioning", positioning);
        order.add("cartList", new JsonArray());
        return order;
    }

    /** Straight-line distance in km between a shop and an address, two decimals. */
    static double kilometres(JsonObject shop, JsonObject address) {
        double lat1 = Math.toRadians(Double.parseDouble(str(shop, "latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(str(address, "latitude")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(str(address, "longitude")) - Double.parseDouble(str(shop, "longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round2(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** 3 yuan up to 3 km, then 1 yuan for each started km. */
    static double courierFee(double km) {
        // 2 km gives 3, 3.2 km gives 3 + ceil(0.2) = 4, and 5 km gives 5.
        return 3.0 + Math.max(0, Math.ceil(km - 3));
    }

    private static double round2(double v) {
        // Rounds half up in hundredths: 37.499 gives 3749.9, rounded to 3750, which is 37.5.
        return Math.round(v * 100) / 100.0;
    }
}
