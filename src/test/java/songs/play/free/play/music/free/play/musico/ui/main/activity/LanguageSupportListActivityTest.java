package songs.play.free.play.music.free.play.musico.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ToolbarListBinding;

/** J14: the language picked in the list is applied and Main is restarted. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSupportListActivityTest {

    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    @Test
    public void pickedLanguageIsApplied() {
        Locale.setDefault(Locale.GERMAN);
        LanguageSupportListActivity activity = Robolectric.buildActivity(LanguageSupportListActivity.class).setup().get();
        ToolbarListBinding binding = (ToolbarListBinding) activity.binding;
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1000, 2000);
        binding.recyclerView.getChildAt(0).performClick();
        binding.topBar.getTvRight().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
