// Stand-in for AndroidX's ViewCompat (shortened name): the listener gets the framework's insets.
package S;

import android.view.View;

public class X_2 {

    /** OnApplyWindowInsetsListener */
    public interface Listener {
        x0_2 apply(View view, x0_2 insets);
    }

    /** setOnApplyWindowInsetsListener */
    public static void x0(View view, Listener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            x0_2 result = listener.apply(v, new x0_2(insets));
            return result.toWindowInsets();
        });
    }
}
