/*
 * Runs the main task screen, which shows either the daily tasks of one day or the monthly tasks of
 * one month, all read from and written to the Firebase Realtime Database under users/<uid>.
 * Loading is a chain of value listeners: loadSettings builds the categories, then the task list
 * for the current mode is read and sorted, then the statuses for the viewed month or year, then
 * the notes when they are shown, and finally a render method fills prebuilt row views. Statuses,
 * notes and row views are parallel arrays indexed by position in GlobalVar.dailyTasks or
 * GlobalVar.monthlyTasks, so every re-sort is followed by a status reload. The screen also
 * schedules weekly task alarms through AlarmManager, exports the viewed period as a PDF through an
 * offscreen WebView, and limits free users, judged by the Purchases "Premium" entitlement, to a
 * few tasks.
 */
package com.apps.ips.dailytasktracker3;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

/**
 * onCreate builds the fixed chrome once: header, mode toggle, summary bar and add button. onStart
 * rebuilds the task rows, checks sign-in and starts the loading chain. onStop detaches every
 * database listener, so no callback redraws a stopped screen.
 */
public class DailyTaskTracker extends AppCompatActivity {
    /**
     * Set in onStart from FirebaseAuth.getInstance. Every database path here is built from its
     * user id, so it must be set before any load or write method runs.
     */
    public FirebaseAuth auth;
    /**
     * The "UserDB" preferences hold the view settings (sort order, category, notes, font size),
     * the alarm state and timestamps, and the dialog counter. prefsEditor writes them with commit,
     * which stores them synchronously before returning.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Assigned in onStart only after the sign-in check passes, so every load and write method
     * depends on onStart having got that far.
     */
    public FirebaseDatabase database;

    /**
     * dayCalendar is the day shown in daily mode and monthCalendar the month shown in monthly
     * mode. Both start at now and are restored from the saved instance state after recreation.
     */
    public Calendar dayCalendar, monthCalendar;

    /**
     * firstRunCount comes from the "firstRunDialog" preference. onResume shows a startup dialog
     * while it is below maxFirstRunCount, and dismissing either dialog raises it to that maximum.
     */
    public int firstRunCount,  maxFirstRunCount = 7;
    public int prefsMode = MODE_PRIVATE;

    public double uiScale;

    /**
     * marketName is passed on to the sign-in, settings and subscription screens. fontSizeKey is
     * "s", "m" or anything else for large, and shifts text sizes around fontSize in buildRows.
     * viewMode is "daily" or "monthly" and decides which list, calendar and database paths each
     * shared method uses.
     */
    public String marketName = "Google",
            fontSizeKey = "m", viewMode = "daily";
    public float density;
    /**
     * spacing is 5 dp converted to pixels in onCreate, and most paddings and widths are multiples
     * of it; at density 2 it is 10 px.
     */
    public int spacing;
    public int screenWidth, screenHeight;
    /**
     * fontSize, rowPadding and rowHeight are set in onCreate and read by buildRows in onStart, so
     * onCreate must have run first. maxRows is how many row view sets buildRows creates, one fewer
     * than the 101 slots of the view arrays.
     */
    public int fontSize, rowPadding, rowHeight, maxRows = 100;
    /**
     * googleDocsInstalled is refreshed by checkDocsInstalled before each PDF is opened. The
     * free-user limits apply only while both hasExtraAccess and hasSubscription are false;
     * hasSubscription is set from the Premium entitlement in onStart.
     */
    public boolean googleDocsInstalled, googleDocsChecked, hasExtraAccess = false, hasSubscription = false;
    /**
     * Row position of the task last tapped for editing. taskClickListener sets it and passes it to
     * the edit screen as "selectedTaskInt".
     */
    public int selectedIndex;
    /**
     * Passed unchanged to both edit screens as the "orientation" extra.
     */
    public String orientation;
    public String backgroundTheme;

    /**
     * sortOrder is "name", "category" or "time" and is saved as "sortString". Any value other than
     * the first two sorts daily tasks by time and monthly tasks by day.
     */
    public String sortOrder;

    /**
     * needsDefaults makes onStart seed default tasks before loading. showNotes, read from the
     * "showNotes" preference, adds a note line under each status box and makes each status load
     * continue into a notes load. alarmsEnabled mirrors the "useAlarms" preference.
     */
    public boolean needsDefaults = false,
            showNotes = true,
            alarmsEnabled;

    /**
     * rootLayout and bottomLayout come from the layout file. rowsLayout sits inside the scroll
     * view and is emptied and refilled with task rows on every render.
     */
    public LinearLayout rootLayout,
            bottomLayout,
            headerLayout,
            spareLayout,
            rowsLayout,
            fixedColumn;

    /**
     * dailyStatus[row][day - 1] holds one day's mark for a daily task, and
     * monthlyStatus[row][month] one month's mark for a monthly task, with month 0 for January.
     * Marks are "Y" done, "N" not done, "E" skipped, or "" unmarked. Entries start as null, and
     * the status loaders set their range to "" before filling it.
     */
    public String[][] dailyStatus = new String[100][35],
            monthlyStatus = new String[100][12];

    public MaterialButton nextButton,
            previousButton;

    public BottomNavigationView bottomNav;
    public ExtendedFloatingActionButton addButton;
    public MaterialButtonToggleGroup modeToggle;

    /**
     * dateLabel shows the viewed day or month, categoryLabel the active filter, summaryText the
     * completion percentage, and emptyLabel appears when a filter hides every row.
     */
    public TextView dateLabel,
            categoryLabel,
            summaryText,
            emptyLabel,
            headerSpacer,
            columnSpacer,
            rowSpacer;

    /**
     * One entry per row position, created by buildRows and reused by both modes. renderDailyView
     * and renderMonthlyView fill entry a from task a of the current list and re-add rowLayouts[a]
     * to rowsLayout.
     */
    public LinearLayout[] rowLayouts = new LinearLayout[101], taskBodyLayouts = new LinearLayout[101],
            colorBarLayouts = new LinearLayout[101], detailLayouts = new LinearLayout[101],
            statusLayouts = new LinearLayout[101];

    public TextView[] taskNameViews = new TextView[101], percentViews = new TextView[101],
            timeViews = new TextView[101],  statusIcons = new TextView[101],
            noteViews = new TextView[101];

    public ImageView[] chartIcons = new ImageView[101], alarmIcons = new ImageView[101];
    public ImageView sortIcon;

    /**
     * taskNotes[a] holds the note of task a for the viewed day in daily mode, or for the viewed
     * month in monthly mode. The notes loaders reset the first 100 entries to "" before filling
     * them.
     */
    public String[] taskNotes = new String[101];
    /**
     * selectedCategory is "ALL" or a category code from A to J, saved as "currentCategory". Free
     * users are put back to "ALL" whenever tasks load.
     */
    public String selectedCategory = "ALL";

    /**
     * Each reference is the path its matching listener below is attached to. The load methods
     * remove the old listener from the old reference before replacing both, so at most one
     * listener of each pair is active.
     */
    public DatabaseReference monthlyDataRef, tasksRef, monthlyTasksRef, dailyNotesRef,
            settingsRef, monthlyNotesRef, monthlyAttendanceRef;

    public ValueEventListener
            dailyStatusListener, tasksListener, monthlyTasksListener,
            monthlyAttendanceListener, dailyNotesListener, monthlyNotesListener;

    /**
     * Resolved colours of the category0 to category17 resources, filled in onCreate. A category's
     * colorIndex picks from this array when a row's colour bar is tinted.
     */
    public int[] categoryColors = new int[18];

    /**
     * Static accessor used wherever a database path needs the signed-in user's id.
     */
    public static FirebaseAuth getAuth(DailyTaskTracker tracker){
        return tracker.auth;
    }

    /**
     * Broadcasts an update request carrying the ids of every placed instance of the monthly
     * widget, taken from AppWidgetManager. It runs after each monthly mark is written and on every
     * resume.
     */
    public void updateMonthlyWidget() {
        Intent intent = new Intent(this, IncompleteMonthlyTasksWidgetProvider.class);
        intent.setAction("ACTION_APPWIDGET_UPDATE");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
        ComponentName thisWidget = new ComponentName(getApplication(), IncompleteMonthlyTasksWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        sendBroadcast(intent);
    }

    /**
     * Registers one exact alarm per task and enabled weekday, so a task set for Monday to Friday
     * gets five. Each alarm fires once at the next such weekday at the task's time. enableAlarms
     * and loadDailyTasks call cancelAlarms and then this method again to rebuild the set.
     */
    public void scheduleAlarms() {
        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++) {
            Log.e("DTT3", GlobalVar.dailyTasks.get(a).name);
            // alarm is the per-task alarm flag (field 4 of the stored record). alarmIcons[a]
            // assumes row a shows GlobalVar.dailyTasks[a].
            if (GlobalVar.dailyTasks.get(a).alarm) {
                // alarmIcons entries exist only after buildRows in onStart, so this method needs
                // onStart to have run.
                alarmIcons[a].setVisibility(View.VISIBLE);
                for (int b = 0; b < 7; b++) {
                    Log.e("DTT3","add alarm day enabled "+GlobalVar.dailyTasks.get(a).weekDays[b]);
                    // weekDays[0] is Sunday through weekDays[6] Saturday, matching
                    // Calendar.DAY_OF_WEEK minus one.
                    if (!GlobalVar.dailyTasks.get(a).weekDays[b]) continue;

                    // The notification is built here and handed to NotificationPublisher inside
                    // the intent extras, together with an id. "task_alarms" is the channel made in
                    // createNotificationChannel.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "task_alarms");
                    builder.setContentTitle(GlobalVar.dailyTasks.get(a).name);
                    builder.setSmallIcon(R.drawable.ic_bell_ring);

                    Intent notificationIntent = new Intent(this, NotificationPublisher.class);
                    // The request code is |hash of key| plus the weekday index 0 to 6, giving
                    // each task up to seven distinct alarms. A key hashing to 1000 uses codes
                    // 1000 to 1006. cancelAlarms rebuilds the same code and target class to find
                    // them again.
                    notificationIntent.putExtra(NotificationPublisher.notificationIdExtra, Math.abs(GlobalVar.dailyTasks.get(a).key.hashCode()) + b);
                    notificationIntent.putExtra(NotificationPublisher.notificationExtra, builder.build());

                    // Extras play no part in PendingIntent matching, so cancelAlarms can match
                    // this alarm even though it builds its own notification extra.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        this, Math.abs(GlobalVar.dailyTasks.get(a).key.hashCode()) + b, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    );

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // time holds minutes after midnight, so 450 becomes hour 7, minute 30.
                    cal.set(Calendar.HOUR_OF_DAY, GlobalVar.dailyTasks.get(a).time / 60);
                    cal.set(Calendar.MINUTE, GlobalVar.dailyTasks.get(a).time % 60);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    // Setting DAY_OF_WEEK to b + 1 moves the date within the current week, since
                    // Calendar.SUNDAY is 1. Example: on a Wednesday with b = 1 the date becomes
                    // that week's Monday, which has passed, so the check below pushes it a week
                    // ahead.
                    cal.set(Calendar.DAY_OF_WEEK, b + 1);

                    // A moment earlier than now moves 7 days on, so no alarm is set in the past. A
                    // task at 7:30 on today's weekday goes to next week once 7:30 has passed
                    // today.
                    if (System.currentTimeMillis() > cal.getTimeInMillis()) {
                        cal.add(Calendar.DAY_OF_MONTH, 7);
                    }

                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // setExactAndAllowWhileIdle fires once, even while the device is idle, and
                    // does not repeat. Setting an alarm again with an equal PendingIntent replaces
                    // the earlier one rather than adding a second.
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                }
            }
        }
    }

