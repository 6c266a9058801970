package com.lantalin.emma_common.view.bitmapgetimg;

import android.graphics.Bitmap;

/**
 * Thumbnails of downloaded pictures for WeChat share cards, whose thumbData must stay under 32 KB.
 */
public class UrlgetImg {

    /** longest side of a thumbnail, px: 80 x 80 x 4 bytes is 25.6 KB even uncompressed */
    private static final int THUMB_SIZE = 80;

    /**
     * 把图片缩成缩略图，保持宽高比，长边为 80px（已经更小的图不放大）。
     * needRecycle 为 true 时回收原图（缩略图与原图是同一个对象时不回收）。原图为 null（图片无法解码）时返回 null。
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
        if (bitMap == null) {
            return null;
        }
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        Bitmap thumb = Bitmap.createScaledBitmap(bitMap, newWidth, newHeight, true);
        if (needRecycle && thumb != bitMap) {
            bitMap.recycle();
        }
        return thumb;
    }
}
