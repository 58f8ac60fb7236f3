/*
 * The stand-in shop server: closing an account (注销账号).
 *
 * POST /gateXdApi/xsUser/v2/deregister {telephone, code}
 *   -> the logged-in user's account is closed when telephone is the user's phone and code is the
 *      last XD_DEREGISTER_CODE sent to it (GET /gateXdApi/common/verificationCode/sendCode): the
 *      user is marked "deregistered" (a login must refuse it) and this session is logged
 *      out; answers true. A wrong or used code: W0013 (UserApi.spendCode); another phone: U0007;
 *      anonymous: W0002.
 */
package server;

import com.google.gson.JsonObject;

public final class AccountApi {

    private AccountApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xsUser/v2/deregister", AccountApi::deregister);
    }

    static Object deregister(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String phone = ShopData.s(user, "phone");
        if (!phone.equals(c.str("telephone"))) throw new ShopServer.ApiError("U0007", "手机号与当前账号不符");
        UserApi.spendCode(c.data, phone, "XD_DEREGISTER_CODE", c.str("code"));
        user.addProperty("deregistered", true);
        c.data.bindUser(c.session.token, null);
        return true;
    }
}
