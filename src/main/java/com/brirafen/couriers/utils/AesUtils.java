/*
 * Decrypts Base64 AES text with a key read from a system property. Blank content, a missing key or
 * any decryption error gives null.
 */
package com.brirafen.couriers.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密（AES/ECB/PKCS5Padding，密文为 Base64）。
 * 密钥取自系统属性 {@value #KEY_PROPERTY}（16/24/32 字节 UTF-8），未设置时解密失败。
 */
public class AesUtils {
    public static final String KEY_PROPERTY = "courier.aes.key";

    /** 解密失败（含未配置密钥）返回 null */
    public static String decrypt(String content) {
        // The property is read on every call, so it can be set after this class loads.
        String key = System.getProperty(KEY_PROPERTY);
        if (StringUtils.isNull(content) || StringUtils.isNull(key)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // trim drops surrounding whitespace before decoding. A wrong key or bad padding makes
            // doFinal throw, and the catch turns that into null.
            byte[] plain = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
