package app.notify;

import r5.a_2;
import r5.h_2;

public abstract class NotificationHandler extends h_2 {
    public final NotificationStore store;

    public boolean isIgnored(a_2 message) {
        return false;
    }

    public boolean shouldKeepExisting(a_2 message, NotificationItem notificationItem) {
        return false;
    }

    public abstract NotificationItem createItem(a_2 message);

    public NotificationHandler(NotificationStore notificationStore) {
        if (notificationStore == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.store = notificationStore;
    }

    @Override
    public void g(a_2 message, int i, int i2) {
        addNotification(message);
        syncState(message);
    }

    @Override
    public void h(a_2 message, int i, int i2) {
        syncProgress(message, i, i2);
    }

    @Override
    public void i(a_2 message, Throwable th, int i, int i2) {
        super.i(message, th, i, i2);
        syncState(message);
    }

    @Override
    public void j(a_2 message) {
        super.j(message);
        syncState(message);
    }

    // The following three callbacks end the notification.
    @Override
    public void b(a_2 message) {
        updateNotification(message);
    }

    @Override
    public void d(a_2 message, Throwable th) {
        updateNotification(message);
    }

    @Override
    public void f(a_2 message, int i, int i2) {
        updateNotification(message);
    }

    @Override
    public void a(a_2 message) {
    }

    @Override
    public void k(a_2 message) {
    }

    public void addNotification(a_2 message) {
        if (isIgnored(message)) {
            return;
        }
        NotificationItem notificationItemCreateItem = createItem(message);
        if (notificationItemCreateItem != null) {
            this.store.put(notificationItemCreateItem);
        }
    }

    public void updateNotification(a_2 message) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateTargetState(message.v(), message.i());
        NotificationItem notificationItemRemove = this.store.remove(message.v());
        if (shouldKeepExisting(message, notificationItemRemove) || notificationItemRemove == null) {
            return;
        }
        notificationItemRemove.cancel2();
    }

    public void syncState(a_2 message) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateTargetState(message.v(), message.i());
    }

    public void syncProgress(a_2 message, int i, int i2) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateProgress(message.v(), message.l(), message.j());
    }
}
