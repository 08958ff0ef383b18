// Stand-in for AndroidX Security's MasterKey (shortened names). Nothing is encrypted here: see x0.a_2.
package x0;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class b_2 {

    /** KeyScheme */
    public enum b_3 {
        AES256_GCM
    }

    /** MasterKey.Builder */
    public static class a_2 {

        public a_2(Context context) {
        }

        /** setKeyScheme */
        public a_2 b(b_3 scheme) {
            return this;
        }

        /** build */
        public b_2 a() throws GeneralSecurityException, IOException {
            return new b_2();
        }
    }
}
