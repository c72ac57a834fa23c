/*
 * Starts from a German default locale and picks the first language row through the adapter's click
 * listener, then confirms with the toolbar's right action. It checks that the default locale and
 * the resources configuration both become English and that the main screen is started.
 */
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
import com.chad.library.adapter.base.BaseQuickAdapter;

/** J14: the language picked in the list is applied and Main is restarted. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSupportListActivityTest {

    @BeforeClass
    public static void hostSettings() {
        System.setProperty("musico.server.url", "http://localhost:1/");
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void pickedLanguageIsApplied() {
        // Starting from German makes the switch observable; with English already the default, the
        // locale asserts would pass with no change at all.
        Locale.setDefault(Locale.GERMAN);
        LanguageSupportListActivity activity = Robolectric.buildActivity(LanguageSupportListActivity.class).setup().get();
        ToolbarListBinding binding = activity.binding;
        BaseQuickAdapter adapter = (BaseQuickAdapter) binding.recyclerView.getAdapter();
        // Calls the adapter's click listener directly for row 0, because the list is not clicked
        // through laid-out rows.
        adapter.getOnItemClickListener().onItemClick(adapter, binding.recyclerView, 0);
        binding.topBar.getTvRight().performClick();
        // Idling runs the work posted by the confirm click before the locale and the started
        // activity are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
