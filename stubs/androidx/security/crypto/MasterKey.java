// Stand-in for AndroidX Security's MasterKey. Nothing is encrypted here: see EncryptedSharedPreferences.
package androidx.security.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class MasterKey {

    public enum KeyScheme {
        AES256_GCM
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme scheme) {
            return this;
        }

        /**
         * Makes no key; AndroidX creates one in Android Keystore.
         */
        public MasterKey build() throws GeneralSecurityException, IOException {
            return new MasterKey();
        }
    }
}
