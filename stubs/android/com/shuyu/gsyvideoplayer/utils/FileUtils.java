// Stand-in of GSYVideoPlayer (video renderer; no video on this host): the player's working folder on
// external storage, which the app also uses to save compressed pictures.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "GSYVideo");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
