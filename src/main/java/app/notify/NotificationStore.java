/*
 * Keeps notification entries in a SparseArray keyed by id and forwards status and progress updates
 * to the entry with that id; an update for an id with no entry is dropped.
 */
package app.notify;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class NotificationStore {
    public final SparseArray<NotificationItem> notifications = new SparseArray<>();

    public void put(NotificationItem notificationItem) {
        // Any entry already stored under the same id is replaced.
        this.notifications.remove(notificationItem.getId());
        this.notifications.put(notificationItem.getId(), notificationItem);
    }

    public NotificationItem get(int id) {
        return this.notifications.get(id);
    }

    /**
     * Returns the removed entry, or null when nothing was stored under the id.
     */
    public NotificationItem remove(int id) {
        NotificationItem notificationItem = get(id);
        if (notificationItem == null) {
            return null;
        }
        this.notifications.remove(id);
        return notificationItem;
    }

    public void updateTargetState(int id, int state) {
        NotificationItem notificationItem = get(id);
        if (notificationItem == null) {
            return;
        }
        notificationItem.setTargetState(state);
        // Passes false, so onStateChanged sees this as a status refresh rather than a progress
        // update.
        notificationItem.refresh(false);
    }

    public void updateProgress(int id, int soFarBytes, int totalBytes) {
        NotificationItem notificationItem = get(id);
        if (notificationItem == null) {
            return;
        }
        // Progress always sets the target to FileDownloadStatus.progress, so the refresh reports a
        // change whenever the applied status was anything else, and repeated progress calls report
        // none.
        notificationItem.setTargetState(FileDownloadStatus.progress);
        notificationItem.updateProgress(soFarBytes, totalBytes);
    }
}
