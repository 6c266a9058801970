package com.lantalin.emma_common.xutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads picked photos for the small previews of an upload grid without decoding them at full
 * camera size.
 */
public class PictureUtil1 {

    /** the decoded picture is at most about this many px on each side */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 按比例缩小读取本地图片：先只读尺寸，再以 2 的幂次采样，使宽不超过约 480、高不超过约 800。
     * 文件不存在或不是图片时返回 null。
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize = 1;
        while (width / (inSampleSize * 2) >= MAX_WIDTH || height / (inSampleSize * 2) >= MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(srcPath, options);
    }
}
