/*
 * AES in CBC mode with PKCS7 padding, using the key string's bytes as the key and a fixed 16-byte
 * IV that both directions share. encryptBase64 and decryptBase64 add Base64 around the cipher and
 * turn any exception into null, so callers must check for null.
 */
package com.df.tdf.uis.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密实现类
 */
public class DFCrypto {
    /**
     * aes加密，未实现，始终返回null
     */
    public static byte[] aesEncrypt(String content, String key) {
        return null;
    }

    /**
     * AES解密
     */
    public static byte[] aesDecode(byte[] content, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The key bytes must number 16, 24 or 32, or init throws InvalidKeyException; for an ASCII
        // key this equals its length in characters.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // The IV must be exactly 16 bytes, one AES block, and must equal the one encryptBase64
        // uses, or the first block decrypts wrongly.
        IvParameterSpec iv = new IvParameterSpec("4DrTz8sdwhWl5u7a".getBytes("UTF-8"));//使用CBC模式，需要一个向量iv
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // doFinal throws BadPaddingException when the key is wrong or the data is damaged.
        return cipher.doFinal(content);
    }

    //生成key
    private static SecretKey generateKey(String seed) throws NoSuchAlgorithmException {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", Security.getProvider("SUN"));
        random.setSeed(seed.getBytes());
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(random);
        return kgen.generateKey();
    }

    // 解密
    public static String decryptBase64(String content, String key) {
        try {
            // Base64.DEFAULT decoding skips the line breaks that DEFAULT encoding inserts.
            byte[] bytes = aesDecode(Base64.decode(content, Base64.DEFAULT), key);
            return null == bytes ? null : new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Bad Base64, a bad key and bad padding all end here as null.
            return null;
        }
    }

    // 加密
    public static String encryptBase64(String content, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec("4DrTz8sdwhWl5u7a".getBytes());//使用CBC模式，需要一个向量iv
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes("UTF-8"));
            // DEFAULT output contains line breaks, including a trailing newline.
            String rdnt = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return rdnt;//BASE64转码
        } catch (Exception e) {
            return null;
        }
    }


}
