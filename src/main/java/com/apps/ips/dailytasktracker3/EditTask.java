/*
 * Lets the user create or edit one daily task: its name, category code, an optional time kept as
 * minutes since midnight (-1 for none), a notify flag and a set of weekdays. onCreate builds every
 * view in code. It then fills the form from saved instance state, from the task at
 * selectedTaskIndex in GlobalVar.dailyTasks, or from new-task defaults. Back and the done item
 * both run the same name and weekday checks before saveTask writes one comma-joined string under
 * the user's tasks in Firebase. When the useAlarms preference is on, saveTask also replaces the
 * task's per-weekday alarms, which are keyed by taskId, so taskId must be set before any alarm
 * call.
 */
package com.apps.ips.dailytasktracker3;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EditTask extends AppCompatActivity {
    public Toolbar toolbar;
    public EditText taskNameField;
    public LinearLayout alarmRow;
    public SwitchCompat timeSwitch, notificationSwitch;
    public TextView categoryView, timeView;
    /**
     * Passed to requestPermissions in the notify switch listener and matched in
     * onRequestPermissionsResult, so both places must use this same value.
     */
    public final int permissionRequestCode = 1000;
    /**
     * selectedTaskIndex is read only for an existing task. taskTime holds minutes since midnight,
     * with -1 meaning no time; for example, 450 is 7:30. gap is 5dp in pixels, so at density 2.0
     * it is 10.
     */
    public int selectedTaskIndex, gap, taskTime, screenWidth, screenHeight;
    /**
     * Eighteen colors filled in onCreate and indexed by a category's colorIndex to tint the
     * category label.
     */
    public int[] categoryColors;
    /**
     * dayEnabled runs from Sunday at index 0 to Saturday at 6, matching dayChecks and the
     * DAY_OF_WEEK value d+1 in scheduleAlarms. validateAndSave and the done item refresh it from
     * the checkboxes before saveTask reads it.
     */
    public boolean isNewTask, dayEnabled[];
    public MaterialCheckBox dayChecks[];
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int preferencesMode = Context.MODE_PRIVATE;
    public float density;
    public FirebaseAuth auth;
    public FirebaseDatabase database;
    /**
     * taskId is the task's Firebase child key; for a new task it stays unset until saveTask pushes
     * one. category holds a category code that is compared with GlobalVar.categories codes, not a
     * display name.
     */
    public String taskId, category;

    /**
     * Copies the stored task into the fields and views. onCreate calls it only after every view it
     * touches exists.
     */
    public void loadTask() {
        category = GlobalVar.dailyTasks.get(selectedTaskIndex).category;
        taskTime = GlobalVar.dailyTasks.get(selectedTaskIndex).time;

        // timeSwitch reacts to clicks only, so setChecked here runs none of its listener code;
        // visibility is set by hand instead.
        if(taskTime == -1) {
            timeSwitch.setChecked(false);
            timeView.setVisibility(View.GONE);
            alarmRow.setVisibility(View.GONE);
        }
        else {
            timeSwitch.setChecked(true);
            timeView.setVisibility(View.VISIBLE);
        }

        if(GlobalVar.dailyTasks.get(selectedTaskIndex).alarm) {
            // From SDK 33, the stored notify flag shows as on only while POST_NOTIFICATIONS is
            // granted. Otherwise the switch is left untouched.
            if (Build.VERSION.SDK_INT >= 33) {
                // The notify switch's change listener is already attached, so ticking it while
                // permission is missing would fire a permission request; checking first keeps
                // loading from prompting.
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS);

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    notificationSwitch.setChecked(true);
                }
            }
            else
                notificationSwitch.setChecked(true);
        }
        else
            notificationSwitch.setChecked(false);

        // Fills dayEnabled from the stored weekday flags; the checkboxes are ticked from it at the
        // end of this method.
        for(int d=0; d<7; d++) {
            if(GlobalVar.dailyTasks.get(selectedTaskIndex).weekDays[d] == true) {
                dayEnabled[d] = true;
            }
            else
                dayEnabled[d] = false;
        }

        taskNameField.setText(GlobalVar.dailyTasks.get(selectedTaskIndex).name);
        // Puts the cursor after the last character, so typing appends to the loaded name.
        taskNameField.setSelection(taskNameField.getText().length());
        taskNameField.requestFocus();

        // Finds the stored code among the first ten categories and shows that category's name in
        // its color. If no code matches, the label keeps the text it had.
        for(int i=0; i<10; i++) {
            if(category.equals(GlobalVar.categories.get(i).code)) {
                categoryView.setText(GlobalVar.categories.get(i).name);
                categoryView.setTextColor(categoryColors[GlobalVar.categories.get(i).colorIndex]);
            }
        }

        if(taskTime == -1) {
            timeSwitch.setChecked(false);
            timeView.setVisibility(View.GONE);
        }
        else {
            timeView.setVisibility(View.VISIBLE);

            // Only the time of today's date is formatted. Example: 450 gives hour 7 and minute 30,
            // shown as 7:30 AM in an English locale.
            int hour = taskTime / 60;
            int minute = taskTime % 60;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);

            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String strDate = simpleTimeFormat.format(cal.getTimeInMillis());
            timeView.setText(strDate);

            alarmRow.setVisibility(View.VISIBLE);
        }

        // Shows dayEnabled in the weekday checkboxes, Sunday at index 0.
        for(int i=0; i<7; i++) {
            if(dayEnabled[i] == true)
                dayChecks[i].setChecked(true);
            else
                dayChecks[i].setChecked(false);
        }
    }

    /**
     * Resets the form for a new task: empty name, no time and every weekday ticked. It uses
     * category code J, which is the code the category picker gives its none entry.
     */
    public void setupNewTask() {
        taskNameField.setText("");
        taskNameField.requestFocus();
        category = "J";
        taskTime = -1;

        for(int i=0; i<10; i++) {
            if(category.equals(GlobalVar.categories.get(i).code)) {
                categoryView.setText(GlobalVar.categories.get(i).name);
                categoryView.setTextColor(categoryColors[GlobalVar.categories.get(i).colorIndex]);
            }
        }

        timeSwitch.setChecked(false);
        timeView.setVisibility(View.GONE);
        alarmRow.setVisibility(View.GONE);
        // All seven days start enabled, so a new task passes the no-day check unless the user
        // unticks all of them.
        dayEnabled[0] = dayEnabled[1] = dayEnabled[2] = dayEnabled[3] = dayEnabled[4] = dayEnabled[5] = dayEnabled[6] = true;

        for(int i=0; i<7; i++) {
            if(dayEnabled[i] == true)
                dayChecks[i].setChecked(true);
            else
                dayChecks[i].setChecked(false);
        }
    }

    /**
     * Writes the form to Firebase and then updates the alarms. Callers must copy the checkboxes
     * into dayEnabled first, as validateAndSave and the done item do.
     */
    public void saveTask() {
        String taskItem;

        // Tasks are children of users/<uid>/tasks, keyed by task id, where the uid comes from the
        // signed-in FirebaseAuth user.
        DatabaseReference myRef = database.getReference("users/" + auth.getUid() + "/tasks");

        // Task is stored as comma-separated fields; commas in the name are escaped as "*!"
        taskItem = " ";
        // Example: name "Gym, run", category J, time 450, notify on and all days ticked give "
        // ,Gym*! run,J,450,true,true,true,true,true,true,true,true, " once the trailing space is
        // added below.
        taskItem += "," + taskNameField.getText().toString().replace(",","*!") + ",";
        taskItem += category + ",";
        taskItem += taskTime + ",";
        taskItem += notificationSwitch.isChecked() + ",";

        for(int i=0; i<7; i++) {
            taskItem += dayEnabled[i] + ",";
        }

        // push() creates a new unique child key. The value is written under that key, and taskId
        // is kept so that the alarm calls below and later saves use the same id.
        if(isNewTask) {
            DatabaseReference writeRef = myRef.push();
            String key = writeRef.getKey();
            myRef.child(key).setValue(taskItem + " ");
            taskId = key;
        }
        else {
            myRef.child(taskId).setValue(taskItem + " ");
        }

        // Alarms are touched only when the useAlarms preference is true. Old alarms are cancelled
        // first, so unticked days, a cleared time or a turned-off notify switch leave none behind.
        // New ones are set only when notify is on and a time is set.
        if(prefs.getBoolean("useAlarms", false)) {
            cancelAlarms();

            if(notificationSwitch.isChecked() == true  && taskTime != -1)
                scheduleAlarms();
        }
    }

    /**
     * Cancels all seven possible alarms of this task, one per weekday, whether or not that day is
     * ticked now. The request code Math.abs(taskId.hashCode()) + d and the NotificationPublisher
     * target match those in scheduleAlarms. AlarmManager matches pending intents on these and not
     * on extras, so the notification built here only fills the intent. taskId must be set before
     * this is called.
     */
    public void cancelAlarms() {
        for(int d=0; d<7; d++) {
            String contentText = taskNameField.getText().toString();
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "task_alarms");
            mBuilder.setContentTitle(contentText);
            mBuilder.setSmallIcon(R.drawable.ic_task);

            Intent intent = new Intent(this, NotificationPublisher.class);
            intent.putExtra(NotificationPublisher.notificationIdExtra, Math.abs(taskId.hashCode()) + d);
            intent.putExtra(NotificationPublisher.notificationExtra, mBuilder.build());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Math.abs(taskId.hashCode()) + d, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Sets one exact wake-up alarm for each ticked weekday at taskTime. Each alarm delivers a
     * broadcast to NotificationPublisher carrying a notification id and a built notification on
     * the task_alarms channel. Each weekday has its own request code, so the alarms do not replace
     * one another.
     */
    public void scheduleAlarms() {
        int hour, minute;

        for(int d=0; d<7; d++) {
            if(dayEnabled[d] == true) {
                String contentText = taskNameField.getText().toString();
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "task_alarms");
                mBuilder.setContentTitle(contentText);
                mBuilder.setSmallIcon(R.drawable.ic_task);

                Intent intent = new Intent(this, NotificationPublisher.class);
                intent.putExtra(NotificationPublisher.notificationIdExtra, Math.abs(taskId.hashCode()) + d);
                intent.putExtra(NotificationPublisher.notificationExtra, mBuilder.build());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Math.abs(taskId.hashCode()) + d, intent, PendingIntent.FLAG_IMMUTABLE);

                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(System.currentTimeMillis());

                hour = taskTime / 60;
                minute = taskTime % 60;

                rightNow.set(Calendar.HOUR_OF_DAY, hour);
                rightNow.set(Calendar.MINUTE, minute);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                // Moves today's date to weekday d+1 of the current week (Calendar.SUNDAY is 1) at
                // the task time, with zero seconds. Example: on a Wednesday, d=1 at 07:30 gives
                // this week's Monday, which has already passed, so the check below moves it to
                // next Monday.
                rightNow.set(Calendar.DAY_OF_WEEK, d+1);

                // Alarm time already passed this week: schedule for next week
                if(System.currentTimeMillis() > rightNow.getTimeInMillis())
                    rightNow.add(Calendar.DATE, 7);

                String dateString = new SimpleDateFormat("EEE dd MMM hh:mm a", Locale.getDefault()).format(rightNow.getTimeInMillis());
                Log.e("DTT3", dateString);

                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Each alarm fires once at that moment. RTC_WAKEUP wakes the device, and the idle
                // variant lets the alarm fire in idle mode.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, rightNow.getTimeInMillis(), pendingIntent);
            }
        }
    }

    /**
     * Runs on back. A non-empty name and at least one ticked day save the task and close the
     * activity. Otherwise a dialog names what is missing and the activity stays open. Replacing
     * commas with *! cannot turn a non-empty name empty, so this test is the same as testing the
     * name as typed.
     */
    public void validateAndSave() {
        boolean daysSet = false;

        if(taskNameField.getText().toString().replace(",", "*!").equals("") == false) {
            // Copies the checkbox states into dayEnabled while noting whether any box is ticked,
            // because saveTask and scheduleAlarms read dayEnabled, not the checkboxes.
            for(int d=0; d<7; d++) {
                if(dayChecks[d].isChecked() == true) {
                    dayEnabled[d] = true;
                    daysSet = true;
                }
                else
                    dayEnabled[d] = false;
            }

            if(daysSet == true) {
                saveTask();
                finish();
            }
            else
                showNoDaysDialog();
        }
        else
            showEmptyNameDialog();
    }

    /**
     * Offers the named categories among the first nine entries, then a final none entry mapped to
     * code J. Example: if three of the nine have names, both arrays have length four and index 3
     * holds the none entry.
     */
    public void showCategoryPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditTask.this);
        builder.setTitle(R.string.category_option);
        int categoryCount = 0;

        // The first pass counts named categories so both arrays can be sized with one extra slot
        // for none.
        for(int i=0; i<9; i++)
            if(GlobalVar.categories.get(i).name.equals("") == false)
                categoryCount++;

        String categoryItems[] = new String[categoryCount + 1];
        String categoryIds[] = new String[categoryCount + 1];
        categoryItems[categoryCount] = getString(R.string.category_none);
        categoryIds[categoryCount] = "J";

        int item = 0;

        // The second pass fills the slots in list order and skips empty names, so a dialog
        // position maps straight to the same index in categoryIds.
        for(int i=0; i<9; i++) {
            if (GlobalVar.categories.get(i).name.equals("") == false) {
                categoryItems[item] = GlobalVar.categories.get(i).name;
                categoryIds[item] = GlobalVar.categories.get(i).code;
                item++;
            }
        }

        builder.setItems(categoryItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The tapped position indexes categoryIds. The label then shows the chosen
                // category's name and color, and category reaches storage only when the task is
                // saved.
                category = categoryIds[item];

                for(int i=0; i<10; i++) {
                    if (category.equals(GlobalVar.categories.get(i).code)) {
                        categoryView.setText(GlobalVar.categories.get(i).name);
                        categoryView.setTextColor(categoryColors[GlobalVar.categories.get(i).colorIndex]);
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * Shown when the name is empty. The positive choice leaves without saving; for an existing
     * task it first makes the same TaskDataWriter.saveYearlyData call as the delete item. The
     * negative choice only closes the dialog so the user can type a name.
     */
    public void showEmptyNameDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.empty_name_dialog))
                .setCancelable(true)
                .setPositiveButton(R.string.cancel_option, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(isNewTask == false) {
                            TaskDataWriter taskDataWriter = new TaskDataWriter();

                            taskDataWriter.saveYearlyData(taskId);
                        }
                        finish();
                    }
                })
                .setNegativeButton(R.string.return_option, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Opens the picker at the current taskTime. timeView, the only view that opens it, is visible
     * only while taskTime is 0 or more, so the hour and minute passed here are in range.
     */
    public void showTimePicker() {
        String title = getString(R.string.time_option);

        // 12-hour clock
        MaterialTimePicker picker =
                new MaterialTimePicker.Builder().setTimeFormat(0)
                        .setTitleText(title)
                        .setHour(taskTime / 60)
                        .setMinute(taskTime % 60).build();

        picker.addOnPositiveButtonClickListener(view -> {
            int hour = picker.getHour();
            int minute = picker.getMinute();

            // Example: picking 14:05 stores 845 and shows 2:05 PM. The alarm row appears so that
            // notify can be turned on.
            taskTime = hour * 60 + minute;

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);

            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String strDate = simpleTimeFormat.format(cal.getTimeInMillis());

            timeView.setText(strDate);
            alarmRow.setVisibility(View.VISIBLE);
        });

        picker.show(getSupportFragmentManager(), "starttime");
    }
    /**
     * Shown when no weekday is ticked. OK only dismisses the dialog and leaves the form as it is.
     */
    public void showNoDaysDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.no_days_dialog))
                .setCancelable(true)
                .setNegativeButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Shown after notification permission is refused. It offers to open this app's system settings
     * page, addressed by a package URI built from the app's package name, where the permission can
     * be granted by hand.
     */
    public void showPermissionDeniedDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.notifications_title))
                .setMessage(getString(R.string.permission_denied_dialog))
                .setCancelable(true);
        builder.setPositiveButton(getString(R.string.settings_option), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Registers back handling and reads the launch extras. It then builds the view tree, fills it
     * from saved state, the stored task or new-task defaults, and finally sets it as the content
     * view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From SDK 33, back goes through OnBackInvokedDispatcher; before that, through the
        // AndroidX OnBackPressedDispatcher. Both send back to validateAndSave, so back saves a
        // valid form instead of just closing.
        if(Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new OnBackInvokedCallback() {
                        @Override
                        public void onBackInvoked() {
                            validateAndSave();
                        }
            });
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    validateAndSave();
                }
            };

            getOnBackPressedDispatcher().addCallback(this, callback);
        }

        // The UserDB preferences hold the useAlarms flag that saveTask reads.
        prefs = getSharedPreferences("UserDB", preferencesMode);
        prefsEditor = prefs.edit();

        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();

        Bundle bundleData = getIntent().getExtras();

        // The launching intent must carry extras, since this line fails if getExtras() returns
        // null. Existing tasks also need taskId and selectedTaskInt, the index into
        // GlobalVar.dailyTasks that loadTask reads.
        isNewTask = bundleData.getBoolean("newTask");

        if(isNewTask == false) {
            taskId = bundleData.getString("taskId");
            selectedTaskIndex = bundleData.getInt("selectedTaskInt");
        }

        // Pixel size and width in dp drive the widths below. Example: 1080 px at density 3.0 is
        // 360 dp.
        density = getResources().getDisplayMetrics().density;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int displayWidth = size.x;
        screenWidth = size.x;
        screenHeight = size.y;
        int dpWidth = (int) (displayWidth / density);
        gap = (int) (5 * density);

        dayChecks = new MaterialCheckBox[7];
        category = "";
        dayEnabled = new boolean[7];
        categoryColors = new int[18];

        // getColor returns signed ints and the string keeps the sign, so parseInt reads negative
        // values, such as fully opaque colors, back intact. The order sets the index, from teal at
        // 0 to Day9 at 17, so a colorIndex must lie in 0..17.
        String colorArray = ContextCompat.getColor(this, R.color.categoryTeal) + ","+
                ContextCompat.getColor(this, R.color.categoryDarkBlue) + ","+
                ContextCompat.getColor(this, R.color.categoryBlue) + ","+
                ContextCompat.getColor(this, R.color.categoryLightBlue) + ","+
                ContextCompat.getColor(this, R.color.categoryGreen) + ","+
                ContextCompat.getColor(this, R.color.categoryDarkGreen) + ","+
                ContextCompat.getColor(this, R.color.categoryLightGreen) + ","+
                ContextCompat.getColor(this, R.color.categoryYellow) + ","+
                ContextCompat.getColor(this, R.color.categoryPink) + ","+
                ContextCompat.getColor(this, R.color.categoryDay1) + ","+
                ContextCompat.getColor(this, R.color.categoryDay2) + ","+
                ContextCompat.getColor(this, R.color.categoryDay3) + ","+
                ContextCompat.getColor(this, R.color.categoryDay4) + ","+
                ContextCompat.getColor(this, R.color.categoryDay5) + ","+
                ContextCompat.getColor(this, R.color.categoryDay6) + ","+
                ContextCompat.getColor(this, R.color.categoryDay7) + ","+
                ContextCompat.getColor(this, R.color.categoryDay8) + ","+
                ContextCompat.getColor(this, R.color.categoryDay9);

        String colors[] = colorArray.split(",");

        for (int i = 0; i < 18; i++)
            categoryColors[i] = Integer.parseInt(colors[i]);

        LinearLayout window = new LinearLayout(this);
        window.setOrientation(LinearLayout.VERTICAL);
        window.setBackgroundColor(ContextCompat.getColor(this, R.color.windowSurface));
        LinearLayout.LayoutParams scrollerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setLayoutParams(scrollerParams);

        LinearLayout tobox = new LinearLayout(this);
        tobox.setOrientation(LinearLayout.HORIZONTAL);
        tobox.setBackgroundColor(ContextCompat.getColor(this, R.color.windowSurface));
        LinearLayout.LayoutParams toboxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tobox.setLayoutParams(toboxParams);

        toolbar = new Toolbar(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (isNewTask == true)
            getSupportActionBar().setTitle(getString(R.string.new_task_title));
        else
            getSupportActionBar().setTitle(getString(R.string.edit_task_title));

        toolbar.setElevation(5);

        // Handle adapting toolbar for transparent menu bar

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            Log.e("TAP4", "" + bars.top);
            Log.e("TAP4", "" + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = bars.top;
            v.setLayoutParams(mlp);

            // Consume the insets so they are not passed down to descendant views
            return WindowInsetsCompat.CONSUMED;
        });

        LinearLayout spacer = new LinearLayout(this);
        spacer.setBackgroundColor(ContextCompat.getColor(this, R.color.windowSurface));
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        spacer.setLayoutParams(spacerParams);

        int boxWidth = 0;

        // Example: portrait at 360 dp and density 3.0 gives (360 - 20) * 3 = 1020 px. At 400 dp or
        // more the width is 240 dp, and in landscape it is 300 dp. The added 0.5f rounds to the
        // nearest pixel.
        if(screenWidth < screenHeight) { // Portrait mode
            if (dpWidth < 400)
                boxWidth = (int)((dpWidth - 20) * density);
            else
                boxWidth = (int) (240 * density + 0.5f);
        }
        else // Landscape mode
            boxWidth = (int) (300 * density + 0.5f);

        ScrollView scroller = new ScrollView(this);
        scroller.setFillViewport(true);
        scroller.setBackgroundColor(ContextCompat.getColor(this, R.color.windowSurface));
        scroller.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // On screens wider than 600 dp, the padding centers a 500 dp column. Example: 1600 px at
        // density 2.0 is 800 dp, giving (1600 - 1000) / 2 = 300 px on each side.
        if(dpWidth > 600) {
            int margin = (screenWidth - (int) (500 * density)) / 2;
            scroller.setPadding(margin,0, margin, 0);
        }
        else
            scroller.setPadding(2 * gap,0, 2 * gap, 0);

        scroller.setElevation(8);

        // sab is the scroller's single child and holds the form sections box1 and box2, which are
        // added below.
        LinearLayout sab = new LinearLayout(this);
        sab.setOrientation(LinearLayout.VERTICAL);
        sab.setBackgroundResource(R.drawable.rounded_background);
        sab.setBackgroundColor(ContextCompat.getColor(this, R.color.surfaceBlue));

        scroller.addView(sab);

        window.addView(toolbar);
        tobox.addView(scroller);
        window.addView(tobox);

        // box1 stacks the name field, the category label, the time row and the notify row in that
        // order.
        LinearLayout box1 = new LinearLayout(this);
        box1.setOrientation(LinearLayout.VERTICAL);
        box1.setPadding(6 * gap, 0, 6 * gap, 0);

        taskNameField = new EditText(this);
        taskNameField.setMinWidth(boxWidth);
        taskNameField.setTextSize(20);
        taskNameField.setTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));
        taskNameField.setHintTextColor(ContextCompat.getColor(this, R.color.colorHelper));
        taskNameField.setHint(getString(R.string.task_name_hint));
        taskNameField.setSingleLine(true);
        taskNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        categoryView = new TextView(this);
        categoryView.setWidth(boxWidth);
        categoryView.setTextSize(20);
        categoryView.setTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));
        categoryView.setPadding(gap, 4 * gap, gap, 2 * gap);
        categoryView.setGravity(Gravity.START);
        categoryView.setTypeface(null,Typeface.BOLD);
        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showCategoryPicker();
            }
        });

        box1.addView(taskNameField);
        box1.addView(categoryView);

        LinearLayout timeBox = new LinearLayout(this);
        timeBox.setOrientation(LinearLayout.HORIZONTAL);

        // This is a click listener, not a checked-change listener, so setChecked calls elsewhere
        // do not run it. Turning the switch on with no time starts at 0, midnight, shown as 12:00
        // AM. Turning it off clears the time, unticks notify and hides the notify row.
        timeSwitch = new SwitchCompat(this);
        timeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(timeSwitch.isChecked()) {
                    if(taskTime == -1)
                        taskTime = 0;

                    int hour = taskTime / 60;
                    int minute = taskTime % 60;
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    String strDate = simpleTimeFormat.format(cal.getTimeInMillis());
                    timeView.setText(strDate);

                    timeView.setVisibility(View.VISIBLE);
                    alarmRow.setVisibility(View.VISIBLE);
                }
                else {
                    taskTime = -1;
                    timeView.setVisibility(View.GONE);
                    notificationSwitch.setChecked(false);
                    alarmRow.setVisibility(View.GONE);
                }
            }
        });

        TextView timeTitle = new TextView(this);
        timeTitle.setTextSize(18);
        timeTitle.setPadding(gap, 0, gap, 0);
        timeTitle.setText(getString(R.string.time_option) + "  ");
        timeTitle.setTextColor(ContextCompat.getColor(this, R.color.colorHelper));

        timeView = new TextView(this);
        timeView.setTextSize(20);
        timeView.setTextColor(ContextCompat.getColor(this, R.color.colorReversed));
        timeView.setPadding(gap, 2 * gap, gap, 3 * gap);
        timeView.setGravity(Gravity.START);
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showTimePicker();
            }
        });

        timeBox.addView(timeSwitch);
        timeBox.addView(timeTitle);
        timeBox.addView(timeView);
        box1.addView(timeBox);

        alarmRow = new LinearLayout(this);
        alarmRow.setOrientation(LinearLayout.HORIZONTAL);

        notificationSwitch = new SwitchCompat(this);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // From SDK 33, ticking the switch without POST_NOTIFICATIONS asks for it. A
                // refusal unticks the switch in onRequestPermissionsResult, and that untick does
                // not ask again because isChecked is then false.
                if (isChecked && Build.VERSION.SDK_INT >= 33) {
                    int permission = ContextCompat.checkSelfPermission(EditTask.this,
                            Manifest.permission.POST_NOTIFICATIONS);

                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EditTask.this,
                                new String[] {Manifest.permission.POST_NOTIFICATIONS},
                                permissionRequestCode);
                    }
                }
            }
        });

        TextView alarmTitle = new TextView(this);
        alarmTitle.setText(getString(R.string.notification_option));
        alarmTitle.setPadding(gap, 0, gap, 0);
        alarmTitle.setTextSize(18);
        alarmTitle.setTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));

        alarmRow.addView(notificationSwitch);
        alarmRow.addView(alarmTitle);
        box1.addView(alarmRow);

        sab.addView(box1);

        LinearLayout box2 = new LinearLayout(this);
        box2.setOrientation(LinearLayout.VERTICAL);
        box2.setPadding(6 * gap, 0, 6 * gap, 0);
        box2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] days = dfs.getWeekdays();
        TextView dayText[] = new TextView[7];
        LinearLayout dayRows[] = new LinearLayout[7];
        int weekdayWidth = 0;

        // In landscape, each day label gets a seventh of 70 percent of the screen width; for
        // example, 2000 px gives 200 px. Portrait uses 100 dp.
        if(screenWidth > screenHeight)
            weekdayWidth = (int)((screenWidth * 0.7) / 7);
        else
            weekdayWidth = (int)(100 * density);

        // getWeekdays leaves slot 0 unused and puts Sunday at index 1 (Calendar.SUNDAY). So days[i
        // + 1] labels checkbox i with the same weekday that scheduleAlarms uses for d = i.
        for (int i = 0; i < 7; i++) {
            dayChecks[i] = new MaterialCheckBox(this);
            dayChecks[i].setGravity(Gravity.CENTER);
            dayChecks[i].setPadding(0, 0, 0, 0);

            dayText[i] = new TextView(this);
            dayText[i].setText(days[i + 1]);
            dayText[i].setTextColor(ContextCompat.getColor(this, R.color.colorOnSurface));
            dayText[i].setWidth(weekdayWidth);
            dayText[i].setGravity(Gravity.START);

            dayRows[i] = new LinearLayout(this);
            dayRows[i].setOrientation(LinearLayout.HORIZONTAL);
            dayRows[i].setGravity(Gravity.CENTER_HORIZONTAL);
            dayRows[i].addView(dayChecks[i]);
            dayRows[i].addView(dayText[i]);
            box2.addView(dayRows[i]);
        }

        sab.addView(box2);

        // On recreation, loadTask and setupNewTask are skipped. The fields are refilled by
        // onRestoreInstanceState, which Android calls after onCreate; the saved category is read
        // here for its label.
        if(savedInstanceState != null) {
            category = savedInstanceState.getString("category");
            for (int i = 0; i < 10; i++) {
                if (category.equals(GlobalVar.categories.get(i).code)) {
                    categoryView.setText(GlobalVar.categories.get(i).name);
                    categoryView.setTextColor(categoryColors[GlobalVar.categories.get(i).colorIndex]);
                }
            }
        }
        else {
            // On a first start, the form is filled from the stored task or from the new-task
            // defaults.
            if(isNewTask == false)
                loadTask();
            else
                setupNewTask();
        }

        setContentView(window);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_task, menu);
        return true;
    }

    /**
     * A new task shows done titled as add and hides delete. An existing task keeps delete and
     * hides cancel. The delete icon is tinted to the on-surface color.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem delete = menu.findItem(R.id.action_delete);
        Drawable verticalThreeDots = delete.getIcon();
        verticalThreeDots.setColorFilter(ContextCompat.getColor(this, R.color.colorOnSurface), PorterDuff.Mode.MULTIPLY);
        MenuItem done = menu.findItem(R.id.action_done);
        MenuItem cancel = menu.findItem(R.id.action_cancel);

        if(isNewTask == true) {
            done.setTitle(getString(R.string.add_option));
            delete.setVisible(false);
        }
        else {
            done.setTitle(getString(R.string.done_option));
            cancel.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel closes without saving. Delete makes the TaskDataWriter.saveYearlyData call for an
        // existing task and then closes. Done runs the same name and weekday checks as
        // validateAndSave.
        int id = item.getItemId();

        switch(id) {
            case R.id.action_cancel:
                finish();
                break;
            case R.id.action_delete:
                if(isNewTask == false) {
                    TaskDataWriter taskDataWriter = new TaskDataWriter();

                    taskDataWriter.saveYearlyData(taskId);
                }
                finish();
                break;
            case R.id.action_done:
                if(taskNameField.getText().toString().equals("") == false) {
                    boolean daysSet = false;
                    for(int d=0; d<7; d++) {
                        if(dayChecks[d].isChecked() == true) {
                            dayEnabled[d] = true;
                            daysSet = true;
                        }
                        else
                            dayEnabled[d] = false;
                    }

                    if(daysSet == true) {
                        saveTask();
                        finish();
                    }
                    else
                        showNoDaysDialog();
                }
                else
                    showEmptyNameDialog();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only permissionRequestCode is handled. A grant leaves the notify switch ticked. A refusal,
     * or a cancelled request with empty results, unticks it and opens the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else
                {
                    notificationSwitch.setChecked(false);

                    showPermissionDeniedDialog();
                }
                return;
            }
        }
    }

    /**
     * Reads back the values that onSaveInstanceState stored under the same keys. dayEnabled is not
     * restored here because it is refreshed from the checkboxes on every save.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if(savedInstanceState != null) {
            taskNameField.setText(savedInstanceState.getString("taskName"));

            for(int d=0; d<7; d++) {
                dayChecks[d].setChecked(savedInstanceState.getBoolean("dayStatus" + d));
            }

            category = savedInstanceState.getString("category");
            notificationSwitch.setChecked(savedInstanceState.getBoolean("taskNotification"));
            taskTime = savedInstanceState.getInt("taskTime");
            // timeSwitch has only a click listener, so the label and row visibility are set by
            // hand below.
            timeSwitch.setChecked(taskTime != -1);

            // With no time, the label reads no_time_reminder and is hidden with the alarm row. The
            // alarm row is made visible only for a set time.
            if(taskTime == -1) {
                timeView.setText(getString(R.string.no_time_reminder));
                timeView.setVisibility(View.GONE);
                alarmRow.setVisibility(View.GONE);
            }
            else {
                // Example: a restored taskTime of 845 gives hour 14 and minute 5, shown as 2:05
                // PM.
                int hour = taskTime / 60;
                int minute = taskTime % 60;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);

                SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                String strDate = simpleTimeFormat.format(cal.getTimeInMillis());
                timeView.setText(strDate);

                alarmRow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Saves the checkbox ticks rather than dayEnabled, since ticks may have changed since the last
     * copy. The category key is read both in onCreate, for the label, and in
     * onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("taskTime", taskTime);
        savedInstanceState.putString("taskName", taskNameField.getText().toString());

        for(int i=0; i<7; i++) {
            savedInstanceState.putBoolean("dayStatus" + i, dayChecks[i].isChecked());
        }

        savedInstanceState.putString("category", category);
        savedInstanceState.putBoolean("taskNotification", notificationSwitch.isChecked());
    }

}
