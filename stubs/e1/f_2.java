// Stand-in for Google Play services' GoogleApiAvailability (shortened name): the sign-in stand-in is always there.
package e1;

import android.content.Context;

public class f_2 {

    private static final f_2 instance = new f_2();

    /** getInstance */
    public static f_2 f() {
        return instance;
    }

    /** isGooglePlayServicesAvailable: 0 is SUCCESS */
    public int g(Context context) {
        return 0;
    }
}
