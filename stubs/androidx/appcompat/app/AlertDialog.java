// Stand-in for AppCompat's AlertDialog under its plain name: the same dialog and builder as a_2.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends a_2 {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends a_2.a_3 {

        public Builder(Context context) {
            super(context);
        }
    }
}
