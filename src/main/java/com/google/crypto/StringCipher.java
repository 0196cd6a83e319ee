/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding and returns the raw ciphertext
 * bytes.
 */
package com.google.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of a string with a 16-character key and IV.
 */
public final class StringCipher {
    public final int kind;

    public StringCipher(int kind) {
        this.kind = kind;
    }

    public byte[] encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES needs the key to give 16, 24 or 32 bytes and the IV exactly 16, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        // Padding always adds 1 to 16 bytes, so an empty string gives 16 bytes of ciphertext.
        return cipher.doFinal(text.getBytes("UTF-8"));
    }
}
