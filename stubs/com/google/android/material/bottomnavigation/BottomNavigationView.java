// Stand-in for Material Components' BottomNavigationView: the navigation bar of Y1.e_2.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

public class BottomNavigationView extends Y1.e_2 {

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
