package com.apps.ips.dailytasktracker3;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** BroadcastReceiver that posts the notification passed in the received intent */
public class NotificationPublisher extends BroadcastReceiver {

    /**
     * These keys must match the ones the scheduler puts into the intent.
     */
    public static String notificationIdExtra ="notification-id-dailytasktrackr";
    public static String notificationExtra="notification-dtt3";

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(notificationExtra);

        //the notification id lets the system manage the notification while it is in the status bar
        int id = intent.getIntExtra(notificationIdExtra,0);

        notificationManager.notify(id,notification);

    }
}
