/*
 * Picks row 2 in the theme screen through the adapter's click listener and checks the stored theme
 * index. A second, freshly built theme screen must then show position 2 as selected, which shows
 * the choice survives beyond the screen that made it.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.ReverbPrefs;

/** J13: a theme picked in the theme screen is stored and is the one the next themed screen reads back. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @BeforeClass
    public static void hostSettings() {
        System.setProperty("musico.server.url", "http://localhost:1/");
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void pickedThemeIsAppliedOnNextOpen() {
        ThemeActivity first = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        first.themeAdapter.getOnItemClickListener().onItemClick(first.themeAdapter, first.binding.list, 2);
        // Idles the main looper so anything the click posted has run before the stored index is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ReverbPrefs.getThemeIndex());
        // A new activity instance has only the stored preference to learn the choice from.
        ThemeActivity second = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(2, second.themeAdapter.selectedPosition);
    }
}
