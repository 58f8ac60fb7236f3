/*
 * Formats a duration in milliseconds as minutes and seconds, and reads a media source's duration
 * from its metadata. A fixed User-Agent header is sent when the source is opened.
 */
package app.util;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class MediaUtils {

    public static String formatDuration(long duration) {

        int seconds = (int) (duration / 1000) % 60;
        int mins = (int) (duration / 1000) / 60 % 60;
        int hours = (int) (duration / 1000) / 3600;
        // For example, 125000 ms gives 125 s, so 2 minutes and 5 seconds, formatted as 02'05".
        String result = String.format("%02d'%02d\"", mins, seconds);
        return result;
    }

    // 获取音视频文件的总时长
    public static long getMediaDuration(String url) {
        String time;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // A null url leaves no data source set; whatever extractMetadata then does, an
            // exception lands in the catch below and the method returns 0.
            if (null != url) {
                //根据文件路径获取
                HashMap<String, String> headers = new HashMap();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(url, headers);
            }
            time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            time = null;
        } finally {
            try {
                // Releasing in finally frees the retriever on both paths; an error from release
                // itself is ignored.
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        // A failed lookup or missing duration metadata returns 0 instead of a parse error.
        if (StringUtils.isEmpty(time)) {
            return 0L;
        }
        return Long.parseLong(time);
    }


}