    /**
     * Request code for the POST_NOTIFICATIONS request; onRequestPermissionsResult compares the
     * returned code against it.
     */
    public final int notificationRequestCode = 1000;
    /**
     * Shown when notification permission is refused. The settings button opens this app's system
     * details page, where the permission can be granted by hand; the OK button only closes the
     * dialog.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DailyTaskTracker.this);
        // Add the buttons
        builder.setTitle(getString(R.string.attention))
            .setMessage(getString(R.string.notification_permission_explanation))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.settings_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            })
            .setNegativeButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    /**
     * Computes the completion percentage for the viewed day over tasks scheduled on that weekday
     * and in the selected category. "E" counts toward neither total and "" counts as not done.
     * Example: marks Y, Y, N and E give 2 of 3, and integer division shows 66%.
     */
    public void updateDailySummary() {
        // dOW is 0 for Sunday to 6 for Saturday, and numberDays is the zero-based day-of-month
        // column of dailyStatus.
        int dOW = dayCalendar.get(Calendar.DAY_OF_WEEK)-1,
                totalCompleted = 0,
                totalTasks = 0,
                numberDays = dayCalendar.get(Calendar.DAY_OF_MONTH)-1;

        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++){
            if (!selectedCategory.equals("ALL")) {
                if (!selectedCategory.equals(GlobalVar.dailyTasks.get(a).category)) continue;
            }
            if (GlobalVar.dailyTasks.get(a).weekDays[dOW]){
                if (dailyStatus[a][numberDays].equals("Y")){
                    totalCompleted++;
                    totalTasks++;
                }
                if (dailyStatus[a][numberDays].equals("N")) totalTasks++;
                if (dailyStatus[a][numberDays].equals("")) totalTasks++;
            }
        }
        // With nothing counted, for example when no task is scheduled on that weekday, the summary
        // is blanked and no division happens.
        if (totalTasks == 0){
            summaryText.setText("");
            return;
        }
        String output = getString(R.string.completion_text) + ": " + (totalCompleted * 100)/ totalTasks + "%";
        summaryText.setText(output);
    }

    /**
     * Same counting as updateDailySummary, for the viewed month's column of monthlyStatus and with
     * no weekday filter. Example: Y, N and two unmarked tasks give 1 of 4, shown as 25%.
     */
    public void updateMonthlySummary(){
        int totalCompleted = 0,
                totalTasks = 0,
                j = monthCalendar.get(Calendar.MONTH);

        for (int a = 0; a < GlobalVar.monthlyTasks.size(); a++){
            if (!selectedCategory.equals("ALL")){
                if (!selectedCategory.equals(GlobalVar.monthlyTasks.get(a).category)) continue;
            }
            if (monthlyStatus[a][j].equals("Y")){
                totalCompleted++;
                totalTasks++;
            }
            if (monthlyStatus[a][j].equals("N")) totalTasks++;
            if (monthlyStatus[a][j].equals("")) totalTasks++;
        }
        if (totalTasks == 0){
            summaryText.setText("");
            return;
        }
        String output = getString(R.string.completion_text) + ": " + (totalCompleted * 100)/ totalTasks + "%";
        summaryText.setText(output);
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which leaves
     * googleDocsInstalled false.
     */
    public void checkDocsInstalled(){
        googleDocsChecked = false;
        googleDocsInstalled = false;
        PackageManager pm = getPackageManager();
        try {
            pm.getApplicationInfo("com.google.android.apps.docs", 0);
            googleDocsInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Runs the Play in-app review flow: requestReviewFlow fetches a ReviewInfo, which
     * launchReviewFlow needs. Play itself decides whether any dialog appears, so completion says
     * nothing about whether the user left a review.
     */
    public void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);

        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(DailyTaskTracker.this, task.getResult()).addOnCompleteListener(task2 -> {
                    // Review flow finished; the app continues either way
                });
            } else {
                ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    /**
     * index is a row position in whichever list the current mode shows.
     */
    public void showNoteDialog(final int index){
        // Edits the note of row index for the viewed day or month. Saving writes straight to the
        // database, and the listener attached by loadDailyNotes or loadMonthlyNotes then refills
        // taskNotes and redraws.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (viewMode.equals("daily")) {
            builder.setTitle(GlobalVar.dailyTasks.get(index).name);
        } else {
            builder.setTitle(GlobalVar.monthlyTasks.get(index).title);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(spacing * 2,spacing,spacing * 2,spacing);

        final EditText noteInput = new EditText(this);
        noteInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        noteInput.setHint(getString(R.string.note_note));
        noteInput.setSingleLine(false);
        // Starts from the loaded note, so taskNotes[index] must have been filled by a notes load;
        // note views are only clickable when notes are shown, and then every status load ends in a
        // notes load.
        noteInput.setText(taskNotes[index]);
        noteInput.setShowSoftInputOnFocus(true);
        // Puts the cursor after the existing text.
        noteInput.setSelection(noteInput.length(), noteInput.length());
        layout.addView(noteInput);
        builder.setView(layout);
        noteInput.requestFocus();

        builder.setPositiveButton(getString(R.string.finish_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String noteContent = noteInput.getText().toString();
                if (viewMode.equals("daily")) {
                    // Daily notes live at notes/<year>-<month>/<day>/<task key>, with the
                    // zero-based Calendar month, so day 5 of the third month is stored under
                    // <year>-2/5.
                    int yearInt = dayCalendar.get(Calendar.YEAR),
                            monthInt = dayCalendar.get(Calendar.MONTH),
                            dayInt = dayCalendar.get(Calendar.DAY_OF_MONTH);

                    // An empty note removes the node instead of storing "", so the loader finds no
                    // child and the row shows the add-note hint.
                    if (noteContent.equals("")) {
                        database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/notes/" + yearInt + "-"
                                + monthInt +"/"+ dayInt + "/" +
                                GlobalVar.dailyTasks.get(index).key).removeValue();
                    } else {
                        database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/notes/" + yearInt + "-"
                                + monthInt +"/"+ dayInt + "/" +
                                GlobalVar.dailyTasks.get(index).key).setValue(noteContent);
                    }
                } else {
                    // Monthly notes live at monthlyNotes/<year>-<month>/<task key>, with the month
                    // again zero-based.
                    int yearInt = monthCalendar.get(Calendar.YEAR),
                            monthInt = monthCalendar.get(Calendar.MONTH);

                    if (noteContent.equals("")) {
                        database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/monthlyNotes/" + yearInt + "-" + monthInt + "/" + GlobalVar.monthlyTasks.get(index).key).removeValue();
                    } else {
                        database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/monthlyNotes/" + yearInt + "-" + monthInt + "/" + GlobalVar.monthlyTasks.get(index).key).setValue(noteContent);
                    }
                }

                // Hides the keyboard the focused field opened; the cancel button does the same.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(noteInput.getWindowToken(), 0);


            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(noteInput.getWindowToken(), 0);
            }
        });
        Dialog dialog = builder.create();
        // ADJUST_RESIZE lets the dialog shrink above the keyboard instead of being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        // Focus is requested again once the dialog is showing, so the field holds focus in the
        // visible window and the keyboard can open on it.
        noteInput.requestFocus();

    }
    /**
     * Persists the enabled state, clears existing alarms and schedules them afresh, then
     * invalidates the menu so onPrepareOptionsMenu swaps the alarm icon.
     */
    public void enableAlarms(){
        alarmsEnabled = true;
        prefsEditor.putBoolean("useAlarms",true);
        prefsEditor.commit();
        cancelAlarms();
        scheduleAlarms();
        invalidateOptionsMenu();
    }

    /**
     * Returns the shared style block placed in the head of both PDF pages. buildDailyHtml and
     * buildMonthlyHtml both use its roundLeft and roundRight classes for the first and last header
     * cells.
     */
    public String buildStyleHtml(){
        String document = "<style>\n" +
                ".zui-table {\n" +
                "    border: solid 1px #DDEEEE;\n" +
                "    border-collapse: collapse;\n" +
                "    border-spacing: 0;\n" +
                "    font: normal 13px Arial, sans-serif;\n" +
                "}\n" +
                ".zui-table thead th {\n" +
                "    background-color: #DDEFEF;\n" +
                "    color: #336B6B;\n" +
                "    padding: 10px;\n" +
                "    text-align: left;\n" +
                "}\n" +
                ".zui-table tbody td {\n" +
                "    border: solid 1px #DDEEEE;\n" +
                "    color: #333;\n" +
                "    padding: 10px;\n" +
                "    text-shadow: 1px 1px 1px #fff;\n" +
                "}\n" +
                ".zui-table-rounded {\n" +
                "    border: none;\n" +
                "}\n" +
                ".zui-table-rounded thead th {\n" +
                "    background-color: #0F73C6 !important;\n" +
                "    border: none;\n" +
                "    color: #FFFFFF\n" +
                "}\n" +
                ".zui-table-rounded thead th:first-child {\n" +
                "    border-radius: 10px 0 0 0;\n" +
                "}\n" +
                ".zui-table-rounded thead th:last-child {\n" +
                "    border-radius: 0 10px 0 0;\n" +
                "}\n" +
                ".zui-table-rounded tbody td {\n" +
                "    border: none;\n" +
                "    border-top: solid 1px #3C3C3C;\n" +
                "    background-color: #EBEBEB !important;\n" +
                "}\n" +
                ".zui-table-rounded tbody tr:last-child td:first-child {\n" +
                "    border-radius: 0 0 0 10px;\n" +
                "}\n" +
                ".zui-table-rounded tbody tr:last-child td:last-child {\n" +
                "    border-radius: 0 0 10px 0;\n" +
                "}\n" +
                "td.orange {background-color: #ff9933;}\n" +
                "th.roundRight {border-radius: 0 10px 0 0;\n" +
                "    color: #FFFFFF}\n" +
                "th.roundLeft {border-radius: 10px 0 0 0;\n" +
                "color: #FFFFFF}\n" +
                "th.roundLR {border-radius: 10px 10px 0 0;\n" +
                "    color: #FFFFFF}\n" +
                "th.roundBottomRight {border-radius: 0 0 10px 0}\n" +
                "th.roundBottomLeft {text-align: left; border-radius: 0 0 0 10px}\n" +
                "th.roundBottomBoth {text-align: left; border-radius: 0 0 10px 10px}\n" +
                ".watermark {\n" +
                "    position: absolute;\n" +
                "    color: #929292;\n" +
                "    opacity: 0.25;\n" +
                "    font-size: 130;\n" +
                "    transform: rotate(-15deg);\n" +
                "    width: 100%;\n" +
                "    background-repeat: repeat-y;\n" +
                "    top: 10%;    \n" +
                "    text-align: center;\n" +
                "    z-index: 0;\n" +
                "}" +
                "</style>\n\n";

        return document;
    }
    /**
     * Builds the HTML for the monthly PDF: the viewed year as a heading, a header row of month
     * names, and one row per monthly task with a mark for each month.
     */
    public String buildMonthlyHtml(){
        String tableString;
        // Years at top:
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        String yearText = yearFormat.format(monthCalendar.getTimeInMillis())+"<BR><BR>";
        String document = yearText+"<html><head>"+buildStyleHtml();

        String disclosure = "";

        // Free users get a notice here and, further down, only the first task's row.
        if (!hasExtraAccess && !hasSubscription) {
            document = document + getString(R.string.free_access_text) + "<BR><BR>";
        }

        document = document +"<BR>";

        // exportMonths is the viewed month plus one when the viewed year is the current year, and
        // 12 for any other year. Viewing June of this year gives six columns, January to June.
        int mYear = Calendar.getInstance().get(Calendar.YEAR),
                aYear = monthCalendar.get(Calendar.YEAR),
                exportMonths = monthCalendar.get(Calendar.MONTH)+1,
                numberRows;

        if (aYear != mYear) exportMonths = 12;

        DateFormatSymbols symbols = new DateFormatSymbols();
        // Short month names in the default locale; months[0] is January, matching the column index
        // of monthlyStatus.
        String months[] = symbols.getShortMonths();

        tableString = "<TABLE BORDER=\"0\" cellpadding=\"2\" style=\"border-collapse:collapse;\">";

        document = document + tableString +
                "<TR><Th class=\"roundLeft\" BGCOLOR=\"#0F73C6\"><B>&nbsp"+getString(R.string.column_task_text)+"&nbsp</B></Th>";

        // Every month but the last gets a plain header cell; the last gets the roundRight class
        // and ends the header row.
        for (int a=0; a < exportMonths; a++){
            if (a<exportMonths-1){
                document = document + "<Td BGCOLOR=\"#0F73C6\" align=\"center\" width=\"18\"><FONT COLOR = \"FFFFFF\"><B>&nbsp"+ months[a] + "&nbsp</B></TD>";
            } else {
                document = document + "<Th class=\"roundRight\" align=\"center\" width=\"18\" BGCOLOR=\"#0F73C6\"><FONT COLOR = \"FFFFFF\"><B>&nbsp" + months[a] + "&nbsp</B></Th>" + "<TR>";
            }
        }

        numberRows = GlobalVar.monthlyTasks.size();
        if ((!hasExtraAccess && !hasSubscription) && numberRows > 1) {
            numberRows = 1;
        }

        for (int a = 0; a < numberRows; a++){
            String rowBG, tableCellBG;

            // The name cell alternates two greys by row, and the month cells below flip the shade
            // by column as well, which gives a checkerboard.
            if (a%2 == 0){
                rowBG = "BGCOLOR=\"#F5F5F5\"";
            } else {
                rowBG = "BGCOLOR=\"#EBEBEB\"";
            }
            // Task names are user text, so they are escaped before going into the HTML
            document = document + "<TR><TD "+ rowBG+"><FONT SIZE=3>"+ TextUtils.htmlEncode(GlobalVar.monthlyTasks.get(a).title) + "</TD>";

            Calendar tempDate = Calendar.getInstance();
            tempDate.setTimeInMillis(monthCalendar.getTimeInMillis());
            int mDay = tempDate.get(Calendar.DAY_OF_MONTH);
            tempDate.add(Calendar.DAY_OF_MONTH,-(mDay-1));

            Calendar diffDayCalendar = Calendar.getInstance();
            diffDayCalendar.setTimeInMillis(tempDate.getTimeInMillis());
            for (int j = 0; j < exportMonths; j++){

                if (a%2 == 0){
                    if (j%2 == 0){
                        rowBG = "BGCOLOR=\"#EBEBEB\"";
                    } else {
                        rowBG = "BGCOLOR=\"#F5F5F5\"";
                    }
                } else {
                    if (j%2 == 0){
                        rowBG = "BGCOLOR=\"#F5F5F5\"";
                    } else {
                        rowBG = "BGCOLOR=\"#EBEBEB\"";
                    }
                }

                // Y, N and E become a green check, a red cross and a grey bullet; any other value
                // leaves the cell blank.
                if (monthlyStatus[a][j].equals("Y")){
                    tableCellBG = "<FONT COLOR = \"2EB82E\">";
                    disclosure = "\u2713";
                } else if (monthlyStatus[a][j].equals("N")) {
                    tableCellBG = "<FONT COLOR = \"CF2900\">";
                    disclosure = "\u2717";
                } else if (monthlyStatus[a][j].equals("E")) {
                    tableCellBG = "<FONT COLOR = \"787878\">";
                    disclosure = "\u2022";
                } else {
                    tableCellBG = "";
                    disclosure = "";
                }

                if (j < exportMonths-1){
                    document = document + "<TD align=\"center\" "+rowBG+">"+ tableCellBG + "<FONT SIZE=3>"+ disclosure + "</TD>";
                } else {
                    document = document + "<TD align=\"center\" "+rowBG+">"+ tableCellBG + "<FONT SIZE=3>"+ disclosure + "</TD></TR>";
                }

                diffDayCalendar.add(Calendar.DAY_OF_MONTH,1);
            }

        }
        document = document + "</TABLE>";

        return document;
    }

    /**
     * Renders the viewed period to HTML in an offscreen WebView, converts it to a PDF in the PDF
     * folder of the app's external files directory, and opens it. The daily export is named after
     * the viewed month and year, the monthly export after the year.
     */
    public void exportPdf(){
        String fileName;

        Format sdfMonth = new SimpleDateFormat("MMM-yyyy", Locale.getDefault());
        Format sdfYear = new SimpleDateFormat("yyyy", Locale.getDefault());
        if (viewMode.equals("daily")){
            fileName = "Tasks_"+sdfMonth.format(dayCalendar.getTimeInMillis()) +".pdf";
        } else {
            fileName = "Tasks_"+sdfYear.format(monthCalendar.getTimeInMillis()) +".pdf";
        }

        String finalPdfName = fileName;
        // pdfFile names the same path PdfConverter is given below, external files directory plus
        // "/PDF/" plus the name. The folder itself is made by ensurePdfDirectory in onCreate.
        File pdfFile = new File(getExternalFilesDir(null)+"/PDF/"+fileName);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setPadding(spacing*2, spacing*2, spacing*2, spacing*2);

        // The WebView is never attached to a window, so it is given a fixed 1400 by 1000 pixel
        // layout to render into.
        int WIDTH = 1400;
        int HEIGHT = 1000;
        webView.layout(0, 0, WIDTH, HEIGHT);
        // Overview mode with a wide viewport scales the page to fit that layout width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        if (viewMode.equals("daily")){
            // A null base URL loads the generated HTML string directly, in UTF-8.
            webView.loadDataWithBaseURL(null,buildDailyHtml(),"text/HTML","UTF-8",null);
        } else {
            webView.loadDataWithBaseURL(null,buildMonthlyHtml(),"text/HTML","UTF-8",null);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                // Conversion waits for onPageFinished, so the table has been loaded before it is
                // drawn to PDF.
                PdfConverter.convert( DailyTaskTracker.this, webView, getExternalFilesDir(null), "/PDF/"+ finalPdfName, true, new PdfConverter.Callback() {
                    @Override
                    public void onSuccess(String filePath) {

                        // The file is shared through FileProvider with the authority
                        // <package>.provider, which must match the provider declared in the
                        // manifest; another app cannot be handed a plain file URI.
                        Uri path = FileProvider.getUriForFile(DailyTaskTracker.this, getApplicationContext().getPackageName() + ".provider", pdfFile);

                        checkDocsInstalled();

                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, "application/pdf");
                        // The docs package is targeted only when checkDocsInstalled found it;
                        // otherwise any installed PDF viewer can answer the intent.
                        if (googleDocsInstalled) {
                            pdfIntent.setPackage("com.google.android.apps.docs");
                        }
                        // Grants the receiving viewer read access to this one URI.
                        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(pdfIntent);
                    }
                    @Override
                    public void onFailure() {
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning false keeps any navigation inside the WebView.
                return false;
            }
        });

    }

    /**
     * Builds the HTML for the daily PDF: the viewed month and year as a heading, a header of day
     * numbers, and one row per daily task with one cell per day of that month.
     */
    public String buildDailyHtml(){
        String document;
        String tableCellBG;
        String fontColor;
        String disclosure = "";

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String yearText = sdf.format(dayCalendar.getTimeInMillis())+"<BR><BR>";

        document = yearText+"<html><head>"+buildStyleHtml();

        // Free users get a notice here and, further down, only the first task's row.
        if (!hasExtraAccess && !hasSubscription) {
            document = document + "This PDF shows the first added task.  An active subscription will show all tasks in the PDF.<BR><BR>";
        }

        document = document +"<BR>";

        // maxDay is the real length of the viewed month, from 28 to 31.
        int maxDay = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                numberRows;

        String tableString = "<TABLE BORDER=\"0\" cellpadding=\"2\" style=\"border-collapse:collapse;\">";

        document = document + tableString +
                "<TR><Th class=\"roundLeft\" BGCOLOR=\"#0F73C6\"><B>&nbsp"+getString(R.string.column_task_text)+"&nbsp</B></Th>";

        // Days 1 to maxDay - 1 get plain header cells, and day maxDay gets the rounded last cell
        // that ends the header row.
        for (int a=0; a <maxDay-1; a++){
            document = document + "<Td BGCOLOR=\"#0F73C6\" align=\"center\" width=\"18\"><FONT COLOR = \"FFFFFF\"><B>"+ (a+1) + "&nbsp</B></TD>";
        }
        document = document + "<Th class=\"roundRight\" align=\"center\" width=\"18\" BGCOLOR=\"#0F73C6\"><FONT COLOR = \"FFFFFF\"><B>"+ maxDay + "</B></Th>" + "<TR>";

        numberRows = GlobalVar.dailyTasks.size();
        if ((!hasExtraAccess && !hasSubscription) && (numberRows > 1)) {
            numberRows = 1;
        }

        for (int a = 0; a < numberRows; a++){
            String rowBG;
            if (a%2 == 0){
                rowBG = "BGCOLOR=\"#F5F5F5\"";
            } else {
                rowBG = "BGCOLOR=\"#EBEBEB\"";
            }
            // Task names are user text, so they are escaped before going into the HTML
            document = document + "<TR><TD "+ rowBG+"><FONT SIZE=3>"+ TextUtils.htmlEncode(GlobalVar.dailyTasks.get(a).name) + "</TD>";

            // tempDate is moved back to the first of the viewed month, and diffDayCalendar then
            // steps one day per column, so each column knows its own weekday.
            Calendar tempDate = Calendar.getInstance();
            tempDate.setTimeInMillis(dayCalendar.getTimeInMillis());
            int mDay = tempDate.get(Calendar.DAY_OF_MONTH);
            tempDate.add(Calendar.DAY_OF_MONTH,-(mDay-1));

            Calendar diffDayCalendar = Calendar.getInstance();
            diffDayCalendar.setTimeInMillis(tempDate.getTimeInMillis());

            for (int j = 0; j < maxDay; j++){
                int dOW = diffDayCalendar.get(Calendar.DAY_OF_WEEK)-1;
                // Days on which the task is not scheduled get a dark grey cell. Example: a task
                // off on Sundays, in a month whose first day is a Wednesday, has columns 5, 12, 19
                // and 26 darkened.
                if (!GlobalVar.dailyTasks.get(a).weekDays[dOW]){
                    tableCellBG = "BGCOLOR=\"#5A5A5A\"";
                } else {
                    if (a%2 == 0){
                        if (j%2 == 0){
                            tableCellBG = "BGCOLOR=\"#EBEBEB\"";
                        } else {
                            tableCellBG = "BGCOLOR=\"#F5F5F5\"";
                        }
                    } else {
                        if (j%2 == 0){
                            tableCellBG = "BGCOLOR=\"#F5F5F5\"";
                        } else {
                            tableCellBG = "BGCOLOR=\"#EBEBEB\"";
                        }
                    }
                }

                // Same mark mapping as the monthly export, read from column j, which is day j + 1.
                if (dailyStatus[a][j].equals("Y")){
                    fontColor = "<FONT COLOR = \"2EB82E\">";
                    disclosure = "\u2713";
                } else if (dailyStatus[a][j].equals("N")) {
                    fontColor = "<FONT COLOR = \"CF2900\">";
                    disclosure = "\u2717";
                } else if (dailyStatus[a][j].equals("E")) {
                    fontColor = "<FONT COLOR = \"787878\">";
                    disclosure = "\u2022";
                } else {
                    fontColor = "";
                    disclosure = "";
                }

                if (j < maxDay-1){
                    document = document + "<TD align=\"center\" "+tableCellBG+">"+ fontColor + "<FONT SIZE=3>"+ disclosure + "</TD>";
                } else {
                    document = document + "<TD align=\"center\" "+tableCellBG+">"+ fontColor + "<FONT SIZE=3>"+ disclosure + "</TD></TR>";
                }

                diffDayCalendar.add(Calendar.DAY_OF_MONTH,1);

            }

        }

        document = document + "</TABLE>";


        return document;
    }

    /**
     * Moves the viewed day or month forward by one and refuses to pass today or the current month.
     * Afterwards it reloads only what the move made stale.
     */
    public void goNext() {
        Calendar cal;
        int dateYear, dateMonth, nowYear, nowMonth, nowDay, dateDay;
        if (viewMode.equals("daily")){
            cal = Calendar.getInstance();
            nowYear = cal.get(Calendar.YEAR);
            nowMonth = cal.get(Calendar.MONTH);
            nowDay = cal.get(Calendar.DAY_OF_MONTH);

            dateYear = dayCalendar.get(Calendar.YEAR);
            dateMonth = dayCalendar.get(Calendar.MONTH);
            dateDay = dayCalendar.get(Calendar.DAY_OF_MONTH);

            // Going past today is refused with a dialog; the date label and data stay as they
            // were.
            if (nowYear == dateYear && nowMonth == dateMonth) {
                if (nowDay == dateDay) {
                    showInfoDialog(getString(R.string.attention),
                            getString(R.string.future_dailydate_text));
                    return;
                }
            }
            int oldYear = dayCalendar.get(Calendar.YEAR),
                    oldMonth = dayCalendar.get(Calendar.MONTH);
            dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            updateDateLabel();

            int newYear = dayCalendar.get(Calendar.YEAR),
                    newMonth = dayCalendar.get(Calendar.MONTH);

            // Statuses are stored per month, so only a month or year change needs a new status
            // listener; within the same month only the new day's notes, or a plain redraw, are
            // needed.
            if (newYear != oldYear || newMonth != oldMonth) {
                loadDailyStatus();
            } else {
                if (showNotes) loadDailyNotes();
                else renderDailyView();
            }

        } else {
            cal = Calendar.getInstance();

            // The current month is the last one that can be viewed; trying to pass it shows a
            // dialog and changes nothing.
            if (cal.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)){
                showInfoDialog(getString(R.string.attention), getString(R.string.future_monthlydate_text));
                return;
            }

            int oldYear = monthCalendar.get(Calendar.YEAR);

            int mDay = monthCalendar.get(Calendar.DAY_OF_MONTH);
            // getMaximum is always 31, so the jump is 32 - mDay days and lands on day 32 - L of
            // the next month, where L is this month's length. From any day of a 31-day month it
            // reaches the 1st; from any day of a 28-day month it reaches day 4.
            int maxDays = monthCalendar.getMaximum(Calendar.DAY_OF_MONTH);
            monthCalendar.add(Calendar.DAY_OF_MONTH,maxDays-mDay+1);
            updateMonthLabel();


            int newYear = monthCalendar.get(Calendar.YEAR);
            // Monthly statuses are stored per year, so only a year change needs a new status
            // listener.
            if (newYear != oldYear){
                loadMonthlyAttendance();
            } else {
                if (showNotes) loadMonthlyNotes();
                else renderMonthlyView();
            }
        }
    }

    /**
     * Moves the viewed day or month back by one, with the same reload rules as goNext.
     */
    public void goPrevious() {
        if (viewMode.equals("daily")){

            int oldYear = dayCalendar.get(Calendar.YEAR),
                    oldMonth = dayCalendar.get(Calendar.MONTH);

            dayCalendar.add(Calendar.DAY_OF_MONTH,-1);
            updateDateLabel();

            int newYear = dayCalendar.get(Calendar.YEAR),
                    newMonth = dayCalendar.get(Calendar.MONTH);

            if (newYear != oldYear || newMonth != oldMonth) {
                loadDailyStatus();
            } else {
                if (showNotes) loadDailyNotes();
                else renderDailyView();
            }

            if (dayCalendar.get(Calendar.YEAR) == 2021 && dayCalendar.get(Calendar.MONTH) == 0) {
                int dayInt = dayCalendar.get(Calendar.DAY_OF_MONTH);
                if (dayInt == 1) return;
            }
        } else {
            int oldYear = monthCalendar.get(Calendar.YEAR),
                    mDay = monthCalendar.get(Calendar.DAY_OF_MONTH);
            // Subtracting mDay + 1 days goes from any day of a month to the second-to-last day of
            // the previous month. Example: from day 10 it takes off 11 days and reaches day 27 of
            // a 28-day previous month, so the month is always the right one.
            monthCalendar.add(Calendar.DAY_OF_MONTH,-(mDay+1));
            updateMonthLabel();

            int newYear = monthCalendar.get(Calendar.YEAR);
            if (newYear != oldYear){
                loadMonthlyAttendance();
            } else {
                if (showNotes) loadMonthlyNotes();
                else renderMonthlyView();
            }

            if (monthCalendar.get(Calendar.YEAR) == 2023) {
                int monthInt = monthCalendar.get(Calendar.MONTH);
                if (monthInt == 0) return;
            }
        }
    }
    /**
     * Jumps back to now in the current mode. Statuses reload when the month, or in monthly mode
     * the year, differs from the one that was viewed.
     */
    public void goToday() {
        if (viewMode.equals("daily")){

            int oldYear = dayCalendar.get(Calendar.YEAR),
                    oldMonth = dayCalendar.get(Calendar.MONTH);
            // dayCalendar is replaced rather than adjusted, so its time of day also becomes now.
            dayCalendar = Calendar.getInstance();
            int newYear = dayCalendar.get(Calendar.YEAR),
                    newMonth = dayCalendar.get(Calendar.MONTH);
            updateDateLabel();
            if (newYear != oldYear || newMonth != oldMonth) {
                loadDailyStatus();
            } else {
                if (showNotes) loadDailyNotes();
                else renderDailyView();
            }
        } else {
            int oldYear = monthCalendar.get(Calendar.YEAR);

            monthCalendar = Calendar.getInstance();

            if (monthCalendar.get(Calendar.YEAR) == 2023) {
                monthCalendar.get(Calendar.MONTH);
            }
            int newYear = monthCalendar.get(Calendar.YEAR);
            updateMonthLabel();
            if (newYear != oldYear){
                loadMonthlyAttendance();
            } else {
                if (showNotes) loadMonthlyNotes();
                else renderMonthlyView();
            }
        }
    }
    /**
     * Hides every monthly row, then shows again those in the selected category, or all of them
     * with "ALL", counting how many remain visible.
     */
    public void applyMonthlyFilter(){
        int numberVisible = 0;
        for (int a = 0; a < GlobalVar.monthlyTasks.size(); a++) {
            rowLayouts[a].setVisibility(View.GONE);
            if (selectedCategory.equals("ALL")){
                rowLayouts[a].setVisibility(View.VISIBLE);
                numberVisible++;
            } else {
                if (GlobalVar.monthlyTasks.get(a).category.equals(selectedCategory)) {
                    rowLayouts[a].setVisibility(View.VISIBLE);
                    numberVisible++;
                }
            }
        }
        if (!selectedCategory.equals("all")) {
            // The empty label appears when tasks exist but none passes the filter; with no tasks
            // at all it stays hidden.
            if (GlobalVar.monthlyTasks.size() > 0 && numberVisible == 0){
                emptyLabel.setVisibility(View.VISIBLE);
            } else {
                emptyLabel.setVisibility(View.GONE);
            }
        } else {
            emptyLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Works like applyMonthlyFilter, except that a daily row must also be scheduled on the viewed
     * weekday. A task set for Monday to Friday is hidden on Saturday and Sunday whatever the
     * category.
     */
    public void applyDailyFilter() {
        int numberVisible = 0;
        int dOW = dayCalendar.get(Calendar.DAY_OF_WEEK)-1;

        for (int i = 0; i < GlobalVar.dailyTasks.size(); i++) {
            rowLayouts[i].setVisibility(View.GONE);
            if (GlobalVar.dailyTasks.get(i).weekDays[dOW]){
                if (selectedCategory.equals("ALL")){
                    rowLayouts[i].setVisibility(View.VISIBLE);
                    numberVisible++;
                } else {
                    if (GlobalVar.dailyTasks.get(i).category.equals(selectedCategory)) {
                        rowLayouts[i].setVisibility(View.VISIBLE);
                        numberVisible++;
                    }
                }
            }
        }
        if (!selectedCategory.equals("all")) {
            if (GlobalVar.dailyTasks.size() > 0 && numberVisible == 0){
                emptyLabel.setVisibility(View.VISIBLE);
            } else {
                emptyLabel.setVisibility(View.GONE);
            }
        } else {
            emptyLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Creates maxRows fresh sets of row views and stores them in the view arrays. It is called
     * from onStart, so each start replaces the old rows and the next render adds the new ones.
     * Each row holds a colour bar, the task body with the name and a detail line of alarm, time
     * and percentage, a chart button, and an info column with the status box and note.
     */
    public void buildRows(){
        // w is the screen width in dp; at 600 dp or more, rows get a fixed 600 dp width instead of
        // filling the screen.
        int w = (int) (screenWidth / density);

        TypedValue outValue = new TypedValue();
        // selectableItemBackground gives the task body and chart icon the theme's touch feedback.
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        int taskNamePadLeft = (int) (density * 4);
        for (int a = 0; a < maxRows; a++) {
            final int rowIndex = a;
            rowLayouts[a] = new LinearLayout(DailyTaskTracker.this);
            rowLayouts[a].setOrientation(LinearLayout.HORIZONTAL);
            rowLayouts[a].setBackgroundResource(R.drawable.grid_repeat);
            rowLayouts[a].setPadding(spacing,spacing, 0, spacing);
            if (w >= 600) rowLayouts[a].setLayoutParams(new LinearLayout.LayoutParams((int) (density * 600), LinearLayout.LayoutParams.WRAP_CONTENT));
            else rowLayouts[a].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));

            taskBodyLayouts[a] = new LinearLayout(this);
            taskBodyLayouts[a].setOrientation(LinearLayout.VERTICAL);
            taskBodyLayouts[a].setTag(a+201);
            taskBodyLayouts[a].setBackgroundResource(outValue.resourceId);
            taskBodyLayouts[a].setOnClickListener(taskClickListener);

            taskBodyLayouts[a].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1));


            colorBarLayouts[a] = new LinearLayout(this);
            colorBarLayouts[a].setLayoutParams(new LinearLayout.LayoutParams(spacing, LinearLayout.LayoutParams.MATCH_PARENT));
            colorBarLayouts[a].setBackgroundResource(R.drawable.color_bar_background);

            taskNameViews[a] = new TextView(DailyTaskTracker.this);
            taskNameViews[a].setMaxLines(2);
            taskNameViews[a].setGravity(Gravity.START|Gravity.BOTTOM);
            // Text sizes follow fontSizeKey: for the task name, small is 2 sp below fontSize,
            // medium equals it and large is 2 above. The percentage, time and note texts below use
            // 4 below, 2 below and equal.
            if (fontSizeKey.equals("s")) {
                taskNameViews[a].setTextSize(fontSize - 2);
            } else if (fontSizeKey.equals("m")) {
                taskNameViews[a].setTextSize(fontSize);
            } else {
                taskNameViews[a].setTextSize(fontSize + 2);
            }
            taskNameViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.textColor));
            taskNameViews[a].setEllipsize(TextUtils.TruncateAt.END);

            // Minimum height is rowHeight plus four row paddings, 22 dp + 8 dp = 30 dp at uiScale
            // 1.
            taskNameViews[a].setMinHeight(rowHeight + rowPadding * 4);

            taskNameViews[a].setPadding(taskNamePadLeft,0,0,0);

            detailLayouts[a] = new LinearLayout(this);
            detailLayouts[a].setOrientation(LinearLayout.HORIZONTAL);

            percentViews[a] = new TextView(DailyTaskTracker.this);
            percentViews[a].setSingleLine(true);
            percentViews[a].setGravity(Gravity.END|Gravity.TOP);
            if (fontSizeKey.equals("s")){
                percentViews[a].setTextSize(fontSize-4);
            } else if (fontSizeKey.equals("m")){
                percentViews[a].setTextSize(fontSize-2);
            } else {
                percentViews[a].setTextSize(fontSize);
            }
            percentViews[a].setEllipsize(TextUtils.TruncateAt.END);
            percentViews[a].setHeight(rowHeight + rowPadding * 4);
            percentViews[a].setPadding(spacing,0, spacing * 3,0);
            percentViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));

            // The alarm icon is a square five spacing units on a side.
            LinearLayout.LayoutParams lpNotes = new LinearLayout.LayoutParams(spacing * 5, spacing * 5);

            alarmIcons[a] = new ImageView(this);
            alarmIcons[a].setPadding(spacing,spacing,0,0);
            alarmIcons[a].setImageDrawable(getDrawable(R.drawable.ic_alarm));
            alarmIcons[a].setColorFilter(ContextCompat.getColor(DailyTaskTracker.this,R.color.alarmIconColor), PorterDuff.Mode.MULTIPLY);
            alarmIcons[a].setLayoutParams(lpNotes);

            timeViews[a] = new TextView(DailyTaskTracker.this);
            timeViews[a].setSingleLine(true);
            timeViews[a].setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
            if (fontSizeKey.equals("s")){
                timeViews[a].setTextSize(fontSize-4);
            } else if (fontSizeKey.equals("m")){
                timeViews[a].setTextSize(fontSize-2);
            } else {
                timeViews[a].setTextSize(fontSize);
            }
            timeViews[a].setEllipsize(TextUtils.TruncateAt.END);
            timeViews[a].setHeight(rowHeight + rowPadding * 4);
            timeViews[a].setPadding(taskNamePadLeft * 3, 0,taskNamePadLeft * 3,0);
            timeViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));


            LinearLayout chartLauncherLayout = new LinearLayout(this);
            chartLauncherLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            chartLauncherLayout.setBackgroundResource(R.drawable.chart_layout_background);
            chartLauncherLayout.setGravity(Gravity.CENTER);

            chartIcons[a] = new ImageView(this);
            chartIcons[a].setPadding(spacing * 2,spacing * 2,spacing * 2,spacing * 2);
            // The chart tag is row + 3000; the click handler below uses the captured rowIndex
            // instead of the tag.
            chartIcons[a].setTag(a+3000);
            chartIcons[a].setClickable(true);
            chartIcons[a].setBackgroundResource(outValue.resourceId);
            chartIcons[a].setImageDrawable(getDrawable(R.drawable.ic_chart_icon));
            chartLauncherLayout.addView(chartIcons[a]);

            chartIcons[a].setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconColor), PorterDuff.Mode.MULTIPLY);
            // Opens MonthView for the daily task in this row, passing its key, name and weekday
            // flags. It reads GlobalVar.dailyTasks; renderMonthlyView hides this icon in monthly
            // mode.
            chartIcons[a].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putFloat("scale", density);
                    bundle.putString("taskId", GlobalVar.dailyTasks.get(rowIndex).key);
                    bundle.putString("taskName", GlobalVar.dailyTasks.get(rowIndex).name);
                    bundle.putBooleanArray("taskDays",GlobalVar.dailyTasks.get(rowIndex).weekDays);
                    Intent intent = new Intent(DailyTaskTracker.this, MonthView.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            detailLayouts[a].addView(alarmIcons[a]);
            detailLayouts[a].addView(timeViews[a]);

            detailLayouts[a].addView(percentViews[a]);
            taskBodyLayouts[a].addView(taskNameViews[a]);
            taskBodyLayouts[a].addView(detailLayouts[a]);
            rowLayouts[a].addView(colorBarLayouts[a]);
            rowLayouts[a].addView(taskBodyLayouts[a]);
            rowLayouts[a].addView(chartLauncherLayout);

            statusIcons[a] = new TextView(DailyTaskTracker.this);

            // Show status without notes text
            if (!showNotes) {
                // Without the note line the status box text gets a double-height row.
                statusIcons[a].setHeight(rowHeight * 2);
            }
            statusIcons[a].setTextSize(18);
            statusIcons[a].setGravity(Gravity.CENTER);
            statusIcons[a].setTextColor(Color.WHITE);

            noteViews[a] = new TextView(DailyTaskTracker.this);

            // The note line is a fixed 40 dp tall.
            noteViews[a].setHeight((int) (density * 40));

            if (fontSizeKey.equals("s")){
                noteViews[a].setTextSize(fontSize-4);
            } else if (fontSizeKey.equals("m")){
                noteViews[a].setTextSize(fontSize-2);
            } else {
                noteViews[a].setTextSize(fontSize);
            }

            noteViews[a].setPadding(spacing, spacing / 2, spacing, 0);
            // Free users may open notes only on daily rows 0 to 2 and on monthly row 0; other rows
            // open the subscription dialog instead.
            noteViews[a].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewMode.equals("daily")) {
                        if (rowIndex >= 3){
                            if (!hasSubscription && !hasExtraAccess){
                                showSubscriptionDialog(getString(R.string.daily_task_subscription_message));
                                return;
                            }
                        }
                        showNoteDialog(rowIndex);
                    } else {
                        if (rowIndex >= 1){
                            if (!hasSubscription && !hasExtraAccess){
                                showSubscriptionDialog(getString(R.string.monthly_task_subscription_message));
                                return;
                            }
                        }
                        showNoteDialog(rowIndex);
                    }
                }
            });

            LinearLayout infoLayout = new LinearLayout(this);
            infoLayout.setOrientation(LinearLayout.VERTICAL);
            // On wide screens the info column is a fixed 200 dp; otherwise it shares the row by
            // layout weight.
            if (w >= 600) infoLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (density * 200),LinearLayout.LayoutParams.MATCH_PARENT));
            else infoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,2));
            infoLayout.setPadding(spacing,0,spacing,0);

            statusLayouts[a] = new LinearLayout(this);
            statusLayouts[a].setGravity(Gravity.CENTER);
            // With notes, the status box is 30 dp tall above the note; without them, it fills the
            // whole column.
            if (showNotes) statusLayouts[a].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 30)));
            else statusLayouts[a].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Tag is row * 100 + 401, decoded in statusClickListener. Row 4 gets 801, and (801 -
            // 401) / 100 gives 4 back.
            statusLayouts[a].setTag(a * 100 + 401);
            statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);

            statusLayouts[a].setOnClickListener(statusClickListener);
            statusLayouts[a].addView(statusIcons[a]);
            infoLayout.addView(statusLayouts[a]);
            if (showNotes) infoLayout.addView(noteViews[a]);

            rowLayouts[a].addView(infoLayout);
        }
    }

    /**
     * Opens the status menu for the tapped row. Free users may mark daily rows 0 to 2 and monthly
     * row 0 only; other rows open the subscription dialog.
     */
    public View.OnClickListener statusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = ((int) v.getTag() - 401)/100;
            if (viewMode.equals("daily")){
                if (index >=3){
                    if (!hasSubscription && !hasExtraAccess){
                        showSubscriptionDialog(getString(R.string.daily_task_subscription_message));
                        return;
                    }
                }
                showStatusMenu(index);
            } else {
                if (index >= 1){
                    if (!hasSubscription && !hasExtraAccess){
                        showSubscriptionDialog(getString(R.string.monthly_task_subscription_message));
                        return;
                    }
                }
                showStatusMenu(index);
            }
        }
    };

    /**
     * Opens the edit screen for the tapped task. Free users may edit daily rows 0 and 1 and
     * monthly row 0 only. The edit screen receives the task key, the row position and the
     * orientation.
     */
    public View.OnClickListener taskClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is row + 201, set in buildRows. Subtracting 201 gives the position in
            // GlobalVar.dailyTasks or GlobalVar.monthlyTasks, depending on which mode is showing.
            selectedIndex = (int) v.getTag() - 201;
            if (viewMode.equals("daily")) {
                if (!hasExtraAccess && !hasSubscription){
                    if (selectedIndex >= 2) {
                        showSubscriptionDialog(getString(R.string.editing_text));
                        return;
                    }
                }
                Intent editIntent = new Intent(DailyTaskTracker.this, EditTask.class);
                editIntent.putExtra("taskId", GlobalVar.dailyTasks.get(selectedIndex).key);
                editIntent.putExtra("newTask", false);
                editIntent.putExtra("orientation", orientation);
                editIntent.putExtra("selectedTaskInt", selectedIndex);
                startActivity(editIntent);
            } else {

                if (!hasExtraAccess && !hasSubscription) {
                    if (selectedIndex >= 1) {
                        showSubscriptionDialog(getString(R.string.editing_monthly_text));
                        return;
                    }
                }
                Intent editIntent = new Intent(DailyTaskTracker.this, EditMonthTask.class);
                editIntent.putExtra("taskId", GlobalVar.monthlyTasks.get(selectedIndex).key);
                editIntent.putExtra("newTask", false);
                editIntent.putExtra("orientation", orientation);
                editIntent.putExtra("selectedTaskInt", selectedIndex);
                startActivity(editIntent);
            }
        }
    };

    /**
     * Restores the saved category, reads the settings node once and rebuilds GlobalVar.categories,
     * then starts the task load for the current mode.
     */
    public void loadSettings(){
        selectedCategory = prefs.getString("currentCategory", "ALL");
        settingsRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/settings");
        settingsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // The list is replaced here, so the categories added by loadDefaultCategories in
                // onCreate are dropped once the settings arrive.
                GlobalVar.categories = new ArrayList<Category>();
                if (dataSnapshot.hasChild("categoryNames") && dataSnapshot.hasChild("categoryColors") && dataSnapshot.hasChild("categoryColors")) {
                    String namesString = dataSnapshot.child("categoryNames").getValue().toString(),
                            colorsString = dataSnapshot.child("categoryColors").getValue().toString();
                    // Both stored strings are comma lists whose entry 0 is unused; entries 1 to 9
                    // become categories A to I, and colour entry 10 goes with the uncategorized
                    // category J. "*!" in a saved name turns back into a comma, so "Work*!Home"
                    // reads as "Work,Home".
                    String[] names = namesString.split(","),
                            colors = colorsString.split(","),
                            keys = " ,A,B,C,D,E,F,G,H,I,J, ".split(",");
                    for (int f = 0; f < 9; f++) {
                        Category temp = new Category(names[f + 1].replace("*!", ","), keys[f + 1], Integer.parseInt(colors[f + 1]));
                        GlobalVar.categories.add(temp);
                    }
                    Category temp = new Category(getString(R.string.uncategorized), "J", Integer.parseInt(colors[10]));
                    GlobalVar.categories.add(temp);
                } else {
                    loadDefaultCategories();
                }
                // The label is set before any task arrives, so it shows the saved category's name
                // from the start.
                updateCategoryLabel();
                if (viewMode.equals("daily")){
                    loadDailyTasks();
                } else {
                    loadMonthlyTasks();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Attaches a listener to data/<year>-<month> for the viewed month, with the zero-based
     * Calendar month, and refills dailyStatus on every change there. The daily list must already
     * be sorted, because each task's marks go to that task's current row.
     */
    public void loadDailyStatus(){

        int yearInt = dayCalendar.get(Calendar.YEAR),
                monthInt = dayCalendar.get(Calendar.MONTH);

        // The old listener is removed first, so after a month change the previous month's listener
        // no longer writes into dailyStatus.
        if (monthlyDataRef != null) monthlyDataRef.removeEventListener(dailyStatusListener);
        dailyStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {

                // Clears the first 31 day columns of all 100 rows, so a task with no stored marks
                // reads as unmarked.
                for (int a = 0; a < 100; a++){
                    for (int b = 0; b < 31; b++){
                        dailyStatus[a][b] = "";
                    }
                }

                int maxDay = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                for (int a = 0; a < GlobalVar.dailyTasks.size(); a++) {
                    if (dataSnapshot.hasChild(GlobalVar.dailyTasks.get(a).key)) {
                        String statusString = dataSnapshot.child(GlobalVar.dailyTasks.get(a).key).getValue().toString();
                        // Stored as a comma list with the first day at index 1
                        String[] dayValues = statusString.split(",");
                        // Entry 0 of the stored list is skipped and day c + 1 lands in column c,
                        // over the viewed month's real length only. Example: entries 1 to 3 of Y,
                        // N and E mark day 1 done, day 2 not done and day 3 skipped.
                        for (int c = 0; c < maxDay; c++) {
                            dailyStatus[a][c] = dayValues[c + 1];
                        }
                    } else {
                        for (int e = 0; e < maxDay; e++) {
                            dailyStatus[a][e] = "";
                        }
                    }
                }
                // The summary needs only dailyStatus, so it is computed here; the notes load or
                // the redraw follows.
                updateDailySummary();
                if (showNotes) loadDailyNotes();
                else renderDailyView();
                Log.e("DTT3","end of load attendance");
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        };
        monthlyDataRef = database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/data/"+ (yearInt +"-"+ monthInt));
        monthlyDataRef.addValueEventListener(dailyStatusListener);

    }

    /**
     * Appends the ten built-in categories without clearing the list: nine named from the
     * category_text resource, whose entry 0 is skipped, with codes A to I, and then the
     * uncategorized category J.
     */
    public void loadDefaultCategories(){
        String[] names, keys, colors;
        names = getString(R.string.category_text).split(",");
        // Entry 0 and the last entry of each split are blanks, so colors[1] to colors[9] read 0 to
        // 8 and colors[10] reads 9.
        colors = " ,0,1,2,3,4,5,6,7,8,9, ".split(",");
        keys = " ,A,B,C,D,E,F,G,H,I,J, ".split(",");
        for (int a = 0; a < 9; a++){
            Category temp = new Category(names[a+1].replace("*!",","), keys[a+1],Integer.parseInt(colors[a+1]));
            GlobalVar.categories.add(temp);
        }
        Category temp = new Category(getString(R.string.uncategorized), "J",Integer.parseInt(colors[10]));
        GlobalVar.categories.add(temp);
    }

    /**
     * Wipes the user's tasks and daily data, then writes one record per name in the default_tasks
     * resource. Each record follows the comma layout loadDailyTasks parses: a blank, the name,
     * category A, a letter in the time field, alarm false, seven weekday flags, and a trailing
     * blank.
     */
    public void seedDefaultTasks(){
        DatabaseReference tasksRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/tasks");
        tasksRef.setValue(null);

        database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/data").setValue(null);

        String[] taskName = getString(R.string.default_tasks).split(",");
        String[] notes = {"A","B","C","D"};
        for (int a = 0; a < taskName.length; a++) {
            String taskString = " ,";
            taskString = taskString + taskName[a] + ",";
            taskString = taskString + "A,";
            // The time field gets a letter from notes, which loadDailyTasks cannot parse as a
            // number, so seeded tasks have time -1 and show no time. notes has four entries, so
            // the resource may list at most four names.
            taskString = taskString + notes[a] + ",";
            taskString = taskString + "false,";
            taskString = taskString + "false,";
            // Together with the false written just above as Sunday, the flags read Sunday off,
            // Monday to Friday on and Saturday off.
            taskString = taskString + "true,true,true,true,true,false,";
            taskString = taskString + " ";
            // push().getKey() generates a new unique child key for each task.
            tasksRef.child(tasksRef.push().getKey()).setValue(taskString);
        }
    }

    /**
     * Base text size in sp; buildRows and the category label size their text as offsets from it.
     */
    public final void setDefaultFontSize() {
        fontSize = 16;
    }

    /**
     * Attaches a listener to monthlyNotes/<year>-<month> for the viewed month and refills
     * taskNotes for the monthly rows on every change, then redraws.
     */
    public void loadMonthlyNotes() {
        int yearInt = monthCalendar.get(Calendar.YEAR),
                monthInt = monthCalendar.get(Calendar.MONTH);
        if (monthlyNotesRef != null) monthlyNotesRef.removeEventListener(monthlyNotesListener);
        monthlyNotesListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                for (int a = 0; a < 100; a++){
                    taskNotes[a]="";
                }

                for (int a = 0; a < GlobalVar.monthlyTasks.size(); a++) {
                    if (dataSnapshot.hasChild(GlobalVar.monthlyTasks.get(a).key)) {
                        taskNotes[a] = dataSnapshot.child(GlobalVar.monthlyTasks.get(a).key).getValue().toString();
                    }
                    if (taskNotes[a].isEmpty()){
                        noteViews[a].setText(getString(R.string.add_note_text));
                        noteViews[a].setTextColor(Color.rgb(150,150,150));
                    } else {
                        noteViews[a].setText(taskNotes[a]);
                        noteViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));
                    }
                }
                renderMonthlyView();
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        };
        monthlyNotesRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/monthlyNotes/"+ (yearInt +"-"+ monthInt));
        monthlyNotesRef.addValueEventListener(monthlyNotesListener);
    }

    /**
     * Attaches a listener to monthlyData/<year> for the viewed year. Under each task key the
     * children are named by zero-based month, so a child "3" holding "Y" marks April done in
     * column 3.
     */
    public void loadMonthlyAttendance(){
        int yearInt = monthCalendar.get(Calendar.YEAR);

        if (monthlyAttendanceRef != null) monthlyAttendanceRef.removeEventListener(monthlyAttendanceListener);
        monthlyAttendanceListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {

                // Clears all twelve months of every row first, so months without a child read as
                // unmarked.
                for (int a = 0; a < 100; a++){
                    for (int b = 0; b < 12; b++){
                        monthlyStatus[a][b] = "";
                    }
                }

                Log.e("DTT3",dataSnapshot.toString());
                for (int a = 0; a < GlobalVar.monthlyTasks.size(); a++) {
                    if (dataSnapshot.hasChild(GlobalVar.monthlyTasks.get(a).key)) {

                        for (DataSnapshot snap :  dataSnapshot.child(GlobalVar.monthlyTasks.get(a).key).getChildren()){
                            String idValue = snap.getKey();
                            Log.e("DTT3","id: "+GlobalVar.monthlyTasks.get(a).key);
                            int monthNumber = Integer.parseInt(idValue);
                            monthlyStatus[a][monthNumber] = snap.getValue().toString();
                        }
                    }
                }
                if (showNotes) loadMonthlyNotes();
                else renderMonthlyView();
                Log.e("DTT3","end of load attendance");
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        };
        monthlyAttendanceRef = database.getReference("users/"+ DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid()+"/monthlyData/"+ yearInt);
        monthlyAttendanceRef.addValueEventListener(monthlyAttendanceListener);

    }

    /**
     * Listens to the monthlyTasks node and rebuilds GlobalVar.monthlyTasks on every change. The
     * list is then sorted and the year's statuses reloaded to match the new order.
     */
    public void loadMonthlyTasks(){

        if (monthlyTasksRef != null) monthlyTasksRef.removeEventListener(monthlyTasksListener);
        monthlyTasksListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                GlobalVar.monthlyTasks = new ArrayList<Category2>();
                Category2 temp;
                String titleString;
                String idString;
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot snap : dataSnapshot.getChildren()) {
                        idString = snap.getKey();
                        // A child missing title, day or category is skipped, so it never gets a
                        // row.
                        if (snap.hasChild("title") && snap.hasChild("day") && snap.hasChild("category")) {
                            titleString = snap.child("title").getValue().toString().replace("*!", ",");
                            temp = new Category2(idString,titleString);
                            if (snap.hasChild("category")) temp.category = snap.child("category").getValue().toString();
                            if (snap.hasChild("day")) temp.day = Integer.parseInt(snap.child("day").getValue().toString());
                        } else {
                            continue;
                        }

                        GlobalVar.monthlyTasks.add(temp);
                    }

                    // Free users lose the sort and category controls, and the filter resets to
                    // "ALL", so they always see the whole list.
                    if (hasExtraAccess || hasSubscription) {
                        sortIcon.setVisibility(View.VISIBLE);
                        categoryLabel.setVisibility(View.VISIBLE);
                    } else {
                        selectedCategory = "ALL";
                        sortIcon.setVisibility(View.INVISIBLE);
                        categoryLabel.setVisibility(View.INVISIBLE);
                    }
                    // Sorted before loadMonthlyAttendance so monthlyStatus rows line up with the
                    // sorted positions of GlobalVar.monthlyTasks.
                    sortMonthlyTasks();
                    updateCategoryLabel();
                    loadMonthlyAttendance();
                    invalidateOptionsMenu();
                } else {
                    // With no monthly tasks the status load still runs, and it ends in a render
                    // that clears the rows from the previous list.
                    loadMonthlyAttendance();
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        };
        monthlyTasksRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/monthlyTasks");
        monthlyTasksRef.addValueEventListener(monthlyTasksListener);

    }

    /**
     * Attaches a listener to notes/<year>-<month>/<day> for the viewed day and copies each task's
     * note into its row of taskNotes, then redraws. Tasks without a child keep "", which renders
     * as the add-note hint.
     */
    public void loadDailyNotes(){
        int yearInt = dayCalendar.get(Calendar.YEAR),
                monthInt = dayCalendar.get(Calendar.MONTH),
                dayInt = dayCalendar.get(Calendar.DAY_OF_MONTH);

        if (dailyNotesRef != null) dailyNotesRef.removeEventListener(dailyNotesListener);
        dailyNotesListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                for (int a = 0; a < 100; a++){
                    taskNotes[a]="";
                }
                for (int a = 0; a < GlobalVar.dailyTasks.size(); a++){
                    if (dataSnapshot.hasChild(GlobalVar.dailyTasks.get(a).key)){
                        taskNotes[a] = dataSnapshot.child(GlobalVar.dailyTasks.get(a).key).getValue().toString();
                    }
                }
                renderDailyView();
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {

            }
        };

        dailyNotesRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/notes/"+ (yearInt +"-"+ monthInt +"/"+ dayInt));
        dailyNotesRef.addValueEventListener(dailyNotesListener);
    }

    /**
     * Listens to the tasks node and rebuilds GlobalVar.dailyTasks from its comma records on every
     * change, then sorts the list, reloads statuses and may reschedule alarms.
     */
    public void loadDailyTasks(){
        // Daily tasks (includes day of week)
        if (tasksRef != null ) tasksRef.removeEventListener(tasksListener);
        tasksListener = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                GlobalVar.dailyTasks = new ArrayList<TaskItem>();
                if (dataSnapshot.hasChildren()) {
                    for (DataSnapshot snap : dataSnapshot.getChildren()) {
                        String idString = snap.getKey();
                        String info = (String) snap.getValue();
                        // Field 0 is unused; field 1 is the name with "*!" standing for commas, 2
                        // the category code, 3 the time in minutes after midnight, 4 the alarm
                        // flag, and 5 to 11 the weekday flags from Sunday.
                        String[] parse = info.split(",");
                        TaskItem temp = new TaskItem(idString, parse[1].replace("*!", ","));
                        temp.category = parse[2];

                        // A blank or non-numeric time becomes -1, which this screen treats as no
                        // time: renderDailyView shows no time and a time sort puts such tasks
                        // first.
                        if (parse[3].equals("")) {
                            temp.time = -1;
                        } else {
                            try {
                                temp.time = Integer.parseInt(parse[3]);
                            } catch (Exception e){
                                temp.time = -1;
                            }
                        }
                        // Only the exact text "true" sets a flag; any other text reads as false.
                        if (parse[4].equals("true")){
                            temp.alarm = true;
                        } else {
                            temp.alarm = false;
                        }
                        for (int a = 0; a < 7; a++){
                            if (parse[a + 5].equals("true")) {
                                temp.weekDays[a] = true;
                            } else {
                                temp.weekDays[a] = false;
                            }
                        }

                        GlobalVar.dailyTasks.add(temp);
                    }

                    if (hasExtraAccess || hasSubscription) {
                        sortIcon.setVisibility(View.VISIBLE);
                    } else {
                        selectedCategory = "ALL";
                        sortIcon.setVisibility(View.INVISIBLE);
                    }


                    updateCategoryLabel();
                    // Sorting must come before loadDailyStatus. dailyStatus, taskNotes and the row
                    // views are all indexed by position in GlobalVar.dailyTasks, so statuses are
                    // filled only after the order is final.
                    sortDailyTasks();
                    loadDailyStatus();


                    // Rescheduling happens only while alarms are enabled, so turning them off
                    // stops the periodic reschedule on load.
                    if (alarmsEnabled) {
                        // Alarms are rescheduled at most every 5 days
                        if (prefs.contains("lastAlarmLoaded")) {
                            long lastAlarmLoaded = prefs.getLong("lastAlarmLoaded", 0);
                            long diff = System.currentTimeMillis() - lastAlarmLoaded;
                            if (diff >= 432000000) {
                                cancelAlarms();
                                scheduleAlarms();
                                prefsEditor.putLong("lastAlarmLoaded", System.currentTimeMillis());
                                prefsEditor.commit();
                            }
                        } else {
                            // With no stored timestamp, alarms are scheduled at once and the
                            // five-day clock starts.
                            cancelAlarms();
                            scheduleAlarms();
                            prefsEditor.putLong("lastAlarmLoaded", System.currentTimeMillis());
                            prefsEditor.commit();
                        }
                    }
                    invalidateOptionsMenu();
                } else { // No data, start using app
                    // An empty list still renders, which clears rows left from an earlier load.
                    sortDailyTasks();
                    renderDailyView();
                    invalidateOptionsMenu();
                }

            }

            @Override
            public void onCancelled( DatabaseError databaseError) {
            }
        };

        tasksRef = database.getReference("users/"+ getAuth(DailyTaskTracker.this).getUid()+"/tasks");
        tasksRef.addValueEventListener(tasksListener);
    }

    /**
     * Removes the alarms that scheduleAlarms set. Below SDK 34 each of the seven PendingIntents
     * per task is rebuilt with the key-hash request code, target class and flag used there, and
     * AlarmManager.cancel matches on those.
     */
    public void cancelAlarms() {
        // For Android 34 and up, just clear all alarms
        if (Build.VERSION.SDK_INT >= 34) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancelAll();
            return;
        }

        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++) {
            for (int b = 0; b < 7; b++) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "task_alarms");
                builder.setContentTitle(GlobalVar.dailyTasks.get(a).name);
                builder.setSmallIcon(R.drawable.ic_bell_ring);

                Intent notificationIntent = new Intent(this, NotificationPublisher.class);
                notificationIntent.putExtra(NotificationPublisher.notificationIdExtra, Math.abs(GlobalVar.dailyTasks.get(a).key.hashCode())+b);
                notificationIntent.putExtra(NotificationPublisher.notificationExtra, builder.build());


                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this, Math.abs(GlobalVar.dailyTasks.get(a).key.hashCode())+b, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                );


                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.set(Calendar.HOUR_OF_DAY, GlobalVar.dailyTasks.get(a).time / 60);
                cal.set(Calendar.MINUTE, GlobalVar.dailyTasks.get(a).time % 60);
                cal.set(Calendar.DAY_OF_WEEK, b+1);

                if (System.currentTimeMillis() > cal.getTimeInMillis()) {
                    cal.add(Calendar.DAY_OF_MONTH, 7);
                }

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);

            }
        }
    }
    /**
     * Pops up the four marks under the row's status box. Item ids 0 to 3 map to "Y", "N", "E" and
     * "", and the choice is written to the database for the viewed day or month.
     */
    public void showStatusMenu(final int index){

        PopupMenu popup = new PopupMenu(DailyTaskTracker.this, statusLayouts[index]);
        String menuString;

        menuString = "\u2713 - "+getString(R.string.status_done);
        popup.getMenu().add(0, 0, 0, menuString);
        menuString = "\u2717 - "+getString(R.string.status_not_done);
        popup.getMenu().add(0, 1, 0, menuString);
        menuString = "\u25cf - "+getString(R.string.status_skipped);
        popup.getMenu().add(0, 2, 0, menuString);
        menuString = "   "+getString(R.string.status_clear);
        popup.getMenu().add(0, 3, 0, menuString);

        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String stringX = "";
                        if (item.getItemId() == 0) {
                            stringX = "Y";
                        }
                        if (item.getItemId() == 1) {
                            stringX = "N";
                        }
                        if (item.getItemId() == 2) {
                            stringX = "E";
                        }
                        if (item.getItemId() == 3) {
                            stringX = "";
                        }

                        TaskDataWriter writer = new TaskDataWriter();

                        if (viewMode.equals("daily")) {
                            // A daily mark goes through TaskDataWriter with the viewed year,
                            // zero-based month and day of month, and the daily widget is then told
                            // to refresh.
                            writer.setDayValue(GlobalVar.dailyTasks.get(index).key,
                                    dayCalendar.get(Calendar.YEAR),
                                    dayCalendar.get(Calendar.MONTH),
                                    dayCalendar.get(Calendar.DAY_OF_MONTH),
                                    stringX);
                            updateDailyWidget();
                        } else {
                            int yearInt = monthCalendar.get(Calendar.YEAR);
                            int monthInt = monthCalendar.get(Calendar.MONTH);
                            String keyString = GlobalVar.monthlyTasks.get(index).key;
                            // A monthly mark is written to monthlyData/<year>/<task key>/<month>,
                            // the same shape loadMonthlyAttendance reads, so its listener redraws.
                            // Clearing stores "" rather than removing the node.
                            database.getReference("users/" + DailyTaskTracker.getAuth(DailyTaskTracker.this).getUid() + "/monthlyData/" + yearInt +
                                    "/" + keyString + "/" + monthInt).setValue(stringX);
                            updateMonthlyWidget();
                        }

                        return true;
                    }
                });
        popup.show();
    }

    /**
     * Shows the "all" text, or the name of the category whose code matches. It scans the first ten
     * categories, so GlobalVar.categories needs at least ten entries.
     */
    public void updateCategoryLabel(){
        if (selectedCategory.equals("ALL")) {
            categoryLabel.setText(getString(R.string.list_all));
        } else {
            for (int a = 0; a < 10; a++) {
                if (selectedCategory.equals(GlobalVar.categories.get(a).code)) {
                    categoryLabel.setText(GlobalVar.categories.get(a).name);
                }
            }
        }
    }
    /**
     * Item 0 is "all categories"; the category at list position a gets id a + 1, and keyArray maps
     * that id back to a code, so the third category, id 3, selects "C". Categories with a blank
     * name are left out of the menu, but the others keep their position-based ids.
     */
    public void showCategoryMenu() {
        PopupMenu categoryMenu = new PopupMenu(DailyTaskTracker.this, categoryLabel);
        String[] keyArray = {"","A","B","C","D","E","F","G","H","I","J"};
        int b;
        categoryMenu.getMenu().add(0,0, 0, getString(R.string.list_all_categories));
        for (int a = 0; a < GlobalVar.categories.size(); a++){
            b = a+1;
            if (!GlobalVar.categories.get(a).name.equals("")) {
                categoryMenu.getMenu().add(0, b, 0, GlobalVar.categories.get(a).name);
            }
        }
        categoryMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Picking a category only changes filtering and the summary; no data is
                        // reloaded. The choice is saved as "currentCategory" for the next start.
                        if (viewMode.equals("daily")){
                            if (item.getItemId() == 0) {
                                categoryLabel.setText(getString(R.string.list_all));
                                selectedCategory = "ALL";
                                prefsEditor.putString("currentCategory","ALL");
                                prefsEditor.commit();
                            } else {
                                categoryLabel.setText(GlobalVar.categories.get(item.getItemId() - 1).name);
                                selectedCategory = keyArray[item.getItemId()];
                                prefsEditor.putString("currentCategory", selectedCategory);
                                prefsEditor.commit();
                            }

                            applyDailyFilter();
                            updateDailySummary();
                        } else {
                            if (item.getItemId() == 0) {
                                categoryLabel.setText(getString(R.string.list_all));
                                selectedCategory = "ALL";
                                prefsEditor.putString("currentCategory","ALL");
                                prefsEditor.commit();
                            } else {
                                categoryLabel.setText(GlobalVar.categories.get(item.getItemId() - 1).name);
                                selectedCategory = keyArray[item.getItemId()];
                                prefsEditor.putString("currentCategory", selectedCategory);
                                prefsEditor.commit();
                            }

                            applyMonthlyFilter();
                            updateMonthlySummary();
                        }

                        return true;
                    }
                });
        categoryMenu.show();
    }

    /**
     * Creates the "task_alarms" channel that the alarm notifications are built for. Re-creating an
     * existing channel with its original values changes nothing, so this can run on every
     * onCreate.
     */
    public void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("task_alarms","Tasks",NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Task Alarms");
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Makes the PDF folder under the app's external files directory if it is missing, before any
     * export writes into it.
     */
    public void ensurePdfDirectory() {
        final String DIRECTORY_NAME = "/PDF";
        File folder = new File(getExternalFilesDir(null) + DIRECTORY_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Plain message dialog whose single OK button only closes it.
     */
    public void showInfoDialog(String dialogTitle, String dialogMessage){
        AlertDialog.Builder builder = new AlertDialog.Builder(DailyTaskTracker.this);
        // Add the buttons
        builder.setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * After confirmation, stores alarms as off, cancels the scheduled alarms, hides each row's
     * alarm icon, and refreshes the menu icon.
     */
    public void confirmDisableAlarms(){
        AlertDialog.Builder builder = new AlertDialog.Builder(DailyTaskTracker.this);
        // Add the buttons
        builder.setTitle(getString(R.string.disable_alarms_text))
                .setMessage(getString(R.string.disable_alarms_long_text))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.disable_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        alarmsEnabled = false;
                        prefsEditor.putBoolean("useAlarms",false);
                        prefsEditor.commit();
                        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++){
                            cancelAlarms();
                            alarmIcons[a].setVisibility(View.INVISIBLE);
                        }
                        invalidateOptionsMenu();
                    }
                })
                .setNegativeButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks before enabling alarms; the enable button goes on to the permission check below.
     */
    public void confirmEnableAlarms(){
        AlertDialog.Builder builder = new AlertDialog.Builder(DailyTaskTracker.this);
        // Add the buttons
        builder.setTitle(getString(R.string.enable_alarms_text))
                .setMessage(getString(R.string.enable_alarm_long_text))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.enable_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // From SDK 33, POST_NOTIFICATIONS must already be granted to enable
                        // alarms. Otherwise the result for notificationRequestCode is handled in
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= 33) {
                            Log.e("DTT3","1");
                            if (ContextCompat.checkSelfPermission(DailyTaskTracker.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                Log.e("DTT3","2");
                                // lastAlarmLoaded is stamped now because enableAlarms schedules
                                // immediately, so loadDailyTasks waits five days before its next
                                // reschedule.
                                prefsEditor.putLong("lastAlarmLoaded", System.currentTimeMillis());
                                prefsEditor.commit();
                                enableAlarms();
                            } else {
                                Log.e("DTT3","3");
                                ActivityCompat.requestPermissions(DailyTaskTracker.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
                            }
                        } else {
                            prefsEditor.putLong("lastAlarmLoaded", System.currentTimeMillis());
                            prefsEditor.commit();
                            enableAlarms();
                        }
                    }
                })
                .setNegativeButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Offers the subscription screen; the buy button opens SettingsSubscription with the density,
     * the current subscription state and marketName.
     */
    public void showSubscriptionDialog(String popupMessage){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.attention))
                .setMessage(popupMessage)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.buy_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(DailyTaskTracker.this, SettingsSubscription.class);
                        intent.putExtra("scale", density);
                        intent.putExtra("hasSubscription", hasSubscription);
                        intent.putExtra("market", marketName);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();

    }

    /**
     * Builds everything that does not depend on loaded data: preferences, calendars, sizes,
     * categories, the notification channel, the toolbar, the mode toggle, the date and summary
     * bars, the scroll area and the add button. Task rows and all database loading wait for
     * onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int spacerSize;


        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // A "mode" extra, such as "monthly" sent by the monthly widget, overrides the default
        // daily mode just below.
        prefs = getSharedPreferences("UserDB", prefsMode);
        prefsEditor = prefs.edit();
        // The monthly widget opens the app with "mode" set to "monthly".
        if (getIntent().getStringExtra("mode") != null) viewMode = getIntent().getStringExtra("mode");

        dayCalendar = Calendar.getInstance();
        monthCalendar = Calendar.getInstance();

        density = this.getResources().getDisplayMetrics().density;
        // Restores the viewed day and month saved under "dDate" and "mDate" in
        // onSaveInstanceState, so recreation keeps the position.
        if (savedInstanceState != null) {
            dayCalendar.setTimeInMillis( savedInstanceState.getLong("dDate")  );
            monthCalendar.setTimeInMillis( savedInstanceState.getLong("mDate")  );
        }


        spacing = (int) (5 * density);

        // Sort order defaults to "name" until the user picks another.
        sortOrder = prefs.getString("sortString", "name");

        TypedValue outValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // screenWidthDP drives the wide-layout switch at 600 dp used throughout onCreate.
        int screenWidthDP = (int) (screenWidth / density);

        uiScale = 1.0;

        setDefaultFontSize();

        // Gives GlobalVar.categories built-in entries until loadSettings replaces the list.
        loadDefaultCategories();

        createNotificationChannel();

        // The colours are joined into one comma string and split again. An ARGB int with a high
        // alpha is negative, and Integer.parseInt accepts its minus sign.
        String[] colors = (ContextCompat.getColor(this, R.color.category0) + "," +
                ContextCompat.getColor(this, R.color.category1) + "," +
                ContextCompat.getColor(this, R.color.category2) + "," +
                ContextCompat.getColor(this, R.color.category3) + "," +
                ContextCompat.getColor(this, R.color.category4) + "," +
                ContextCompat.getColor(this, R.color.category5) + "," +
                ContextCompat.getColor(this, R.color.category6) + "," +
                ContextCompat.getColor(this, R.color.category7) + "," +
                ContextCompat.getColor(this, R.color.category8) + "," +
                ContextCompat.getColor(this, R.color.category9) + "," +
                ContextCompat.getColor(this, R.color.category10) + "," +
                ContextCompat.getColor(this, R.color.category11) + "," +
                ContextCompat.getColor(this, R.color.category12) + "," +
                ContextCompat.getColor(this, R.color.category13) + "," +
                ContextCompat.getColor(this, R.color.category14) + "," +
                ContextCompat.getColor(this, R.color.category15) + "," +
                ContextCompat.getColor(this, R.color.category16) + "," +
                ContextCompat.getColor(this, R.color.category17)).split(",");

        for (int a = 0; a < 18; a++){
            categoryColors[a] = Integer.parseInt(colors[a]);
        }


        // Alarms start disabled unless "useAlarms" was stored as true.
        alarmsEnabled = prefs.getBoolean("useAlarms",false);

        setContentView(R.layout.daily_task_tracker);

        rootLayout = findViewById(R.id.rootLayout);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ensurePdfDirectory();

        backgroundTheme = "ltgrey";

        rootLayout.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.backgroundColor));

        bottomNav = findViewById(R.id.bottomBar);
        bottomNav.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.buttonPanelColor));
        bottomNav.setElevation(20);
        bottomNav.inflateMenu(R.menu.menu_bottom_navigation);
        bottomNav.getMenu().setGroupCheckable(0,false,true);
        // Each handler returns false, so none of the three items stays shown as selected; they act
        // as plain buttons.
        bottomNav.setOnItemSelectedListener(
                new NavigationBarView.OnItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_forward) {
                            goNext();
                            return false;
                        } else if (itemId == R.id.action_back) {
                            goPrevious();
                            return false;
                        } else if (itemId == R.id.action_today) {
                            goToday();
                            return false;
                        }
                        return true;
                    }
                });

        emptyLabel = new TextView(DailyTaskTracker.this);
        emptyLabel.setPadding(spacing*2, spacing*2, spacing, spacing);
        emptyLabel.setTextColor(ContextCompat.getColor(DailyTaskTracker.this,R.color.textColor));
        emptyLabel.setTextSize(17);
        emptyLabel.setText(getString(R.string.empty_view_text));

        // The toolbar is made in code and installed as the action bar, so onCreateOptionsMenu
        // fills it with menu_main.
        Toolbar toolbar = new Toolbar(this);

        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.backgroundColor));
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Keep the toolbar below the status bar in edge-to-edge mode
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            Log.e("TAP4", "" + bars.top);
            Log.e("TAP4", "" + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = bars.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });
        modeToggle = new MaterialButtonToggleGroup(this, null, R.attr.materialButtonToggleGroupStyle);

        modeToggle.setGravity(Gravity.CENTER);


        MaterialButton dailyButton = new MaterialButton(this, null, R.attr.materialToggleButtonStyle);
        dailyButton.setText(getString(R.string.title_daily));
        dailyButton.setId(1);

        MaterialButton monthlyButton = new MaterialButton(this, null, R.attr.materialToggleButtonStyle);
        monthlyButton.setText(getString(R.string.title_monthly));
        monthlyButton.setId(2);

        modeToggle.addView(dailyButton);
        modeToggle.addView(monthlyButton);
        modeToggle.setSingleSelection(true);
        modeToggle.setSelectionRequired(true);
        // check(1) runs before the listener is added, so it selects Daily without starting a load;
        // loading starts from onStart.
        modeToggle.check(1);

        // Fires for both the newly checked and the unchecked button, and only the isChecked call
        // acts. Switching mode detaches the other mode's listeners and starts this mode's task
        // load, which leads on to statuses and a render.
        modeToggle.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                Calendar cal;
                if (isChecked) {
                    if (checkedId == 1) {

                        cal = Calendar.getInstance();

                        if (cal.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH)) {
                            int wCal = cal.get(Calendar.DAY_OF_MONTH),
                                    wDay = dayCalendar.get(Calendar.DAY_OF_MONTH);
                        }

                        if (dayCalendar.get(Calendar.YEAR) == 2021 && dayCalendar.get(Calendar.MONTH) == 0) {
                            int dayInt = dayCalendar.get(Calendar.DAY_OF_MONTH);
                        }
                        Log.e("DTT3","daily checked");
                        viewMode = "daily";
                        updateDateLabel();
                        // The monthly listeners stop, so that they no longer redraw the monthly list.
                        if (monthlyTasksRef != null) monthlyTasksRef.removeEventListener(monthlyTasksListener);
                        if (monthlyAttendanceRef != null) monthlyAttendanceRef.removeEventListener(monthlyAttendanceListener);
                        if (monthlyNotesRef != null) monthlyNotesRef.removeEventListener(monthlyNotesListener);
                        loadDailyTasks();
                    }

                    if (checkedId == 2) {
                        if (monthCalendar.get(Calendar.YEAR) == 2023) {
                            int monthInt = monthCalendar.get(Calendar.MONTH);
                        }
                        cal = Calendar.getInstance();
                        if (monthCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                            int wCal = monthCalendar.get(Calendar.MONTH),
                                    wDay = cal.get(Calendar.MONTH);
                        }
                        viewMode = "monthly";
                        updateMonthLabel();
                        // The daily listeners stop, so that they no longer redraw the daily list.
                        if (tasksRef != null) tasksRef.removeEventListener(tasksListener);
                        if (monthlyDataRef != null) monthlyDataRef.removeEventListener(dailyStatusListener);
                        if (dailyNotesRef != null) dailyNotesRef.removeEventListener(dailyNotesListener);
                        loadMonthlyTasks();
                    }
                }
            }
        });


        summaryText = new TextView(this);
        summaryText.setTextSize(16);
        summaryText.setGravity(Gravity.CENTER);
        summaryText.setPadding(spacing*2, spacing, spacing*2, spacing);

        summaryText.setBackgroundResource(R.drawable.color_bar_background);
        summaryText.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.iconBackgroundColor), PorterDuff.Mode.MULTIPLY);
        summaryText.setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));
        summaryText.setWidth((int) (260*density));
        // Placeholder until the first summary is computed.
        summaryText.setText(getString(R.string.completion_text)+":");

        ImageView chartLauncherIcon = new ImageView(this);
        chartLauncherIcon.setImageResource(R.drawable.ic_percent_chart);
        chartLauncherIcon.setPadding(spacing * 2, spacing, spacing * 2, spacing);
        chartLauncherIcon.setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconColor), PorterDuff.Mode.MULTIPLY);
        // Opens DailyPercentChart with the current mode and the viewed day or month as
        // milliseconds.
        chartLauncherIcon.setOnClickListener(

            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putFloat("scale", density);
                    dataBundle.putString("mode", viewMode);
                    if (viewMode.equals("daily")) {
                        dataBundle.putLong("date", dayCalendar.getTimeInMillis());
                    } else {
                        dataBundle.putLong("date", monthCalendar.getTimeInMillis());
                    }

                    Intent intent = new Intent(DailyTaskTracker.this, DailyPercentChart.class);
                    intent.putExtras(dataBundle);
                    startActivity(intent);
                }
            }
        );

        LinearLayout summaryBarLayout = new LinearLayout(this);
        summaryBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        summaryBarLayout.setGravity(Gravity.CENTER);
        summaryBarLayout.setPadding(spacing, spacing, spacing, spacing);
        summaryBarLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        summaryBarLayout.addView(summaryText);
        summaryBarLayout.addView(chartLauncherIcon);


        int headerHeight = (int) (density * uiScale * 40.0);
        LinearLayout dDPanel = new LinearLayout(this);
        dDPanel.setOrientation(LinearLayout.HORIZONTAL);
        dDPanel.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.panelColor));
        dDPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        dDPanel.setGravity(Gravity.CENTER);


        LinearLayout lLtemp = new LinearLayout(this);

        // On wide screens the date box is a fixed 200 dp; otherwise it takes weight 3 of the
        // header row.
        if (screenWidthDP >= 600) {
            lLtemp.setLayoutParams(new LinearLayout.LayoutParams((int) (200 * density), LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            lLtemp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        }
        lLtemp.setGravity(Gravity.CENTER);
        lLtemp.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconBackgroundColor));
        lLtemp.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams marginLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayout.setMargins(spacing*2,0,spacing*2,0);

        previousButton = new MaterialButton(
            this, null, R.attr.materialButtonOutlinedStyle
        );
        previousButton.setIcon(getDrawable(R.drawable.ic_chevron_left));
        previousButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_TOP);

        previousButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goPrevious();
                }
            }
        );

        nextButton = new MaterialButton(
            this, null, R.attr.materialButtonOutlinedStyle
        );
        nextButton.setIcon(getDrawable(R.drawable.ic_chevron_right));
        nextButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_TOP);

        nextButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goNext();
                }
            }
        );

        SimpleDateFormat sdfDay = new SimpleDateFormat("MMM d", Locale.getDefault()),
                sdfDayStr = new SimpleDateFormat("EEE", Locale.getDefault());

        dateLabel = new TextView(this);
        dateLabel.setTextSize(16);
        if (screenWidthDP >= 600)
            dateLabel.setWidth((int) (100 * density));
        else
            dateLabel.setWidth((int) (100 * density));
        dateLabel.setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.textColor));
        dateLabel.setGravity(Gravity.CENTER);
        dateLabel.setHeight(spacing * 9);
        dateLabel.setText(sdfDay.format(dayCalendar.getTimeInMillis())+"\n"+sdfDayStr.format(dayCalendar.getTimeInMillis()));

        // The previous and next buttons sit beside the date only on wide screens; on narrow ones
        // the bottom bar's back and forward items do the same job.
        if (screenWidthDP >= 600) lLtemp.addView(previousButton);
        lLtemp.addView(dateLabel);
        if (screenWidthDP >= 600) lLtemp.addView(nextButton);



        LinearLayout summaryDateRowLayout = new LinearLayout(this);

        summaryDateRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        summaryDateRowLayout.setElevation(5);
        summaryDateRowLayout.setBackgroundColor(Color.GREEN);
        if (screenWidthDP >= 600) summaryDateRowLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (600 * density), LinearLayout.LayoutParams.WRAP_CONTENT));


        spareLayout = new LinearLayout(this);
        spareLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout bodyDateSpacerLayout = new LinearLayout(this);
        bodyDateSpacerLayout.setOrientation(LinearLayout.HORIZONTAL);




        LinearLayout bodyContentLayout = new LinearLayout(this);
        bodyContentLayout.setOrientation(LinearLayout.HORIZONTAL);

        ScrollView sv = new ScrollView(DailyTaskTracker.this);
        sv.setScrollbarFadingEnabled(false);
        sv.setHorizontalFadingEdgeEnabled(false);

        LinearLayout tableWrapperLayout = new LinearLayout(this);
        tableWrapperLayout.setOrientation(LinearLayout.VERTICAL);

        rowsLayout = new LinearLayout(DailyTaskTracker.this);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        rowsLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        rowsLayout.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.backdropColor));

        if (screenWidthDP >= 600) rowsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        else rowsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        fixedColumn = new LinearLayout(DailyTaskTracker.this);

        fixedColumn.setOrientation(LinearLayout.VERTICAL);
        fixedColumn.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.headerColor));
        fixedColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        int rowHeaderHeight = (int) (50 * density * uiScale);
        headerLayout = new LinearLayout(DailyTaskTracker.this);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconBackgroundColor));
        // The header with sort icon and category label is 400 dp on wide screens and weighted on
        // narrow ones.
        if (screenWidthDP >= 600) headerLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (400 * density), rowHeaderHeight));
        else headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));

        // Sort menu icon
        spacerSize = (int) (60 * density);
        LinearLayout sortLayout = new LinearLayout(this);
        sortLayout.setGravity(Gravity.CENTER);
        sortLayout.setLayoutParams(new LinearLayout.LayoutParams(spacerSize, LinearLayout.LayoutParams.MATCH_PARENT));
        sortLayout.setPadding(spacing,spacing,spacing,spacing);

        sortIcon = new ImageView(this);
        sortIcon.setImageResource(R.drawable.ic_sort);
        sortIcon.setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.textColor), PorterDuff.Mode.MULTIPLY);
        // The whole 60 dp sort area is clickable, not just the icon.
        sortLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSortMenu();
                    }
                }
        );
        sortLayout.addView(sortIcon);
        headerLayout.addView(sortLayout);

        categoryLabel = new TextView(this);
        categoryLabel.setPadding(spacing,spacing,spacing,spacing);
        categoryLabel.setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconColor));
        categoryLabel.setTextSize(fontSize+2);
        categoryLabel.setWidth((int)(180 * density));
        categoryLabel.setText(getString(R.string.list_all));
        categoryLabel.setGravity(Gravity.CENTER);
        categoryLabel.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCategoryMenu();
                }
            }
        );
        headerLayout.addView(categoryLabel);

        // rowPadding and rowHeight are set here in onCreate because buildRows reads them during
        // onStart.
        rowPadding = (int) (2 * density);
        rowHeight = (int) (22 * density * uiScale);

        spacerSize = (int) (70 * density * uiScale);
        headerSpacer = new TextView(this);
        headerSpacer.setHeight(spacerSize);
        headerSpacer.setText(" ");

        rowSpacer = new TextView(this);
        rowSpacer.setWidth(spacerSize);
        rowSpacer.setText(" ");

        columnSpacer = new TextView(this);
        columnSpacer.setWidth(spacerSize);
        columnSpacer.setText(" ");

        summaryDateRowLayout.addView(headerLayout);
        summaryDateRowLayout.addView(lLtemp);


        LinearLayout rowsWrapperLayout = new LinearLayout(this);
        rowsWrapperLayout.setOrientation(LinearLayout.VERTICAL);
        rowsWrapperLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rowsWrapperLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rowsWrapperLayout.addView(rowsLayout);


        bodyContentLayout.addView(rowsWrapperLayout);

        tableWrapperLayout.addView(bodyContentLayout);
        sv.addView(tableWrapperLayout);


        // Top to bottom: toolbar, mode toggle, category and date row, summary bar, then the
        // scrolling task list.
        rootLayout.addView(toolbar);
        rootLayout.addView(modeToggle);
        rootLayout.addView(summaryDateRowLayout);
        rootLayout.addView(summaryBarLayout);
        rootLayout.addView(sv);

        int fPad = (int) (13 * density);
        LinearLayout layoutButtonLayout = new LinearLayout(this);
        layoutButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutButtonLayout.setGravity(Gravity.END | Gravity.BOTTOM);
        layoutButtonLayout.setPadding(fPad,fPad,fPad,fPad);
        layoutButtonLayout.setClipToPadding(false);

        // Keep the add button above the navigation bar in edge-to-edge mode
        ViewCompat.setOnApplyWindowInsetsListener(layoutButtonLayout, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.bottomMargin = bars.bottom;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });


        addButton = new ExtendedFloatingActionButton(this);
        addButton.setText(getString(R.string.column_task_text));
        addButton.setTextSize(18);
        addButton.setTextColor(Color.WHITE);
        Drawable extFabDrawable = getDrawable(R.drawable.md_nav_plus);

        addButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(DailyTaskTracker.this, R.color.iconColor)));

        extFabDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        addButton.setIcon(extFabDrawable);

        addButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Preset max number of tasks
                    if (GlobalVar.dailyTasks.size() < 50) {
                        // Free users may add a daily task only while fewer than three exist, and a
                        // monthly task only while none exists.
                        if (viewMode.equals("daily")) {
                            if (GlobalVar.dailyTasks.size() >= 3) {
                                if (!hasSubscription && !hasExtraAccess) {
                                    showSubscriptionDialog(getString(R.string.daily_task_subscription_message));
                                    return;
                                }
                            }
                            Intent addIntent = new Intent(DailyTaskTracker.this, EditTask.class);
                            addIntent.putExtra("newTask", true);
                            startActivity(addIntent);
                        } else {
                            if (GlobalVar.monthlyTasks.size() >= 1) {
                                if (!hasSubscription && !hasExtraAccess) {
                                    showSubscriptionDialog(getString(R.string.monthly_task_subscription_message));
                                    return;
                                }
                            }
                            Intent addIntent = new Intent(DailyTaskTracker.this, EditMonthTask.class);
                            addIntent.putExtra("newTask", true);
                            startActivity(addIntent);
                        }
                    } else {
                        showInfoDialog(getString(R.string.attention), getString(R.string.maximum_daily_tasks));
                    }
                }
            }
        );

        layoutButtonLayout.addView(addButton);

        // buttonLayout from the layout file holds the floating add button at the bottom end.
        bottomLayout = findViewById(R.id.buttonLayout);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setGravity(Gravity.END | Gravity.BOTTOM);
        bottomLayout.setClipToPadding(false);
        bottomLayout.setClipChildren(false);

        bottomLayout.addView(layoutButtonLayout);

        //Check first run
        firstRunCount = prefs.getInt("firstRunDialog", 0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The activate-membership item is visible only to subscribers.
        final MenuItem subscriptionTopItem = menu.findItem(R.id.action_activate_membership);
        if (hasSubscription){
            subscriptionTopItem.setVisible(true);
        } else {
            subscriptionTopItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The alarms item toggles: when alarms are on it asks to disable them, otherwise it asks
        // to enable them.
        if (id == R.id.action_alarms) {
            if (alarmsEnabled) confirmDisableAlarms();
            else confirmEnableAlarms();
        } else if (id == R.id.action_share_app) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject));
            sharingIntent.setType("plain/text");
            startActivity(sharingIntent);
        } else if (id == R.id.action_rate_app) {
            Uri uri = Uri.parse("https://docs.google.com/forms/d/FEEDBACK_FORM_ID/viewform");
            startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
        } else if (id == R.id.action_activate_membership) {
            final Uri uri5 = Uri.parse("market://details?id=com.apps.ips.dailytasktracker3");
            startActivity(new Intent(Intent.ACTION_VIEW, uri5));
        } else if (id == R.id.action_email) {
            // The export item builds and opens the PDF of the viewed period.
            exportPdf();
        } else if (id == R.id.action_settings) {
            Intent settingsIntent = new Intent(DailyTaskTracker.this, SettingsMain.class);
            settingsIntent.putExtra("scale", density);
            settingsIntent.putExtra("fontSize", fontSize);
            settingsIntent.putExtra("market", marketName);
            settingsIntent.putExtra("hasSubscription", hasSubscription);
            startActivity(settingsIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu, so the alarm icon follows alarmsEnabled.
        final MenuItem alarmsItem = menu.findItem(R.id.action_alarms);
        if (alarmsEnabled){
            alarmsItem.setIcon(AppCompatResources.getDrawable(DailyTaskTracker.this, R.drawable.ic_enabled_alarm));
        } else {
            alarmsItem.setIcon(AppCompatResources.getDrawable(DailyTaskTracker.this, R.drawable.ic_disabled_alarm));
        }
        alarmsItem.getIcon().setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.textColor), PorterDuff.Mode.MULTIPLY);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant enables alarms the same way the enable dialog does when permission was already
        // held; a refusal shows the dialog that points to app settings.
        if (requestCode == notificationRequestCode) {
            // Make sure the request was successful
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefsEditor.putLong("lastAlarmLoaded", System.currentTimeMillis());
                prefsEditor.commit();
                enableAlarms();
            } else {
                showPermissionDialog();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Both widgets are refreshed on every resume, so they pick up marks changed here or in
        // other screens.
        updateDailyWidget();
        updateMonthlyWidget();


        // A count of 0 shows the first-run dialog and 1 to 6 the welcome dialog. Both set the
        // count to 7, so after one dismissal neither shows again.
        if (firstRunCount < maxFirstRunCount) {
            if (firstRunCount == 0) showFirstRunDialog();
            else showWelcomeDialog();
        } else {
            if (hasSubscription) {
                // lastRev of -100 means no prompt time was ever stored. The first resume only
                // stores the time; afterwards a review is requested once more than 60 whole days
                // have passed, so 61 days prompts and 60 does not.
                long lastRev = prefs.getLong("lastReviewPromptMS", -100), now = System.currentTimeMillis(),
                    diff = (now - lastRev) / (86400000);
                if (lastRev != -100) {
                    if (diff > 60) {
                        prefsEditor.putLong("lastReviewPromptMS", System.currentTimeMillis());
                        prefsEditor.commit();
                        requestReview();
                    }
                } else {
                    prefsEditor.putLong("lastReviewPromptMS", System.currentTimeMillis());
                    prefsEditor.commit();
                }
            }

        }


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // The viewed day and month are saved as milliseconds, which onCreate reads back.
        savedInstanceState.putLong("dDate",dayCalendar.getTimeInMillis());
        savedInstanceState.putLong("mDate",monthCalendar.getTimeInMillis());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Preferences are read before buildRows because the row layout depends on showNotes and
        // the text sizes on fontSizeKey.
        showNotes = prefs.getBoolean("showNotes",true);
        fontSizeKey = prefs.getString("fSize","m");

        buildRows();

        auth = FirebaseAuth.getInstance();
        // When auth.getCurrentUser() is null, sign-in is started and none of the loading below runs.
        if (auth.getCurrentUser()==null){
            Intent startIntent = new Intent(DailyTaskTracker.this, SignIn.class);
            startIntent.putExtra("market",marketName);
            startActivity(startIntent);
            return;
        }

        database = FirebaseDatabase.getInstance();

        String userID = auth.getUid();
        // Logs Purchases in with the Firebase user id when its app user id differs, so
        // entitlements follow the signed-in account.
        if (userID != null) {
            if (!Purchases.getSharedInstance().getAppUserID().equals(userID)) {
                Purchases.getSharedInstance().logIn(userID, new LogInCallback() {
                    @Override
                    public void onError( PurchasesError error) {

                    }

                    @Override
                    public void onReceived( CustomerInfo purchaserInfo, boolean created) {

                    }
                });
            }
        }

        // The entitlement check answers asynchronously; until it does, hasSubscription keeps its
        // earlier value, false on a fresh start.
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onError( PurchasesError error) {

            }

            @Override
            public void onReceived( CustomerInfo customerInfo) {

                // Only an active "Premium" entitlement counts as a subscription; without one,
                // extra access alone keeps the sort and category controls visible.
                if (customerInfo.getEntitlements().get("Premium") != null) {
                    if (customerInfo.getEntitlements().get("Premium").isActive()) {
                        hasSubscription = true;
                        sortIcon.setVisibility(View.VISIBLE);
                        categoryLabel.setVisibility(View.VISIBLE);
                    } else {
                        hasSubscription = false;
                        if (!hasExtraAccess) {
                            selectedCategory = "ALL";
                            sortIcon.setVisibility(View.INVISIBLE);
                            categoryLabel.setVisibility(View.INVISIBLE);
                        } else {
                            sortIcon.setVisibility(View.VISIBLE);
                            categoryLabel.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    hasSubscription = false;
                    if (!hasExtraAccess) {
                        selectedCategory = "ALL";
                        sortIcon.setVisibility(View.INVISIBLE);
                        categoryLabel.setVisibility(View.INVISIBLE);
                    } else {
                        sortIcon.setVisibility(View.VISIBLE);
                        categoryLabel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        firstRunCount = prefs.getInt("firstRunDialog", 0);
        // Seeding runs before loadSettings, so the task listener it starts reads the newly written
        // records.
        if (needsDefaults) {
            seedDefaultTasks();
        }
        loadSettings();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null checks cover a stop before any load, for example after onStart sent the user to
        // sign-in.
        if (monthlyDataRef != null && dailyStatusListener != null) monthlyDataRef.removeEventListener(dailyStatusListener);
        if (tasksRef != null && tasksListener != null) tasksRef.removeEventListener(tasksListener);
        if (dailyNotesRef != null && dailyNotesListener != null) dailyNotesRef.removeEventListener(dailyNotesListener);
        if (monthlyTasksRef != null && monthlyTasksListener != null) monthlyTasksRef.removeEventListener(monthlyTasksListener);
        if (monthlyAttendanceRef != null && monthlyAttendanceListener != null) monthlyAttendanceRef.removeEventListener(monthlyAttendanceListener);
        if (monthlyNotesRef != null && monthlyNotesListener != null) monthlyNotesRef.removeEventListener(monthlyNotesListener);
    }

    /**
     * Not cancelable, so only the OK button closes it, and that button stores the count that stops
     * further startup dialogs.
     */
    public void showFirstRunDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.first_run_title))
                .setMessage(getString(R.string.first_run_message))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        firstRunCount = maxFirstRunCount;
                        prefsEditor.putInt("firstRunDialog", firstRunCount);
                        prefsEditor.commit();
                    }
                });
        builder.create().show();

    }
    /**
     * Same dismissal rule as showFirstRunDialog, with the welcome title and change list text.
     */
    public void showWelcomeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.welcome_text))
                .setMessage(getString(R.string.changelog_text))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        firstRunCount = maxFirstRunCount;
                        prefsEditor.putInt("firstRunDialog", firstRunCount);
                        prefsEditor.commit();
                    }
                });
        builder.create().show();

    }

    /**
     * Sorts GlobalVar.monthlyTasks by title, by category or, for any other sortOrder, by day.
     * String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
     */
    public void sortMonthlyTasks(){
        if (sortOrder.equals("name")){
            GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                @Override
                public int compare(Category2 o1, Category2 o2) {
                    return o1.title.compareTo(o2.title);
                }
            });
        } else if (sortOrder.equals("category")){
            GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                @Override
                public int compare(Category2 o1, Category2 o2) {
                    return o1.category.compareTo(o2.category);
                }
            });
            loadMonthlyAttendance();
        } else {
            GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                @Override
                public int compare(Category2 o1, Category2 o2) {
                    return (o1.day - o2.day);
                }
            });
            loadMonthlyAttendance();
        }

    }

    /**
     * Offers name, category and a third option, time for daily or day for monthly. The choice is
     * saved as "sortString", the current list re-sorted, and statuses reloaded so they follow the
     * tasks to their new rows. Option 2 is saved as "time" in both modes.
     */
    public void showSortMenu(){
        String[] sortDialogOptions;
        if (viewMode.equals("daily")){
            sortDialogOptions = new String[]{getString(R.string.name_sort_text), getString(R.string.category_sort_text), getString(R.string.time_sort_text)};
        } else {
            sortDialogOptions = new String[]{getString(R.string.name_sort_text), getString(R.string.category_sort_text), getString(R.string.day_sort_text)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.list_sort_text));
        builder.setItems(sortDialogOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {

                    sortOrder = "name";
                    prefsEditor.putString("sortString", "name");
                    prefsEditor.commit();
                    if (viewMode.equals("daily")) {
                        GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                            @Override
                            public int compare(TaskItem o1, TaskItem o2) {
                                return o1.name.compareTo(o2.name);
                            }
                        });
                        loadDailyStatus();
                    } else {
                        GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                            @Override
                            public int compare(Category2 o1, Category2 o2) {
                                return o1.title.compareTo(o2.title);
                            }
                        });
                        loadMonthlyAttendance();
                    }
                }
                if (which == 1) {
                    sortOrder = "category";
                    prefsEditor.putString("sortString", "category");
                    prefsEditor.commit();
                    if (viewMode.equals("daily")) {
                        GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                            @Override
                            public int compare(TaskItem o1, TaskItem o2) {
                                return o1.category.compareTo(o2.category);
                            }
                        });
                        loadDailyStatus();
                    } else {
                        GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                            @Override
                            public int compare(Category2 o1, Category2 o2) {
                                return o1.category.compareTo(o2.category);
                            }
                        });
                        loadMonthlyAttendance();
                    }
                }
                if (which == 2) {
                    sortOrder = "time";
                    prefsEditor.putString("sortString", "time");
                    prefsEditor.commit();
                    if (viewMode.equals("daily")) {
                        GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                            @Override
                            public int compare(TaskItem t1, TaskItem t2) {
                                // Untimed tasks hold -1, so they sort before every timed one:
                                // times 1200, -1 and 450 end up as -1, 450, 1200.
                                return (t1.time - t2.time);
                            }
                        });
                        loadDailyStatus();
                    } else {
                        GlobalVar.monthlyTasks.sort(new Comparator<Category2>() {
                            @Override
                            public int compare(Category2 t1, Category2 t2) {
                                return (t1.day - t2.day);
                            }
                        });
                        loadMonthlyAttendance();
                    }
                }
            }
        });
        builder.show();

    }
    /**
     * List.sort is stable, so tasks with equal keys keep the order in which the database listener
     * added them.
     */
    public void sortDailyTasks(){
        if (sortOrder.equals("name")){
            GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                @Override
                public int compare(TaskItem o1, TaskItem o2) {
                    return o1.name.compareTo(o2.name);
                }
            });
        } else if (sortOrder.equals("category")){
            GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                @Override
                public int compare(TaskItem o1, TaskItem o2) {
                    return o1.category.compareTo(o2.category);
                }
            });
        } else {
            GlobalVar.dailyTasks.sort(new Comparator<TaskItem>() {
                @Override
                public int compare(TaskItem o1, TaskItem o2) {
                    return (o1.time-o2.time);
                }
            });
        }
    }

    /**
     * For each daily task, divides done marks by marked days over the whole viewed month, ignoring
     * "E" and blanks. Example: 10 Y and 5 N give 1000 / 15 = 66 by integer division, shown as 66%;
     * a task with no Y or N shows nothing.
     */
    public void updatePercentages(){
        int completedCount, countedDays, maxDays = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++) {
            completedCount = 0;
            countedDays = 0;
            for (int b = 0; b < maxDays; b++) {
                if (dailyStatus[a][b].equals("Y")){
                    completedCount++;
                    countedDays++;
                } else if (dailyStatus[a][b].equals("N")) {
                    countedDays++;
                }
            }

            if (countedDays > 0) {
                String percentageString = new DecimalFormat("###").format((completedCount * 100) / countedDays);
                percentViews[a].setText(percentageString+"%");
            } else {
                percentViews[a].setText("");
            }
        }
    }

    /**
     * Two lines, the day in "MMM d" form and the weekday abbreviation, both in the default locale.
     */
    public void updateDateLabel(){

        SimpleDateFormat sdfDay = new SimpleDateFormat("MMM d", Locale.getDefault()),
                sdfDayStr = new SimpleDateFormat("EEE", Locale.getDefault());

        dateLabel.setText(sdfDay.format(dayCalendar.getTimeInMillis())+"\n"+sdfDayStr.format(dayCalendar.getTimeInMillis()));
    }

    /**
     * Redraws the daily list from GlobalVar.dailyTasks, dailyStatus and taskNotes. Percentages and
     * summary come first, then the list is emptied and each task's prebuilt row is filled and
     * re-added in list order.
     */
    public void renderDailyView(){
        updatePercentages();
        updateDailySummary();
        fixedColumn.removeAllViews();
        rowsLayout.removeAllViews();

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.setMargins(0,0,0,0);

        // dOM is the zero-based column of the viewed day in dailyStatus.
        int dOM = dayCalendar.get(Calendar.DAY_OF_MONTH)-1;

        for (int a = 0; a < GlobalVar.dailyTasks.size(); a++) {
            rowLayouts[a].setVisibility(View.VISIBLE);
            taskNameViews[a].setText(GlobalVar.dailyTasks.get(a).name);


            // The alarm icon shows only when alarms are enabled and the task's flag is set, and
            // from SDK 33 only when notifications are permitted.
            if (alarmsEnabled) {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(DailyTaskTracker.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        if (GlobalVar.dailyTasks.get(a).alarm) {
                            alarmIcons[a].setVisibility(View.VISIBLE);
                        } else {
                            alarmIcons[a].setVisibility(View.INVISIBLE);
                        }
                    } else {
                        alarmIcons[a].setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (GlobalVar.dailyTasks.get(a).alarm) {
                        alarmIcons[a].setVisibility(View.VISIBLE);
                    } else {
                        alarmIcons[a].setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                alarmIcons[a].setVisibility(View.INVISIBLE);
            }

            // time -1 means no time, so the time text stays blank.
            if (GlobalVar.dailyTasks.get(a).time == -1){
                timeViews[a].setText("");
            } else {
                // Minutes after midnight become hours and minutes on today's date, formatted "h:mm
                // a": 450 gives 7:30 AM and 1200 gives 8:00 PM in an English locale.
                int mH = GlobalVar.dailyTasks.get(a).time / 60,
                        mM = GlobalVar.dailyTasks.get(a).time % 60;
                Calendar temp = Calendar.getInstance();
                temp.setTimeInMillis(System.currentTimeMillis());
                temp.set(Calendar.HOUR_OF_DAY, mH);
                temp.set(Calendar.MINUTE, mM);
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
                timeViews[a].setText(sdf.format(temp.getTimeInMillis()));
            }

            chartIcons[a].setVisibility(View.VISIBLE);
            percentViews[a].setVisibility(View.VISIBLE);


            // Looks for the task's category code among the first ten categories and tints the
            // colour bar with categoryColors at that category's colour index; a code that matches
            // none leaves the bar as it was.
            for (int b = 0; b < 10; b++) {
                if (GlobalVar.dailyTasks.get(a).category.equals(GlobalVar.categories.get(b).code)) {
                    colorBarLayouts[a].getBackground().setColorFilter(categoryColors[GlobalVar.categories.get(b).colorIndex], PorterDuff.Mode.MULTIPLY);
                }
            }


            // A set mark shows its symbol in white on a coloured box; an unmarked day shows all
            // three symbols in the disabled colour on the empty background.
            if (dailyStatus[a][dOM].equals("Y")) {
                statusIcons[a].setText("\u2713");
                statusIcons[a].setTextColor(Color.WHITE);
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.yDayBarColor), PorterDuff.Mode.MULTIPLY);
            } else if (dailyStatus[a][dOM].equals("N")) {
                statusIcons[a].setText("\u2717");
                statusIcons[a].setTextColor(Color.WHITE);
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.nDayBarColor), PorterDuff.Mode.MULTIPLY);
            } else if (dailyStatus[a][dOM].equals("E")) {
                statusIcons[a].setText("\u25cf");
                statusIcons[a].setTextColor(Color.WHITE);
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(Color.rgb(120,120,120), PorterDuff.Mode.MULTIPLY);
            } else {
                statusIcons[a].setText("\u2713"+"  "+"\u2717"+"  "+"\u25cf");
                statusIcons[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.disabledColor));
                statusLayouts[a].setBackgroundResource(R.drawable.status_empty_background);
            }


            if (showNotes) {
                if (taskNotes[a].equals("")) {
                    noteViews[a].setText(getString(R.string.add_note_text));
                    noteViews[a].setTextColor(Color.rgb(150, 150, 150));
                } else {
                    noteViews[a].setText(taskNotes[a]);
                    noteViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));
                }
            }

            rowsLayout.addView(rowLayouts[a]);
        }

        // emptyLabel goes after the rows, and applyDailyFilter below decides whether it shows.
        rowsLayout.addView(emptyLabel);


        // A blank bar 15 spacing units tall ends the list, leaving room below the last row.
        TextView barTV = new TextView(DailyTaskTracker.this);
        barTV.setHeight(spacing * 15);
        barTV.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.backgroundColor));
        rowsLayout.addView(barTV);

        fixedColumn.addView(headerSpacer);

        // The filter runs last because the loop above made every row visible.
        applyDailyFilter();
        // Syncs the toggle with the mode. check notifies the toggle listener, so it is called only
        // when the toggle disagrees.
        if (modeToggle.getCheckedButtonId() != 1) modeToggle.check(1);
    }
    /**
     * Broadcasts an update request carrying the ids of every placed daily widget; it runs after
     * each daily mark and on every resume.
     */
    public void updateDailyWidget() {
        Intent intent = new Intent(this, IncompleteTasksWidgetProvider.class);
        intent.setAction("ACTION_APPWIDGET_UPDATE");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
        ComponentName thisWidget = new ComponentName(getApplication(), IncompleteTasksWidgetProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        sendBroadcast(intent);
    }

    /**
     * Two lines, the month abbreviation and the year, in the default locale.
     */
    public void updateMonthLabel(){

        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy", Locale.getDefault()),
                sdfMonth = new SimpleDateFormat("MMM", Locale.getDefault());
        dateLabel.setText(sdfMonth.format(monthCalendar.getTimeInMillis())+"\n"+sdfYear.format(monthCalendar.getTimeInMillis()));
    }

    /**
     * Redraws the monthly list from GlobalVar.monthlyTasks, monthlyStatus and taskNotes, reusing
     * the rows built for daily mode and hiding their daily-only parts.
     */
    public void renderMonthlyView(){

        fixedColumn.removeAllViews();
        rowsLayout.removeAllViews();

        updateMonthlySummary();


        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.setMargins(0,0,0,0);

        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM", Locale.getDefault());
        // yearString holds the month abbreviation; with a task day of 15 the detail line shows
        // that abbreviation, a space and 15.
        String yearString = sdfMonth.format(monthCalendar.getTimeInMillis());

        int mM = monthCalendar.get(Calendar.MONTH);

        for (int a = 0; a < GlobalVar.monthlyTasks.size(); a++) {
            rowLayouts[a].setVisibility(View.VISIBLE);
            taskNameViews[a].setText(GlobalVar.monthlyTasks.get(a).title);


            timeViews[a].setText(yearString+" "+GlobalVar.monthlyTasks.get(a).day);

            // Alarm, chart and percentage belong to daily tasks, so they are hidden here.
            alarmIcons[a].setVisibility(View.INVISIBLE);
            chartIcons[a].setVisibility(View.INVISIBLE);
            percentViews[a].setVisibility(View.INVISIBLE);

            for (int b = 0; b < 10; b++) {
                if (GlobalVar.monthlyTasks.get(a).category.equals(GlobalVar.categories.get(b).code)) {
                    colorBarLayouts[a].getBackground().setColorFilter(categoryColors[GlobalVar.categories.get(b).colorIndex], PorterDuff.Mode.MULTIPLY);
                }
            }


            // mM is the zero-based month, the column that loadMonthlyAttendance filled for this
            // year.
            if (monthlyStatus[a][mM].equals("Y")) {
                statusIcons[a].setText("\u2713");
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.yDayBarColor), PorterDuff.Mode.MULTIPLY);
                statusIcons[a].setTextColor(Color.WHITE);
            } else if (monthlyStatus[a][mM].equals("N")) {
                statusIcons[a].setText("\u2717");
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(ContextCompat.getColor(DailyTaskTracker.this, R.color.nDayBarColor), PorterDuff.Mode.MULTIPLY);
                statusIcons[a].setTextColor(Color.WHITE);
            } else if (monthlyStatus[a][mM].equals("E")) {
                statusIcons[a].setText("\u25cf");
                statusLayouts[a].setBackgroundResource(R.drawable.color_bar_background);
                statusLayouts[a].getBackground().setColorFilter(Color.rgb(120,120,120), PorterDuff.Mode.MULTIPLY);
                statusIcons[a].setTextColor(Color.WHITE);
            } else {
                statusIcons[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.disabledColor));
                statusIcons[a].setText("\u2713"+"  "+"\u2717"+"  "+"\u25cf");
                statusLayouts[a].setBackgroundResource(R.drawable.status_empty_background);
            }


            if (showNotes) {
                if (taskNotes[a].equals("")) {
                    noteViews[a].setText(getString(R.string.add_note_text));
                    noteViews[a].setTextColor(Color.rgb(150, 150, 150));
                } else {
                    noteViews[a].setText(taskNotes[a]);
                    noteViews[a].setTextColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.subTextColor));
                }
            }

            rowsLayout.addView(rowLayouts[a]);
        }

        rowsLayout.addView(emptyLabel);


        TextView barTV = new TextView(DailyTaskTracker.this);
        barTV.setHeight(spacing * 15);
        barTV.setBackgroundColor(ContextCompat.getColor(DailyTaskTracker.this, R.color.backgroundColor));
        rowsLayout.addView(barTV);

        fixedColumn.addView(headerSpacer);

        // The filter runs after every row was made visible, and the toggle is synced last, only
        // when it disagrees, because check notifies its listener.
        applyMonthlyFilter();
        if (modeToggle.getCheckedButtonId() != 2) modeToggle.check(2);
    }
}
