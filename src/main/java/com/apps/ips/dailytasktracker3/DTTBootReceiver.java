/*
 * On device boot, and only when the "useAlarms" preference is true, this reads the signed-in
 * user's tasks from Firebase once and re-creates their weekly alarms, which the system clears on
 * reboot. Each task is a comma-separated string holding a name, a time in minutes, an active flag
 * and seven weekday flags. For every active task with a valid time, each marked weekday gets its
 * own repeating alarm that broadcasts to NotificationPublisher with a built notification and an
 * id. All scheduling runs later in the listener callback; onReceive returns as soon as the read
 * starts.
 */
package com.apps.ips.dailytasktracker3;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DTTBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any action other than boot completed leaves the receiver doing nothing.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

            // The formatter is used only for log lines.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM hh:mm a", Locale.getDefault());
            Calendar cu = Calendar.getInstance();
            cu.setTimeInMillis(System.currentTimeMillis());
            Log.e("DTT3", sdf.format(cu.getTimeInMillis()));

            SharedPreferences prefs = context.getSharedPreferences("UserDB", Context.MODE_PRIVATE);
            if (prefs.getBoolean("useAlarms", false)) {
                Log.e("DTT3", "start boot");
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseDatabase database = FirebaseDatabase.getInstance();

                ValueEventListener valueEventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // The arrays hold at most 100 tasks, and count tracks how many slots are
                        // filled.
                        int max = 100;
                        String taskNames[] = new String[max];
                        String taskIDs[] = new String[max];
                        int taskTimes[] = new int[max];
                        boolean taskActiveStatus[] = new boolean[max];
                        boolean taskWeeklyDays[][] = new boolean[max][7];

                        int count = 0;

                        if (snapshot.hasChildren()) {
                            //count contains the actual number to loop through
                            for (DataSnapshot noteData : snapshot.getChildren()) {
                                taskIDs[count] = noteData.getKey();
                                // The fields read are: index 1 the name, 3 the time in minutes
                                // after midnight, 4 the active flag, and 5 to 11 the weekday flags
                                // from Sunday to Saturday.
                                String tempTask = (String) noteData.getValue();
                                String taskData[] = tempTask.split(",");
                                //Add Name
                                taskNames[count] = taskData[1];
                                //Add Time
                                if (!taskData[3].equals("")) {
                                    try {
                                        taskTimes[count] = Integer.parseInt(taskData[3]);
                                    } catch (Exception e) {
                                        taskTimes[count] = -1;
                                    }
                                } else {
                                    taskTimes[count] = -1;
                                }
                                //Add Active Status
                                if (taskData[4].equals("true")) {
                                    taskActiveStatus[count] = true;
                                } else {
                                    taskActiveStatus[count] = false;
                                }
                                //Add Repeat Days Data
                                for (int i = 0; i < 7; i++) {
                                    // Only the exact string "true" marks a day; any other value
                                    // counts as false.
                                    if (taskData[i + 5].equals("true")) {
                                        taskWeeklyDays[count][i] = true;
                                    } else {
                                        taskWeeklyDays[count][i] = false;
                                    }
                                }
                                count++;

                            }
                        }


                        for (int taskSlot = 0; taskSlot < count; taskSlot++) {

                            // Tasks that are inactive or have no time get no alarms.
                            if (taskActiveStatus[taskSlot] == true && taskTimes[taskSlot] != -1) {

                                // A time of 570 gives hour 9 and minute 30.
                                int hour = taskTimes[taskSlot] / 60;
                                int minute = taskTimes[taskSlot] % 60;
                                //Create weekly notification
                                for (int day = 0; day < 7; day++) {

                                    if (taskWeeklyDays[taskSlot][day]) {

                                        Log.e("DTT3", taskNames[taskSlot] + " - day" + day);

                                        Notification.Builder builder = new Notification.Builder(context);
                                        builder.setContentTitle(taskNames[taskSlot]);
                                        builder.setChannelId("task_alarms");
                                        builder.setSmallIcon(R.drawable.calendar2);

                                        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
                                        // The task id's absolute hash plus the day gives each weekday its
                                        // own request code, the one the app makes and cancels, so the
                                        // seven alarms of one task are kept apart.
                                        notificationIntent.putExtra(NotificationPublisher.notificationIdExtra, Math.abs(taskIDs[taskSlot].hashCode()) + day);
                                        notificationIntent.putExtra(NotificationPublisher.notificationExtra, builder.build());
                                        // FLAG_IMMUTABLE is required on Android 12 and later. An
                                        // alarm set with a PendingIntent equal to an existing one
                                        // replaces that alarm instead of adding a second.
                                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Math.abs(taskIDs[taskSlot].hashCode()) + day, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

                                        // Set the alarm to start at the user selected time

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(System.currentTimeMillis());
                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                        calendar.set(Calendar.MINUTE, minute);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        // Day 0 maps to Calendar.SUNDAY (1) and day 6 to SATURDAY
                                        // (7), moving the date within the current week.
                                        calendar.set(Calendar.DAY_OF_WEEK, day + 1);

                                        // A moment already past is pushed a week ahead; booting on
                                        // Friday for a Wednesday 9:00 task gives next Wednesday.
                                        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                                            calendar.add(Calendar.DATE, 7);
                                        }

                                        Log.e("DTT3", sdf.format(calendar.getTimeInMillis()));

                                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                        // RTC_WAKEUP fires even when the device sleeps, and the
                                        // alarm repeats every seven days from the first trigger.
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);

                                    }
                                }
                            }
                        }
                        Log.e("DTT3", "end of load boot");
                    }

                    // If the read is cancelled, no alarms are scheduled.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                };

                // The task list is read from "users/<auth.getUid()>/tasks", and all scheduling happens
                // in the listener above.
                database.getReference("users/" + auth.getUid() + "/tasks").addListenerForSingleValueEvent(valueEventListener);

            }
        }
    }
}
