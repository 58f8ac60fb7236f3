/*
 * The stand-in shop server: the app update check and the update file.
 *
 * GET /gateXdApi/common/appVersion/xd/full/update?versionCode=N (N = the app's version code)
 * answers VersionBean {versionCode, isLatest, isMustUpdate, logMsg, url, apkSpace} from the
 * state's "appVersions" [{versionCode, versionName, mustUpdate, logMsg, file, fileText}]: the
 * newest version; isLatest "1" when it is newer than N; isMustUpdate "1" when any version newer
 * than N is a forced one (skipping it would skip that one too). url = this server's
 * /files/<file>, whose body is the entry's fileText; apkSpace its size.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class AppVersionApi {

    private AppVersionApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/common/appVersion/xd/full/update", AppVersionApi::update);
    }

    static Object update(ShopServer.Call c) {
        int current = c.integer("versionCode", 0);
        JsonObject newest = null;
        boolean must = false;
        for (JsonElement e : c.data.list("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (newest == null || ShopData.i(v, "versionCode") > ShopData.i(newest, "versionCode")) newest = v;
            if (ShopData.i(v, "versionCode") > current && ShopData.b(v, "mustUpdate")) must = true;
        }
        if (newest == null) throw new ShopServer.ApiError("A0404", "暂无版本信息");
        boolean newer = ShopData.i(newest, "versionCode") > current;
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", String.valueOf(ShopData.i(newest, "versionCode")));
        o.addProperty("isLatest", newer ? "1" : "0");
        o.addProperty("isMustUpdate", newer && must ? "1" : "0");
        o.addProperty("logMsg", ShopData.s(newest, "logMsg"));
        o.addProperty("url", "http://" + c.header("host") + "/files/" + ShopData.s(newest, "file"));
        o.addProperty("apkSpace", String.format("%.1fKB", fileBytes(newest).length / 1024.0));
        return o;
    }

    private static byte[] fileBytes(JsonObject version) {
        return ShopData.s(version, "fileText").getBytes(StandardCharsets.UTF_8);
    }

    /** The body of /files/<name>: the update file of that name, or null. */
    static byte[] file(ShopData data, String name) {
        synchronized (data) {
            JsonObject v = ShopData.find(data.list("appVersions"), "file", name);
            return v == null ? null : fileBytes(v);
        }
    }
}
