// Stand-in for AppCompat's AppCompatActivity on the framework Activity: the Toolbar becomes the framework action
// bar, and Back goes to the callbacks added to its dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.handle()) super.onBackPressed();
    }
}
