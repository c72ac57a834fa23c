/*
 * Drives DownloadManager against a MusicServer started once for the class. One test downloads a
 * file through FileDownloader and checks the bean's state, the in-memory list, the saved list and
 * the file size on disk. The other test feeds a large byte count straight to the progress
 * listener. Before each test PlayerManagerTest.connect binds MusicService, and initSdks runs only
 * after the download service's binder is registered.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notify.NotificationStore;
import player.PlayerManagerTest;
import server.MusicServer;
import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;

/**
 * A download from the stand-in server reaches the download list and the disk. The screens that start it online and
 * show the list stop earlier, at Color.parseColor of hidden colours (SearchOnLineMusicActivity, DownloadAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static MusicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MusicServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void connectPlayer() {
        PlayerManagerTest.connect();
    }

    @Test
    public void downloadReachesTheListAndTheDisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: the system connects FileDownloader's bound service
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Registers the service's binder so that Robolectric hands it to bindService for this
        // intent instead of a null binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        // Called after the registration, so any bind it triggers receives that binder.
        MusicApplication.getInstance().initSdks();

        MusicDownBean bean = new MusicDownBean();
        bean.title = "Morning Rain";
        bean.artistName = "Ana Lee";
        bean.image = "";
        bean.downloadUrl = server.url() + "media/rain.wav";
        DownloadManager.getInstance().startDownload(app, bean);
        // Polls at most 250 times. Each round is a 20 ms real sleep for download threads plus 20
        // ms of main-looper time for posted callbacks, about 5 seconds in all before the asserts
        // run anyway.
        for (int i = 0; i < 250 && bean.downloadStats != 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        assertEquals(2, bean.downloadStats);
        assertTrue(DownloadManager.getBeanList().contains(bean));
        assertEquals(1, DownloadManager.loadSavedBeans().size());
        // bean.fileName is filled in by the download path, not by the test; 2044 is the byte
        // length the test expects for the served file.
        assertEquals(2044, new File(DownloadManager.getInstance().getDownloadDirectory(), bean.fileName).length());
    }

    @Test
    public void progressOfALargeFileStaysInPercent() {
        MusicApplication.getInstance().initSdks();
        MusicDownBean bean = new MusicDownBean();
        // The task is only created, never started; its id is the key under which the listener
        // finds the bean.
        BaseDownloadTask task = FileDownloader.getImpl().create(server.url() + "media/big.mp3").setPath("/tmp/big.mp3");
        DownloadManager.getTasks().put(task.getId(), bean);
        // 30,000,000 of 40,000,000 bytes is 75 percent. 30,000,000 times 100 already exceeds
        // Integer.MAX_VALUE, so the expected 75 holds only if the listener's arithmetic does not
        // overflow.
        DownloadManager.getInstance().new DownloadTaskListener(new NotificationStore()).progress(task, 30_000_000, 40_000_000);
        // Removing the entry keeps this task out of the shared tasks map for later tests.
        DownloadManager.getTasks().remove(task.getId());
        assertEquals(75, bean.progress);
    }
}
