/*
 * Tests the full-screen player against Robolectric's shadow media player. The shared playSongs
 * helper, also used by the editor, equalizer and queue tests, connects the player and registers
 * each id as an empty 10-second file. It then starts the list from its first item and idles the
 * main looper. Each test builds the screen, clicks one control, and checks the player or stored
 * settings afterward.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.config.AppConfig;
import app.res.ConstIds;
import app.res.ViewIds;
import media.PlayItem;
import player.PlayerManager;
import player.PlayerManagerTest;
import prefs.ReverbPrefs;
import songs.play.free.play.music.free.play.musico.MusicApplication;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    /** Connects the player as the app does and plays songs with the given ids (10 s each). */
    public static void playSongs(TemporaryFolder folder, String... ids) throws Exception {
        // Connection and start come before play, and the looper is idled last, so posted playback
        // state is in place when the helper returns.
        PlayerManagerTest.connect();
        MusicApplication.getInstance().startPlayer();
        List<PlayItem> list = new ArrayList<>();
        for (String id : ids) {
            File file = new File(folder.getRoot(), id + ".mp3");
            file.createNewFile();
            // An empty file is enough, because the shadow player takes its duration, 10000 ms, and
            // a zero preparation delay from this registered media info.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
            PlayItem item = new PlayItem();
            item.setId(id);
            item.setUrl(file.getAbsolutePath());
            item.setTitle("Song " + id);
            list.add(item);
        }
        // Repeat mode 100 with looping off; the order-button test expects the same mode with
        // looping on.
        PlayerManager.getInstance().setRepeatMode(100, false);
        PlayerManager.getInstance().play(list, 0);
        MusicApplication.loadingState.setValue(true);
        shadowOf(getMainLooper()).idle();
    }

    private MusicPlayActivity activity;

    @Before
    public void open() throws Exception {
        // Both mode indexes are static and outlive a test, so they are reset each time; the
        // order-button test expects the primary index to step from 1 to 2.
        AppConfig.primaryIndex = 1;
        AppConfig.secondaryIndex = 1;
        playSongs(folder, "a", "b");
        activity = Robolectric.buildActivity(MusicPlayActivity.class).setup().get();
    }

    @Test
    public void showsTheSongAndSeeks() {
        assertEquals("Song a", activity.binding.titleText.getText().toString());
        assertEquals(10000, activity.binding.seekBar.getMax());
        activity.binding.seekBar.setProgress(4000);
        // Calls the stop-tracking callback directly, as lifting a finger would, so the seek to
        // 4000 ms is issued; the idle then delivers it.
        activity.seekBarListener.onStopTrackingTouch(activity.binding.seekBar);
        shadowOf(getMainLooper()).idle();
        assertEquals(4000, PlayerManager.getPlayer().getPosition());
    }

    @Test
    public void playPauseButtonPauses() {
        assertTrue(PlayerManager.getPlayer().isPlaying());
        activity.binding.playPauseButton.performClick();
        assertFalse(PlayerManager.getPlayer().isPlaying());
    }

    @Test
    public void nextButtonPlaysTheNextSong() {
        activity.binding.nextButton.performClick();
        // idleFor also runs tasks due within the next second, not only those due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("b", PlayerManager.getPlayer().getCurrentId());
    }

    @Test
    public void orderButtonLoopsTheList() {
        // One click moves the play mode from index 1 to 2, stores 2 in both AppConfig and the
        // preferences, and sets repeat mode 100 with looping on.
        activity.binding.playModeButton.performClick();
        assertEquals(2, AppConfig.primaryIndex);
        assertEquals(2, ReverbPrefs.getPrimaryMode());
        assertEquals(100, PlayerManager.getInstance().getRepeatMode().getRepeatMode());
        assertTrue(PlayerManager.getInstance().getRepeatMode().isLoop());
    }

    @Test
    public void playlistButtonOnASongWithoutANumericIdKeepsTheScreen() {
        // The ids here are letters, so the playlist action has no numeric song id, and the screen
        // is expected to stay open.
        activity.findViewById(ViewIds.playlistButton).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void favoriteButtonMarksTheSong() {
        activity.binding.favoriteButton.performClick();
        // Compares the resource the new drawable was created from, not the drawable object.
        assertEquals(ConstIds.favoriteCheckedIcon,
                shadowOf(activity.binding.favoriteButton.getDrawable()).getCreatedFromResId());
    }
}
