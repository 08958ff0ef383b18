// Stand-in for AppCompat's AppCompatResources (shortened name).
package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    /** getDrawable */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
