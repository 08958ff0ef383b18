// Stand-in for AndroidX's EdgeToEdge: the window draws behind the system bars.
package androidx.activity;

import android.app.Activity;

public class EdgeToEdge {

    public static void enable(Activity activity) {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
