// Stand-in for AppCompat's SwitchCompat (shortened name): the framework Switch.
package n;

import android.content.Context;
import android.widget.Switch;

public class Z extends Switch {

    public Z(Context context) {
        super(context);
    }
}
