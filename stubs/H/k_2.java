// Stand-in for AndroidX's NotificationCompat (shortened name), with its Builder d_2 making a framework Notification.
package H;

import android.app.Notification;
import android.content.Context;

public class k_2 {

    /** NotificationCompat.Builder */
    public static class d_2 {

        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setContentTitle */
        public d_2 i(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setSmallIcon */
        public d_2 m(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }
}
