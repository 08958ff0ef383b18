/*
 * Drives the task editor activity under Robolectric against the test database that TestData fills
 * and reads. Each test signs in, loads the default categories and starts EditTask with the newTask
 * and taskId extras. It then works the editor's widgets and menu items and checks the record under
 * tasks, the refusal dialogs, the alarms scheduled or the fields kept across recreation.
 * storedTask puts a task both in the database and in GlobalVar.dailyTasks, in the form the main
 * screen holds it. open idles the main looper after setup so posted work has run before any
 * assertion.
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
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditTaskTest {

    /**
     * Application context, set before each test and used to build intents and to read strings and
     * preferences.
     */
    private Context app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        TestData.signIn("ann@example.com");
        TestData.defaultCategories();
    }

    /**
     * Returns the controller rather than the activity so the rotation test can recreate it;
     * orientation goes in as a null string and selectedTaskInt as 0.
     */
    private ActivityController<EditTask> start(boolean newTask, String taskId) {
        Intent intent = new Intent(app, EditTask.class).putExtra("newTask", newTask).putExtra("taskId", taskId)
                .putExtra("orientation", (String) null).putExtra("selectedTaskInt", 0);
        return Robolectric.buildActivity(EditTask.class, intent).setup();
    }

    private EditTask open(boolean newTask, String taskId) {
        EditTask editor = start(newTask, taskId).get();
        // Lets callbacks posted during setup run, so fields filled from a stored task are in place
        // before the caller reads them.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** A stored task as the main screen loads it into GlobalVar.dailyTasks. */
    private void storedTask(String key, boolean alarm, boolean... days) {
        TestData.put("tasks/" + key, TestData.task("Run", "C", 450, alarm, days));
        TaskItem item = new TaskItem(key, "Run");
        item.category = "C";
        item.time = 450;
        item.alarm = alarm;
        // The item gets its own copy of the varargs array.
        item.weekDays = days.clone();
        GlobalVar.dailyTasks.add(item);
    }

    @Test
    public void addWritesOneRecordInTheListFormat() {
        EditTask editor = open(true, null);
        editor.taskNameField.setText("Run, bike");
        editor.categoryView.performClick();
        // Picks the second category in the dialog; the expected record below stores it as "B".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Turns the time on first; with it off the time view is hidden, as the rotation test
        // checks.
        editor.timeSwitch.performClick();
        editor.timeView.performClick();
        ShadowLooper.idleMainLooper();
        // 7:30 is stored as 450, that is 7 * 60 + 30 minutes, as the expected record shows.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Days run from index 0 to 6 starting with Sunday (the alarm test ties index 1 to
        // Calendar.MONDAY), so Monday to Friday stay ticked.
        editor.dayChecks[0].setChecked(false);
        editor.dayChecks[6].setChecked(false);
        shadowOf(editor).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();

        DataSnapshot tasks = TestData.get("tasks");
        // Exactly one child under tasks: the save adds a single record, whatever key it gets.
        assertEquals(1, ((java.util.Map<?, ?>) tasks.getValue()).size());
        assertEquals(TestData.task("Run, bike", "B", 450, false, false, true, true, true, true, true, false),
                tasks.getChildren().iterator().next().getValue());
        assertTrue(editor.isFinishing());

        EditTask back = open(true, null);
        back.taskNameField.setText("Swim");
        // Leaves through the dispatcher's top callback, which relies on HostShadows.BackCallback
        // reporting the manifest's back-callback flag; leaving this way also saves, so a second
        // record appears.
        back.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((java.util.Map<?, ?>) TestData.get("tasks").getValue()).size());
        assertTrue(back.isFinishing());
    }

    @Test
    public void anEmptyNameOrNoWeekdayIsRefused() {
        EditTask editor = open(true, null);
        // Done with an empty name shows the empty-name dialog at once, without idling the looper.
        shadowOf(editor).clickMenuItem(R.id.action_done);
        assertEquals(app.getString(R.string.empty_name_dialog), TestData.alertMessage());

        editor.taskNameField.setText("Run");
        for (int d = 0; d < 7; d++) editor.dayChecks[d].setChecked(false);
        shadowOf(editor).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.no_days_dialog), TestData.alertMessage());
        // Neither refusal writes anything or closes the editor.
        assertFalse(TestData.get("tasks").exists());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void editShowsTheTaskSavesUnderItsKeyAndDeleteRemovesIt() {
        // Time 450, Monday to Friday ticked, no alarm.
        storedTask("-k1", false, false, true, true, true, true, true, false);
        EditTask editor = open(false, "-k1");
        assertEquals("Run", editor.taskNameField.getText().toString());
        assertEquals("Health", editor.categoryView.getText().toString());
        assertEquals("7:30 AM", editor.timeView.getText().toString());
        assertFalse(editor.dayChecks[0].isChecked());
        assertTrue(editor.dayChecks[1].isChecked());

        editor.taskNameField.setText("Run far");
        shadowOf(editor).clickMenuItem(R.id.action_done);
        ShadowLooper.idleMainLooper();
        // The save keeps the key -k1 and the category "C", changing only the name.
        assertEquals(TestData.task("Run far", "C", 450, false, false, true, true, true, true, true, false), TestData.value("tasks/-k1"));

        // A fresh editor on the same key; its delete item removes the record.
        shadowOf(open(false, "-k1")).clickMenuItem(R.id.action_delete);
        ShadowLooper.idleMainLooper();
        assertNull(TestData.value("tasks/-k1"));
    }

    @Test
    public void savingWithAlarmsOnSchedulesOneAlarmPerTickedWeekday() {
        // Grants the notification permission and turns on the useAlarms preference before saving,
        // so this save takes the alarm path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSharedPreferences("UserDB", 0).edit().putBoolean("useAlarms", true).commit();
        storedTask("-k1", true, false, true, false, true, false, false, false);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Request codes are this base plus the weekday index, so the Monday alarm for -k1 uses
        // code + 1.
        int code = Math.abs("-k1".hashCode());
        // An earlier alarm at index 5 for the same receiver; after saving only two alarms remain,
        // so the save cancels it.
        PendingIntent earlier = PendingIntent.getBroadcast(app, code + 5, new Intent(app, NotificationPublisher.class), PendingIntent.FLAG_IMMUTABLE);
        alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, earlier);

        EditTask editor = open(false, "-k1");
        // No looper idle here: the alarms must already be scheduled when the menu click returns.
        shadowOf(editor).clickMenuItem(R.id.action_done);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            int id = fired.getIntExtra(NotificationPublisher.notificationIdExtra, -1);
            // Only the ticked indices 1 and 3 get alarms, and each alarm's notification id equals
            // its request code.
            assertTrue(id == code + 1 || id == code + 3);
            assertEquals(id, shadowOf(alarm.operation).getRequestCode());
            java.util.Calendar at = java.util.Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Index 1 gives day 2, Calendar.MONDAY, and index 3 gives day 4, Calendar.WEDNESDAY.
            assertEquals(id - code + 1, at.get(java.util.Calendar.DAY_OF_WEEK));
            // The trigger falls at 7:30, matching the stored 450 minutes.
            assertEquals(7 * 60 + 30, at.get(java.util.Calendar.HOUR_OF_DAY) * 60 + at.get(java.util.Calendar.MINUTE));
        }
    }

    @Test
    public void aRotatedEditorKeepsTheNameCategoryAndTime() {
        ActivityController<EditTask> controller = start(true, null);
        controller.get().taskNameField.setText("Run, bike");
        // recreate rebuilds the activity as a rotation would; the typed name must survive it.
        EditTask editor = controller.recreate().get();
        assertEquals("Run, bike", editor.taskNameField.getText().toString());
        // A new task defaults to uncategorized with the time off, so the time view and the alarm
        // row stay hidden.
        assertEquals(app.getString(R.string.uncategorized), editor.categoryView.getText().toString());
        assertFalse(editor.timeSwitch.isChecked());
        assertEquals(View.GONE, editor.timeView.getVisibility());
        assertEquals(View.GONE, editor.alarmRow.getVisibility());

        storedTask("-k1", false, true, true, true, true, true, true, true);
        // An existing task with a time comes back from recreation with the switch on and the time
        // shown.
        editor = start(false, "-k1").recreate().get();
        assertTrue(editor.timeSwitch.isChecked());
        assertEquals("7:30 AM", editor.timeView.getText().toString());
    }
}
