/*
 * Part of the stand-in API server: the endpoints of sign-in and account (jobs L1-L11).
 * State used: users (seed.json and seed/account.json; users created here take ids from 100),
 * oneClickTokens (one-click login token -> phone number; a token that is itself a phone number
 * stands for that number), smsCodes (phone -> the code last "sent", checked once by
 * goClickCodeLogin), appVersion (the published app version).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Registers the sign-in and account handlers on the server; each one reads a query parameter or
 * JSON body, looks up or changes the shared users array in s.db, and answers through StubServer.ok
 * or StubServer.status. Handlers that need a signed-in user get it from s.user(r) and answer 401
 * when it is null. Codes must come in order: sendMessage stores a phone's code, and
 * goClickCodeLogin later checks it and consumes it. byPhone, newUser, taken and str are the
 * helpers these handlers share.
 */
class RoutesAccount {
    /**
     * Used with String.matches, so the whole text must match: 11 digits, a leading 1, then 3 to 9.
     * For example "13812345678" passes and "12812345678" fails.
     */
    private static final String PHONE = "1[3-9]\\d{9}";
    /**
     * One generator is shared by SMS codes and activation codes, so codes are random but not
     * guaranteed unique.
     */
    private static final Random random = new Random();

    static void register(StubServer s) {
        // One-click login: the token from the umverify page -> {registerBool, mobile}
        s.route("user/isPhoneExistByToken", r -> {
            String token = r.param("token");
            JsonObject tokens = s.db.getAsJsonObject("oneClickTokens");
            // A token found in oneClickTokens is tried first; otherwise a token shaped like a
            // phone number stands for itself. An unknown token that is not a number gives null,
            // and so does a missing token.
            String mobile = token == null ? null
                    : tokens.has(token) ? tokens.get(token).getAsString()
                    : token.matches(PHONE) ? token : null;
            if (mobile == null) {
                return StubServer.status(400, "本机号码校验失败，请使用其他方式登录");
            }
            JsonObject data = new JsonObject();
            // registerBool tells the app whether it should log in or register; it is true only
            // when some user's iphone equals this number.
            data.addProperty("registerBool", byPhone(s, mobile) != null);
            data.addProperty("mobile", mobile);
            return StubServer.ok(data);
        });
        // The SMS code: kept for the phone, answered with nothing more than success
        s.route("area/sendMessage", r -> {
            String iphone = r.json("YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY").get("iphone").getAsString();
            if (!iphone.matches(PHONE)) {
                return StubServer.status(400, "手机号码格式不正确");
            }
            // Zero-padded to six digits, so nextInt 4821 gives "004821". This overwrites any
            // earlier code for the same phone, so only the last one sent is accepted.
            String code = String.format("%06d", random.nextInt(1000000));
            s.db.getAsJsonObject("smsCodes").addProperty(iphone, code);
            return StubServer.ok("验证码已发送");
        });
        s.route("user/goClickCodeLogin", r -> {
            JsonObject body = r.json(null, null);
            String iphone = str(body, "iphone");
            String code = str(body, "messageCode");
            JsonObject codes = s.db.getAsJsonObject("smsCodes");
            // The codes are compared as exact strings, leading zeros included. A missing
            // messageCode gives null, equals(null) is false, and the request answers 400.
            if (iphone == null || !codes.has(iphone) || !codes.get(iphone).getAsString().equals(code)) {
                return StubServer.status(400, "验证码错误");
            }
            // The code is removed only after a match, so it works once; a wrong guess leaves it
            // stored for another try.
            codes.remove(iphone);
            return StubServer.ok(JsonNull.INSTANCE);
        });
        // Registered numbers answer true; a number not registered answers 400
        s.route("user/isUserPhoneExist", r -> {
            String iphone = r.param("iphone");
            // A null iphone makes byPhone return null, so a missing parameter also answers 400.
            return byPhone(s, iphone) != null ? StubServer.ok(true) : StubServer.status(400, "该手机号未注册");
        });
        // Log in by phone (userType null), or register with the chosen identity: the user's token
        s.route("user/goClickLoginPhone", r -> {
            JsonObject body = r.json(null, null);
            String iphone = str(body, "iphone");
            String userType = str(body, "userType");
            JsonObject user = byPhone(s, iphone);
            // An existing user logs in whatever userType is sent; userType only matters for an
            // unknown number.
            if (user == null) {
                if (userType == null) {
                    return StubServer.status(400, "该手机号未注册");
                }
                // userType must be exactly "1", "2" or "3", and the number must pass PHONE before
                // newUser cuts its last four digits.
                if (iphone == null || !iphone.matches(PHONE) || !userType.matches("[123]")) {
                    return StubServer.status(400, "注册信息有误");
                }
                user = newUser(s, iphone, Integer.parseInt(userType));
            }
            return StubServer.ok(user.get("token"));
        });
        s.route("user/switchUserRole", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            int type = r.json(null, null).get("switchType").getAsInt();
            // Only identities 1 to 3 are accepted, the same range as registration.
            if (type < 1 || type > 3) {
                return StubServer.status(400, "身份类型有误");
            }
            user.addProperty("userType", type);
            return StubServer.ok(type);
        });
        s.route("user/toUserOff", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            // This removes only the user's entry in users; other collections that refer to its id
            // are not changed here.
            s.db.getAsJsonArray("users").remove(user);
            return StubServer.ok("注销成功");
        });
        // The user's activation code, made on the first request and kept
        s.route("user/createActivationCode", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            if (!user.has("activationCode")) {
                // The code is built once as "A", then the id, then four zero-padded digits, e.g.
                // id 100 and random 37 give "A1000037". Later calls return the stored value.
                user.addProperty("activationCode", "A" + user.get("id").getAsInt() + String.format("%04d", random.nextInt(10000)));
            }
            return StubServer.ok(user.get("activationCode"));
        });
        // An invitation code: another user's activation or promotion code, entered once
        s.route("user/activationCodeSubmit", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.status(401, "请重新登录");
            }
            String code = str(r.json("REPLACE_AES_KEY_", "REPLACE_AES_IV__"), "activationCode");
            JsonObject inviter = null;
            // The loop has no break, so if two users share a code the later one in the array wins.
            // A new user's promotion code, e.g. "P100", is accepted here too.
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (code != null && (code.equals(str(u, "activationCode")) || code.equals(str(u, "promotionCode")))) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                return StubServer.status(400, "邀请码不存在");
            }
            // Identity is enough here because both objects come from the same users array.
            if (inviter == user) {
                return StubServer.status(400, "不能填写自己的邀请码");
            }
            // The checks run in a fixed order: unknown code, own code, already invited. A user who
            // was already invited but enters an unknown code therefore gets "not found".
            if (user.has("invitedBy")) {
                return StubServer.status(400, "已填写过邀请码");
            }
            // Stores the inviter's id element, not a copy of the inviter.
            user.add("invitedBy", inviter.get("id"));
            return StubServer.ok("提交成功");
        });
        s.route("app/replace", r -> StubServer.ok(s.db.get("appVersion")));
    }

    /**
     * A linear scan that returns the first user whose iphone matches; a null number never matches.
     */
    private static JsonObject byPhone(StubServer s, String iphone) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (iphone != null && iphone.equals(str(e.getAsJsonObject(), "iphone"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newUser(StubServer s, String iphone, int userType) {
        // Takes the smallest free id from 100 upward; if 100 and 101 are taken, the new user gets
        // 102. Seeded ids below 100 are never reused.
        int id = 100;
        while (taken(s, id)) {
            id++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        // The token is derived from the id, e.g. "token-102", and it is the value
        // goClickLoginPhone answers.
        user.addProperty("token", "token-" + id);
        user.addProperty("userType", userType);
        // substring(7) of an 11-digit number is its last four digits, so "13812345678" becomes
        // "用户5678".
        user.addProperty("username", "用户" + iphone.substring(7));
        user.addProperty("iphone", iphone);
        user.addProperty("image", "");
        user.addProperty("note", "");
        user.addProperty("promotionCode", "P" + id);
        s.db.getAsJsonArray("users").add(user);
        return user;
    }

    private static boolean taken(StubServer s, int id) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a missing key or a JSON null. RoutesBrowse.str returns "" in the same cases
     * instead.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
