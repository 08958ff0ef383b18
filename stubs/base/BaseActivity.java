// Stand-in for AppCompat's AppCompatActivity under its plain member names: the same activity as g.b_2.
package base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends g.b_2 {

    public void setSupportActionBar(Toolbar toolbar) {
        v0(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return m0();
    }
}
