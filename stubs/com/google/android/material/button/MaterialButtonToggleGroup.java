// Stand-in for Material Components' MaterialButtonToggleGroup: a row of buttons of which one is checked; a click
// or check(id) checks a button, shows it on a light blue fill, and tells the listeners.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialButtonToggleGroup extends LinearLayout {

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    private final List<OnButtonCheckedListener> listeners = new ArrayList<>();
    private int checkedId = View.NO_ID;
    private boolean selectionRequired;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            if (v.getId() != checkedId) check(v.getId());
            else if (!selectionRequired) check(View.NO_ID);
        });
    }

    /**
     * Ignored: the group is always single-selection, whereas Material's default allows several
     * checked buttons.
     */
    public void setSingleSelection(boolean single) {
    }

    public void setSelectionRequired(boolean required) {
        selectionRequired = required;
    }

    public int getCheckedButtonId() {
        return checkedId;
    }

    /** The only checked button from now on */
    public void check(int id) {
        if (id == checkedId) return;
        int previous = checkedId;
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == id);
            getChildAt(i).setBackgroundColor(getChildAt(i).getId() == id ? 0xFFBBDEFB : Color.TRANSPARENT);
        }
        for (OnButtonCheckedListener listener : new ArrayList<>(listeners)) {
            if (previous != View.NO_ID) listener.onButtonChecked(this, previous, false);
            if (id != View.NO_ID) listener.onButtonChecked(this, id, true);
        }
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }
}
