/*
 * Robolectric tests for the daily and monthly widget providers and the boot broadcast, run against
 * a signed-in user's database filled through TestData. Each test stores tasks, then creates
 * widgets through the shadow AppWidgetManager or fires an action. It idles the main looper so
 * pending database and widget work finishes, then reads the rendered views by resource name or the
 * stored values. Record keys use Calendar's zero-based month, and widget rows are read by slot
 * number 1 to 12.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostShadows.Widgets.class)
public class WidgetsTest {

    private Context app;
    private AppWidgetManager widgets;
    /**
     * Today's date, from which the tests build weekday indexes and the year-month keys of stored
     * records.
     */
    private final Calendar now = Calendar.getInstance();
    private final boolean[] everyDay = {true, true, true, true, true, true, true};

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        widgets = AppWidgetManager.getInstance(app);
        TestData.signIn("ann@example.com");
    }

    /**
     * Finds a view by resource name in the view Robolectric holds for that widget id.
     */
    private View view(int id, String name) {
        return shadowOf(widgets).getViewFor(id).findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    /** The texts of the rows shown, from the row containers and text views named prefix + k + suffix. */
    private List<String> rows(int id, String row, String text, String suffix) {
        List<String> shown = new ArrayList<>();
        // A row counts only when its container row + k + suffix is visible, and its text is read
        // from the text name with # replaced by k. So k = 3 with taskstext# reads taskstext3.
        for (int k = 1; k <= 12; k++) {
            if (view(id, row + k + suffix).getVisibility() == View.VISIBLE) shown.add(((TextView) view(id, text.replace("#", "" + k))).getText().toString());
        }
        return shown;
    }

    /**
     * Calls onReceive directly with an explicit intent carrying the action, as a widget button
     * would. It then idles so the database write finishes before the caller asserts.
     */
    private void tap(Object provider, String action) {
        Intent intent = new Intent(app, provider.getClass()).setAction(action);
        if (provider instanceof IncompleteTasksWidgetProvider) ((IncompleteTasksWidgetProvider) provider).onReceive(app, intent);
        else ((IncompleteMonthlyTasksWidgetProvider) provider).onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDailyWidgetListsTodaysUnmarkedTasksAndItsButtonsMarkThem() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the index into the
        // Sunday-first day flags.
        int weekday = now.get(Calendar.DAY_OF_WEEK) - 1;
        boolean[] notToday = everyDay.clone();
        notToday[weekday] = false;
        // There is one slot per day of this month, all blank but today's Y. The record is stored
        // for -a only, so Alpha counts as done today.
        String[] statuses = new String[now.getActualMaximum(Calendar.DAY_OF_MONTH)];
        Arrays.fill(statuses, "");
        statuses[now.get(Calendar.DAY_OF_MONTH) - 1] = "Y";
        // Five tasks are due every day, with Beta alone in category C. Zeta below is due every day
        // except today.
        for (String[] task : new String[][]{{"-a", "Alpha"}, {"-b", "Beta"}, {"-d", "Delta"}, {"-g", "Gamma"}, {"-o", "Omega"}}) {
            TestData.put("tasks/" + task[0], TestData.task(task[1], task[0].equals("-b") ? "C" : "A", -1, false, everyDay));
        }
        TestData.put("tasks/-z", TestData.task("Zeta", "A", -1, false, notToday));
        TestData.put("data/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/-a", TestData.month(statuses.length, statuses));

        // Of the four due, unmarked tasks (Beta, Delta, Gamma, Omega), the widget without the
        // Premium entitlement shows just the first two.
        int free = shadowOf(widgets).createWidget(IncompleteTasksWidgetProvider.class, R.layout.incompletetaskwidget);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Beta", "Delta"), rows(free, "hidden", "taskstext#", ""));

        // With Premium active, a newly created widget lists all four.
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        int id = shadowOf(widgets).createWidget(IncompleteTasksWidgetProvider.class, R.layout.incompletetaskwidget);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Beta", "Delta", "Gamma", "Omega"), rows(id, "hidden", "taskstext#", ""));
        // Beta is in row 1 and in category C, so its box is expected tinted with category2 via
        // SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.category2), PorterDuff.Mode.SRC_ATOP), ((ImageView) view(id, "box1")).getColorFilter());

        IncompleteTasksWidgetProvider provider = new IncompleteTasksWidgetProvider();
        // Row 1 is Beta, so complete1 marks it Y. After the refresh Delta moves up to row 1, so
        // incomplete1 marks Delta N.
        tap(provider, "complete1OnClick");
        tap(provider, "incomplete1OnClick");
        // Splitting keeps the leading blank at index 0, so day d sits at index d; on the 5th that
        // is stored[5].
        String[] stored = TestData.value("data/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/-b").toString().split(",");
        assertEquals("Y", stored[now.get(Calendar.DAY_OF_MONTH)]);
        stored = TestData.value("data/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/-d").toString().split(",");
        assertEquals("N", stored[now.get(Calendar.DAY_OF_MONTH)]);
        assertEquals(Arrays.asList("Gamma", "Omega"), rows(id, "hidden", "taskstext#", ""));
    }

    @Test
    public void theMonthlyWidgetListsUnmarkedTasksAndItsButtonsMarkTheMonth() {
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        // Titles are stored with *! where a comma was, and the widget is expected to show the
        // comma again.
        String[][] tasks = {{"-r", "Rent*! water", "5"}, {"-p", "Power", "12"}, {"-w", "Water", "20"}};
        for (String[] task : tasks) {
            TestData.put("monthlyTasks/" + task[0] + "/title", task[1]);
            TestData.put("monthlyTasks/" + task[0] + "/category", "C");
            TestData.put("monthlyTasks/" + task[0] + "/day", Integer.parseInt(task[2]));
        }
        // Monthly statuses live under monthlyData/<year>/<task>/<zero-based month>.
        String state = "monthlyData/" + now.get(Calendar.YEAR) + "/";
        // Water is already done this month, so it must not be listed.
        TestData.put(state + "-w/" + now.get(Calendar.MONTH), "Y");

        int id = shadowOf(widgets).createWidget(IncompleteMonthlyTasksWidgetProvider.class, R.layout.widget_month);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Rent, water", "Power"), rows(id, "incomplete", "non_repeating_task_name_#_ic", ""));
        // The day is expected padded to two characters, so 5 shows as " 5".
        assertEquals(" 5", ((TextView) view(id, "date1_ic")).getText().toString());

        IncompleteMonthlyTasksWidgetProvider provider = new IncompleteMonthlyTasksWidgetProvider();
        // Row 1 is Rent, so incomplete1 stores N for it. Power then takes row 1, so complete1
        // stores Y for Power.
        tap(provider, "incomplete1OnClick");
        assertEquals("N", TestData.value(state + "-r/" + now.get(Calendar.MONTH)));
        tap(provider, "complete1OnClick");
        assertEquals("Y", TestData.value(state + "-p/" + now.get(Calendar.MONTH)));
        // With nothing left, the single visible row shows the complete_all text.
        assertEquals(Arrays.asList(app.getString(R.string.complete_all)), rows(id, "incomplete", "non_repeating_task_name_#_ic", ""));
    }

    @Test
    public void everyPlacedWidgetShowsItsListOnTheChosenBackground() {
        // commit() writes the preference synchronously, so it is in place before any widget is
        // built.
        app.getSharedPreferences("UserDB", 0).edit().putString("widgetBackground", "transparent").commit();
        TestData.put("tasks/-a", TestData.task("Alpha", "A", -1, false, everyDay));
        TestData.put("monthlyTasks/-r/title", "Rent");
        TestData.put("monthlyTasks/-r/category", "C");
        TestData.put("monthlyTasks/-r/day", 5);

        // Two instances of each widget check that every placed id gets filled, not only the first.
        int[] daily = shadowOf(widgets).createWidgets(IncompleteTasksWidgetProvider.class, R.layout.incompletetaskwidget, 2);
        int[] monthly = shadowOf(widgets).createWidgets(IncompleteMonthlyTasksWidgetProvider.class, R.layout.widget_month, 2);
        ShadowLooper.idleMainLooper();
        for (int id : daily) {
            assertEquals(Arrays.asList("Alpha"), rows(id, "hidden", "taskstext#", ""));
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) view(id, "largewidgetcolor").getBackground()).getColor());
        }
        for (int id : monthly) {
            assertEquals(Arrays.asList("Rent"), rows(id, "incomplete", "non_repeating_task_name_#_ic", ""));
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) view(id, "widget_container").getBackground()).getColor());
        }
    }

    @Test
    public void theOpenAppButtonsStartTheLauncherActivity() {
        // getNextStartedActivity removes the start it returns, so the next call sees only the
        // monthly widget's intent.
        tap(new IncompleteTasksWidgetProvider(), "goToApp");
        assertEquals(DailyTaskTracker.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(new IncompleteMonthlyTasksWidgetProvider(), "goToApp");
        Intent monthly = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DailyTaskTracker.class.getName(), monthly.getComponent().getClassName());
        assertEquals("monthly", monthly.getStringExtra("mode"));

        TestData.put("monthlyTasks/-r/title", "Rent");
        TestData.put("monthlyTasks/-r/category", "C");
        TestData.put("monthlyTasks/-r/day", 5);
        // Launching with that same intent and a stored monthly task should open the monthly mode
        // and show Rent in the first row.
        DailyTaskTracker screen = Robolectric.buildActivity(DailyTaskTracker.class, monthly).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, screen.modeToggle.getCheckedButtonId());
        assertEquals("Rent", screen.taskNameViews[0].getText().toString());
    }

    @Test
    public void bootReArmsWeeklyAlarmsOnlyWithAlarmsOn() {
        // Run has its alarm on, 450 minutes, and is due Monday and Wednesday (indexes 1 and 3).
        // Read has the alarm flag but minutes -1, and Swim has minutes but its alarm off.
        TestData.put("tasks/-Nq3xYz", TestData.task("Run", "A", 450, true, false, true, false, true, false, false, false));
        TestData.put("tasks/-k2", TestData.task("Read", "A", -1, true, everyDay));
        TestData.put("tasks/-k3", TestData.task("Swim", "A", 600, false, everyDay));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // With the useAlarms preference unset, booting schedules nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

        app.getSharedPreferences("UserDB", 0).edit().putBoolean("useAlarms", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Only Run is armed, once for each of its two days.
        assertEquals(2, scheduled.size());
        // Each request code is expected to be the absolute hashCode of the task key plus the day
        // index: + 1 for Monday, + 3 for Wednesday.
        int code = Math.abs("-Nq3xYz".hashCode());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            int request = shadowOf(alarm.operation).getRequestCode();
            assertEquals(true, request == code + 1 || request == code + 3);
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
            // The notification to post rides in the alarm intent's extra and uses the task_alarms
            // channel.
            Notification notification = shadowOf(alarm.operation).getSavedIntent().getParcelableExtra(NotificationPublisher.notificationExtra);
            assertEquals("task_alarms", notification.getChannelId());
        }
    }
}
