/*
 * Seals and opens strings with AES-GCM under one 256-bit key, loaded from or first created in a
 * private preferences file named keyName. encrypt puts a fresh random IV before the ciphertext and
 * tag and Base64-encodes the whole; decrypt splits that layout apart again. A value opens only
 * under the key that sealed it.
 */
package ads.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the vault's values with AES-GCM under a key kept in the app's own preferences. */
public final class ValueCipher {
    private static final int IV_SIZE = 12;

    private final SecretKey key;

    public ValueCipher(Context context, String keyName) {
        SharedPreferences prefs = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        String stored = prefs.getString("key", null);
        // Reusing the stored key lets values sealed in earlier runs still decrypt.
        if (stored != null) {
            key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        } else {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // apply makes the key readable in this process at once and saves it to disk later.
            prefs.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        }
    }

    public String encrypt(String value) throws Exception {
        byte[] iv = new byte[IV_SIZE];
        // GCM must not repeat an IV under one key, so each call draws a new one.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_SIZE + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_SIZE);
        System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
        // For a 5-byte value, 12 IV bytes, 5 ciphertext bytes and 16 tag bytes make 33, which
        // encode to 44 characters.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws CipherException {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_SIZE));
            return new String(cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, input shorter than the IV, or a failed tag check, as with another key or
            // altered text, all end here.
            throw new CipherException("Could not decrypt value", e);
        }
    }
}
