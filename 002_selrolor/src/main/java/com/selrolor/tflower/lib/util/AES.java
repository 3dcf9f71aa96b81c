package com.selrolor.tflower.lib.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/ECB/PKCS5Padding. The key is the UTF-8 bytes of the given text, padded with zero bytes
 * (or cut) to 16 bytes; the result is the Base64 text (no line breaks) of the cipher bytes.
 */
public class AES {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 16), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
