// Stand-in for AppCompat's AppCompatActivity (shortened name) on the framework Activity: the Toolbar becomes the
// framework action bar, and Back goes to the callbacks added to its dispatcher.
package g;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class b_2 extends Activity {

    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    /** setSupportActionBar */
    public void v0(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public ActionBar m0() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** getSupportFragmentManager */
    public FragmentManager e0() {
        return getFragmentManager();
    }

    /** getOnBackPressedDispatcher */
    public OnBackPressedDispatcher d() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.handle()) super.onBackPressed();
    }
}
