// Stand-in for Material Components' ExtendedFloatingActionButton: a MaterialButton with an icon and a label.
package com.google.android.material.floatingactionbutton;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }
}
