/*
 * Builds a login signature by hashing timestamp and userId with SHA-256.
 */
package com.project.bhpolice.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaEncryptUtil {

    /**
     * 登录签名：timestamp + userId 的 SHA-256 十六进制串
     */
    public static String convertSignature(String timestamp, String userId) {
        try {
            // The two strings are joined with no separator and encoded as UTF-8; a null argument
            // joins as the text null.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((timestamp + userId).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte give a 64-character result.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
