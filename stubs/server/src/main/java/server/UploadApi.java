/*
 * The stand-in shop server: the picture upload host (ServerUrls.uploadUrl = <image host>/restUpload,
 * used by UploadUtils for review and return photos). Not the real upload service.
 *
 * POST /restUpload?modelType=..&timestamp=..&signature=.. with a multipart body holding a "file"
 * part. No token (the app sends none here). The picture is recorded in the state's "uploads"
 * array {relativeUrl, modelType, fileName, size}, and the answer is the upload host's own (not
 * the gate's envelope): {"success":true,"data":{"relativeUrl":"/img/upload-N.png","url":...}};
 * a body without a file part: {"success":false,"msg":"未收到文件"}.
 */
package server;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UploadApi {

    static final String PATH = "/restUpload";
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");

    private UploadApi() {
    }

    static JsonObject upload(ShopData data, String host, String query, byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        Matcher m = FILE_PART.matcher(text);
        JsonObject answer = new JsonObject();
        if (!m.find()) {
            answer.addProperty("success", false);
            answer.addProperty("msg", "未收到文件");
            return answer;
        }
        synchronized (data) {
            com.google.gson.JsonArray uploads = data.list("uploads");
            String relative = "/img/upload-" + (uploads.size() + 1) + ".png";
            JsonObject rec = new JsonObject();
            rec.addProperty("relativeUrl", relative);
            rec.addProperty("modelType", query == null ? null : query.replaceAll(".*modelType=([^&]*).*", "$1"));
            rec.addProperty("fileName", m.group(1));
            rec.addProperty("size", body.length);
            uploads.add(rec);
            JsonObject d = new JsonObject();
            d.addProperty("relativeUrl", relative);
            d.addProperty("url", "http://" + host + relative);
            answer.addProperty("success", true);
            answer.add("data", d);
        }
        return answer;
    }
}
