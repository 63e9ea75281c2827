/*
 * Contract for posting, cancelling and foregrounding notifications by integer id, and for stopping
 * by id.
 */
package net.sydalor.android.wc;

import android.app.Notification;

public interface NotificationController {
    void cancelNotification(int id);

    void notify(int id, Notification notification);

    void startForeground(int id, int id2, Notification notification);

    void stop(int id);
}
