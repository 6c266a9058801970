/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters; on any exception
 * the error is printed and an empty string is returned.
 */
package com.lantalin.emma_common.xutils;

import java.security.MessageDigest;

public class MD5Utils {
    //计算字符串的 MD5 十六进制摘要
    public static String MD5(String sSource) {
        String s = "";
        try {
            MessageDigest md = MessageDigest
                    .getInstance("MD5");
            md.update(sSource.getBytes());
            byte tmp[] = md.digest();
            StringBuffer sb = new StringBuffer("");
            //把负数字节转换为无符号值
            for (int i = 0; i < tmp.length; i++) {
                int i2 = tmp[i];
                if (i2 < 0) {
                    i2 += 256;
                }
                // Pads single hex digits so each byte takes two characters: byte 10 gives "0a" and
                // byte -1, raised to 255, gives "ff".
                if (i2 < 16) {
                    sb.append("0");
                }
                //把所有的字节都转换成为16进制
                sb.append(Integer.toHexString(i2));
            }
            s = sb.toString();
        } catch (Exception e) {
            System.out.println(e);
        }
        return s;
    }

}
