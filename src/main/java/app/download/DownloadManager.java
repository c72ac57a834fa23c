/*
 * Manages music downloads and their saved history. startDownload builds a target path under the
 * storage directory, starts a FileDownloader task tagged with its MusicDownBean, and records the
 * bean in the static downloadingTasks map under the task id; savedBeans mirrors those beans and is
 * saved as JSON in the default SharedPreferences. DownloadTaskListener receives each task's
 * callbacks, sets the bean's downloadStats (1 in progress, 2 completed, 3 failed), saves the list
 * again and posts DownloadEvent objects on RxBus. DownloadNotification shows one notification per
 * task, whose text follows the FileDownloadStatus state. The collections are static and shared,
 * and only the constructor loads saved beans, so getInstance must run before savedBeans is read.
 */
package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.SecondaryResIds;
import app.res.StringDecoder;

import app.notify.NotificationItem;
import app.notify.NotificationStore;
import app.notify.NotificationHandler;

import app.config.AppConfig;

import app.media.CoverImages;
import app.media.MediaFiles;

import com.hwangjr.rxbus.RxBus;

import app.analytics.AnalyticsLogger;

import app.util.MediaKeys;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.DownloadEvent;
import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;
import songs.play.free.play.music.free.play.musico.ui.main.activity.MainActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class DownloadManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile DownloadManager instance;
    /**
     * Maps the int id returned by BaseDownloadTask.start() to its MusicDownBean; every listener
     * callback looks its bean up by task.getId(), and only removeDownload deletes entries.
     */
    public static volatile Map downloadingTasks = new HashMap();
    /**
     * Snapshot of downloadingTasks values, rebuilt after each change and then merged into
     * savedBeans.
     */
    public static List beanList = new ArrayList();
    /**
     * Every known bean in insertion order, with the newest at the end; it is written to
     * preferences by saveBeans.
     */
    public static ArrayList savedBeans = new ArrayList();

    public static String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static ArrayList getSavedBeans() {
        return savedBeans;
    }

    public static Map getTasks() {
        return downloadingTasks;
    }

    public static List getBeanList() {
        return beanList;
    }

    public static void setBeanList(List list) {
        beanList = list;
    }

    public DownloadManager() {
        // Reads and parses the stored JSON twice, the first time only for the null check; because
        // savedBeans is static, each further construction outside getInstance appends the stored
        // beans again.
        if (loadSavedBeans() != null) savedBeans.addAll(loadSavedBeans());
    }

    /**
     * Returns null when the stored string is missing or empty, otherwise the Gson-parsed list of
     * MusicDownBean.
     */
    public static List loadSavedBeans() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance());
        if (TextUtils.isEmpty(defaultSharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) return null;
        return (List) new Gson().fromJson(defaultSharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), new TypeToken<List<MusicDownBean>>() {
        }.getType());
    }

    public static DownloadManager getInstance() {

        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) instance = new DownloadManager();
            }
        }
        return instance;
    }

    /**
     * Locks the given list while Gson serializes it, matching the lock error() takes around
     * removeAll; apply() writes the preferences asynchronously.
     */
    public static void saveBeans(final List beans) {
        synchronized (beans) {
            PreferenceManager.getDefaultSharedPreferences(MusicApplication.getInstance()).edit()
                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(beans)).apply();
        }
    }

    /**
     * Blocks the calling thread until Glide returns a 400 by 400 centre-cropped bitmap, then saves
     * it under appFilesBackupPath named by albumId; checked load failures are printed and ignored.
     */
    public final void fetchCover(String albumId, String coverUrl) {
        try {
            Bitmap bitmap = Glide
                    .with(MusicApplication.getInstance())
                    .asBitmap()
                    .centerCrop()
                    .load(coverUrl).submit(400, 400).get();
            if (bitmap != null) {
                CoverImages.saveBitmap(AppConfig.appFilesBackupPath, bitmap, albumId);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public int startDownload(final Context context, final MusicDownBean musicDownBean) {
        // These global flags are set before the input is checked, so even a rejected call leaves
        // downloading true; markCompleted later decrements retryCount and clears downloading.
        AppConfig.downloading = true;
        AppConfig.retryCount = MusicApplication.config.rewardpop;

        if (musicDownBean != null && !TextUtils.isEmpty(musicDownBean.downloadUrl)) {
            // A null title or artist gives null here, which string concatenation turns into the
            // text "null" in the path.
            String titlePart = fileNamePart(musicDownBean.title);
            String artistPart = fileNamePart(musicDownBean.artistName);
            String path = getDownloadDirectory() + File.separator + titlePart + StringDecoder.decode(new byte[]{}, new byte[]{}) + artistPart + StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                File file = new File(path);
                // When the name is taken, the current time in milliseconds is added to it, so a
                // repeat download gets a distinct file; any exception from File leaves the first
                // path in place.
                if (file.exists()) {
                    path = getDownloadDirectory() + File.separator + titlePart + StringDecoder.decode(new byte[]{}, new byte[]{}) + artistPart + StringDecoder.decode(new byte[]{}, new byte[]{}) + new Date().getTime() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } catch (Throwable e) {
            }
            musicDownBean.location = path;
            Uri uri = Uri.parse(path);
            // On this branch a toast is shown and 0 is returned without creating a task.
            if (uri == null) {
                Toast.makeText(context, context.getResources().getString(SecondaryResIds.invalidPathMessage), Toast.LENGTH_SHORT).show();
                return 0;
            }
            // The tag carries the bean for createItem and the listener; each task gets its own
            // listener and NotificationStore, and force re-download ignores any file already at
            // the path.
            BaseDownloadTask task = FileDownloader.getImpl().create(musicDownBean.downloadUrl)
                    .setPath(path).setCallbackProgressTimes(1).setTag(musicDownBean).setListener(new DownloadTaskListener(new NotificationStore())).setForceReDownload(true);
            // The extra request headers are added only for beans whose channel equals one
            // particular decoded name.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), musicDownBean.channel)) {
                task.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This one-argument form of addHeader takes a whole header line rather than a name
                // and a value.
                task.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}));
                task.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The returned id equals task.getId() in later callbacks, which is why it is used as
            // the map key.
            int taskId = task.start();
            AnalyticsLogger.logDownloadStarted();
            Toast.makeText(context, musicDownBean.title + context.getResources().getString(SecondaryResIds.downloadStartedMessage), Toast.LENGTH_SHORT).show();
            // From here location holds only the directory and fileName the base name; completed()
            // later replaces location with the real target path or media-store URI.
            musicDownBean.location = getDownloadDirectory();
            musicDownBean.fileName = titlePart + StringDecoder.decode(new byte[]{}, new byte[]{}) + artistPart + StringDecoder.decode(new byte[]{}, new byte[]{});
            downloadingTasks.put(taskId, musicDownBean);
            beanList = new ArrayList(downloadingTasks.values());
            // Removing the beans before adding them again moves them to the end of savedBeans
            // without duplicates, since removeAll matches by equals; nothing is saved to
            // preferences here.
            try {
                savedBeans.removeAll(beanList);
            } catch (Throwable e1) {
            }
            savedBeans.addAll(beanList);
            DownloadEvent event = new DownloadEvent();
            // Status 0 with progress 0 tells subscribers that a task has started.
            event.status = 0;
            event.progress = 0;
            event.bean = musicDownBean;
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            return taskId;
        } else {
            // Rejected input posts a status 3 failure event, whose bean may be null, and returns 0
            // as no task id.
            DownloadEvent event = new DownloadEvent();
            event.status = 3;
            event.progress = 0;
            event.bean = musicDownBean;
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            return 0;
        }
    }

    /**
     * Turns separators into underscores so a title cannot add subdirectories, for example "AC/DC"
     * becomes "AC_DC"; null is passed through.
     */
    private static String fileNamePart(String part) {
        if (part == null) return null;
        return part.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }

    /**
     * Hands back the live shared list, not a copy, so callers' changes reach savedBeans.
     */
    public ArrayList getSafeSavedBeans() {
        if (savedBeans == null) return new ArrayList();
        return savedBeans;
    }

    /**
     * Starts from the external storage root plus dirName; on Android Q and later it prefers the
     * first external media directory, then the app's music directory, and keeps the root only if
     * both are unavailable. The directory is created when missing, and the result of mkdirs is not
     * checked.
     */
    public String getDownloadDirectory() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                dirName);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            File[] dirs = MusicApplication.getInstance().getExternalMediaDirs();
            if (dirs != null && dirs.length > 0) {
                mediaStorageDir = new File(dirs[0], dirName);
            } else {
                File dir = MusicApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                if (dir != null) {
                    mediaStorageDir = new File(dir, dirName);
                }
            }
        }
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir.getAbsolutePath();
    }

    /**
     * Copies before reversing so savedBeans keeps its order; [a, b, c] is returned as [c, b, a],
     * newest first.
     */
    public ArrayList getSavedBeansReversed() {
        if (savedBeans == null) return new ArrayList();

        ArrayList beans = new ArrayList();
        beans.addAll(savedBeans);
        Collections.reverse(beans);

        return beans;
    }

    /**
     * Removes the first equal bean from savedBeans without saving preferences or stopping the
     * running task, and ignores any exception.
     */
    public void removeDownload(MusicDownBean musicDownBean) {
        try {
            ArrayList beans = savedBeans;
            if (beans != null) {
                beans.remove(musicDownBean);
            }
            // Drops only the first task entry that holds this bean
            Iterator iterator = downloadingTasks.entrySet().iterator();
            while (iterator.hasNext()) {
                if (((MusicDownBean) ((Map.Entry) iterator.next()).getValue()).equals(musicDownBean)) {
                    iterator.remove();
                    return;
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * An inner class because completed() calls the outer instance's fetchCover; everything else it
     * uses is the static shared state.
     */
    public class DownloadTaskListener extends NotificationHandler {

        public DownloadTaskListener(NotificationStore notificationStore) {
            super(notificationStore);
        }

        @Override
        public NotificationItem createItem(BaseDownloadTask task) {
            // The notification id is the task id and the title is the bean's title; the tag must
            // be a MusicDownBean or the cast throws.
            return new DownloadNotification(task.getId(), ((MusicDownBean) task.getTag()).title, "");
        }

        @Override
        public void completed(final BaseDownloadTask task) {
            super.completed(task);
            AnalyticsLogger.logDownloadCompleted();
            if (getTasks().get(task.getId()) != null) {
                String location = task.getTargetFilePath();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    File file = new File(location);
                    // On Android Q and later the finished file is registered in the media store;
                    // when no URI comes back, location and the cover are left alone, but the task
                    // is still marked completed.
                    Uri uri = MediaFiles.saveToMediaStore(file, file.getName());
                    if (uri != null) {
                        MusicDownBean bean = (MusicDownBean) getTasks().get(task.getId());
                        bean.location = uri.toString();
                        if (!TextUtils.isEmpty(bean.image)) {
                            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
                            String result = uri.toString();
                            // The cover is fetched only when the URI string matches a decoded
                            // pattern; the media id is the text after the last occurrence of a
                            // decoded marker, and the +1 skips one character, so a marker that is
                            // not found gives lastIndexOf -1 and the whole string.
                            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Matcher matcher = pattern.matcher(result);

                            if (matcher.find()) {
                            String mediaId = result.substring(result.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))+1);
                            fetchCover(mediaId, bean.image);
                            }
                        }
                    }
                    markCompleted(task);
                } else {
                    MusicDownBean bean = (MusicDownBean) getTasks().get(task.getId());
                    bean.location = location;
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + location);
                    // Before Q, the cover key comes from the plain file path through MediaKeys.
                    String mediaId = MediaKeys.fromPath(location);
                    fetchCover(mediaId, bean.image);
                    markCompleted(task);
                    try {
                        // Sends a broadcast carrying the target file's URI; any failure is printed
                        // and ignored.
                        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTargetFilePath());
                        MusicApplication.getInstance().sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Shared by both completion branches: sets status 2, moves the current beans to the end of
         * savedBeans and saves them, then schedules the completion event.
         */
        public final void markCompleted(BaseDownloadTask task) {
            AppConfig.retryCount--;
            AppConfig.downloading = false;
            ((MusicDownBean) getTasks().get(task.getId())).downloadStats = 2;
            beanList = new ArrayList(getTasks().values());
            savedBeans.removeAll(beanList);
            savedBeans.addAll(beanList);
            saveBeans(savedBeans);
            DownloadEvent event = new DownloadEvent();
            event.status = 2;
            event.progress = 100;
            event.bean = (MusicDownBean) getTasks().get(task.getId());
            // The event is posted on the main thread after 5000 ms, so subscribers see status 2
            // with progress 100 five seconds after the download ends.
            new Handler(Looper.getMainLooper()).postDelayed(() -> postEvent(event), 5000L);
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            AnalyticsLogger.logDownloadFailed();
            if (getTasks().get(task.getId()) != null) {
                ((MusicDownBean) getTasks().get(task.getId())).downloadStats = 3;
                try {
                    beanList = new ArrayList(getTasks().values());
                    synchronized (getSavedBeans()) {
                        getSavedBeans().removeAll(beanList);
                    }
                    getSavedBeans().addAll(beanList);
                    saveBeans(getSavedBeans());
                } catch (Throwable e1) {
                }
                DownloadEvent event = new DownloadEvent();
                event.status = 3;
                event.progress = 0;
                event.bean = (MusicDownBean) getTasks().get(task.getId());
                RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }
        }

        @Override
        public void updateNotification(BaseDownloadTask task) {
            super.updateNotification(task);
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (task.getStatus() != FileDownloadStatus.completed) {
                        File file = new File(task.getTargetFilePath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            });
        }

        @Override
        public void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if (getTasks().get(task.getId()) != null) {
                MusicDownBean musicDownBean = (MusicDownBean) getTasks().get(task.getId());
                musicDownBean.downloadStats = 1;
                int progress = (int) ((soFarBytes * 100L) / totalBytes);
                ((MusicDownBean) getTasks().get(task.getId())).progress = progress;
                DownloadEvent event = new DownloadEvent();
                event.status = 1;
                event.progress = progress;
                // soBytes is the growth since the previous callback, for example 4,000 minus a
                // stored 1,000 gives 3,000; the bean's soFarBytes is updated only after this
                // subtraction.
                event.soBytes = soFarBytes - musicDownBean.soFarBytes;
                event.bean = (MusicDownBean) getTasks().get(task.getId());
                musicDownBean.soFarBytes = soFarBytes;
                RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }
        }

        /**
         * Posts the event and then an empty string on a second decoded tag.
         */
        public void postEvent(DownloadEvent event) {
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

    }

    /**
     * Keeps one builder per task so later state changes reuse it and replace the same
     * notification.
     */
    public static class DownloadNotification extends NotificationItem {

        public PendingIntent contentIntent;
        public NotificationCompat.Builder builder;

        public DownloadNotification(int id, String label, String description) {
            super(id, label, description);
            // Opens the main screen when the notification is tapped
            Intent i = Intent.makeMainActivity(new ComponentName(MusicApplication.getInstance(), MainActivity.class));
            // Request code 0 with FLAG_UPDATE_CURRENT means every download notification shares one
            // PendingIntent; the immutable flag is required on Android 12 and later.
            contentIntent = PendingIntent.getActivity(MusicApplication.getInstance(), 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android O and later need a channel; creating one that already exists has no effect,
            // and older versions ignore the channel id passed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel nc = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), channel, NotificationManager.IMPORTANCE_MIN);
                getNotificationManager().createNotificationChannel(nc);
                builder = new NotificationCompat.Builder(MusicApplication.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                builder = new NotificationCompat.Builder(MusicApplication.getInstance(), channel);
            }
            // Ongoing keeps the notification from being swiped away while the download runs.
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setContentTitle(getTag())
                    .setContentText(description)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(android.R.drawable.stat_sys_download);
        }

        @Override
        public void onStateChanged(boolean update, int state, boolean progress) {
            try {
                String description = getLabel();
                // Appends the text for the current download state
                switch (state) {
                    case FileDownloadStatus.warn:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.completed:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.paused:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.error:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.pending:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.progress:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.retry:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case FileDownloadStatus.started:
                        description += StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                builder.setContentTitle(getTag())
                        .setContentText(description);
                if (update) builder.setTicker(description);
                builder.setProgress(getMax(), getProgress(), !progress);
                getNotificationManager().notify(getId(), builder.build());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
