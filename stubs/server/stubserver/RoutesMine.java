/*
 * Part of the stand-in API server: the endpoints of the user's orders and profile (jobs M1-M9).
 *
 * State (seed/mine.json): "orders", one record per order a user sees as a row: orderId, mergeId (the
 * payment that may join several orders), userId, state (1 unpaid, 2 paid/awaiting acceptance, 3 refund
 * agreed, 5 accepted, 8 awaiting pick-up, 10 finished, 11 refund refused, 13 refund requested, 16
 * cancelled by the user, ...), createTime (the seed gives createdAgoSeconds, turned into a local
 * "yyyy-MM-dd HH:mm:ss" at start), expressFee, distance, delivery, iphone (the rider), notes, payType,
 * positioning and shops [{orderId, businessId, businessName, image, phone, cartList [..]}]; "refunds",
 * one record per refund request: refundId, orderId, goodId, goodNum, money, reason, description,
 * visit time, images, position and the times of the three stages; "files", the uploads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RoutesMine {
    /** An unpaid order can be paid within this many milliseconds of its creation. */
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    /** The order states the buyer's 售后 tab (state filter "0") lists. */
    static final int[] AFTER_SALE = {3, 9, 11, 13, 17};

    static void register(StubServer s) {
        JsonObject db = s.db;
        for (String name : new String[]{"orders", "refunds", "files"}) {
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
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
            page.add("items", slice(all, pageNum, pageSize));
            return StubServer.ok(page);
        });

        s.route("order/getOrderByUser", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject body = r.json(null, null);
            String state = str(body, "state");
            String goodName = str(body, "goodName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsInt() != user.get("id").getAsInt()) continue;
                if (!state.isEmpty() && !inFilter(o.get("state").getAsInt(), state)) continue;
                if (!goodName.isEmpty() && !hasGood(o, goodName)) continue;
                rows.add(row(o));
            }
            JsonObject page = new JsonObject();
            page.add("items", slice(rows, Math.max(1, intOf(body, "pageNum")), Math.max(1, intOf(body, "pageSize"))));
            return StubServer.ok(page);
        });

        s.route("order/cancel", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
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
            double amount = 0;
            for (JsonElement e : merged) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("state").getAsInt() != 1) return StubServer.status(400, "订单不是待支付状态");
                if (System.currentTimeMillis() - parse(o.get("createTime").getAsString()) > PAY_WINDOW) {
                    return StubServer.status(400, "订单已超时");
                }
                amount += money(o);
            }
            // The pay request is recorded on the orders; the order stays unpaid until a payment
            // service reports back (none does here).
            for (JsonElement e : merged) e.getAsJsonObject().addProperty("payType", Integer.parseInt(payType));
            JsonObject sign = new JsonObject();
            sign.addProperty("orderId", mergeId);
            sign.addProperty("orderStr", "mergeId=" + mergeId + "&payType=" + payType + "&amount=" + String.format(Locale.ROOT, "%.2f", amount));
            return StubServer.ok(sign);
        });

        s.route("order/getOrderInfoByorderId", r -> {
            JsonObject user = s.user(r);
            if (user == null) return StubServer.status(401, "请重新登录");
            JsonObject o = order(db, str(r.json(null, null), "orderId"));
            if (o == null || !mayRead(db, user, o)) return StubServer.status(404, "订单不存在");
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

        s.route("fdfs/upload", r -> {
            if (s.user(r) == null) return StubServer.status(401, "请重新登录");
            Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(r.body);
            if (!m.find()) return StubServer.status(400, "没有文件");
            int start = r.body.indexOf("\r\n\r\n", m.end()) + 4;
            String boundary = r.body.substring(0, r.body.indexOf("\r\n"));
            int end = r.body.indexOf("\r\n" + boundary, start);
            if (start < 4 || end < start) return StubServer.status(400, "文件不完整");
            JsonArray files = db.getAsJsonArray("files");
            String name = (files.size() + 1) + "_" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject file = new JsonObject();
            file.addProperty("name", name);
            file.addProperty("length", end - start);
            file.addProperty("content", r.body.substring(start, end));
            files.add(file);
            return StubServer.ok(new JsonPrimitive("http://127.0.0.1:" + StubServer.PORT + "/files/" + name));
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

    static JsonArray slice(JsonArray all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    static boolean inFilter(int state, String filter) {
        if (filter.equals("0")) {
            for (int s : AFTER_SALE) if (s == state) return true;
            return false;
        }
        return String.valueOf(state).equals(filter);
    }

    static JsonArray carts(JsonObject o) {
        JsonArray all = new JsonArray();
        for (JsonElement shop : o.getAsJsonArray("shops")) all.addAll(shop.getAsJsonObject().getAsJsonArray("cartList"));
        return all;
    }

    static boolean hasGood(JsonObject o, String name) {
        for (JsonElement e : carts(o)) {
            if (e.getAsJsonObject().get("productName").getAsString().contains(name)) return true;
        }
        return false;
    }

    /** What the order's goods cost plus its delivery fee. */
    static double money(JsonObject o) {
        double sum = o.get("expressFee").getAsDouble();
        for (JsonElement e : carts(o)) {
            JsonObject c = e.getAsJsonObject();
            sum += c.get("money").getAsDouble() * c.get("goodNum").getAsInt();
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** One OrderByUser row. */
    static JsonObject row(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"orderId", "mergeId", "state", "createTime", "expressFee", "distance", "delivery", "iphone"}) {
            row.add(key, o.get(key));
        }
        row.addProperty("money", money(o));
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"image", "businessName", "phone"}) item.add(key, shop.get(key));
            JsonArray images = new JsonArray();
            for (JsonElement c : shop.getAsJsonArray("cartList")) {
                JsonObject img = new JsonObject();
                img.add("productImg", c.getAsJsonObject().get("productImg"));
                images.add(img);
            }
            item.add("imageList", images);
            list.add(item);
        }
        row.add("list", list);
        return row;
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
            fee += e.getAsJsonObject().get("expressFee").getAsDouble();
            for (JsonElement shop : e.getAsJsonObject().getAsJsonArray("shops")) {
                JsonObject sub = shop.getAsJsonObject().deepCopy();
                sub.addProperty("total", 0.0);
                orderList.add(sub);
            }
        }
        d.addProperty("expressFeeMin", fee);
        d.add("positioning", first.get("positioning"));
        JsonObject start = new JsonObject();
        JsonObject business = business(db, first.getAsJsonArray("shops").get(0).getAsJsonObject().get("businessId").getAsInt());
        if (business != null) {
            for (String key : new String[]{"businessName", "latitude", "longitude"}) start.add(key, business.get(key));
        }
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

    /** The order of that id, or the order holding a shop's sub-order of that id. */
    static JsonObject order(JsonObject db, String orderId) {
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId)) return o;
            for (JsonElement shop : o.getAsJsonArray("shops")) {
                if (shop.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return o;
            }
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

    static JsonObject business(JsonObject db, int id) {
        for (JsonElement e : db.getAsJsonArray("businesses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean ownsShop(JsonObject db, JsonObject user, JsonObject o) {
        for (JsonElement shop : o.getAsJsonArray("shops")) {
            JsonObject b = business(db, shop.getAsJsonObject().get("businessId").getAsInt());
            if (b != null && b.get("userId").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }

    static boolean mayRead(JsonObject db, JsonObject user, JsonObject o) {
        return o.get("userId").getAsInt() == user.get("id").getAsInt() || ownsShop(db, user, o);
    }
}
