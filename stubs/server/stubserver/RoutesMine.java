/*
 * Part of the stand-in API server: the endpoints of the user's orders and profile (jobs M1-M9).
 *
 * State: "orders" (shared with RoutesBuy and RoutesDelivery), one record per shop order; the orders of
 * one payment share a mergeId: orderId, mergeId, userId (buyer), businessId, state (1 unpaid, 2 paid/
 * awaiting acceptance, 3 refund agreed, 5 accepted, 7 on its way, 8 awaiting pick-up, 10 finished,
 * 11 refund refused, 12 timed out unpaid (see expire), 13 refund requested, 14 grabbed by a courier,
 * 16 cancelled by the user, ...),
 * createTime (a seed may give createdAgoSeconds instead, turned into a local "yyyy-MM-dd HH:mm:ss" at
 * start), money (the goods), expressFee, distance, delivery (the delivery time), riderId (0: none yet),
 * notes, payType, positioning and cartList [..]. Shop name, image and phone come from "businesses",
 * the rider's phone from "users". "refunds", one record per refund request: refundId, orderId, goodId,
 * goodNum, money, reason, description, visit time, images, position and the times of the three stages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class RoutesMine {
    /** An unpaid order can be paid within this many milliseconds of its creation. */
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    /** The order states the buyer's 售后 tab (state filter "0") lists. */
    static final int[] AFTER_SALE = {3, 9, 11, 13, 17};

    static void register(StubServer s) {
        JsonObject db = s.db;
        for (String name : new String[]{"orders", "refunds"}) {
            if (!db.has(name)) {
                db.add(name, new JsonArray());
            }
        }
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("createdAgoSeconds")) {
                o.addProperty("createTime", time(System.currentTimeMillis() - o.get("createdAgoSeconds").getAsLong() * 1000));
                o.remove("createdAgoSeconds");
            }
        }

        s.route("recommend/goodUserPage", r -> {
            if (s.user(r) == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json("YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_");
            int pageNum = Math.max(1, body.get("pageNum").getAsInt());
            int pageSize = Math.max(1, body.get("pageSize").getAsInt());
            JsonArray all = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("isEnable").getAsInt() == 1 && g.get("isStop").getAsInt() == 0) all.add(g);
            }
            return StubServer.ok(StubServer.page(all, pageNum, pageSize));
        });

        s.route("order/getOrderByUser", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            expire(db);
            JsonObject body = r.json(null, null);
            String state = str(body, "state");
            String goodName = str(body, "goodName");
            // An unpaid payment is one row (it is paid or cancelled as a whole); any other order is a row of its own.
            Map<String, JsonArray> rowOrders = new LinkedHashMap<>();
            for (JsonElement e : db.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsInt() != user.get("id").getAsInt()) continue;
                if (!state.isEmpty() && !inFilter(o.get("state").getAsInt(), state)) continue;
                if (!goodName.isEmpty() && !hasGood(o, goodName)) continue;
                String key = o.get("state").getAsInt() == 1 ? "M:" + o.get("mergeId").getAsString() : "O:" + o.get("orderId").getAsString();
                rowOrders.computeIfAbsent(key, k -> new JsonArray()).add(o);
            }
            JsonArray rows = new JsonArray();
            for (JsonArray orders : rowOrders.values()) rows.add(row(db, orders));
            JsonObject page = new JsonObject();
            page.add("items", StubServer.page(rows, Math.max(1, intOf(body, "pageNum")), Math.max(1, intOf(body, "pageSize"))).get("items"));
            return StubServer.ok(page);
        });

        s.route("order/cancel", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            expire(db);
            JsonArray merged = byMerge(db, user, str(r.json(null, null), "orderId"));
            if (merged.size() == 0) return StubServer.status(404, "订单不存在");
            for (JsonElement e : merged) {
                if (e.getAsJsonObject().get("state").getAsInt() != 1) return StubServer.status(400, "订单已不能取消");
            }
            for (JsonElement e : merged) e.getAsJsonObject().addProperty("state", 16);
            return StubServer.ok(new JsonPrimitive(merged.size()));
        });

        s.route("order/getOrderInfoBymergeId", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonArray merged = byMerge(db, user, str(r.json(null, null), "orderId"));
            if (merged.size() == 0) return StubServer.status(404, "订单不存在");
            return StubServer.ok(details(db, merged));
        });

        s.route("order/continueToPay", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            String mergeId = str(body, "orderId");
            String payType = str(body, "payType");
            JsonArray merged = byMerge(db, user, mergeId);
            if (merged.size() == 0) return StubServer.status(404, "订单不存在");
            if (!payType.equals("1") && !payType.equals("2")) return StubServer.status(400, "请选择支付方式");
            expire(db);
            double amount = 0;
            for (JsonElement e : merged) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("state").getAsInt() == 12) return StubServer.status(400, "订单已超时");
                if (o.get("state").getAsInt() != 1) return StubServer.status(400, "订单不是待支付状态");
                amount += money(o) + o.get("expressFee").getAsDouble();
            }
            // The pay request is recorded on the orders; the order stays unpaid until a payment
            // service reports back (none does here).
            for (JsonElement e : merged) e.getAsJsonObject().addProperty("payType", Integer.parseInt(payType));
            JsonObject sign = new JsonObject();
            sign.addProperty("orderId", mergeId);
            sign.addProperty("orderStr", "mergeId=" + mergeId + "&payType=" + payType + "&amount=" + String.format(Locale.ROOT, "%.2f", amount));
            return StubServer.ok(sign);
        });

        // One order's details, for its buyer, its shop, and couriers (who see an order before grabbing it).
        s.route("order/getOrderInfoByorderId", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(db, str(r.json(null, null), "orderId"));
            if (o == null || !(mayRead(db, user, o) || intOf(user, "userType") == 3)) return StubServer.status(404, "订单不存在");
            JsonArray one = new JsonArray();
            one.add(o);
            return StubServer.ok(details(db, one));
        });

        s.route("order/getUserRefundInfo", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(db, str(r.json(null, null), "orderId"));
            if (o == null || !mayRead(db, user, o)) return StubServer.status(404, "订单不存在");
            JsonObject refund = lastRefund(db, o);
            if (refund == null) return StubServer.ok(JsonNull.INSTANCE);
            JsonObject info = refund.deepCopy();
            info.addProperty("orderTime", o.get("createTime").getAsString());
            return StubServer.ok(info);
        });

        s.route("order/userRefundSubmit", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            JsonObject o = order(db, str(body, "orderId"));
            if (o == null || o.get("userId").getAsInt() != user.get("id").getAsInt()) return StubServer.status(404, "订单不存在");
            int state = o.get("state").getAsInt();
            if (state != 10 && state != 11) return StubServer.status(400, "当前订单不能申请退款");
            // A new request names the good; a request made again after a refusal names the refused
            // refund, whose good it is for.
            int goodId = intOf(body, "goodId");
            JsonObject earlier = lastRefund(db, o);
            if (state == 11 && earlier != null && earlier.get("refundId").getAsInt() == goodId) {
                goodId = earlier.get("goodId").getAsInt();
            }
            JsonObject item = null;
            for (JsonElement e : carts(o)) {
                if (e.getAsJsonObject().get("goodId").getAsInt() == goodId) item = e.getAsJsonObject();
            }
            if (item == null) return StubServer.status(400, "订单中没有该商品");
            int goodNum = intOf(body, "goodNum");
            if (goodNum < 1 || goodNum > item.get("goodNum").getAsInt()) return StubServer.status(400, "退款数量不正确");
            JsonArray images = body.has("imageList") && body.get("imageList").isJsonArray() ? body.getAsJsonArray("imageList") : new JsonArray();
            if (images.size() == 0) return StubServer.status(400, "退款图片不能为空");
            if (str(body, "refundReason").isEmpty()) return StubServer.status(400, "退款原因不能为空");

            int refundId = 500;
            for (JsonElement e : db.getAsJsonArray("refunds")) {
                refundId = Math.max(refundId, e.getAsJsonObject().get("refundId").getAsInt() + 1);
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("refundId", refundId);
            refund.addProperty("orderId", o.get("orderId").getAsString());
            refund.addProperty("userId", user.get("id").getAsInt());
            refund.addProperty("goodId", goodId);
            refund.addProperty("goodNum", goodNum);
            refund.addProperty("money", item.get("money").getAsDouble());
            refund.addProperty("productImg", item.get("productImg").getAsString());
            refund.addProperty("productName", item.get("productName").getAsString());
            refund.addProperty("specs", item.get("specs").getAsString());
            refund.addProperty("refundReason", str(body, "refundReason"));
            refund.addProperty("refundDescribe", str(body, "refundDescribe"));
            refund.addProperty("todoorTime", str(body, "todoorTime"));
            refund.add("imageList", images);
            refund.add("positiVo", body.has("positiVo") && body.get("positiVo").isJsonObject() ? body.get("positiVo") : o.get("positioning"));
            refund.addProperty("createTime", time(System.currentTimeMillis()));
            refund.addProperty("busRefundTime", "");
            refund.addProperty("okRefundTime", "");
            db.getAsJsonArray("refunds").add(refund);
            o.addProperty("state", 13);
            return StubServer.ok(new JsonPrimitive("提交成功"));
        });

        // The merchant answers a refund request on one of its shop's orders: 1 agrees, 2 refuses.
        s.route("business/userRefundAgree", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            JsonObject o = order(db, str(body, "orderId"));
            if (o == null || !ownsShop(db, user, o)) return StubServer.status(403, "无权处理该订单");
            JsonObject refund = lastRefund(db, o);
            if (o.get("state").getAsInt() != 13 || refund == null) return StubServer.status(400, "没有待处理的退款申请");
            int answer = intOf(body, "refundType");
            if (answer != 1 && answer != 2) return StubServer.status(400, "参数错误");
            refund.addProperty("busRefundTime", time(System.currentTimeMillis()));
            o.addProperty("state", answer == 1 ? 3 : 11);
            return StubServer.ok(new JsonPrimitive(o.get("state").getAsInt()));
        });

        s.route("user/updateUserInfo", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json("AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
            if (str(body, "username").trim().isEmpty()) return StubServer.status(400, "请设置昵称");
            for (String key : new String[]{"image", "username", "note"}) {
                user.addProperty(key, str(body, key));
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"image", "username", "note"}) {
                info.add(key, user.get(key));
            }
            JsonObject reply = StubServer.ok(info);
            reply.addProperty("message", "修改成功");
            return reply;
        });
    }

    // --- helpers ---

    /** The system times out (state 12, 系统已超时) every unpaid order past its pay window. */
    static void expire(JsonObject db) {
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("state").getAsInt() == 1 && System.currentTimeMillis() - parse(o.get("createTime").getAsString()) > PAY_WINDOW) {
                o.addProperty("state", 12);
            }
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static boolean inFilter(int state, String filter) {
        if (filter.equals("0")) {
            for (int s : AFTER_SALE) if (s == state) return true;
            return false;
        }
        return String.valueOf(state).equals(filter);
    }

    static JsonArray carts(JsonObject o) {
        return o.has("cartList") ? o.getAsJsonArray("cartList") : new JsonArray();
    }

    static boolean hasGood(JsonObject o, String name) {
        for (JsonElement e : carts(o)) {
            if (e.getAsJsonObject().get("productName").getAsString().contains(name)) return true;
        }
        return false;
    }

    /** What the order's goods cost. */
    static double money(JsonObject o) {
        double sum = 0;
        for (JsonElement e : carts(o)) {
            JsonObject c = e.getAsJsonObject();
            sum += c.get("money").getAsDouble() * c.get("goodNum").getAsInt();
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** One OrderByUser row: one order, or the orders of one unpaid payment (one list entry per shop). */
    static JsonObject row(JsonObject db, JsonArray orders) {
        JsonObject o = orders.get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        for (String key : new String[]{"orderId", "mergeId", "state", "createTime", "delivery"}) {
            row.add(key, o.get(key));
        }
        JsonObject shop = business(db, o.get("businessId").getAsInt());
        row.addProperty("distance", o.has("distance") ? str(o, "distance")
                : String.valueOf(Math.round(RoutesDelivery.distance(str(shop, "latitude"), str(shop, "longitude"),
                        str(o.getAsJsonObject("positioning"), "latitude"), str(o.getAsJsonObject("positioning"), "longitude")) / 100) / 10.0));
        JsonObject rider = userById(db, intOf(o, "riderId"));
        row.addProperty("iphone", rider == null ? "" : str(rider, "iphone"));
        double money = 0;
        double fee = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject one = e.getAsJsonObject();
            money += money(one) + one.get("expressFee").getAsDouble();
            fee += one.get("expressFee").getAsDouble();
            JsonObject item = shopOf(db, one);
            JsonArray images = new JsonArray();
            for (JsonElement c : carts(one)) {
                JsonObject img = new JsonObject();
                img.add("productImg", c.getAsJsonObject().get("productImg"));
                images.add(img);
            }
            item.add("imageList", images);
            list.add(item);
        }
        row.addProperty("money", Math.round(money * 100) / 100.0);
        row.addProperty("expressFee", fee);
        row.add("list", list);
        return row;
    }

    /** The shop's image, businessName and phone, for an order's replies. */
    static JsonObject shopOf(JsonObject db, JsonObject o) {
        JsonObject shop = business(db, o.get("businessId").getAsInt());
        JsonObject item = new JsonObject();
        for (String key : new String[]{"image", "businessName", "phone"}) item.addProperty(key, str(shop, key));
        return item;
    }

    /** PaymentDetails for one order or the orders of one payment. */
    static JsonObject details(JsonObject db, JsonArray orders) {
        JsonObject first = orders.get(0).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.add("createTime", first.get("createTime"));
        d.add("notes", first.get("notes"));
        d.add("payType", first.get("payType"));
        double fee = 0;
        JsonArray orderList = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            fee += o.get("expressFee").getAsDouble();
            JsonObject sub = shopOf(db, o);
            sub.remove("phone");
            sub.add("orderId", o.get("orderId"));
            sub.addProperty("total", money(o));
            sub.add("cartList", carts(o).deepCopy());
            orderList.add(sub);
        }
        d.addProperty("expressFeeMin", fee);
        d.add("positioning", first.get("positioning"));
        JsonObject start = new JsonObject();
        JsonObject business = business(db, first.get("businessId").getAsInt());
        for (String key : new String[]{"businessName", "latitude", "longitude"}) start.addProperty(key, str(business, key));
        d.add("startPositioning", start);
        d.add("orderList", orderList);
        return d;
    }

    static JsonArray byMerge(JsonObject db, JsonObject user, String mergeId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mergeId").getAsString().equals(mergeId) && o.get("userId").getAsInt() == user.get("id").getAsInt()) found.add(o);
        }
        return found;
    }

    static JsonObject order(JsonObject db, String orderId) {
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) return o;
        }
        return null;
    }

    static JsonObject lastRefund(JsonObject db, JsonObject o) {
        JsonObject last = null;
        for (JsonElement e : db.getAsJsonArray("refunds")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(o.get("orderId").getAsString())) last = e.getAsJsonObject();
        }
        return last;
    }

    /** The business of that id (an empty object when there is none). */
    static JsonObject business(JsonObject db, int id) {
        for (JsonElement e : db.getAsJsonArray("businesses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    static JsonObject userById(JsonObject db, int id) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean ownsShop(JsonObject db, JsonObject user, JsonObject o) {
        return intOf(business(db, o.get("businessId").getAsInt()), "userId") == user.get("id").getAsInt();
    }

    /** The buyer, the shop's owner and the order's courier may read an order. */
    static boolean mayRead(JsonObject db, JsonObject user, JsonObject o) {
        int me = user.get("id").getAsInt();
        return o.get("userId").getAsInt() == me || ownsShop(db, user, o) || intOf(o, "riderId") == me;
    }
}
