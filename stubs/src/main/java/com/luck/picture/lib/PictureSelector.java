/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(type)...forResult(code) lets the user pick pictures
 * with the system picker; obtainMultipleResult(data) in onActivityResult returns the pictures
 * already selected plus the new ones (up to maxSelectNum), each copied into the app cache and,
 * with compress(true), re-encoded as JPEG at compressQuality when larger than minimumCompressSize KB.
 */
public final class PictureSelector {

    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return activity.get();
    }

    /** The app opens images only (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    /** Starts a preview set-up (for openExternalPreview). */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel(this);
    }

    /**
     * Hands the file to another app, unlike the library, which plays it in its own screen.
     */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Activity a = getActivity();
        if (a == null || path == null) return;
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(a, "没有可以播放的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** The selection after a pick: previously selected media plus the newly picked ones. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Reads the static config rather than the extras of data, as the library does, so the
        // result always belongs to the last pick started.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> result = new ArrayList<>();
        result.addAll(config.selectionMedias);
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = config.appContext;
        int max = Math.max(1, config.maxSelectNum);
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            if (contains(result, uri.toString())) continue;
            String mimeType = null;
            if (context != null) mimeType = context.getContentResolver().getType(uri);
            if (mimeType == null) mimeType = "image/jpeg";
            LocalMedia media = new LocalMedia(uri.toString(), mimeType);
            if (context != null) copyToCache(context, config, uri, media);
            result.add(media);
        }
        config.selectionMedias = new ArrayList<>(result);
        return result;
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path.equals(media.getPath())) return true;
        }
        return false;
    }

    private static void copyToCache(Context context, PictureSelectionConfig config, Uri uri, LocalMedia media) {
        ContentResolver resolver = context.getContentResolver();
        byte[] bytes;
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return;
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            bytes = buffer.toByteArray();
        } catch (IOException | SecurityException e) {
            return;
        }
        boolean image = PictureMimeType.getMimeType(media.getMimeType()) == PictureConfig.TYPE_IMAGE;
        File dir = PictureFileUtils.getCacheDir(context);
        String stamp = System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode());
        try {
            // Compression here is a JPEG re-encode at compressQuality, unlike the library, which
            // compresses with Luban.
            if (config.isCompress && image && bytes.length > config.minimumCompressSize * 1024L) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    File out = new File(dir, "compress_" + stamp + ".jpg");
                    try (OutputStream os = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, config.compressQuality, os);
                    }
                    bitmap.recycle();
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                    return;
                }
            }
            String ext = media.getMimeType().contains("png") ? ".png" : ".jpg";
            File out = new File(dir, "pick_" + stamp + ext);
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(bytes);
            }
            if (config.isCompress && image) {
                // small enough already: the copy is the compressed file
                media.setCompressPath(out.getAbsolutePath());
                media.setCompressed(true);
            }
        } catch (IOException ignored) {
            // the media keeps only its source path
        }
    }
}
