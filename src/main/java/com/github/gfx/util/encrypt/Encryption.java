/*
 * Encrypts and decrypts strings with one Cipher and a 16-byte key. Encryption lets the cipher pick
 * a fresh IV on each call and returns Base64 of the IV followed by the ciphertext. Decryption
 * reverses this: it decodes the Base64, uses the first 16 bytes as the IV and deciphers the rest.
 * Failures inside the cipher calls come back wrapped in the nested runtime exception types.
 */
package com.github.gfx.util.encrypt;

import android.annotation.SuppressLint;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("Assert")
public class Encryption {

    private static final Charset charset = Charset.forName("UTF-8");

    private final SecretKeySpec secretKey;

    private final Cipher cipher;

    @Deprecated
    public Encryption(@NonNull String password) {
        // The password's UTF-8 bytes must total exactly 16. Sixteen ASCII characters pass, but
        // sixteen characters with any non-ASCII character give more bytes and throw.
        this(Encryption.createCipher(), password.getBytes(Encryption.charset));
    }

    public Encryption(@NonNull Cipher cipher, @NonNull byte[] password) {
        this(cipher, Encryption.createSecretKey(cipher, password));
    }

    public Encryption(@NonNull Cipher cipher, @NonNull SecretKeySpec secretKey) {
        this.cipher = cipher;
        this.secretKey = secretKey;
    }

    @NonNull
    private static SecretKeySpec createSecretKey(@NonNull Cipher cipher, @NonNull byte[] password) {
        // The key must be exactly 16 bytes. A length of 15 or 17 throws IllegalArgumentException,
        // and the message reports the actual length.
        if (password.length < 16) {
            throw new IllegalArgumentException("private key is too short. Expected=16 but got=" + password.length);
        } else if (password.length > 16) {
            throw new IllegalArgumentException("private key is too long. Expected=16 but got=" + password.length);
        }

        return new SecretKeySpec(password, cipher.getAlgorithm());
    }

    @NonNull
    @Deprecated
    public static Cipher createCipher() {
        try {
            return Cipher.getInstance("AES/CTR/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // The checked lookup failures are rethrown as AssertionError.
            throw new AssertionError(e);
        }
    }

    @NonNull
    public String decrypt(@NonNull String input) {
        byte[] cipherData = Base64.decode(input.getBytes(charset), Base64.NO_WRAP);
        byte[] planeData;

        try {
            // The first 16 bytes hold the IV
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(cipherData, 0, 16));
            planeData = cipher.doFinal(cipherData, 16, cipherData.length - 16);
        } catch (Exception e) {
            throw new UnexpectedDecryptionStateException(e);
        }

        return new String(planeData, charset);
    }

    @NonNull
    public String encrypt(@NonNull String input) {
        byte[] cipherData;

        try {
            // No IV is passed, so the cipher generates one, which is read back after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            cipherData = cipher.doFinal(input.getBytes(charset));
        } catch (Exception e) {
            throw new UnexpectedEncryptionStateException(e);
        }

        byte[] iv = cipher.getIV();

        // For a 16-byte IV and 5 cipher bytes, the output is 21 bytes: the IV first, then the
        // cipher bytes. decrypt relies on this order.
        byte[] output = new byte[iv.length + cipherData.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(cipherData, 0, output, iv.length, cipherData.length);

        return Base64.encodeToString(output, Base64.NO_WRAP);
    }

    public class UnexpectedDecryptionStateException extends Encryption.UnexpectedStateException {
        public UnexpectedDecryptionStateException(Throwable e) {
            super(e);
        }
    }

    public class UnexpectedEncryptionStateException extends Encryption.UnexpectedStateException {
        public UnexpectedEncryptionStateException(Throwable e) {
            super(e);
        }
    }

    /**
     * This is the common parent of both wrappers, so one catch handles either failure.
     */
    public class UnexpectedStateException extends RuntimeException {
        public UnexpectedStateException(Throwable e) {
            super(e);
        }
    }
}
