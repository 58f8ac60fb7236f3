/*
 * Clears and measures the app's cache directories. clearCache deletes the internal cache dir and,
 * when external storage is mounted, the external one through the recursive deleteDir, then
 * recreates an RxCache folder under the path given by the app component's cacheFile. getCacheSize
 * adds up the same directories with the recursive getDirSize and turns the byte total into a label
 * through formatSize.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import com.cyvitec.online_store.app.App;

import java.io.File;
import java.math.BigDecimal;

public class CacheCleaner {

    /**
     * Deletes the internal and external cache dirs and recreates the RxCache dir.
     */
    public  static boolean clearCache(Context context) {
        // The result of deleting the internal cache is ignored; only the external deletion decides
        // the return value, so the method returns false whenever external storage is not mounted.
        deleteDir(context.getCacheDir());
        boolean success=false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
             success=deleteDir(context.getExternalCacheDir());
        }
        // mkdirs also creates any missing parent directories, and its result is not checked.
        File rxCacheDir = new File(App.getApp().getAppComponent().cacheFile().getPath() + "/RxCache");
        rxCacheDir.mkdirs();
        return success;
    }

    /**
     * Deletes depth first, so each child goes before its parent. The walk stops at the first child
     * that fails and returns false, leaving the remaining entries in place. A plain file skips the
     * loop and is deleted directly.
     */
    public  static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // File.list returns null when the directory cannot be read.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


    /**
     * Adds up file lengths recursively. Any exception during the walk is printed, and the total
     * gathered so far is returned, so an unreadable or null directory gives a low or zero count
     * instead of an error.
     */
    public  static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Formats a byte count as KB, M, GB or TB with two decimals.
     */
    public static String formatSize(double filePath) {
        double fileS = filePath;
        String wrongSize = "0.00M";
        String fileSizeString = "";
        double tmpFileSize = 0;
        // Picks the largest unit the value reaches. For example, 3,500,000 bytes is not under
        // 1,048,576 but is under 1,073,741,824, so it is divided by 1,048,576 to 3.3378 and
        // rounded half-up to "3.34M". Anything under 1024 bytes gets the fixed label.
        if (fileS < 1024) {
            return wrongSize;
        } else if (fileS < 1048576) {
            tmpFileSize = fileS / 1024;
            // Going through Double.toString makes BigDecimal round the shortest decimal form of
            // the double, not its exact binary value.
            BigDecimal b = new BigDecimal(Double.toString(tmpFileSize));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        } else if (fileS < 1073741824) {
            tmpFileSize = fileS / 1048576;
            BigDecimal b = new BigDecimal(Double.toString(tmpFileSize));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        } else if (fileS < 1099511627776L) {
            tmpFileSize = fileS / 1073741824;
            BigDecimal b = new BigDecimal(Double.toString(tmpFileSize));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            tmpFileSize = fileS / 1099511627776L;
            BigDecimal b = new BigDecimal(tmpFileSize);
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
        return fileSizeString;
    }

    /**
     * Returns the formatted size of the internal and, if mounted, external cache dirs.
     */
    public  static String getCacheSize(Context context) throws Exception {
        long fileSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }
}
