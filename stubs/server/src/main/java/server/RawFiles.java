/*
 * The stand-in shop server: the plain (non-gate) files it serves by GET: update files under
 * /files/<name> (AppVersionApi) and web pages under /h5/<name> (WebPageApi). Unknown names: 404.
 */
package server;

final class RawFiles {

    private RawFiles() {
    }

    /** {content type, body} for a raw path; null when the path is not a raw one. */
    static Object[] get(ShopData data, String path) {
        if (path.startsWith("/files/")) {
            return new Object[]{"application/vnd.android.package-archive", AppVersionApi.file(data, path.substring(7))};
        }
        if (path.startsWith("/h5/")) {
            return new Object[]{"text/html; charset=utf-8", WebPageApi.page(data, path.substring(4))};
        }
        return null;
    }
}
