/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters. Null or empty input, or a
 * missing MD5 algorithm, gives an empty string.
 */
package com.syririo.linahu.aliuser.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String plainText) {
        if (TextUtils.isEmpty(plainText))
            return "";
        byte[] secretBytes = null;
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        String md5code = "";
        for (byte s : secretBytes) {
            // s & 0xff turns the signed byte into 0..255, and a single hex digit gets a leading 0.
            // For example, byte 10 gives a, which is padded to 0a.
            String item = Integer.toHexString(s & 0xff);
            if (item.length() == 1) {
                item = "0" + item;
            }
            md5code += item;
        }
        return md5code;
    }
}
