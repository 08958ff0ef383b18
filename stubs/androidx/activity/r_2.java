// Stand-in for AndroidX's EdgeToEdge (shortened name): the window draws behind the system bars.
package androidx.activity;

import android.app.Activity;

public class r_2 {

    /** enable */
    public static void a(Activity activity) {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
