// Stand-in for Material Components' NavigationBarView under a plain name: its listener is a Y1.e_2.c_2.
package navigation;

import android.view.MenuItem;

public class NavigationBar {

    public interface OnItemSelectedListener extends Y1.e_2.c_2 {

        boolean onNavigationItemSelected(MenuItem item);

        @Override
        default boolean a(MenuItem item) {
            return onNavigationItemSelected(item);
        }
    }
}
