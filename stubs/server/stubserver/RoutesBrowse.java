/*
 * Part of the stand-in API server: the endpoints of browsing goods and shops (jobs B1-B6, B13).
 * Goods, categories and shops are the shared collections "goods", "goodTypes" and "businesses";
 * favourites are kept in "goodFavorites" ({userId, goodId}); a good's spec groups are the merchant's
 * "shopLabelTypes" bound to it in "shopLabelTypeBinds" (seed/shop.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Registers the browsing handlers. Goods handlers filter the shared goods array through onSale and
 * then shape the result either with page, which copies each good, fills its label lists and pages
 * the result with the request body, or with detail for a single good. Bodies are read either as
 * plain JSON or with the key pair of the calling screen. Every favourites handler goes through
 * favourites(), which creates goodFavorites on first use. good and business are left
 * package-visible, while the other helpers are private.
 */
class RoutesBrowse {
    // AES pairs of the calling screens.
    private static final String DETAIL_KEY = "AES_KEY_PLACEHOLDER", DETAIL_IV = "AES_IV_PLACEHOLDER";
    /**
     * This pair is used only by getBusinessById. The VIP pair below is shared by the three VIP
     * shop handlers that take a businessId.
     */
    private static final String SHOP_KEY = "YOUR_AES_KEY", SHOP_IV = "YOUR_AES_IV";
    private static final String VIP_KEY = "YOUR_AES_KEY_16B", VIP_IV = "YOUR_AES_IV_16B_";

