/* Stand-in for AppUpdate 2.x (com.azhon.appupdate): a small working replacement written from this app's calls, not the library's code. */
package com.azhon.appupdate.listener;

import java.io.File;

/** Progress of the apk download, called on the main thread. */
public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
