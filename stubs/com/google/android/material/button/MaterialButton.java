// Stand-in for Material Components' MaterialButton on the framework Button: an icon beside or above its text.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {

    public static final int ICON_GRAVITY_TEXT_START = 2;
    public static final int ICON_GRAVITY_TEXT_TOP = 32;

    private Drawable icon;
    private int iconGravity = ICON_GRAVITY_TEXT_START;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        showIcon();
    }

    public void setIconGravity(int gravity) {
        iconGravity = gravity;
        showIcon();
    }

    private void showIcon() {
        // Only TEXT_TOP goes above; TOP and END also end up at the start, unlike Material.
        boolean top = iconGravity == ICON_GRAVITY_TEXT_TOP;
        setCompoundDrawablesRelativeWithIntrinsicBounds(top ? null : icon, top ? icon : null, null, null);
    }
}
