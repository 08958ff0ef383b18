// Stand-in for Google Play services' SignInButton (shortened name): a framework Button.
package e1;

import android.content.Context;
import android.widget.Button;

public class l_2 extends Button {

    public l_2(Context context) {
        super(context);
        setText("Sign in with Google");
    }

    /** 0 is the standard size */
    public void setSize(int size) {
    }
}
