/*
 * The stand-in shop server: sign-in endpoints (J4 log in, J5 reset the password, J6 log out),
 * computed from the seed users and the token's session.
 *
 * GET /gateXdApi/common/verificationCode/sendCode?telephone&codeEnum
 *   -> "sends" a fresh 4-digit code for that phone and code type: it is kept in the state's
 *      smsCodes [{phone, codeEnum, code}] (the phone's inbox, which a run reads; the last one of a
 *      phone and type counts) and answered as PhoneCodeEntity {phone, code} (the app checks the
 *      reset-password code itself). codeEnum XD_LOGIN_CODE: any phone of 11 digits starting
 *      with 1; XD_PASSWORD_CODE, PAY_PASSWORD_CODE, XD_DEREGISTER_CODE: only a registered phone
 *      (else W0011). Bad phone: W0010. Unknown codeEnum: W0015.
 * POST /gateXdApi/xsUser/v2/login LoginEntity {loginId, loginType, password, telephone}
 *   loginType PASSWORD: loginId = phone; unknown phone W0011, wrong password W0012.
 *   loginType SMS:      loginId = phone, password = the XD_LOGIN_CODE sent to it (W0013 when it
 *                       differs or none was sent); a phone not yet registered is registered.
 *   loginType OPEN_ID:  loginId = the WeChat open id. Without telephone: the user holding that
 *                       open id (user.openIds), else W0016 (not bound: the app asks for a phone).
 *                       With telephone: password is the XD_LOGIN_CODE sent to that phone (W0013);
 *                       the phone's user (registered when new) gets the open id bound.
 *   A used code is spent. Success binds the user to the token (ShopData.bindUser) and answers
 *   the User entity {loginId, userName, nickname, headUrl, openid, isBoundOfWechat,
 *   availableIntegral, integralToMoneyRatio, accountNumber, hasPayPwd}.
 * POST /gateXdApi/xsUser/v2/findPwd LoginEntity {userName = phone, verificationCode, password}
 *   -> the XD_PASSWORD_CODE sent to that phone must match (W0013); the password must have 6 to
 *      15 characters (W0014); the user's password becomes the new one; true.
 * GET /gateXdApi/xsUser/v2/logout
 *   -> the token's login is revoked (the token goes back to anonymous); true (the app reads
 *      the data as text: GlobalHttpHandlerImpl hands a string's bare text to Gson, which reads
 *      only a JSON literal such as true as a String). Anonymous: W0002.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;

public final class UserApi {

    public static final String LOGIN_CODE = "XD_LOGIN_CODE";
    public static final String PASSWORD_CODE = "XD_PASSWORD_CODE";
    static final java.util.List<String> CODE_TYPES = java.util.Arrays.asList(
            LOGIN_CODE, PASSWORD_CODE, "PAY_PASSWORD_CODE", "XD_DEREGISTER_CODE");

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/common/verificationCode/sendCode", UserApi::sendCode);
        server.route("POST", "/gateXdApi/xsUser/v2/login", UserApi::login);
        server.route("POST", "/gateXdApi/xsUser/v2/findPwd", UserApi::findPassword);
        server.route("GET", "/gateXdApi/xsUser/v2/logout", UserApi::logout);
    }

    /** The code last "sent" to the phone for that type (what the phone's SMS shows); null if none. */
    public static String sentCode(ShopData data, String phone, String codeEnum) {
        synchronized (data) {
            JsonObject last = lastCode(data, phone, codeEnum);
            return last == null ? null : ShopData.s(last, "code");
        }
    }

    static JsonObject lastCode(ShopData data, String phone, String codeEnum) {
        JsonObject last = null;
        for (JsonElement e : data.list("smsCodes")) {
            JsonObject s = e.getAsJsonObject();
            if (ShopData.eq(s, "phone", phone) && ShopData.eq(s, "codeEnum", codeEnum)) last = s;
        }
        return last;
    }

    public static JsonObject userByPhone(ShopData data, String phone) {
        return ShopData.find(data.list("users"), "phone", phone);
    }

    // ---- sendCode ----

    static Object sendCode(ShopServer.Call c) {
        String phone = requirePhone(c.str("telephone"));
        String codeEnum = c.str("codeEnum");
        if (!CODE_TYPES.contains(codeEnum)) {
            throw new ShopServer.ApiError("W0015", "验证码类型错误");
        }
        if (!LOGIN_CODE.equals(codeEnum) && userByPhone(c.data, phone) == null) {
            throw new ShopServer.ApiError("W0011", "该手机号未注册");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("codeEnum", codeEnum);
        sms.addProperty("code", code);
        c.data.list("smsCodes").add(sms);
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", code);
        return o;
    }

    // ---- login ----

    static Object login(ShopServer.Call c) {
        String type = c.str("loginType");
        String loginId = c.str("loginId");
        JsonObject user;
        if ("PASSWORD".equals(type)) {
            user = userByPhone(c.data, loginId);
            if (user == null) throw new ShopServer.ApiError("W0011", "该手机号未注册");
            String password = c.str("password");
            if (password == null || !password.equals(ShopData.s(user, "password"))) {
                throw new ShopServer.ApiError("W0012", "手机号或密码错误");
            }
        } else if ("SMS".equals(type)) {
            String phone = requirePhone(loginId);
            spendCode(c.data, phone, LOGIN_CODE, c.str("password"));
            user = userOrRegister(c.data, phone);
        } else if ("OPEN_ID".equals(type)) {
            if (loginId == null) throw new ShopServer.ApiError("W0016", "微信账号未绑定手机号");
            String phone = c.str("telephone");
            if (phone == null) {
                user = userByOpenId(c.data, loginId);
                if (user == null) throw new ShopServer.ApiError("W0016", "微信账号未绑定手机号");
            } else {
                requirePhone(phone);
                spendCode(c.data, phone, LOGIN_CODE, c.str("password"));
                user = userOrRegister(c.data, phone);
                JsonArray ids = ShopData.arr(user, "openIds");
                if (!ids.contains(new JsonPrimitive(loginId))) ids.add(loginId);
            }
        } else {
            throw new ShopServer.ApiError("W0015", "登录方式错误");
        }
        if (ShopData.b(user, "deregistered")) throw new ShopServer.ApiError("W0017", "账号已注销");
        c.data.bindUser(c.session.token, ShopData.s(user, "userId"));
        return userEntity(c.data, user, "OPEN_ID".equals(type) ? loginId : null);
    }

    static JsonObject userEntity(ShopData data, JsonObject user, String openId) {
        JsonObject o = new JsonObject();
        o.addProperty("loginId", ShopData.s(user, "userId"));
        o.addProperty("userName", ShopData.s(user, "phone"));
        o.addProperty("nickname", ShopData.s(user, "nickName"));
        o.addProperty("headUrl", ShopData.s(user, "headUrl"));
        o.addProperty("openid", openId);
        o.addProperty("isBoundOfWechat", ShopData.arr(user, "openIds").size() > 0);
        o.addProperty("availableIntegral", ShopData.i(user, "points"));
        o.addProperty("integralToMoneyRatio", UserCenterApi.moneyRatio(data));
        o.addProperty("accountNumber", 1);
        o.addProperty("hasPayPwd", ShopData.has(user, "payPassword"));
        return o;
    }

    static JsonObject userByOpenId(ShopData data, String openId) {
        for (JsonElement e : data.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (ShopData.arr(u, "openIds").contains(new JsonPrimitive(openId))) return u;
        }
        return null;
    }

    static JsonObject userOrRegister(ShopData data, String phone) {
        JsonObject user = userByPhone(data, phone);
        if (user != null) return user;
        JsonArray users = data.list("users");
        int n = users.size() + 1;
        while (data.user("U" + n) != null) n++;
        user = new JsonObject();
        user.addProperty("userId", "U" + n);
        user.addProperty("phone", phone);
        user.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
        user.addProperty("points", 0);
        users.add(user);
        return user;
    }

    static String requirePhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ShopServer.ApiError("W0010", "手机号格式错误");
        }
        return phone;
    }

    /** Checks the code last sent to the phone for that type and spends it. */
    static void spendCode(ShopData data, String phone, String codeEnum, String given) {
        JsonObject last = lastCode(data, phone, codeEnum);
        if (last == null || !ShopData.eq(last, "code", given)) throw new ShopServer.ApiError("W0013", "验证码错误");
        data.list("smsCodes").remove(last);
    }

    // ---- findPwd ----

    static Object findPassword(ShopServer.Call c) {
        String phone = c.str("userName");
        JsonObject user = userByPhone(c.data, phone);
        if (user == null) throw new ShopServer.ApiError("W0011", "该手机号未注册");
        String password = c.str("password");
        if (password == null || password.length() < 6 || password.length() > 15) {
            throw new ShopServer.ApiError("W0014", "密码长度应为6到15位");
        }
        spendCode(c.data, phone, PASSWORD_CODE, c.str("verificationCode"));
        user.addProperty("password", password);
        return true;
    }

    // ---- logout ----

    static Object logout(ShopServer.Call c) {
        c.requireUser();
        c.data.bindUser(c.session.token, null);
        return true;
    }
}
