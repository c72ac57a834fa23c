package app.notify;

import android.app.NotificationManager;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class NotificationItem {
    public int id;
    public int max;
    public NotificationManager notificationManager;
    public int progress;
    public String tag;
    public String label;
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

    public void setTargetState(int i) {
        this.targetState = i;
    }

    public void refresh(boolean z) {
        onStateChanged(hasPendingChange(), applyTargetState(), z);
    }

    public void updateProgress(int i, int i2) {
        this.progress = i;
        this.max = i2;
        refresh(true);
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    public abstract void onStateChanged(boolean z, int i, boolean z2);

    public String getLabel() {
        return this.label;
    }

    public NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService("notification");
        }
        return this.notificationManager;
    }

    public void cancel2() {
        getNotificationManager().cancel(this.id);
    }
}
