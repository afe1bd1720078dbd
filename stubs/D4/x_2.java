// Stand-in for firebase-auth FirebearStorageCryptoHelper: its keyset is an AES-256-GCM key kept in SharedPreferences.
package D4;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.internal.firebase_auth_api.P1_2;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class x_2 implements P1_2 {
    private static final HashMap<String, x_2> instances = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    public final x_2 b;
    private final SecretKeySpec key;

    private x_2(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.auth.api.crypto." + name, 0);
        String stored = prefs.getString("StorageCryptoKeyset", null);
        byte[] raw;
        // The raw AES key is kept Base64 in SharedPreferences, while the library stores a Tink
        // keyset encrypted under an Android Keystore master key.
        if (stored == null) {
            raw = new byte[32];
            random.nextBytes(raw);
            prefs.edit().putString("StorageCryptoKeyset", Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
        } else {
            raw = Base64.decode(stored, Base64.NO_WRAP);
        }
        key = new SecretKeySpec(raw, "AES");
        b = this;
    }

    public static synchronized x_2 a(Context context, String name) {
        x_2 helper = instances.get(name);
        if (helper == null) {
            helper = new x_2(context, name);
            instances.put(name, helper);
        }
        return helper;
    }

    public x_2 t() { return this; }

    public Object o(Object config, Class<?> type) { return type.cast(this); }

    private Cipher cipher(int mode, byte[] iv, byte[] ad) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, key, new GCMParameterSpec(128, iv));
        if (ad != null) c.updateAAD(ad);
        return c;
    }

    @Override
    public byte[] c(byte[] plaintext, byte[] ad) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, iv, ad).doFinal(plaintext);
        // Output is the IV followed by ciphertext and tag, without the five-byte key prefix Tink
        // puts before its AEAD ciphertexts.
        byte[] out = new byte[12 + body.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(body, 0, out, 12, body.length);
        return out;
    }

    @Override
    public byte[] b(byte[] ciphertext, byte[] ad) throws GeneralSecurityException {
        if (ciphertext.length < 28) throw new GeneralSecurityException("ciphertext too short");
        byte[] iv = new byte[12];
        System.arraycopy(ciphertext, 0, iv, 0, 12);
        return cipher(Cipher.DECRYPT_MODE, iv, ad).doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
