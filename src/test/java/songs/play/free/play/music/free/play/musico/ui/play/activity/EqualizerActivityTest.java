/*
 * Opens the equalizer screen the way a user does, through the player screen's equalizer button
 * with the equalizer preference on. The tests then check that the band and bass-boost sliders and
 * a preset choice reach the shared EqualizerEffect instance and the stored preferences. The
 * @Before step plays a song first, so the player screen has a current item.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ReverbAdapter;
import audio.effects.EqualizerEffect;
import prefs.ReverbPrefs;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    private EqualizerActivity equalizer;

    @Before
    public void open() throws Exception {
        // Stored before the player and screen are built, so both start with the equalizer on.
        ReverbPrefs.setEqualizerEnabled(true);
        MusicPlayActivityTest.playSongs(folder, "a");
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class).setup().get();
        player.binding.equalizerButton.performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the screen gets whatever extras the player screen put
        // on it.
        equalizer = Robolectric.buildActivity(EqualizerActivity.class, next).setup().get();
    }

    @Test
    public void bandSliderSetsTheEqualizerBand() {
        // Passing true reports the change as coming from the user, as a drag would. The value 300
        // is expected unchanged as band 2's level, and 500 as the bass boost strength.
        equalizer.binding.band2SeekBar.notifyProgressChanged(true, 300);
        assertEquals(300, EqualizerEffect.getInstance().equalizer.getBandLevel((short) 2));
        equalizer.binding.bassBoostSeekBar.notifyProgressChanged(true, 500);
        assertEquals(500, EqualizerEffect.getInstance().bassBoost.getRoundedStrength());
    }

    @Test
    public void presetChoiceReachesTheEqualizer() {
        // Calls the screen's click handler directly with position 2. That index is expected both
        // as the stored reverb choice and as the equalizer's current preset.
        equalizer.onItemClick(new ReverbAdapter(), null, 2);
        assertEquals(2, ReverbPrefs.getSelectedReverb());
        assertEquals(2, EqualizerEffect.getInstance().equalizer.getCurrentPreset());
    }
}
