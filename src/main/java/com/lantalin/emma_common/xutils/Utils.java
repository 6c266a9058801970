package com.lantalin.emma_common.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Holds the application context for helpers that have no context of their own (HttpClient,
 * NetworkUtils, SdUtils). The Application must call init(Context) in its onCreate.
 */
public class Utils {

    private static Context context;

    private Utils() {
    }

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Utils.init(Context) must be called first");
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * a - b without binary rounding errors, e.g. 19.9 - 0.1 gives 19.8 (not 19.799999999999997).
     */
    public static double subBigNum(double a, double b) {
        return new java.math.BigDecimal(Double.toString(a)).subtract(new java.math.BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * Returns a copy of bitmap scaled to newWidth x newHeight.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
