/*
 * Turns a byte array into its MD5 hash written as 32 lowercase hex characters, two per digest
 * byte; a failed algorithm lookup is rethrown as an unchecked exception.
 */
package com.pellemex.linzhilin.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，返回32位小写十六进制字符串（签名时由调用方转大写）
 */
class DigestUtil {

    static String digest(byte[] data) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(md5.length * 2);
            for (byte b : md5) {
                // The mask drops the bits that sign extension adds to a byte; byte 0xA5 gives a
                // high nibble of 10, written 'a', then a low nibble of 5.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