    static void register(StubServer s) {
        // B1: categories, and the goods on sale of one sub-category (typeId = the child's id).
        s.route("good/type/getlistSort", r -> StubServer.list(s.db.getAsJsonArray("goodTypes")));
        s.route("business/getBusinessGoodAllByTypeId", r -> {
            JsonObject body = r.json(null, null);
            // The request's typeId is compared with each good's typeDetailId, its sub-category,
            // not with the good's own typeId.
            int typeId = body.get("typeId").getAsInt();
            return StubServer.ok(page(s, onSale(s, g -> g.get("typeDetailId").getAsInt() == typeId), body));
        });

        // B2: goods on sale whose name contains the search word.
        s.route("good/findGoodListByName", r -> {
            JsonObject body = r.json(null, null);
            String name = str(body, "goodName");
            // str gives "" when goodName is missing, and contains("") is true, so an empty search
            // lists every good on sale. The match is case-sensitive.
            return StubServer.ok(page(s, onSale(s, g -> g.get("productName").getAsString().contains(name)), body));
        });

        // B3: one good as the detail page reads it, its spec groups, and goods like it (same top category).
        s.route("good/findGoodById", r -> {
            JsonObject good = good(s, r.json(null, null).get("goodId").getAsInt());
            // s.user(r) may be null for a guest, and detail then answers both flags as 0.
            return good == null ? StubServer.status(404, "商品不存在") : StubServer.ok(detail(s, good, s.user(r)));
        });
        // The spec groups the merchant bound to the good (shop job S4), with their items.
        s.route("good/findGoodLabelListById", r -> {
            int goodId = r.json(DETAIL_KEY, DETAIL_IV).get("goodId").getAsInt();
            JsonArray out = new JsonArray();
            // Each bind of this good adds one group for every label type with the same
            // labelTypeId, in bind order. A good with no binds answers an empty list, and
            // duplicate binds repeat the group.
            for (JsonElement bind : s.db.getAsJsonArray("shopLabelTypeBinds")) {
                if (bind.getAsJsonObject().get("goodId").getAsInt() != goodId) {
                    continue;
                }
                for (JsonElement t : s.db.getAsJsonArray("shopLabelTypes")) {
                    JsonObject type = t.getAsJsonObject();
                    if (type.get("labelTypeId").getAsInt() == bind.getAsJsonObject().get("labelTypeId").getAsInt()) {
                        JsonObject group = new JsonObject();
                        group.add("name", type.get("typeName"));
                        JsonArray labels = new JsonArray();
                        for (JsonElement l : type.getAsJsonArray("labelList")) {
                            JsonObject label = new JsonObject();
                            label.add("id", l.getAsJsonObject().get("labelId"));
                            label.add("name", l.getAsJsonObject().get("name"));
                            label.add("operate", l.getAsJsonObject().get("operate"));
                            // The price is read as text and parsed, so it answers as a JSON number
                            // whether it is stored as a number or as text. For example, "5.50"
                            // becomes 5.5.
                            label.addProperty("price", Double.parseDouble(l.getAsJsonObject().get("price").getAsString()));
                            labels.add(label);
                        }
                        group.add("labelList", labels);
                        out.add(group);
                    }
                }
            }
            return StubServer.list(out);
        });
        s.route("recommend/goodPageLike", r -> {
            JsonObject body = r.json(DETAIL_KEY, DETAIL_IV);
            JsonObject good = good(s, body.get("goodId").getAsInt());
            if (good == null) {
                return StubServer.status(404, "商品不存在");
            }
            int id = good.get("id").getAsInt(), typeId = good.get("typeId").getAsInt();
            // Like goods share the top category and exclude the good itself. For good 7 with
            // typeId 2, this gives the other on-sale goods with typeId 2.
            return StubServer.ok(page(s, onSale(s, g -> g.get("typeId").getAsInt() == typeId && g.get("id").getAsInt() != id), body));
        });

        // B4: a user's favourite goods.
        s.route("user/saveGoodFavorite", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            int goodId = r.json(null, null).get("goodId").getAsInt();
            // An unknown good answers 404 before anything is stored.
            if (good(s, goodId) == null) {
                return StubServer.status(404, "商品不存在");
            }
            // Saving an existing favourite adds nothing but still answers success, so repeated
            // saves cannot create duplicate rows.
            if (!favourite(s, user, goodId)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", user.get("id").getAsInt());
                f.addProperty("goodId", goodId);
                favourites(s).add(f);
            }
            return StubServer.ok("收藏成功");
        });
        s.route("user/delGoodFavorite", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : r.json(null, null).getAsJsonArray("goodIds")) {
                ids.add(e.getAsInt());
            }
            // The array is rebuilt keeping every row except this user's rows for the listed ids,
            // then it replaces goodFavorites. Other users' rows are untouched, and ids that were
            // never favourites are ignored.
            JsonArray kept = new JsonArray();
            for (JsonElement e : favourites(s)) {
                JsonObject f = e.getAsJsonObject();
                if (!(f.get("userId").getAsInt() == user.get("id").getAsInt() && ids.contains(f.get("goodId").getAsInt()))) {
                    kept.add(f);
                }
            }
            s.db.add("goodFavorites", kept);
            return StubServer.ok("取消成功");
        });
        s.route("user/findGoodFavorite", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            // Grouped by shop: [{businessName, list: [{id, productImg, productName, productPrice}]}].
            JsonArray shops = new JsonArray();
            // Groups appear in the order of each shop's first favourite. Favourites whose good no
            // longer exists, or that belong to another user, are skipped.
            for (JsonElement e : favourites(s)) {
                JsonObject f = e.getAsJsonObject();
                JsonObject good = good(s, f.get("goodId").getAsInt());
                if (f.get("userId").getAsInt() != user.get("id").getAsInt() || good == null) {
                    continue;
                }
                JsonObject shop = null;
                for (JsonElement x : shops) {
                    // Groups are keyed by shop name text rather than by id, so two shops with the
                    // same name share one group.
                    if (x.getAsJsonObject().get("businessName").getAsString().equals(good.get("businessName").getAsString())) {
                        shop = x.getAsJsonObject();
                    }
                }
                if (shop == null) {
                    shop = new JsonObject();
                    shop.addProperty("businessName", good.get("businessName").getAsString());
                    shop.add("list", new JsonArray());
                    shops.add(shop);
                }
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "productImg", "productName", "productPrice"}) {
                    row.add(k, good.get(k));
                }
                shop.getAsJsonArray("list").add(row);
            }
            return StubServer.list(shops);
        });

        // B6: VIP shops, one shop, its goods' sub-categories, its goods of one sub-category (all, or by sales).
        s.route("vip/business/getAllList", r -> {
            JsonObject body = r.json(null, null);
            String name = str(body, "businessName");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("businesses")) {
                JsonObject b = e.getAsJsonObject();
                // Only shops with isVip equal to 1 are listed. A missing businessName gives "",
                // which matches every VIP shop.
                if (b.has("isVip") && b.get("isVip").getAsInt() == 1 && b.get("businessName").getAsString().contains(name)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"id", "image", "businessName"}) {
                        row.add(k, b.get(k));
                    }
                    // A shop without businessLabelList gets an empty array, so the app always
                    // receives a list.
                    row.add("businessLabelList", b.has("businessLabelList") ? b.get("businessLabelList") : new JsonArray());
                    shops.add(row);
                }
            }
            // Shops are paged with the request body, just as page does for goods.
            return StubServer.ok(StubServer.page(shops, body));
        });
        s.route("business/getBusinessById", r -> {
            JsonObject b = business(s, r.json(SHOP_KEY, SHOP_IV).get("businessId").getAsInt());
            if (b == null) {
                return StubServer.status(404, "商家不存在");
            }
            JsonObject data = new JsonObject();
            // Only the picture, name and notes are answered, not the whole shop record.
            for (String k : new String[]{"image", "businessName", "businessNotes"}) {
                data.add(k, b.get(k));
            }
            return StubServer.ok(data);
        });
        s.route("vip/business/getVipGoodTypeList", r -> {
            int businessId = r.json(VIP_KEY, VIP_IV).get("businessId").getAsInt();
            JsonArray types = new JsonArray();
            // The sub-categories come from the shop's goods on sale, in first-seen order, and each
            // name is taken from the first such good. A sub-category whose goods are all stopped
            // does not appear.
            List<Integer> seen = new ArrayList<>();
            for (JsonObject g : onSale(s, g -> g.get("businessId").getAsInt() == businessId)) {
                int typeDetailId = g.get("typeDetailId").getAsInt();
                if (!seen.contains(typeDetailId)) {
                    seen.add(typeDetailId);
                    JsonObject t = new JsonObject();
                    t.addProperty("typeDetailId", typeDetailId);
                    t.add("name", g.get("typeDetailName"));
                    types.add(t);
                }
            }
            return StubServer.list(types);
        });
        s.route("vip/business/getVipBusinessGoodByTypeId", r -> {
            JsonObject body = r.json(VIP_KEY, VIP_IV);
            return StubServer.ok(page(s, shopGoods(s, body), body));
        });
        s.route("vip/business/getVipBusPopularGoodByTypeId", r -> {
            JsonObject body = r.json(VIP_KEY, VIP_IV);
            List<JsonObject> goods = shopGoods(s, body);
            // Sorts by soldNum, highest first. List.sort is stable, so goods with equal sales keep
            // their stored order; sales 3, 9, 9 become 9, 9, 3.
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("soldNum").getAsInt()).reversed());
            return StubServer.ok(page(s, goods, body));
        });
    }

    private static List<JsonObject> shopGoods(StubServer s, JsonObject body) {
        // Both businessId and typeDetailId must be present, since getAsInt is called on each of
        // them.
        int businessId = body.get("businessId").getAsInt(), typeDetailId = body.get("typeDetailId").getAsInt();
        return onSale(s, g -> g.get("businessId").getAsInt() == businessId && g.get("typeDetailId").getAsInt() == typeDetailId);
    }

    /** Goods not taken off sale that match. */
    private static List<JsonObject> onSale(StubServer s, Predicate<JsonObject> match) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            // A good counts as on sale when isStop is missing or 0; any other value hides it.
            // Results keep the order of the goods array.
            if ((!g.has("isStop") || g.get("isStop").getAsInt() == 0) && match.test(g)) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** One page of goods as ProductItem {total, totalPage, items}, each item with its label lists. */
    private static JsonObject page(StubServer s, List<JsonObject> goods, JsonObject body) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) {
            // The good is deep-copied so that filling in empty label lists never changes the
            // stored good. A label list that is missing or JSON null becomes [].
            JsonObject item = g.deepCopy();
            for (String k : new String[]{"profileLabel", "titleLabel", "businessLabelList"}) {
                if (!item.has(k) || item.get(k).isJsonNull()) {
                    item.add(k, new JsonArray());
                }
            }
            items.add(item);
        }
        return StubServer.page(items, body);
    }

    /** The good as SaveGoundingGood: price as text, its shop's hours, open state and picture, the user's favourite flag. */
    private static JsonObject detail(StubServer s, JsonObject good, JsonObject user) {
        JsonObject d = good.deepCopy();
        // The price is rewritten as text, e.g. 12.5 becomes "12.5", while the stored good keeps
        // its own type.
        d.addProperty("productPrice", good.get("productPrice").getAsString());
        JsonObject b = business(s, good.get("businessId").getAsInt());
        if (b != null) {
            // A key absent on the shop is added as JSON null by JsonObject.add. If the business is
            // not found, the copied good keeps whatever these keys held.
            for (String k : new String[]{"image", "startJobTime", "endJobTime", "isEnable"}) {
                d.add(k, b.get(k));
            }
        }
        d.addProperty("isFavorite", user != null && favourite(s, user, good.get("id").getAsInt()) ? 1 : 0);
        d.addProperty("isCart", 0);
        for (JsonElement e : s.db.getAsJsonArray("cartItems")) {
            JsonObject item = e.getAsJsonObject();
            // The good ids are compared as JSON elements, so the number 5 matches 5 but not the
            // text "5". A guest never gets isCart 1.
            if (user != null && item.get("userId").getAsInt() == user.get("id").getAsInt() && item.get("goodId").equals(good.get("id"))) {
                d.addProperty("isCart", 1);
            }
        }
        // The merchant's edit screen saves typeId back as the good's sub-category; profitDto is its service fee.
        d.addProperty("typeId", String.valueOf(good.get("typeDetailId").getAsInt()));
        // The loop has no break, so the last shopProfits entry for the shop wins. If none matches,
        // profitDto stays as copied from the good.
        for (JsonElement e : s.db.getAsJsonArray("shopProfits")) {
            if (e.getAsJsonObject().get("businessId").equals(good.get("businessId"))) {
                d.add("profitDto", e);
            }
        }
        for (String k : new String[]{"imageDtoList", "imageList", "profileLabel", "titleLabel"}) {
            // Only missing keys get an empty array here; unlike page, a JSON null value is kept.
            if (!d.has(k)) {
                d.add(k, new JsonArray());
            }
        }
        return d;
    }

    private static boolean favourite(StubServer s, JsonObject user, int goodId) {
        for (JsonElement e : favourites(s)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsInt() == user.get("id").getAsInt() && f.get("goodId").getAsInt() == goodId) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray favourites(StubServer s) {
        // goodFavorites is created lazily, so the favourites handlers still work when the seed has
        // no such collection.
        if (!s.db.has("goodFavorites")) {
            s.db.add("goodFavorites", new JsonArray());
        }
        return s.db.getAsJsonArray("goodFavorites");
    }

    static JsonObject good(StubServer s, int id) {
        return byId(s.db.getAsJsonArray("goods"), id);
    }

    static JsonObject business(StubServer s, int id) {
        return byId(s.db.getAsJsonArray("businesses"), id);
    }

    /**
     * Returns the first element whose id matches, or null. Every element must have an id.
     */
    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject body, String key) {
        // Returns "" for a missing key or a JSON null, so a name filter built on contains matches
        // everything.
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
