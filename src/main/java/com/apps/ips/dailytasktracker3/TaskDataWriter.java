/*
 * Removes and rewrites per-user entries in Firebase Realtime Database, on paths built from users/
 * plus the current auth.getUid(). The two save methods take their argument as a child key and
 * remove that child from fixed year and month nodes, with some month ranges tied to the current
 * date. setDayValue reads one month node once and rewrites a comma-joined string of per-day
 * values.
 */
package com.apps.ips.dailytasktracker3;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;

/**
 * Writes JSON strings under paths that all start with users/ plus auth.getUid().
 */
public class TaskDataWriter {

    /**
     * Removes the child named json from monthlyTasks, from monthlyData/2022, and from
     * monthlyNotes/2023-m for each zero-based month m before the current one, e.g. 2023-0 and
     * 2023-1 in March, and none in January.
     */
    public void saveMonthlyData(String json) {

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref2 = database.getReference("users/" + auth.getUid() + "/monthlyTasks");
        ref2.child(json).removeValue();
        ref2 = database.getReference("users/" + auth.getUid() + "/monthlyData/" + "2022");
        ref2.child(json).removeValue();

        Calendar calendar = Calendar.getInstance();
        // January is the first month
        for (int i = 0; i < calendar.get(Calendar.MONTH); i++) {
            ref2 = database.getReference("users/" + auth.getUid() + "/monthlyNotes/" + "2023-" + i);
            ref2.child(json).removeValue();
        }
    }

    /**
     * Removes the child named json from tasks, from data/2021-0 through data/2021-10, and, only
     * when the current year is 2022, from data/2022-m for each month before the current one.
     */
    public void saveYearlyData(String json) {

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref2 = database.getReference("users/" + auth.getUid() + "/tasks");
        ref2.child(json).removeValue();
        for (int i = 0; i < 11; i++) {
            ref2 = database.getReference("users/" + auth.getUid() + "/data/" + "2021-" + i);
            ref2.child(json).removeValue();
        }

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        if (year == 2022) {
            // January is the first month
            for (int i = 0; i < calendar.get(Calendar.MONTH); i++) {
                ref2 = database.getReference("users/" + auth.getUid() + "/data/" + "2022-" + i);
                ref2.child(json).removeValue();
            }
        }
    }

    /**
     * month is zero-based as in Calendar, so February 2024 is node data/2024-1 with 29 days. The
     * stored string starts with " ," and ends with ", ", so split(",") puts day d at index d.
     */
    public void setDayValue(final String key, final int year, final int month, final int day, final String value) {

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        final int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        final DatabaseReference ref = database.getReference("users/" + auth.getUid() + "/data/" + year + "-" + month);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String[] values;
                String s = " ,";
                if (dataSnapshot.child(key).exists()) {
                    Object array = dataSnapshot.child(key).getValue();
                    String string = array.toString();
                    Log.e("DTT", "data: " + string);
                    values = string.split(",");
                    // set value of days month
                    values[day] = value;
                    // Copies days 1..daysInMonth back out of indices 1..daysInMonth, e.g. "
                    // ,a,b,c,..." with day 2 set to y becomes " ,a,y,c,...".
                    for (int d = 0; d < daysInMonth; d++) {
                        s = s + values[d + 1] + ",";
                    }
                    s = s + " ";

                    ref.child(key).setValue(s);

                } else {
                    // Values does not exist add new value @key

                    values = new String[daysInMonth];

                    // A missing key starts every day empty; this array has no leading element,
                    // hence day - 1, so day must lie in 1..daysInMonth.
                    for (int i = 0; i < daysInMonth; i++) values[i] = "";

                    values[day - 1] = value;

                    for (int d = 0; d < daysInMonth; d++) {
                        s = s + values[d] + ",";
                    }
                    s = s + " ";

                    ref.child(key).setValue(s);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }


}
