/*
 * Turns download listener callbacks into updates on notification entries kept in a
 * NotificationStore. pending builds an entry through the subclass's createItem and stores it, then
 * pending, started and retry push the task's status into that entry. progress pushes byte counts.
 * completed, error and paused push the final status, remove the entry and cancel its notification
 * unless shouldKeepExisting returns true. Every path first asks isIgnored, so a subclass can keep
 * chosen tasks out of the store.
 */
package app.notify;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class NotificationHandler extends FileDownloadListener {
    public final NotificationStore store;

    public boolean isIgnored(BaseDownloadTask task) {
        return false;
    }

    /**
     * Called with the entry just removed, which may be null; returning true leaves the
     * notification shown even though the entry has already left the store.
     */
    public boolean shouldKeepExisting(BaseDownloadTask task, NotificationItem notificationItem) {
        return false;
    }

    public abstract NotificationItem createItem(BaseDownloadTask task);

    public NotificationHandler(NotificationStore notificationStore) {
        if (notificationStore == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.store = notificationStore;
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        addNotification(task);
        syncState(task);
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        syncProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable error, int retryingTimes, int soFarBytes) {
        super.retry(task, error, retryingTimes, soFarBytes);
        syncState(task);
    }

    @Override
    public void started(BaseDownloadTask task) {
        super.started(task);
        syncState(task);
    }

    // The following three callbacks end the notification.
    @Override
    public void completed(BaseDownloadTask task) {
        updateNotification(task);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable error) {
        updateNotification(task);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateNotification(task);
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    public void addNotification(BaseDownloadTask task) {
        if (isIgnored(task)) {
            return;
        }
        // A null result from createItem stores nothing, and later updates for this task id then
        // find no entry.
        NotificationItem item = createItem(task);
        if (item != null) {
            this.store.put(item);
        }
    }

    public void updateNotification(BaseDownloadTask task) {
        if (isIgnored(task)) {
            return;
        }
        // The final status is pushed before removal so the entry's onStateChanged sees it while
        // the entry is still stored.
        this.store.updateTargetState(task.getId(), task.getStatus());
        NotificationItem item = this.store.remove(task.getId());
        // Returns before cancel when no entry was stored for this id, for example when pending
        // never ran or createItem returned null.
        if (shouldKeepExisting(task, item) || item == null) {
            return;
        }
        item.cancel();
    }

    public void syncState(BaseDownloadTask task) {
        if (isIgnored(task)) {
            return;
        }
        this.store.updateTargetState(task.getId(), task.getStatus());
    }

    public void syncProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (isIgnored(task)) {
            return;
        }
        // The soFarBytes and totalBytes parameters are not used; the counts are read from the
        // task's small-file getters instead.
        this.store.updateProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }
}
