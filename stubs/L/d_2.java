// Stand-in for AndroidX's RoundedBitmapDrawableFactory (shortened name).
package L;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class d_2 {

    /** create */
    public static c_2 a(Resources resources, Bitmap bitmap) {
        return new c_2(resources, bitmap);
    }
}
