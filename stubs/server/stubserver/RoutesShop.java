/*
 * Part of the stand-in API server: the endpoints of the merchant's shop and goods (jobs S1-S12).
 * State: seed.json's businesses and goods, and the shop* lists of seed/shop.json (spec groups, label
 * pools and their bindings, sub-accounts, bank and ID cards, ship-from locations). Ids made here: 600-699, goods 6000-6999.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Predicate;

class RoutesShop {

    // The key and IV strings the calling screens pass to AESUitls.encrypt.
    private static final String[] SPEC = {"YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"};      // SpecificationFragment, DetailedLabelFragment
    private static final String[] GOOD = {"AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"}; // NewStockFragment, CommodityDetailsFragment
    private static final String[] LABEL = {"<AES_KEY>", "<AES_IV>"};                    // ProductsIntroduction, CommodityTitle, MerchantLabel
    private static final String[] SIXTEEN = {"AES_KEY_16_BYTES", "AES_IV_16_BYTES_"};  // ProductsIntroductionEdit, BusinessHours, BypassAccountList
    private static final String[] BYPASS = {"REPLACE_AES_KEY_", "REPLACE_AES_IV__"};   // BypassAccountFragment
    private static final String[] SHOP_EDIT = {"YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_"}; // ShopEditDataFragment

    static void register(StubServer s) {
        // --- the shop (S1, S7, S9, S10) ---
        s.route("business/getList", r -> withUser(s, r, u -> {
            JsonObject b = business(s, u);
            if (b != null) {
                return StubServer.ok(b);
            }
            // A merchant who has not applied yet: an empty shop, no licence state.
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            none.addProperty("isEnable", 0);
            return StubServer.ok(none);
        }));
        s.route("business/saveOrUpdateBusiness", r -> withUser(s, r, u -> {
            JsonObject body = r.json(null, null);
            JsonObject b = business(s, u);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("id", nextId(s.db.getAsJsonArray("businesses"), "id", 600));
                b.addProperty("userId", i(u, "id"));
                b.addProperty("image", "");
                b.addProperty("businessNotes", "");
                b.addProperty("isEnable", 0);
                b.addProperty("isVip", 0);
                b.add("businessLabelList", new JsonArray());
                s.db.getAsJsonArray("businesses").add(b);
            }
            for (String k : new String[]{"businessName", "phone", "region", "regionCode", "address", "imagelicenseUrl"}) {
                b.add(k, body.get(k) == null ? JsonNull.INSTANCE : body.get(k));
            }
            b.addProperty("idJoint", "" + i(b, "id"));
            b.addProperty("licenseState", "1");
            return StubServer.status(200, "提交成功，请等待审核");
        }));
        s.route("business/updateBusinessInfo", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            if (i(body, "id") != i(b, "id")) {
                return StubServer.status(403, "不是你的商铺");
            }
            for (String k : new String[]{"businessName", "businessNotes", "image", "phone"}) {
                b.addProperty(k, str(body, k));
            }
            for (JsonElement g : s.db.getAsJsonArray("goods")) {
                if (i(g.getAsJsonObject(), "businessId") == i(b, "id")) {
                    g.getAsJsonObject().addProperty("businessName", str(b, "businessName"));
                }
            }
            JsonObject reply = StubServer.status(200, "修改成功");
            reply.addProperty("data", 1);
            return reply;
        }));
        s.route("business/setting/updateBusEnable", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            b.addProperty("isEnable", i(body, "isEnable") == 1 ? 1 : 0);
            return StubServer.ok("ok");
        }));
        s.route("business/setting/updateBusJobTime", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SIXTEEN[0], SIXTEEN[1]);
            if (str(body, "startJobTime") == null || str(body, "endJobTime") == null) {
                return StubServer.status(400, "营业时间不能为空");
            }
            b.addProperty("startJobTime", str(body, "startJobTime"));
            b.addProperty("endJobTime", str(body, "endJobTime"));
            return StubServer.ok("ok");
        }));
        s.route("business/findBusBankCard", r -> withShop(s, r, (u, b) -> StubServer.ok(byBusiness(s, "shopBankCards", b))));
        s.route("business/saveBusBankCard", r -> withShop(s, r, (u, b) -> saveCard(s, "shopBankCards", b, r.json(null, null),
                "bankNumber", "openingBranch", "name", "idCard", "phone")));
        s.route("business/findBusCardInfo", r -> withShop(s, r, (u, b) -> StubServer.ok(byBusiness(s, "shopIdCards", b))));
        s.route("business/saveBusCard", r -> withShop(s, r, (u, b) -> saveCard(s, "shopIdCards", b, r.json(null, null),
                "frontCard", "oppositeCard")));

        // --- the shop's ship-from location (S8): one record per shop in shopPositionings, mirrored on the business ---
        s.route("business/findBusPositioning", r -> withShop(s, r, (u, b) -> {
            JsonObject p = first(s, "shopPositionings", x -> i(x, "businessId") == i(b, "id"));
            if (p != null) {
                return StubServer.ok(p.deepCopy());
            }
            // Nothing saved yet: a record without an id.
            JsonObject none = new JsonObject();
            none.addProperty("businessId", i(b, "id"));
            return StubServer.ok(none);
        }));
        // ShipAddressFragment sends {businessId, positioningId, address, latitude, longitude}; a merchant's new
        // shipping address (AddShippingAddressFragment) sends {businessId: "0" when unknown, latitude, longitude,
        // address: ""}. Both are for the caller's own shop; a blank address keeps the saved one.
        s.route("business/savePositioning", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            if (i(body, "businessId") != 0 && i(body, "businessId") != i(b, "id")) {
                return StubServer.status(403, "不是你的商铺");
            }
            try {
                Double.parseDouble(str(body, "latitude"));
                Double.parseDouble(str(body, "longitude"));
            } catch (RuntimeException e) {
                return StubServer.status(400, "请选择位置");
            }
            JsonArray all = s.db.getAsJsonArray("shopPositionings");
            JsonObject p = first(all, x -> i(x, "businessId") == i(b, "id"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", nextId(all, "id", 600));
                p.addProperty("businessId", i(b, "id"));
                p.addProperty("address", str(b, "address"));
                all.add(p);
            }
            for (JsonObject o : new JsonObject[]{p, b}) {
                o.addProperty("latitude", str(body, "latitude"));
                o.addProperty("longitude", str(body, "longitude"));
                if (!isBlank(str(body, "address"))) {
                    o.addProperty("address", str(body, "address"));
                }
            }
            return StubServer.ok(i(p, "id"));
        }));

        // --- goods (S1-S3) ---
        s.route("business/getGoodTypeCountList", r -> withShop(s, r, (u, b) -> {
            String state = str(r.json(null, null), "state");
            List<JsonObject> own = goods(s, b, null);
            JsonObject data = new JsonObject();
            data.addProperty("sumCunt", own.size());
            data.addProperty("soldOutCount", goods(s, b, "2").size());
            data.addProperty("removedShelvesCount", goods(s, b, "3").size());
            JsonArray types = new JsonArray();
            List<JsonObject> shown = goods(s, b, state);
            for (JsonElement t : s.db.getAsJsonArray("goodTypes")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("children")) {
                    int id = i(c.getAsJsonObject(), "id");
                    if (shown.stream().anyMatch(g -> i(g, "typeDetailId") == id)) {
                        JsonObject type = new JsonObject();
                        type.addProperty("typeDetailId", id);
                        type.addProperty("name", str(c.getAsJsonObject(), "name"));
                        types.add(type);
                    }
                }
            }
            data.add("typeList", types);
            return StubServer.ok(data);
        }));
        s.route("business/getBusinessGoodByTypeId", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : goods(s, b, str(body, "state"))) {
                if (i(g, "typeDetailId") == i(body, "typeId")) {
                    found.add(g);
                }
            }
            return StubServer.ok(page(found, i(body, "pageNum"), i(body, "pageSize")));
        }));
        s.route("good/updateGoodStop", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            JsonObject g = ownGood(s, b, i(body, "goodId"));
            if (g == null) {
                return StubServer.status(404, "商品不存在");
            }
            g.addProperty("isStop", i(body, "isStop") == 1 ? 1 : 0);
            return StubServer.ok(i(body, "isStop") == 1 ? "已下架" : "已上架");
        }));
        s.route("good/saveGoundingGood", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(null, null);
            JsonObject type = null;
            JsonObject child = null;
            for (JsonElement t : s.db.getAsJsonArray("goodTypes")) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("children")) {
                    if (String.valueOf(i(c.getAsJsonObject(), "id")).equals(str(body, "typeId"))) {
                        type = t.getAsJsonObject();
                        child = c.getAsJsonObject();
                    }
                }
            }
            if (child == null) {
                return StubServer.status(400, "请选择商品分类！");
            }
            JsonObject g;
            if (i(body, "id") != 0) {
                g = ownGood(s, b, i(body, "id"));
                if (g == null) {
                    return StubServer.status(404, "商品不存在");
                }
            } else {
                g = new JsonObject();
                g.addProperty("id", nextId(s.db.getAsJsonArray("goods"), "id", 6000));
                g.addProperty("businessId", i(b, "id"));
                g.addProperty("soldNum", 0);
                g.addProperty("isStop", 0);
                g.addProperty("isEnable", 1);
                g.addProperty("isLabel", 0);
                for (String k : new String[]{"profileLabel", "titleLabel", "businessLabelList"}) {
                    g.add(k, new JsonArray());
                }
                s.db.getAsJsonArray("goods").add(g);
            }
            g.addProperty("businessName", str(b, "businessName"));
            g.addProperty("typeId", i(type, "id"));
            g.addProperty("typeDetailId", i(child, "id"));
            g.addProperty("typeName", str(type, "name"));
            g.addProperty("typeDetailName", str(child, "name"));
            for (String k : new String[]{"productName", "productImg", "specs", "description", "producer"}) {
                g.addProperty(k, str(body, k));
            }
            g.addProperty("productPrice", Double.parseDouble(str(body, "productPrice")));
            g.addProperty("inventory", i(body, "inventory"));
            JsonArray images = body.has("imageList") && body.get("imageList").isJsonArray() ? body.getAsJsonArray("imageList") : new JsonArray();
            JsonArray dtos = new JsonArray();
            for (JsonElement url : images) {
                JsonObject dto = new JsonObject();
                dto.add("imageUrl", url);
                dtos.add(dto);
            }
            g.add("imageList", images);
            g.add("imageDtoList", dtos);
            return StubServer.ok(true);
        }));

        // --- shop-wide spec groups and their binding to goods (S4) ---
        s.route("good/findBusLabelList", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SPEC[0], SPEC[1]);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("shopLabelTypes")) {
                if (i(e.getAsJsonObject(), "businessId") == i(b, "id")) {
                    JsonObject group = e.getAsJsonObject().deepCopy();
                    JsonObject bind = first(s, "shopLabelTypeBinds", x -> i(x, "goodId") == i(body, "goodId")
                            && i(x, "labelTypeId") == i(group, "labelTypeId"));
                    group.addProperty("isBindByGoodId", bind == null ? 0 : 1);
                    group.addProperty("bindId", bind == null ? 0 : i(bind, "bindId"));
                    groups.add(group);
                }
            }
            return StubServer.ok(page(groups, i(body, "pageNum"), i(body, "pageSize")));
        }));
        s.route("good/updateGoodLabelType", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SPEC[0], SPEC[1]);
            if (isBlank(str(body, "name"))) {
                return StubServer.status(400, "规格名称不能为空");
            }
            JsonObject group;
            if (isBlank(str(body, "labelTypeId"))) {
                group = new JsonObject();
                group.addProperty("labelTypeId", nextId(s.db.getAsJsonArray("shopLabelTypes"), "labelTypeId", 600));
                group.addProperty("businessId", i(b, "id"));
                group.add("labelList", new JsonArray());
                s.db.getAsJsonArray("shopLabelTypes").add(group);
            } else {
                group = ownGroup(s, b, Integer.parseInt(str(body, "labelTypeId")));
                if (group == null) {
                    return StubServer.status(404, "规格不存在");
                }
            }
            group.addProperty("typeName", str(body, "name"));
            return StubServer.ok(new JsonObject());
        }));
        s.route("good/updateGoodLabel", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SPEC[0], SPEC[1]);
            JsonObject group = ownGroup(s, b, Integer.parseInt(str(body, "labelTypeId")));
            if (group == null) {
                return StubServer.status(404, "规格不存在");
            }
            JsonObject label = null;
            if (!isBlank(str(body, "labelId"))) {
                label = first(group.getAsJsonArray("labelList"), x -> String.valueOf(i(x, "labelId")).equals(str(body, "labelId")));
                if (label == null) {
                    return StubServer.status(404, "规格明细不存在");
                }
            } else {
                label = new JsonObject();
                label.addProperty("labelId", nextLabelId(s));
                group.getAsJsonArray("labelList").add(label);
            }
            label.addProperty("name", str(body, "name"));
            label.addProperty("operate", Integer.parseInt(str(body, "operate")));
            label.addProperty("price", String.valueOf(Double.parseDouble(str(body, "price"))));
            return StubServer.ok(new JsonObject());
        }));
        s.route("good/delGoodLabel", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SPEC[0], SPEC[1]);
            for (JsonElement e : s.db.getAsJsonArray("shopLabelTypes")) {
                JsonObject group = e.getAsJsonObject();
                if (i(group, "businessId") == i(b, "id")
                        && remove(group.getAsJsonArray("labelList"), x -> String.valueOf(i(x, "labelId")).equals(str(body, "labelId")))) {
                    return StubServer.ok(new JsonObject());
                }
            }
            return StubServer.status(404, "规格明细不存在");
        }));
        s.route("good/updateGoodLabelTypeBind", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SPEC[0], SPEC[1]);
            int goodId = Integer.parseInt(str(body, "goodId"));
            int typeId = Integer.parseInt(str(body, "labelTypeId"));
            JsonObject g = ownGood(s, b, goodId);
            if (g == null || ownGroup(s, b, typeId) == null) {
                return StubServer.status(404, "商品或规格不存在");
            }
            JsonArray binds = s.db.getAsJsonArray("shopLabelTypeBinds");
            remove(binds, x -> i(x, "goodId") == goodId && i(x, "labelTypeId") == typeId);
            if (i(body, "isBind") == 1) {
                JsonObject bind = new JsonObject();
                bind.addProperty("bindId", nextId(binds, "bindId", 600));
                bind.addProperty("goodId", goodId);
                bind.addProperty("labelTypeId", typeId);
                binds.add(bind);
            }
            g.addProperty("isLabel", first(s, "shopLabelTypeBinds", x -> i(x, "goodId") == goodId) == null ? 0 : 1);
            return StubServer.ok(new JsonObject());
        }));

        // --- product feature labels (S5) ---
        s.route("goodLabel/findSystemProfileLabelList", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject label : profileLabels(s, b)) {
                JsonObject item = label.deepCopy();
                item.addProperty("isBind", first(s, "shopProfileLabelBinds", x -> i(x, "goodId") == i(body, "goodId")
                        && i(x, "profileId") == i(label, "id")) == null ? 0 : 1);
                labels.add(item);
            }
            return StubServer.ok(page(labels, i(body, "pageNum"), i(body, "pageSize")));
        }));
        s.route("goodLabel/saveProfileLabelBind", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            JsonObject g = ownGood(s, b, i(body, "goodId"));
            int labelId = i(body, "profileId");
            if (g == null || profileLabels(s, b).stream().noneMatch(x -> i(x, "id") == labelId)) {
                return StubServer.status(404, "商品或标签不存在");
            }
            JsonArray binds = s.db.getAsJsonArray("shopProfileLabelBinds");
            remove(binds, x -> i(x, "goodId") == i(g, "id") && i(x, "profileId") == labelId);
            if (i(body, "isBind") == 1) {
                JsonObject bind = new JsonObject();
                bind.addProperty("goodId", i(g, "id"));
                bind.addProperty("profileId", labelId);
                binds.add(bind);
            }
            syncGoodLabels(s, g);
            return StubServer.ok("ok");
        }));
        s.route("goodLabel/updateProfileLabelById", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SIXTEEN[0], SIXTEEN[1]);
            if (isBlank(str(body, "name"))) {
                return StubServer.status(400, "标签名称不能为空");
            }
            JsonArray pool = s.db.getAsJsonArray("shopProfileLabels");
            JsonObject label;
            if (i(body, "profileId") == 0) {
                label = new JsonObject();
                label.addProperty("id", nextId(pool, "id", 600));
                label.addProperty("businessId", i(b, "id"));
                label.addProperty("type", 2);
                pool.add(label);
            } else {
                label = first(pool, x -> i(x, "id") == i(body, "profileId") && i(x, "type") == 2 && i(x, "businessId") == i(b, "id"));
                if (label == null) {
                    return StubServer.status(403, "当前标签为系统标签，不可更改！");
                }
            }
            label.addProperty("name", str(body, "name"));
            label.addProperty("fontColor", str(body, "fontColor"));
            label.addProperty("frameColor", str(body, "frameColor"));
            for (JsonElement g : s.db.getAsJsonArray("goods")) {
                if (i(g.getAsJsonObject(), "businessId") == i(b, "id")) {
                    syncGoodLabels(s, g.getAsJsonObject());
                }
            }
            return StubServer.ok("ok");
        }));
        s.route("goodLabel/findSysProfileLabelListByGoodId", r -> withUser(s, r, u -> {
            JsonObject body = r.json(GOOD[0], GOOD[1]);
            JsonObject g = good(s, i(body, "goodId"));
            return StubServer.list(g == null ? new JsonArray() : g.getAsJsonArray("profileLabel").deepCopy());
        }));

        // --- product title tag (S6) ---
        s.route("goodLabel/findTitleLabelList", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            List<JsonObject> labels = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("shopTitleLabels")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("isBindByGoodId", first(s, "shopTitleLabelBinds", x -> i(x, "goodId") == i(body, "goodId")
                        && i(x, "titleId") == i(item, "id")) == null ? 0 : 1);
                labels.add(item);
            }
            return StubServer.ok(page(labels, i(body, "pageNum"), i(body, "pageSize")));
        }));
        s.route("goodLabel/saveTitleLabelBind", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            JsonObject g = ownGood(s, b, i(body, "goodId"));
            if (g == null || first(s, "shopTitleLabels", x -> i(x, "id") == i(body, "titleId")) == null) {
                return StubServer.status(404, "商品或标签不存在");
            }
            JsonArray binds = s.db.getAsJsonArray("shopTitleLabelBinds");
            remove(binds, x -> i(x, "goodId") == i(g, "id") && i(x, "titleId") == i(body, "titleId"));
            if (i(body, "isBind") == 1) {
                JsonObject bind = new JsonObject();
                bind.addProperty("goodId", i(g, "id"));
                bind.addProperty("titleId", i(body, "titleId"));
                binds.add(bind);
            }
            syncGoodLabels(s, g);
            return StubServer.ok("ok");
        }));
        s.route("goodLabel/findTitleLabelListByGoodId", r -> withUser(s, r, u -> {
            JsonObject body = r.json(GOOD[0], GOOD[1]);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("shopTitleLabelBinds")) {
                if (i(e.getAsJsonObject(), "goodId") == i(body, "goodId")) {
                    out.add(first(s, "shopTitleLabels", x -> i(x, "id") == i(e.getAsJsonObject(), "titleId")).deepCopy());
                }
            }
            return StubServer.list(out);
        }));

        // --- shop labels (S6) ---
        s.route("goodLabel/getSysProfileLabel", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            List<JsonObject> labels = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("shopProfileLabels")) {
                if (i(e.getAsJsonObject(), "type") == 1) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    JsonObject bind = first(s, "shopBusinessLabelBinds", x -> i(x, "businessId") == i(b, "id") && i(x, "profileSysId") == i(item, "id"));
                    item.addProperty("isBindBybusinessId", bind == null ? 0 : 1);
                    item.addProperty("bindId", bind == null ? 0 : i(bind, "bindId"));
                    labels.add(item);
                }
            }
            return StubServer.ok(page(labels, i(body, "pageNum"), i(body, "pageSize")));
        }));
        s.route("goodLabel/saveSysProfileLabelBind", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(LABEL[0], LABEL[1]);
            int labelId = i(body, "profileSysId");
            if (first(s, "shopProfileLabels", x -> i(x, "id") == labelId && i(x, "type") == 1) == null) {
                return StubServer.status(404, "标签不存在");
            }
            JsonArray binds = s.db.getAsJsonArray("shopBusinessLabelBinds");
            remove(binds, x -> i(x, "businessId") == i(b, "id") && i(x, "profileSysId") == labelId);
            if (i(body, "isBind") == 1) {
                JsonObject bind = new JsonObject();
                bind.addProperty("bindId", nextId(binds, "bindId", 600));
                bind.addProperty("businessId", i(b, "id"));
                bind.addProperty("profileSysId", labelId);
                binds.add(bind);
            }
            b.add("businessLabelList", businessLabels(s, b));
            return StubServer.ok("ok");
        }));
        s.route("goodLabel/getSysProfileLabelByBusinessId", r -> withUser(s, r, u -> {
            JsonObject body = r.json(SHOP_EDIT[0], SHOP_EDIT[1]);
            JsonObject b = first(s, "businesses", x -> i(x, "id") == i(body, "businessId"));
            return StubServer.list(b == null ? new JsonArray() : businessLabels(s, b));
        }));

        // --- sub-accounts (S11) ---
        s.route("business/getUserSubaccountList", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(SIXTEEN[0], SIXTEEN[1]);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("shopSubaccounts")) {
                if (i(e.getAsJsonObject(), "businessId") == i(b, "id")) {
                    mine.add(e.getAsJsonObject());
                }
            }
            return StubServer.ok(page(mine, i(body, "pageNum"), 20));
        }));
        s.route("business/saveUserSubaccount", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(BYPASS[0], BYPASS[1]);
            String phone = str(body, "iphone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return StubServer.status(400, "手机号格式不正确");
            }
            JsonArray all = s.db.getAsJsonArray("shopSubaccounts");
            if (first(all, x -> phone.equals(str(x, "iphone")) && i(x, "id") != i(body, "id")) != null) {
                return StubServer.status(400, "该子账号已存在");
            }
            JsonObject account;
            if (i(body, "id") == 0) {
                account = new JsonObject();
                account.addProperty("id", nextId(all, "id", 600));
                account.addProperty("businessId", i(b, "id"));
                all.add(account);
            } else {
                account = first(all, x -> i(x, "id") == i(body, "id") && i(x, "businessId") == i(b, "id"));
                if (account == null) {
                    return StubServer.status(404, "子账号不存在");
                }
            }
            account.addProperty("iphone", phone);
            return StubServer.ok("ok");
        }));
        s.route("business/delUserSubaccount", r -> withShop(s, r, (u, b) -> {
            JsonObject body = r.json(BYPASS[0], BYPASS[1]);
            return remove(s.db.getAsJsonArray("shopSubaccounts"), x -> i(x, "id") == i(body, "id") && i(x, "businessId") == i(b, "id"))
                    ? StubServer.ok("ok") : StubServer.status(404, "子账号不存在");
        }));
    }

    /**
     * Paths that screens of other areas call as well (ClassifyFragment, CommodityDetailsFragment):
     * kept apart so that one version can be chosen when the areas are merged.
     */
    // --- helpers ---

    private static JsonObject withUser(StubServer s, StubServer.Request r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject u = s.user(r);
        return u == null ? StubServer.status(401, "请重新登录") : f.apply(u);
    }

    /** For the merchant's own shop: 401 without a user, 403 for a user with no shop. */
    private static JsonObject withShop(StubServer s, StubServer.Request r, BiFunction<JsonObject, JsonObject, JsonObject> f) {
        return withUser(s, r, u -> {
            JsonObject b = business(s, u);
            return b == null ? StubServer.status(403, "当前账号还没有商铺") : f.apply(u, b);
        });
    }

    private static JsonObject business(StubServer s, JsonObject user) {
        return first(s, "businesses", x -> i(x, "userId") == i(user, "id"));
    }

    private static JsonObject good(StubServer s, int id) {
        return first(s, "goods", x -> i(x, "id") == id);
    }

    private static JsonObject ownGood(StubServer s, JsonObject b, int id) {
        JsonObject g = good(s, id);
        return g != null && i(g, "businessId") == i(b, "id") ? g : null;
    }

    private static JsonObject ownGroup(StubServer s, JsonObject b, int labelTypeId) {
        return first(s, "shopLabelTypes", x -> i(x, "labelTypeId") == labelTypeId && i(x, "businessId") == i(b, "id"));
    }

    /** The shop's goods in one list state: "2" sold out, "3" taken off sale, otherwise all. */
    private static List<JsonObject> goods(StubServer s, JsonObject b, String state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (i(g, "businessId") != i(b, "id")) {
                continue;
            }
            if ("2".equals(state) && i(g, "inventory") > 0 || "3".equals(state) && i(g, "isStop") != 1) {
                continue;
            }
            out.add(g);
        }
        return out;
    }

    /** System labels and the shop's own custom labels. */
    private static List<JsonObject> profileLabels(StubServer s, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("shopProfileLabels")) {
            JsonObject label = e.getAsJsonObject();
            if (i(label, "type") == 1 || i(label, "businessId") == i(b, "id")) {
                out.add(label);
            }
        }
        return out;
    }

    /** Rewrites a good's profileLabel and titleLabel lists (what buyers see) from the bindings. */
    private static void syncGoodLabels(StubServer s, JsonObject g) {
        JsonArray profile = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("shopProfileLabelBinds")) {
            if (i(e.getAsJsonObject(), "goodId") == i(g, "id")) {
                JsonObject label = first(s, "shopProfileLabels", x -> i(x, "id") == i(e.getAsJsonObject(), "profileId"));
                if (label != null) {
                    profile.add(label.deepCopy());
                }
            }
        }
        JsonArray title = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("shopTitleLabelBinds")) {
            if (i(e.getAsJsonObject(), "goodId") == i(g, "id")) {
                title.add(first(s, "shopTitleLabels", x -> i(x, "id") == i(e.getAsJsonObject(), "titleId")).deepCopy());
            }
        }
        g.add("profileLabel", profile);
        g.add("titleLabel", title);
    }

    private static JsonArray businessLabels(StubServer s, JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("shopBusinessLabelBinds")) {
            if (i(e.getAsJsonObject(), "businessId") == i(b, "id")) {
                JsonObject label = first(s, "shopProfileLabels", x -> i(x, "id") == i(e.getAsJsonObject(), "profileSysId"));
                if (label != null) {
                    JsonObject item = label.deepCopy();
                    item.addProperty("isBindBybusinessId", 1);
                    item.addProperty("bindId", i(e.getAsJsonObject(), "bindId"));
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static JsonElement byBusiness(StubServer s, String list, JsonObject b) {
        JsonObject card = first(s, list, x -> i(x, "businessId") == i(b, "id"));
        if (card == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject data = card.deepCopy();
        data.remove("businessId");
        return data;
    }

    private static JsonObject saveCard(StubServer s, String list, JsonObject b, JsonObject body, String... required) {
        for (String k : required) {
            if (isBlank(str(body, k))) {
                return StubServer.status(400, "信息不能为空！");
            }
        }
        remove(s.db.getAsJsonArray(list), x -> i(x, "businessId") == i(b, "id"));
        JsonObject card = body.deepCopy();
        card.addProperty("businessId", i(b, "id"));
        s.db.getAsJsonArray(list).add(card);
        JsonObject reply = StubServer.status(200, "保存成功");
        reply.addProperty("data", 1);
        return reply;
    }

    private static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        return StubServer.page(all, Math.max(pageNum, 1), pageSize <= 0 ? 20 : pageSize);
    }

    private static int nextLabelId(StubServer s) {
        int max = 599;
        for (JsonElement e : s.db.getAsJsonArray("shopLabelTypes")) {
            max = Math.max(max, i(e.getAsJsonObject(), "labelTypeId"));
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("labelList")) {
                max = Math.max(max, i(l.getAsJsonObject(), "labelId"));
            }
        }
        return max + 1;
    }

    private static int nextId(JsonArray list, String key, int from) {
        int max = from - 1;
        for (JsonElement e : list) {
            int id = i(e.getAsJsonObject(), key);
            if (id >= from && id < from + (from >= 1000 ? 1000 : 100)) {
                max = Math.max(max, id);
            }
        }
        return max + 1;
    }

    private static JsonObject first(StubServer s, String list, Predicate<JsonObject> p) {
        return first(s.db.getAsJsonArray(list), p);
    }

    private static JsonObject first(JsonArray list, Predicate<JsonObject> p) {
        for (JsonElement e : list) {
            if (p.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean remove(JsonArray list, Predicate<JsonObject> p) {
        for (int k = 0; k < list.size(); k++) {
            if (p.test(list.get(k).getAsJsonObject())) {
                list.remove(k);
                return true;
            }
        }
        return false;
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isBlank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
