// Stand-in for Google Play services' SignInButton: a framework Button.
package com.google.android.gms.common;

import android.content.Context;
import android.widget.Button;

public class SignInButton extends Button {

    public SignInButton(Context context) {
        super(context);
        setText("Sign in with Google");
    }

    /** 0 is the standard size */
    public void setSize(int size) {
    }
}
