// Stand-in for AndroidX Security's EncryptedSharedPreferences (shortened names): hands on to plain
// SharedPreferences, unencrypted.
package x0;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class a_2 {

    /** PrefKeyEncryptionScheme */
    public enum c_2 {
        AES256_SIV
    }

    /** PrefValueEncryptionScheme */
    public enum d_2 {
        AES256_GCM
    }

    /** create */
    public static SharedPreferences a(Context context, String name, b_2 masterKey, c_2 keyScheme, d_2 valueScheme)
            throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
