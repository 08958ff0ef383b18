// Stand-in for AndroidX's ViewCompat under a plain name, on the framework's insets like S.X_2.
package insets;

import android.view.View;

public class WindowInsetsHelper extends S.X_2 {

    public interface InsetsListener {
        InsetsListenerResult apply(View view, InsetsListenerResult insets);
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        x0(view, (v, insets) -> listener.apply(v, new InsetsListenerResult(insets.toWindowInsets())));
    }
}
