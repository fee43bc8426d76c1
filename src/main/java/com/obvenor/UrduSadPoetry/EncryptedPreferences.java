/*
 * Stores string pairs in a private SharedPreferences file. Values are always AES/CBC encrypted and
 * Base64 encoded, and keys are AES/ECB encrypted when enabled. A single key, the SHA-256 digest of
 * the password, drives all three ciphers; they are created and initialised once in the constructor
 * and reused for every call. put and get both pass the key through encryptKey, so lookups match
 * the stored names, and failures surface as CryptoException.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences {

    /**
     * doFinal returns the cipher to its initialised state, which lets each Cipher field be reused
     * for the next value.
     */
    private static byte[] doCipher(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    private final SharedPreferences prefs;

    private final Cipher encryptCipher;

    private final Cipher keyCipher;
    private final Cipher decryptCipher;
    /**
     * When false, keys are stored as given; values are still encrypted.
     */
    private final boolean encryptionEnabled;

    public EncryptedPreferences(Context context, String prefsFile, String passwd,
                                boolean encryptionEnabled) {
        try {

            // The ciphers must exist before initCiphers runs, because createIv reads
            // encryptCipher's block size.
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            initCiphers(passwd);
            prefs = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
            this.encryptionEnabled = encryptionEnabled;
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }

    }

    private void putEncrypted(String key, String value) {
        String encryptedVal = encryptValue(value, encryptCipher);
        prefs.edit().putString(key, encryptedVal).commit();

    }

    /**
     * ECB takes no IV, so the same key and password always give the same output, and the stored
     * name stays the same between put and get.
     */
    private String encryptKey(String key) {

        return encryptionEnabled ? encryptValue(key, keyCipher) : key;

    }

    protected String encryptValue(String value, Cipher cipher) {
        byte[] bytes;
        try {
            bytes = doCipher(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);

    }

    protected IvParameterSpec createIv() {

        byte[] iv = new byte[encryptCipher.getBlockSize()];
        // Takes the first block-size bytes (16 for AES) of a constant, so values written in one
        // run can be decrypted in a later one.
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected void initCiphers(String passwd) throws UnsupportedEncodingException,

            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException {
        IvParameterSpec iv = createIv();
        SecretKeySpec key = createKey(passwd);
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
        keyCipher.init(Cipher.ENCRYPT_MODE, key);

    }

    /**
     * A null value deletes the entry instead of storing it; commit writes synchronously.
     */
    public void put(String key, String value) {
        if (value == null) {

            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            putEncrypted(encryptKey(key), value);
        }

    }

    /**
     * SHA-256 always yields 32 bytes, so any password becomes a 256-bit AES key.
     */
    protected SecretKeySpec createKey(String passwd)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] key = sha256(passwd);

        return new SecretKeySpec(key, "AES/CBC/PKCS5Padding");
    }

    protected byte[] sha256(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(password.getBytes("UTF-8"));
    }

    /**
     * Returns null when the entry is absent; the empty default is never read because contains is
     * checked first. Stored data that fails to decrypt throws CryptoException.
     */
    public String get(String key) {
        if (prefs.contains(encryptKey(key))) {
            return decryptValue(prefs.getString(encryptKey(key), ""));
        }
        return null;
    }

    protected String decryptValue(String securedEncodedValue) {

        byte[] encryptedVal = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
        byte[] value = doCipher(decryptCipher, encryptedVal);
        try {
            return new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }

    }

}
