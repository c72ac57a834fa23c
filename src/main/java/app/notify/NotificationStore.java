package app.notify;

import android.util.SparseArray;

public class NotificationStore {
    public final SparseArray notifications = new SparseArray();

    public void put(NotificationItem notificationItem) {
        this.notifications.remove(notificationItem.getId());
        this.notifications.put(notificationItem.getId(), notificationItem);
    }

    public NotificationItem get(int i) {
        return (NotificationItem) this.notifications.get(i);
    }

    public NotificationItem remove(int i) {
        NotificationItem notificationItem = get(i);
        if (notificationItem == null) {
            return null;
        }
        this.notifications.remove(i);
        return notificationItem;
    }

    public void updateTargetState(int i, int i2) {
        NotificationItem notificationItem = get(i);
        if (notificationItem == null) {
            return;
        }
        notificationItem.setTargetState(i2);
        notificationItem.refresh(false);
    }

    public void updateProgress(int i, int i2, int i3) {
        NotificationItem notificationItem = get(i);
        if (notificationItem == null) {
            return;
        }
        notificationItem.setTargetState(3);
        notificationItem.updateProgress(i2, i3);
    }
}
