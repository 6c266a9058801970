/*
 * Sums the bytes under a cache file or folder into a readable size string, and deletes folder
 * contents recursively. getCacheSize passes the total from getFolderSize, which walks the tree, to
 * getFormatSize, which divides by 1024 until the value fits a unit.
 */
package com.lantalin.emma_common.view;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache folder for the settings screen.
 */
public class DataCleanManager {

    /**
     * 获取缓存大小，例如 "0K"、"12.35KB"、"1.50MB"。file 可以是文件或目录（目录递归统计）。
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 删除指定目录下的文件及子目录。deleteThisPath 为 true 时连同该目录本身一起删除，
     * 为 false 时只清空其中的内容。路径不存在时什么也不做。
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) throws Exception {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Each child is removed with true, so nested folders are emptied first and
                    // then deleted themselves.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    /**
     * Total bytes of a file, or of everything below a directory.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or a path that cannot be listed: a file counts its
        // length, anything else 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 字节数格式化为带单位的字符串，保留两位小数；不足 1KB 时显示 "0K"。
     */
    private static String getFormatSize(double size) {
        // Example: 12,646 bytes is 12.3496 KB, below 1024, so the result is 12.35KB; 1,023 bytes
        // is 0.999 KB and gives 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the shortest decimal form of the double, so
            // 1.005 rounds up to 1.01 instead of down from its binary value.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
}
