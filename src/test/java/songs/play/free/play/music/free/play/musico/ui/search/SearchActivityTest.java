/*
 * Before each test, the music service is bound by hand and the player connected. The test then
 * types a query into the search screen, idles the main looper, and reads the results the view
 * model posted.
 */
package songs.play.free.play.music.free.play.musico.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.PlayerManagerTest;

import songs.play.free.play.music.free.play.musico.service.MusicPlayerService;
import songs.play.free.play.music.free.play.musico.ui.search.activity.SearchActivity;

/**
 * Local search: typing runs the search over the library and posts its sections. The library's queries name a hidden
 * table (MusicDatabase), so the sections stay empty.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** The host's part: the system connects the services the screen binds. */
    @Before
    public void connectServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder of a created MusicPlayerService for this intent, so a bind to that
        // service receives a real binder rather than none.
        Intent intent = new Intent(app, MusicPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(MusicPlayerService.class).create().get().onBind(intent));
        // Then connects the player, as the other player tests do.
        PlayerManagerTest.connect();
    }

    @Test
    public void typingSearchesTheLibrary() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchInput.setText("rain");
        // Idling runs the search work posted by the text change before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list rather than null shows the search ran and posted its sections.
        assertEquals(Collections.emptyList(), activity.viewModel.searchResults.getValue());
    }
}
