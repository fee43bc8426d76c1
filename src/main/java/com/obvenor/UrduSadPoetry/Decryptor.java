/*
 * Undoes ConfigServer.encrypt. The hex text is turned back into bytes two digits at a time, then
 * AES/CBC is decrypted with the same key and IV strings the server holds. The result is the
 * server's URL-encoded text as UTF-8 bytes, not decoded JSON.
 */
package com.obvenor.UrduSadPoetry;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the config protocol's encoding: hex text of bytes encrypted with AES/CBC/PKCS5Padding under
 * the app's key and IV. Text that does not decrypt throws.
 */
public class Decryptor {
    private static final String KEY = "Ud5Pq8Xr2Lw7Nc4T";
    private static final String IV = "h3Vz9Km6Bq1Rt8Ys";

    public byte[] decrypt(String hex) throws Exception {
        // An odd-length string drops its last digit; a non-hex pair such as "0g" throws
        // NumberFormatException.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher.doFinal(data);
    }
}
