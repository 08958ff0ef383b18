// Stand-in for Material Components' MaterialCheckBox (shortened name): the framework CheckBox.
package L1;

import android.content.Context;
import android.widget.CheckBox;

public class a_2 extends CheckBox {

    public a_2(Context context) {
        super(context);
    }
}
