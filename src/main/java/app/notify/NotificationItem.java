/*
 * Base for one download notification; it tracks a target status against the status last applied.
 * Callers set the target and call refresh. refresh tells onStateChanged whether the target differs
 * from the applied status and then marks the target as applied. updateProgress stores progress and
 * max before doing the same with the progress flag set. The NotificationManager is fetched from
 * the app context on first use and reused after that.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class NotificationItem {
    public int id;
    public int max;
    public NotificationManager notificationManager;
    public int progress;
    public String tag;
    public String label;
    /**
     * Both start at 0, so a first target of 0 is reported to onStateChanged as no change.
     */
    public int targetState = 0;
    public int appliedState = 0;

    public NotificationItem(int id, String tag, String label) {
        this.id = id;
        this.tag = tag;
        this.label = label;
    }

    public boolean hasPendingChange() {
        return this.appliedState != this.targetState;
    }

    public int applyTargetState() {
        int state = this.targetState;
        this.appliedState = state;
        return state;
    }

    public int getId() {
        return this.id;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTargetState(int state) {
        this.targetState = state;
    }

    public void refresh(boolean progress) {
        // hasPendingChange is evaluated before applyTargetState because Java evaluates arguments
        // left to right; in the other order the first argument would always be false.
        onStateChanged(hasPendingChange(), applyTargetState(), progress);
    }

    public void updateProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        // Passes true so onStateChanged can tell a progress update from a plain status refresh.
        refresh(true);
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    public abstract void onStateChanged(boolean update, int state, boolean progress);

    public String getLabel() {
        return this.label;
    }

    public NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public void cancel() {
        getNotificationManager().cancel(this.id);
    }
}
