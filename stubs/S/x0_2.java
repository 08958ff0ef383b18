// Stand-in for AndroidX's WindowInsetsCompat (shortened name), on the framework's WindowInsets.
package S;

import android.graphics.Insets;
import android.view.WindowInsets;

import K.b_2;

public class x0_2 {

    /** CONSUMED */
    public static final x0_2 b = new x0_2(WindowInsets.CONSUMED);

    protected final WindowInsets insets;

    public x0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** getInsets */
    public b_2 f(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new b_2(i.left, i.top, i.right, i.bottom);
    }

    /** WindowInsetsCompat.Type */
    public static class m_2 {

        /** systemBars */
        public static int e() {
            return WindowInsets.Type.systemBars();
        }

        /** navigationBars */
        public static int d() {
            return WindowInsets.Type.navigationBars();
        }
    }
}
