/*
 * Sends the alarm broadcast straight to NotificationPublisher with an id and a built notification
 * in its extras. It then checks that the notification manager holds that notification under that
 * id.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationPublisherTest {

    @Test
    public void broadcastPostsTheNotificationUnderItsId() {
        Context context = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(context, "task_alarms").setContentTitle("Run").build();

        context.sendBroadcast(new Intent(context, NotificationPublisher.class)
                .putExtra(NotificationPublisher.notificationIdExtra, 4711)
                .putExtra(NotificationPublisher.notificationExtra, notification));
        // Robolectric delivers the broadcast on the main looper, so the looper must be idled
        // before checking.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The title set on the builder comes back from the posted notification's extras.
        assertEquals("Run", shadowOf(manager).getNotification(4711).extras.getString(Notification.EXTRA_TITLE));
    }
}
