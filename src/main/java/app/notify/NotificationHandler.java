package app.notify;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class NotificationHandler extends FileDownloadListener {
    public final NotificationStore store;

    public boolean isIgnored(BaseDownloadTask message) {
        return false;
    }

    public boolean shouldKeepExisting(BaseDownloadTask message, NotificationItem notificationItem) {
        return false;
    }

    public abstract NotificationItem createItem(BaseDownloadTask message);

    public NotificationHandler(NotificationStore notificationStore) {
        if (notificationStore == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.store = notificationStore;
    }

    @Override
    public void pending(BaseDownloadTask message, int i, int i2) {
        addNotification(message);
        syncState(message);
    }

    @Override
    public void progress(BaseDownloadTask message, int i, int i2) {
        syncProgress(message, i, i2);
    }

    @Override
    public void retry(BaseDownloadTask message, Throwable th, int i, int i2) {
        super.retry(message, th, i, i2);
        syncState(message);
    }

    @Override
    public void started(BaseDownloadTask message) {
        super.started(message);
        syncState(message);
    }

    // The following three callbacks end the notification.
    @Override
    public void completed(BaseDownloadTask message) {
        updateNotification(message);
    }

    @Override
    public void error(BaseDownloadTask message, Throwable th) {
        updateNotification(message);
    }

    @Override
    public void paused(BaseDownloadTask message, int i, int i2) {
        updateNotification(message);
    }

    @Override
    public void blockComplete(BaseDownloadTask message) {
    }

    @Override
    public void warn(BaseDownloadTask message) {
    }

    public void addNotification(BaseDownloadTask message) {
        if (isIgnored(message)) {
            return;
        }
        NotificationItem notificationItemCreateItem = createItem(message);
        if (notificationItemCreateItem != null) {
            this.store.put(notificationItemCreateItem);
        }
    }

    public void updateNotification(BaseDownloadTask message) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateTargetState(message.getId(), message.getStatus());
        NotificationItem notificationItemRemove = this.store.remove(message.getId());
        if (shouldKeepExisting(message, notificationItemRemove) || notificationItemRemove == null) {
            return;
        }
        notificationItemRemove.cancel2();
    }

    public void syncState(BaseDownloadTask message) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateTargetState(message.getId(), message.getStatus());
    }

    public void syncProgress(BaseDownloadTask message, int i, int i2) {
        if (isIgnored(message)) {
            return;
        }
        this.store.updateProgress(message.getId(), message.getSmallFileSoFarBytes(), message.getSmallFileTotalBytes());
    }
}
