/*
 * The stand-in shop server: the web (H5) pages the app opens in HtmlActivity (ads, campaigns),
 * served as GET /h5/<name> from the state's "webPages" [{name, html}]. A page's script talks to
 * the app through the "mobile" bridge (HtmlJsBridge).
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class WebPageApi {

    private WebPageApi() {
    }

    /** The page of that name, or null. */
    static byte[] page(ShopData data, String name) {
        synchronized (data) {
            JsonObject p = ShopData.find(data.list("webPages"), "name", name);
            return p == null ? null : ShopData.s(p, "html").getBytes(StandardCharsets.UTF_8);
        }
    }
}
