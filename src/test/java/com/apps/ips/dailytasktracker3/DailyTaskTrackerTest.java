/*
 * Drives the main tracker screen under Robolectric with the HostShadows Pdf and Web shadows
 * installed. Each test writes tasks, statuses and notes through TestData, opens the activity, then
 * clicks rows, popup menus, dialogs and the bottom bar, checking the row views, the stored values
 * and the intents the screen starts. The mode toggle's button 1 shows daily tasks and button 2
 * monthly ones. Dates come from fields captured when the test instance is built, so the paths the
 * tests write, such as "data/<year>-<month>/<task>" with Calendar's zero-based month, match the
 * ones the screen reads and writes.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostShadows.Pdf.class, HostShadows.Web.class})
public class DailyTaskTrackerTest {

    private Context app;
    // Today's date, taken once; the fields below derive the day of month, the month's length and
    // the "year-month" key from it, the month zero-based as Calendar gives it.
    private final Calendar now = Calendar.getInstance();
    private final int today = now.get(Calendar.DAY_OF_MONTH);
    private final int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
    private final String month = now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH);
    // Weekday flags run from Sunday at index 0 to Saturday at 6.
    private final boolean[] everyDay = {true, true, true, true, true, true, true};

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // A value of 7 keeps the first-run dialog from opening; the first-run test sets 0 and
        // expects 7 back after the dialog is dismissed.
        app.getSharedPreferences("UserDB", 0).edit().putInt("firstRunDialog", 7).commit();
        // GlobalVar's lists are empty in a new process
        GlobalVar.dailyTasks.clear();
        GlobalVar.monthlyTasks.clear();
        GlobalVar.categories.clear();
    }

    private static DailyTaskTracker open() {
        // setup() takes the activity through create, start and resume; idling the looper then lets
        // work posted during loading fill the rows before any check.
        DailyTaskTracker screen = Robolectric.buildActivity(DailyTaskTracker.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A month of statuses with the given values on the given days (day, value, day, value...). */
    private String statuses(Object... dayValues) {
        // Days not named stay "", meaning no status; statuses(1, "N", days, "Y") puts "N" at index
        // 0 and "Y" at the last index.
        String[] values = new String[days];
        java.util.Arrays.fill(values, "");
        for (int i = 0; i < dayValues.length; i += 2) values[(int) dayValues[i] - 1] = (String) dayValues[i + 1];
        return TestData.month(days, values);
    }

    private static boolean[] only(int... weekdays) {
        // Sets the flags for the given weekday indexes only, so only(1, 3) marks Monday and
        // Wednesday.
        boolean[] flags = new boolean[7];
        for (int day : weekdays) flags[day] = true;
        return flags;
    }

    /** A monthly task -m1 in category C, as EditMonthTask stores it. */
    private static void monthlyTask(String title, int day) {
        TestData.put("monthlyTasks/-m1/title", title);
        TestData.put("monthlyTasks/-m1/category", "C");
        TestData.put("monthlyTasks/-m1/day", day);
    }

    private void dailyTasks(int count) {
        // Each task is in category A with no time (-1), no alarm and every weekday, keyed -k0, -k1
        // and so on.
        for (int i = 0; i < count; i++) TestData.put("tasks/-k" + i, TestData.task("Task " + i, "A", -1, false, everyDay));
    }

    private static Intent started(DailyTaskTracker screen, Class<?> type) {
        // Takes the next started activity off Robolectric's queue, so each call checks a new one,
        // and fails if its class differs.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void toggle(DailyTaskTracker screen, int id) {
        // The toggle's button ids are 1 and 2; idling lets the list redraw for the new mode.
        screen.modeToggle.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pick(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener at once with the item of that id, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    private static void note(DailyTaskTracker screen, int row, String text) {
        // Clicking a row's note opens a dialog whose first EditText takes the text; its positive
        // button saves.
        screen.noteViews[row].performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TestData.views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewUserIsSentToSignIn() {
        // No user is signed in, so opening the screen starts SignIn with the market extra set to
        // "Google".
        Intent signIn = started(open(), SignIn.class);
        assertEquals("Google", signIn.getStringExtra("market"));
    }

    @Test
    public void theDailyListShowsTodaysTasksWithTheirDetails() {
        TestData.signIn("ann@example.com");
        // A second day of this month, so Run has one Y and one N and shows 50%.
        int other = today == 1 ? 2 : 1;
        int weekday = now.get(Calendar.DAY_OF_WEEK) - 1;
        TestData.put("tasks/-k1", TestData.task("Run, bike", "B", 450, false, everyDay));
        TestData.put("tasks/-k2", TestData.task("Read", "C", -1, false, everyDay));
        // Swim is scheduled only on tomorrow's weekday, so its row is hidden today; Read and Run
        // sort by name.
        TestData.put("tasks/-k3", TestData.task("Swim", "A", 600, false, only((weekday + 1) % 7)));
        TestData.put("data/" + month + "/-k1", statuses(today, "Y", other, "N"));
        TestData.put("notes/" + month + "/" + today + "/-k1", "Felt good");

        DailyTaskTracker screen = open();
        assertEquals("Read", screen.taskNameViews[0].getText().toString());
        assertEquals("Run, bike", screen.taskNameViews[1].getText().toString());
        assertEquals(View.GONE, screen.rowLayouts[2].getVisibility());
        // The stored time counts minutes from midnight: 450 is 7 h 30 min, shown as "7:30 AM"; -1
        // shows nothing.
        assertEquals("7:30 AM", screen.timeViews[1].getText().toString());
        assertEquals("", screen.timeViews[0].getText().toString());
        assertEquals("50%", screen.percentViews[1].getText().toString());
        assertEquals("\u2713", screen.statusIcons[1].getText().toString());
        // Read has no status today, so its status shows all three symbols, check, cross and dot,
        // while Run's Y shows a check alone.
        assertEquals("\u2713  \u2717  \u25cf", screen.statusIcons[0].getText().toString());
        assertEquals("Felt good", screen.noteViews[1].getText().toString());
        assertEquals(app.getString(R.string.add_note_text), screen.noteViews[0].getText().toString());
        // The bar colour follows the category's code letter: B gives category1 and C gives
        // category2, tinted with MULTIPLY.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.category1), PorterDuff.Mode.MULTIPLY),
                screen.colorBarLayouts[1].getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.category2), PorterDuff.Mode.MULTIPLY),
                screen.colorBarLayouts[0].getBackground().getColorFilter());
        // Of the two tasks scheduled today, Run is Y and Read has no status, so the summary reads
        // 50%; Swim doesn't count.
        assertEquals(app.getString(R.string.completion_text) + ": 50%", screen.summaryText.getText().toString());
    }

    @Test
    public void theMonthlyListShowsEachTaskWithItsDayAndStatus() {
        TestData.signIn("ann@example.com");
        // The title is stored with "*!" in place of a comma and shown with the comma back.
        monthlyTask("Rent*! water", 15);
        TestData.put("monthlyData/" + now.get(Calendar.YEAR) + "/-m1/" + now.get(Calendar.MONTH), "Y");

        DailyTaskTracker screen = open();
        toggle(screen, 2);
        assertEquals("Rent, water", screen.taskNameViews[0].getText().toString());
        // A monthly row's time column shows the short month name and the task's day.
        assertEquals(new SimpleDateFormat("MMM", Locale.getDefault()).format(now.getTime()) + " 15", screen.timeViews[0].getText().toString());
        assertEquals("\u2713", screen.statusIcons[0].getText().toString());
        assertEquals(new SimpleDateFormat("MMM\nyyyy", Locale.getDefault()).format(now.getTime()), screen.dateLabel.getText().toString());
    }

    @Test
    public void navigationMovesByDayAndMonthAndStopsAtToday() {
        TestData.signIn("ann@example.com");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, everyDay));
        TestData.put("notes/" + now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "/" + today + "/-k1", "Today's note");
        // Notes are keyed by year-month and day, so each day shows its own note as the date moves.
        TestData.put("notes/" + yesterday.get(Calendar.YEAR) + "-" + yesterday.get(Calendar.MONTH) + "/"
                + yesterday.get(Calendar.DAY_OF_MONTH) + "/-k1", "Yesterday's note");
        DailyTaskTracker screen = open();
        BottomNavigationView bar = screen.findViewById(R.id.bottomBar);
        SimpleDateFormat dayLabel = new SimpleDateFormat("MMM d\nEEE", Locale.getDefault());

        TestData.navigate(bar, R.id.action_back);
        // Back moves one day, and the label shows month and day above the weekday.
        assertEquals(dayLabel.format(yesterday.getTime()), screen.dateLabel.getText().toString());
        assertEquals("Yesterday's note", screen.noteViews[0].getText().toString());
        TestData.navigate(bar, R.id.action_today);
        assertEquals(dayLabel.format(now.getTime()), screen.dateLabel.getText().toString());
        assertEquals("Today's note", screen.noteViews[0].getText().toString());
        TestData.navigate(bar, R.id.action_forward);
        // Forward from today is refused with an alert, and the date stays on today.
        assertEquals(app.getString(R.string.future_dailydate_text), TestData.alertMessage());
        assertEquals(dayLabel.format(now.getTime()), screen.dateLabel.getText().toString());

        toggle(screen, 2);
        SimpleDateFormat monthLabel = new SimpleDateFormat("MMM\nyyyy", Locale.getDefault());
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // In monthly mode the bar moves a month at a time; forward once returns to this month, and
        // once more is refused.
        TestData.navigate(bar, R.id.action_back);
        assertEquals(monthLabel.format(before.getTime()), screen.dateLabel.getText().toString());
        TestData.navigate(bar, R.id.action_forward);
        TestData.navigate(bar, R.id.action_forward);
        assertEquals(app.getString(R.string.future_monthlydate_text), TestData.alertMessage());
        assertEquals(monthLabel.format(now.getTime()), screen.dateLabel.getText().toString());
    }

    @Test
    public void rowPercentagesCountTheShownDaysMonthWhateverMonthTheMonthlyViewShows() {
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, everyDay));
        // Day 1 is N and the last day Y, so the daily row shows 50% from this month's data.
        TestData.put("data/" + month + "/-k1", statuses(1, "N", days, "Y"));
        DailyTaskTracker screen = open();
        BottomNavigationView bar = screen.findViewById(R.id.bottomBar);
        toggle(screen, 2);
        // Up to 12 steps back reach February; if this month is February the loop does nothing.
        for (int i = 0; i < 12 && screen.monthCalendar.get(Calendar.MONTH) != Calendar.FEBRUARY; i++) {
            TestData.navigate(bar, R.id.action_back);
        }
        // Back in daily mode the row still counts this month's statuses, 1 Y of 2, whatever month
        // the monthly view moved to.
        toggle(screen, 1);
        assertEquals("50%", screen.percentViews[0].getText().toString());
    }

    @Test
    public void theStatusMenuAndNotesWriteAndShowOnTheRow() {
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, everyDay));
        monthlyTask("Rent", 1);
        DailyTaskTracker screen = open();

        // Item 1 of the status menu is "N"; the stored month string has a slot before day 1, so
        // day d is at index d when split on commas.
        screen.statusLayouts[0].performClick();
        pick(1);
        assertEquals("\u2717", screen.statusIcons[0].getText().toString());
        assertEquals("N", TestData.value("data/" + month + "/-k1").toString().split(",")[today]);

        note(screen, 0, "Felt good");
        assertEquals("Felt good", TestData.value("notes/" + month + "/" + today + "/-k1"));
        assertEquals("Felt good", screen.noteViews[0].getText().toString());
        // Saving an empty note removes the stored note, and the row goes back to the add-note
        // text.
        note(screen, 0, "");
        assertNull(TestData.value("notes/" + month + "/" + today + "/-k1"));
        assertEquals(app.getString(R.string.add_note_text), screen.noteViews[0].getText().toString());

        toggle(screen, 2);
        screen.statusLayouts[0].performClick();
        // In monthly mode item 0 is "Y", written to monthlyData under the year, the task and the
        // zero-based month.
        pick(0);
        assertEquals("Y", TestData.value("monthlyData/" + now.get(Calendar.YEAR) + "/-m1/" + now.get(Calendar.MONTH)));
        assertEquals("\u2713", screen.statusIcons[0].getText().toString());
    }

    @Test
    public void theCategoryFilterAndTheSortOrderAreStored() {
        TestData.signIn("ann@example.com");
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        TestData.put("tasks/-k1", TestData.task("Alpha", "C", 600, false, everyDay));
        TestData.put("tasks/-k2", TestData.task("Beta", "A", 300, false, everyDay));
        DailyTaskTracker screen = open();

        screen.categoryLabel.performClick();
        // Item 3 picks category C: the choice is stored as currentCategory, the label shows its
        // name Health, and Beta's row, in category A, is hidden.
        pick(3);
        assertEquals("C", app.getSharedPreferences("UserDB", 0).getString("currentCategory", "ALL"));
        assertEquals("Health", screen.categoryLabel.getText().toString());
        assertEquals(View.VISIBLE, screen.rowLayouts[0].getVisibility());
        assertEquals(View.GONE, screen.rowLayouts[1].getVisibility());

        ((View) screen.sortIcon.getParent()).performClick();
        // Sort dialog item 2 stores "time", so Beta at 300 minutes comes before Alpha at 600.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("time", app.getSharedPreferences("UserDB", 0).getString("sortString", "name"));
        assertEquals("Beta", screen.taskNameViews[0].getText().toString());
    }

    @Test
    public void theFreeTierStopsAtItsLimitsWithTheSubscriptionDialog() {
        TestData.signIn("ann@example.com");
        // Four daily tasks and one monthly task, with no subscription active.
        dailyTasks(4);
        monthlyTask("Rent", 1);
        DailyTaskTracker screen = open();

        // Adding a fifth daily task is refused with the subscription message.
        screen.addButton.performClick();
        assertEquals(app.getString(R.string.daily_task_subscription_message), TestData.alertMessage());
        // Row 2's body shows the editing_text alert instead of opening the editor, while the
        // fourth row's status and note are refused with the subscription message.
        screen.taskBodyLayouts[2].performClick();
        assertEquals(app.getString(R.string.editing_text), TestData.alertMessage());
        screen.statusLayouts[3].performClick();
        assertEquals(app.getString(R.string.daily_task_subscription_message), TestData.alertMessage());
        // The subscription dialog's positive button opens SettingsSubscription, told there is no
        // subscription.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(started(screen, SettingsSubscription.class).getBooleanExtra("hasSubscription", true));
        screen.noteViews[3].performClick();
        assertEquals(app.getString(R.string.daily_task_subscription_message), TestData.alertMessage());

        toggle(screen, 2);
        // With one monthly task already stored, adding another is refused too, and nothing is
        // started.
        screen.addButton.performClick();
        assertEquals(app.getString(R.string.monthly_task_subscription_message), TestData.alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSubscriptionLiftsTheLimits() {
        TestData.signIn("ann@example.com");
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        dailyTasks(4);
        monthlyTask("Rent", 1);
        DailyTaskTracker screen = open();

        // With Premium the same taps open the editors: EditTask as a new task, the fourth row's
        // body with selectedTaskInt 3, and EditMonthTask as a new task.
        screen.addButton.performClick();
        assertTrue(started(screen, EditTask.class).getBooleanExtra("newTask", false));
        screen.taskBodyLayouts[3].performClick();
        assertEquals(3, started(screen, EditTask.class).getIntExtra("selectedTaskInt", -1));
        toggle(screen, 2);
        screen.addButton.performClick();
        assertTrue(started(screen, EditMonthTask.class).getBooleanExtra("newTask", false));
    }

    @Test
    public void rowsIconsAndMenuOpenTheirScreensWithTheirExtras() {
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, only(1, 3)));
        TestData.put("tasks/-k2", TestData.task("Read", "A", -1, false, everyDay));
        DailyTaskTracker screen = open();
        // Run's row index is found from the shown name rather than assumed.
        int run = screen.taskNameViews[0].getText().toString().equals("Run") ? 0 : 1;

        screen.taskBodyLayouts[1 - run].performClick();
        Intent edit = started(screen, EditTask.class);
        assertEquals("-k2", edit.getStringExtra("taskId"));
        assertFalse(edit.getBooleanExtra("newTask", true));
        // selectedTaskInt is the tapped row's index, and taskId the task's key.
        assertEquals(1 - run, edit.getIntExtra("selectedTaskInt", -1));

        // The chart icon opens MonthView with the task's id, name, weekday flags and the screen
        // density as scale.
        screen.chartIcons[run].performClick();
        Intent monthView = started(screen, MonthView.class);
        assertEquals("-k1", monthView.getStringExtra("taskId"));
        assertEquals("Run", monthView.getStringExtra("taskName"));
        assertTrue(java.util.Arrays.equals(only(1, 3), monthView.getBooleanArrayExtra("taskDays")));
        assertEquals(screen.density, monthView.getFloatExtra("scale", 0), 0);

        // The first ImageView beside the summary opens the chart in daily mode at the shown day's
        // time.
        TestData.views((ViewGroup) screen.summaryText.getParent(), ImageView.class).get(0).performClick();
        Intent chart = started(screen, DailyPercentChart.class);
        assertEquals("daily", chart.getStringExtra("mode"));
        assertEquals(screen.dayCalendar.getTimeInMillis(), chart.getLongExtra("date", 0));

        // Settings gets the market, the density as scale and whether there is a subscription.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        Intent settings = started(screen, SettingsMain.class);
        assertEquals("Google", settings.getStringExtra("market"));
        assertEquals(screen.density, settings.getFloatExtra("scale", 0), 0);
        assertFalse(settings.getBooleanExtra("hasSubscription", true));
    }

    @Test
    public void alarmsOnScheduleEachWeekdayOfTasksWithAlarmsAndOffCancelsThem() {
        TestData.signIn("ann@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Only Run has its alarm flag set, and only on weekdays 1 and 3, so two alarms are
        // expected; Read is never scheduled.
        TestData.put("tasks/-k1", TestData.task("Run", "A", 450, true, only(1, 3)));
        TestData.put("tasks/-k2", TestData.task("Read", "A", 600, false, everyDay));
        DailyTaskTracker screen = open();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        shadowOf(screen).clickMenuItem(R.id.action_alarms);
        // The alarms menu item opens a dialog whose positive button turns alarms on and stores
        // useAlarms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("UserDB", 0).getBoolean("useAlarms", false));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Each alarm's request code is the absolute hash of the task id plus the weekday index, so
        // Run's are code + 1 and code + 3, each aimed at NotificationPublisher.
        int code = Math.abs("-k1".hashCode());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            int request = shadowOf(alarm.operation).getRequestCode();
            assertTrue(request == code + 1 || request == code + 3);
            assertEquals(NotificationPublisher.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }

        // Choosing the item again and confirming turns alarms off and cancels every scheduled one.
        shadowOf(screen).clickMenuItem(R.id.action_alarms);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(app.getSharedPreferences("UserDB", 0).getBoolean("useAlarms", true));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void pdfExportWritesTheMonthReportAndOpensIt() throws Exception {
        TestData.signIn("ann@example.com");
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, everyDay));
        TestData.put("tasks/-k2", TestData.task("Read", "A", -1, false, everyDay));
        TestData.put("data/" + month + "/-k1", statuses(today, "Y"));
        DailyTaskTracker screen = open();

        // The email item builds the month report as HTML and loads it into a WebView, which the
        // Web shadow keeps as the last one.
        shadowOf(screen).clickMenuItem(R.id.action_email);
        String html = shadowOf(HostShadows.Web.last).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Run") && html.contains("Read") && html.contains("\u2713"));
        // The month's last day number appears as a cell of its own, so the table spans the whole
        // month.
        assertTrue(html.contains(">" + days + "<"));

        // Finishing the page load is what starts the PDF write; the looper then runs the posted
        // work.
        shadowOf(HostShadows.Web.last).getWebViewClient().onPageFinished(HostShadows.Web.last, "about:blank");
        ShadowLooper.idleMainLooper();
        // The file is named after the month as MMM-yyyy in the default locale and kept under PDF/
        // in the app's external files folder.
        String name = "Tasks_" + new SimpleDateFormat("MMM-yyyy", Locale.getDefault()).format(now.getTime()) + ".pdf";
        File pdf = new File(app.getExternalFilesDir(null), "PDF/" + name);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF"));
        Intent view = shadowOf(screen).getNextStartedActivity();
        // It is opened with a view intent for application/pdf, through the app's provider URI,
        // with read permission granted.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.apps.ips.dailytasktracker3.provider/pdf/" + name, view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theFirstRunDialogShowsOnceUntilOk() {
        // Starting from 0 the first-run message shows; its negative button stores 7, and a second
        // opening shows no dialog.
        app.getSharedPreferences("UserDB", 0).edit().putInt("firstRunDialog", 0).commit();
        open();
        assertEquals(app.getString(R.string.first_run_message), TestData.alertMessage());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, app.getSharedPreferences("UserDB", 0).getInt("firstRunDialog", 0));

        // Clearing the latest dialog makes the null check prove the second opening showed none.
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void onlyTheShownMonthAndModeRedrawTheList() {
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", TestData.task("Run", "A", -1, false, everyDay));
        monthlyTask("Rent", 1);
        DailyTaskTracker screen = open();
        BottomNavigationView bar = screen.findViewById(R.id.bottomBar);
        // Stepping back as many days as today's date lands on the last day of last month.
        for (int i = 0; i < today; i++) TestData.navigate(bar, R.id.action_back);
        String[] done = new String[days];
        java.util.Arrays.fill(done, "Y");
        // Marking every day of this month Y leaves the shown row offering all three symbols, so
        // another month's data doesn't redraw the list.
        TestData.put("data/" + month + "/-k1", TestData.month(days, done));
        assertEquals("\u2713  \u2717  \u25cf", screen.statusIcons[0].getText().toString());

        toggle(screen, 2);
        // Adding a daily task while in monthly mode leaves the mode and the monthly row in place.
        TestData.put("tasks/-k2", TestData.task("Read", "A", -1, false, everyDay));
        assertEquals(2, screen.modeToggle.getCheckedButtonId());
        assertEquals("Rent", screen.taskNameViews[0].getText().toString());
    }
}
