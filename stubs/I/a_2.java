// Stand-in for AndroidX's ContextCompat (shortened name).
package I;

import android.content.Context;

public class a_2 {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
