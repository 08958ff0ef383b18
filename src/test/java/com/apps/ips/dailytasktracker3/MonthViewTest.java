/*
 * Checks the monthly history screen for one task. Completion data for this month and the previous
 * one is stored for -k1, and MonthView opens on this month. The bottom bar's backward and forward
 * items then move between months and refuse to go past the current one.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;


@RunWith(RobolectricTestRunner.class)
public class MonthViewTest {

    @Test
    public void showsTheTaskMonthAndItsCompletionAndMovesByMonth() {
        TestData.signIn("ann@example.com");
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // Keys take Calendar.MONTH, which counts from 0, so the month part is one less than the
        // calendar month number.
        TestData.put("data/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/-k1", TestData.month(now.getActualMaximum(Calendar.DAY_OF_MONTH), "Y", "Y", "N", "E"));
        // Four entries N, Y, Y, Y, three of them Y, which matches the 75% shown for that month.
        TestData.put("data/" + before.get(Calendar.YEAR) + "-" + before.get(Calendar.MONTH) + "/-k1", TestData.month(before.getActualMaximum(Calendar.DAY_OF_MONTH), "N", "Y", "Y", "Y"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthView.class)
                .putExtra("scale", 2f).putExtra("taskId", "-k1").putExtra("taskName", "Run")
                .putExtra("taskDays", new boolean[]{true, true, true, true, true, true, true});
        MonthView view = Robolectric.buildActivity(MonthView.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // Expected headers are built with the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        assertEquals("Run", view.taskTxt.getText().toString());
        assertEquals(format.format(now.getTime()), view.monthYearTxt.getText().toString());
        assertEquals("66%", view.completionTxt.getText().toString());

        BottomNavigationView bar = view.findViewById(R.id.bottomNavigation);
        TestData.navigate(bar, R.id.menu_backward);
        assertEquals(format.format(before.getTime()), view.monthYearTxt.getText().toString());
        assertEquals("75%", view.completionTxt.getText().toString());

        TestData.navigate(bar, R.id.menu_forward);
        assertEquals(format.format(now.getTime()), view.monthYearTxt.getText().toString());
        // A second forward from the current month is refused with a dialog, and the header does
        // not move.
        TestData.navigate(bar, R.id.menu_forward);
        assertEquals(view.getString(R.string.cantGoToFutureMonthly), TestData.alertMessage());
        assertEquals(format.format(now.getTime()), view.monthYearTxt.getText().toString());
    }
}
