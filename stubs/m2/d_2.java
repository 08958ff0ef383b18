// Stand-in for Play's in-app review ReviewManagerFactory (shortened name): no store here, so the review flow
// completes without showing anything.
package m2;

import android.content.Context;

public class d_2 {

    /** create */
    public static c_2 a(Context context) {
        return new c_2();
    }
}
