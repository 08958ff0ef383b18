// Stand-in for Material Components' MaterialTimePicker (shortened name, with its Builder d_3): a dialog fragment
// showing the framework's TimePickerDialog; setting a time tells the positive-button listeners.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private final List<View.OnClickListener> positive = new ArrayList<>();
    private int hour;
    private int minute;
    private boolean clock24;
    private CharSequence title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), this, hour, minute, clock24);
        dialog.setTitle(title);
        return dialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        hour = hourOfDay;
        minute = minuteOfHour;
        for (View.OnClickListener listener : positive) listener.onClick(view);
    }

    /** addOnPositiveButtonClickListener */
    public boolean b2(View.OnClickListener listener) {
        return positive.add(listener);
    }

    /** getHour */
    public int d2() {
        return hour;
    }

    /** getMinute */
    public int e2() {
        return minute;
    }

    /** show */
    public void S1(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** MaterialTimePicker.Builder */
    public static class d_3 {

        private final d_2 picker = new d_2();

        /** setTimeFormat: 0 is the 12-hour clock, 1 the 24-hour one */
        public d_3 m(int format) {
            picker.clock24 = format == 1;
            return this;
        }

        /** setTitleText */
        public d_3 n(CharSequence title) {
            picker.title = title;
            return this;
        }

        /** setHour */
        public d_3 k(int hour) {
            picker.hour = hour;
            return this;
        }

        /** setMinute */
        public d_3 l(int minute) {
            picker.minute = minute;
            return this;
        }

        /** build */
        public d_2 j() {
            return picker;
        }
    }
}
