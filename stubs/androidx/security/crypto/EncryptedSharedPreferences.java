// Stand-in for AndroidX Security's EncryptedSharedPreferences: hands on to plain SharedPreferences, unencrypted.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    public static SharedPreferences create(Context context, String name, MasterKey masterKey,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        // masterKey and both schemes are ignored; AndroidX encrypts with them.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
