// Stand-in for AppCompat's AlertDialog (shortened name, with its Builder a_3): the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class a_2 extends android.app.AlertDialog {

    protected a_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder */
    public static class a_3 {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private boolean cancelable = true;
        private CharSequence positive;
        private CharSequence negative;
        private DialogInterface.OnClickListener onPositive;
        private DialogInterface.OnClickListener onNegative;

        public a_3(Context context) {
            this.context = context;
        }

        /** setTitle */
        public a_3 l(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage */
        public a_3 g(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setView */
        public a_3 m(View view) {
            this.view = view;
            return this;
        }

        /** setCancelable */
        public a_3 d(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setPositiveButton */
        public a_3 j(CharSequence text, DialogInterface.OnClickListener listener) {
            positive = text;
            onPositive = listener;
            return this;
        }

        /** setNegativeButton */
        public a_3 h(CharSequence text, DialogInterface.OnClickListener listener) {
            negative = text;
            onNegative = listener;
            return this;
        }

        /** create */
        public a_2 a() {
            a_2 dialog = new a_2(context);
            dialog.setTitle(title);
            if (message != null) dialog.setMessage(message);
            if (view != null) dialog.setView(view);
            dialog.setCancelable(cancelable);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, onPositive);
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, onNegative);
            return dialog;
        }

        /** show */
        public a_2 n() {
            a_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
