// Stand-in for Material Components' MaterialTimePicker and its Builder: a dialog fragment
// showing the framework's TimePickerDialog; setting a time tells the positive-button listeners.
package com.google.android.material.timepicker;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the framework TimePickerDialog inside a framework DialogFragment, unlike the library,
 * whose picker is an AndroidX fragment with its own clock view.
 */
public class MaterialTimePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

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

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positive.add(listener);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public static class Builder {

        private final MaterialTimePicker picker = new MaterialTimePicker();

        /** 0 is the 12-hour clock, 1 the 24-hour one */
        public Builder setTimeFormat(int format) {
            picker.clock24 = format == 1;
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            picker.title = title;
            return this;
        }

        public Builder setHour(int hour) {
            picker.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            picker.minute = minute;
            return this;
        }

        public MaterialTimePicker build() {
            // Returns the same picker on every call, where the library builds a new one each time.
            return picker;
        }
    }
}
