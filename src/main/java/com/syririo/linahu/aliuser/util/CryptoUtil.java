/*
 * Hashes the secret into a key, encrypts the UTF-8 text in one doFinal call, and returns the
 * ciphertext as single-line Base64.
 */
package com.syririo.linahu.aliuser.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密：AES（密钥为 secret 的 MD5），结果 Base64
 */
public class CryptoUtil {

    public static String encrypt(String content, String secret) throws Exception {
        // An MD5 digest is always 16 bytes, so the key is AES-128 whatever the length of the
        // secret.
        byte[] key = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
