/*
 * Builds a fixed folder tree under external storage: a root folder, an online_store folder inside
 * it, and image and crash subfolders under that.
 */
package app.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppDirs {

    public final static String getRootPath(Context context){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exampleco";
        return path;
    }
    
    public final static void createAppDirs(Context context){
        File root = new File(getRootPath(context));
        // mkdirs creates any missing parents and returns false rather than throwing when a folder
        // already exists, so calling this again leaves existing folders as they are.
        root.mkdirs();
        File app = new File(getRootPath(context) + "/online_store");
        app.mkdirs();
        File image = new File(getRootPath(context) + "/online_store/image");
        image.mkdirs();
        File crash = new File(getRootPath(context) + "/online_store/crash");
        crash.mkdirs();
    }

}
