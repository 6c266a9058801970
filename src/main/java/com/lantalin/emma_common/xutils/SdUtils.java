/*
 * Gives the app's download folder as an absolute path ending in the separator, creating the folder
 * when it is missing, using the context held by Utils.
 */
package com.lantalin.emma_common.xutils;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths of the app.
 */
public class SdUtils {

    /**
     * 下载目录，以 "/" 结尾：应用的外部 Download 目录，没有外部存储时用内部 files/Download。
     */
    public static String getDownloadPath() {
        File dir = Utils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is not available, so the internal
        // files folder is used instead.
        if (dir == null) {
            dir = new File(Utils.getContext().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
