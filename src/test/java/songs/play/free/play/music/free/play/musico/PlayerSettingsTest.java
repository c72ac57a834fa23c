/*
 * Checks that initPlayerSettings reads the player settings saved in ReverbPrefs and applies them
 * to the connected player. Saved modes become the player's repeat mode and AppConfig.primaryIndex.
 * With the equalizer enabled, the player's audio session id ends up in AppConfig and in
 * EqualizerEffect.instance.
 */
package songs.play.free.play.music.free.play.musico;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.playback.PlaybackService;
import audio.effects.EqualizerEffect;
import media.controller.RepeatMode;
import player.PlayerManager;
import player.PlayerManagerTest;
import prefs.ReverbPrefs;

@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsTest {

    @Test
    public void startRestoresShuffleAndRepeat() {
        PlayerManagerTest.connect();
        ReverbPrefs.saveSecondaryMode(2);
        MusicApplication.getInstance().initPlayerSettings();
        // Runs what initPlayerSettings posted to the main looper before the result is read.
        shadowOf(getMainLooper()).idle();
        // Secondary mode 2 must come back as RepeatMode(300, true); assertEquals here relies on
        // RepeatMode comparing by value.
        assertEquals(new RepeatMode(300, true), PlayerManager.getInstance().getRepeatMode());
        ReverbPrefs.saveSecondaryMode(1);
        ReverbPrefs.savePrimaryMode(3);
        MusicApplication.getInstance().initPlayerSettings();
        shadowOf(getMainLooper()).idle();
        assertEquals(new RepeatMode(200, true), PlayerManager.getInstance().getRepeatMode());
        assertEquals(3, AppConfig.primaryIndex);
    }

    @Test
    public void equalizerFollowsThePlayersAudioSession() {
        // Saved before the player is connected, so the setting is in place when initPlayerSettings
        // runs.
        ReverbPrefs.setEqualizerEnabled(true);
        PlaybackService service = PlayerManagerTest.connect();
        MusicApplication.getInstance().initPlayerSettings();
        shadowOf(getMainLooper()).idle();
        int session = service.getEngine().getAudioSessionId();
        assertEquals(session, AppConfig.audioSessionId);
        assertEquals(session, EqualizerEffect.instance.getAudioSession());
    }
}
