/*
 * Tests the percent chart screen in both of its modes. In daily mode it draws one bar per day of
 * the shown month, each the share of "Y" statuses among the tasks scheduled on that weekday, and
 * its bottom navigation moves a month at a time without passing the current month. In monthly mode
 * it draws one bar per month of the current year, up to this one, from the stored monthly
 * statuses. Each test signs in and loads the default categories first.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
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
public class DailyPercentChartTest {

    @Before
    public void signIn() {
        TestData.signIn("ann@example.com");
        TestData.defaultCategories();
    }

    /**
     * Scale 2 fixes the pixel sizes checked below, and idling the looper lets data loaded after
     * setup draw the bars.
     */
    private static DailyPercentChart open(String mode, Calendar date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyPercentChart.class)
                .putExtra("scale", 2f).putExtra("mode", mode).putExtra("date", date.getTimeInMillis());
        DailyPercentChart chart = Robolectric.buildActivity(DailyPercentChart.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chart;
    }

    /** A bar's height: at scale 2, 8 px a percent on the daily chart and 7 px on the monthly one. */
    private static int height(DailyPercentChart chart, int bar) {
        // The chart's first child holds one child per bar, and each bar's first child is the
        // TextView whose minimum height carries the percentage.
        ViewGroup bars = (ViewGroup) chart.chartContainer.getChildAt(0);
        return ((TextView) ((ViewGroup) bars.getChildAt(bar)).getChildAt(0)).getMinHeight();
    }

    /**
     * Weekday flags use index 0 for Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private static TaskItem task(String key, boolean[] days) {
        TaskItem item = new TaskItem(key, key);
        item.weekDays = days;
        GlobalVar.dailyTasks.add(item);
        return item;
    }

    @Test
    public void dailyBarsCountYesAmongScheduledTasksAndMoveByMonth() {
        Calendar month = Calendar.getInstance();
        // Last month is used so every day is in the past and its length fixes the bar count.
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean[] notOnTheFirst = {true, true, true, true, true, true, true};
        // Task -b is off on the 1st's weekday, so day 1 counts -a alone and its Y gives 100%. Day
        // 2 has a Y and an N, 50%; day 3 has E and N, no Y, yet its bar is 8 px, one percent high.
        notOnTheFirst[month.get(Calendar.DAY_OF_WEEK) - 1] = false;
        task("-a", new boolean[]{true, true, true, true, true, true, true});
        task("-b", notOnTheFirst);
        // Months in the path are Calendar's zero-based values, so January is 0.
        String path = "data/" + month.get(Calendar.YEAR) + "-" + month.get(Calendar.MONTH) + "/";
        TestData.put(path + "-a", TestData.month(days, "Y", "N", "E"));
        TestData.put(path + "-b", TestData.month(days, "N", "Y", "N"));

        DailyPercentChart chart = open("daily", month);
        assertEquals(days, ((ViewGroup) chart.chartContainer.getChildAt(0)).getChildCount());
        assertEquals(100 * 8, height(chart, 0));
        assertEquals(50 * 8, height(chart, 1));
        assertEquals(8, height(chart, 2));

        BottomNavigationView bar = chart.findViewById(R.id.bottom_nav);
        // Next from last month reaches the current month; a second Next is refused with the
        // cantGoToFutureDaily alert.
        TestData.navigate(bar, R.id.nav_next);
        SimpleDateFormat label = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        assertEquals(label.format(Calendar.getInstance().getTime()), chart.monthLabel.getText().toString());
        TestData.navigate(bar, R.id.nav_next);
        assertEquals(chart.getString(R.string.cantGoToFutureDaily), TestData.alertMessage());
        TestData.navigate(bar, R.id.nav_previous);
        assertEquals(label.format(month.getTime()), chart.monthLabel.getText().toString());
        Calendar now = Calendar.getInstance();
        // Writing the current month's data leaves bar 0 at 100%, since the chart still shows last
        // month, so only the shown month redraws it.
        TestData.put("data/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/-a", TestData.month(31, "N"));
        assertEquals(100 * 8, height(chart, 0));
    }

    @Test
    public void monthlyBarsComeFromTheYearsMonthlyData() {
        Calendar now = Calendar.getInstance();
        GlobalVar.monthlyTasks.add(new Category2("-m1", "Rent"));
        GlobalVar.monthlyTasks.add(new Category2("-m2", "Water"));
        // One Y and one N for January give 50%, drawn at 7 px a percent, 350 px.
        TestData.put("monthlyData/" + now.get(Calendar.YEAR) + "/-m1/0", "Y");
        TestData.put("monthlyData/" + now.get(Calendar.YEAR) + "/-m2/0", "N");

        DailyPercentChart chart = open("monthly", now);
        // One bar per month from January through the current one.
        assertEquals(now.get(Calendar.MONTH) + 1, ((ViewGroup) chart.chartContainer.getChildAt(0)).getChildCount());
        assertEquals(50 * 7, height(chart, 0));
    }
}
