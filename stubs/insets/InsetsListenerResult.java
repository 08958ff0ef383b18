// Stand-in for AndroidX's WindowInsetsCompat under a plain name: the same insets as S.x0_2.
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import S.x0_2;
import graphics.SystemBarInsets;

public class InsetsListenerResult extends x0_2 {

    public static final InsetsListenerResult CONSUMED = new InsetsListenerResult(WindowInsets.CONSUMED);

    public InsetsListenerResult(WindowInsets insets) {
        super(insets);
    }

    public SystemBarInsets getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new SystemBarInsets(i.left, i.top, i.right, i.bottom);
    }

    public static class Type extends x0_2.m_2 {

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int systemBars() {
            return e();
        }

        public static int navigationBars() {
            return d();
        }
    }
}
