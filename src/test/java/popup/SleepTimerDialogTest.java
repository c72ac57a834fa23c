/*
 * Checks the sleep timer end to end: one song is queued and played, the player screen's timer
 * button opens a SleepTimerDialog, and the picker is set and confirmed. The main looper's clock is
 * then advanced to see playback still running before the chosen time and stopped after it.
 */
package popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import player.PlayerManager;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivityTest;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs once before the tests of this class, so the server address is already set when the app
     * reads it.
     */
    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    @Test
    public void playbackStopsWhenTheChosenTimeHasPassed() throws Exception {
        MusicPlayActivityTest.playSongs(folder, "a");
        PlayerManager.getInstance().setRepeatMode(200, true);
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class).setup().get();
        player.binding.sleepTimerButton.performClick();
        SleepTimerDialog dialog = (SleepTimerDialog) ShadowDialog.getLatestDialog();
        dialog.binding.minutePicker.setValue(2);
        dialog.binding.confirmText.performClick();
        // Picker value 2, with checks at 100 s and then at 121 s, brackets 120 s: the song is
        // still playing just before that mark and has stopped just after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(PlayerManager.getPlayer().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(PlayerManager.getPlayer().isPlaying());
    }
}
