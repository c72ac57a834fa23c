/*
 * Exercises PlayerManager and the media-session callbacks with Robolectric's ShadowMediaPlayer and
 * a virtual main-looper clock. connect binds MusicService into the app and waits for
 * PlaybackController's onReady; other test classes reuse it for the same setup. songs creates
 * empty .mp3 files in a temporary folder and registers each with ShadowMediaPlayer as a 10-second
 * track, so idle can move the clock past a song's end. current reads the id of the playing item,
 * which most checks compare.
 */
package player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.playback.MediaSessionController;
import app.playback.PlaybackService;
import media.PlayItem;
import songs.play.free.play.music.free.play.musico.player.service.MusicService;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Does the host's part: Robolectric hands bindService a null binder unless one is registered. */
    public static PlaybackService connect() {
        // The service is built and created directly, and its binder is registered for its
        // component so that bindService delivers it.
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(null));
        boolean[] ready = new boolean[1];
        // onReady sets the flag; onError leaves it false, which fails the assert below.
        PlaybackController.connect(app, new PlaybackController.Callback() {
            public void onReady() { ready[0] = true; }
            public void onError() { }
        });
        // Idling delivers the service connection on the main looper before ready is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(ready[0]);
        // Returned so tests can reach the session controls and engine of the same service the
        // player is bound to.
        return service.getPlaybackService();
    }

    private List<PlayItem> songs(String... ids) throws Exception {
        List<PlayItem> list = new ArrayList<>();
        for (String id : ids) {
            // The files are empty; playback data comes from the ShadowMediaPlayer entry registered
            // for each path.
            String path = folder.newFile(id + ".mp3").getAbsolutePath();
            // MediaInfo(10000, 0) gives each song a 10000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
            PlayItem item = new PlayItem();
            item.setId(id);
            item.setUrl(path);
            list.add(item);
        }
        return list;
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock; idle(0) runs only the tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String current() {
        return PlayerManager.getPlayer().getCurrentId();
    }

    @Test
    public void playsTheListAndAdvancesAsTheRepeatModeSays() throws Exception {
        connect();
        PlayerManager.getInstance().setRepeatMode(100, false);
        PlayerManager.getInstance().play(songs("a", "b"), 0);
        idle(1);
        assertEquals("a", current());
        assertTrue(PlayerManager.getPlayer().isPlaying());
        // idle(1) and idle(10) add up to 11 s, which passes a's 10000 ms end, so b is current
        // under mode 100 with false.
        idle(10);
        assertEquals("b", current());
        PlayerManager.getPlayer().previous();
        idle(0);
        assertEquals("a", current());
        PlayerManager.getPlayer().next();
        idle(0);
        assertEquals("b", current());
        PlayerManager.getPlayer().pause();
        assertFalse(PlayerManager.getPlayer().isPlaying());
        // Seeking to 4000 while paused must leave position 4000 with the player playing, as the
        // next asserts require.
        PlayerManager.getPlayer().seekTo(4000);
        idle(0);
        assertEquals(4000, PlayerManager.getPlayer().getPosition());
        assertTrue(PlayerManager.getPlayer().isPlaying());
        // From 4000 ms, 7 more seconds pass the 10000 ms end. Under mode 200 with true, b is still
        // current and playing, so the finished song started again.
        PlayerManager.getInstance().setRepeatMode(200, true);
        idle(7);
        assertEquals("b", current());
        assertTrue(PlayerManager.getPlayer().isPlaying());
        // With mode 100 and true, the list wraps from b back to a within 11 s.
        PlayerManager.getInstance().setRepeatMode(100, true);
        idle(11);
        assertEquals("a", current());
        PlayerManager.getInstance().setRepeatMode(100, false);
        // With mode 100 and false, next moves to b, the last song, and its end leaves b current
        // with playback stopped.
        PlayerManager.getPlayer().next();
        idle(11);
        assertEquals("b", current());
        assertFalse(PlayerManager.getPlayer().isPlaying());
    }

    @Test
    public void queueOperationsChangeWhatPlaysNext() throws Exception {
        connect();
        PlayerManager.getInstance().setRepeatMode(100, false);
        List<PlayItem> more = songs("a", "b", "c", "d");
        // Passing a copy keeps more unchanged whatever the player does with the list.
        PlayerManager.getInstance().play(new ArrayList<>(more.subList(0, 2)), 0);
        idle(0);
        // Inserting at current index plus one, here 1, puts c right after a, so next plays c.
        PlayerManager.getInstance().insert(PlayerManager.getInstance().getCurrentIndex() + 1, more.get(2));
        PlayerManager.getPlayer().next();
        idle(0);
        assertEquals("c", current());
        // Removing b leaves a, c; adding d at the end makes next play d, and the queue is a, c, d.
        PlayerManager.getInstance().removeById("b");
        PlayerManager.getQueue().add(more.get(3));
        PlayerManager.getPlayer().next();
        idle(0);
        assertEquals("d", current());
        PlayerManager.getPlayer().playAt(0);
        idle(0);
        assertEquals("a", current());
        // the position just past the last song appends
        PlayerManager.getInstance().insert(3, more.get(1));
        // The queue a, c, d has three items, so index 3 is just past the end and b lands last.
        assertEquals("b", PlayerManager.getInstance().getPlayList().get(3).getId());
        // a new queue replaces the one that plays
        PlayerManager.getPlayer().setQueue(new ArrayList<>(more.subList(2, 4)));
        // setQueue replaces the queue rather than extending it: two items, starting with c.
        assertEquals(2, PlayerManager.getInstance().getPlayList().size());
        assertEquals("c", PlayerManager.getInstance().getPlayList().get(0).getId());
    }

    @Test
    public void mediaSessionCallbacksReachThePlayer() throws Exception {
        PlaybackService service = connect();
        PlayerManager.getInstance().setRepeatMode(100, false);
        PlayerManager.getInstance().play(songs("a", "b"), 0);
        idle(0);
        // The callback is built on the player controls of the same service that connect returned.
        MediaSessionController.MediaSessionCallback session =
                new MediaSessionController.MediaSessionCallback(service.getPlayerControls());
        session.onPause();
        assertFalse(PlayerManager.getPlayer().isPlaying());
        // onPlay after onPause resumes; the idle lets that take effect before isPlaying is read.
        session.onPlay();
        idle(0);
        assertTrue(PlayerManager.getPlayer().isPlaying());
        session.onSkipToNext();
        idle(0);
        assertEquals("b", current());
        session.onSkipToPrevious();
        idle(0);
        assertEquals("a", current());
        session.onSeekTo(3000);
        idle(0);
        // onSeekTo(3000) on song a must leave the player at 3000 ms.
        assertEquals(3000, PlayerManager.getPlayer().getPosition());
        session.onStop();
        // The check reads the state of the service's engine, not the state of PlayerManager.
        assertEquals(5, service.getEngine().getPlaybackState());
    }
}
