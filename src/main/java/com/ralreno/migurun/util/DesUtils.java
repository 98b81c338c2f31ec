/*
 * Turns text into DES ciphertext written as lowercase hex, and back again. The constructor builds
 * one key from a fixed constant and prepares one Cipher for each direction, and every later call
 * reuses these. doFinal returns each Cipher to its initialized state, so calls can follow one
 * another on the same instance.
 */
package com.ralreno.migurun.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密：请求和返回的内容以十六进制文本传输
 */
public class DesUtils {

    private static final String DEFAULT_KEY = "sportMsc";

    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    public DesUtils() throws Exception {
        // DESKeySpec uses the first 8 bytes of the key material and throws if there are fewer.
        SecretKey key = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8)));
        encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * 加密
     */
    public String encrypt(String str) throws Exception {
        byte[] bytes = encryptCipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0..255, so byte -1 prints as ff and each
            // byte always takes exactly two characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 解密
     */
    public String decrypt(String str) throws Exception {
        // Two hex characters make one byte. An odd-length input silently drops its last character,
        // a non-hex pair throws NumberFormatException, and bad padding makes doFinal throw.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(decryptCipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
