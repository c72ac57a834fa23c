/*
 * Builds online song pages from SongPageFactory against a MusicServer and checks their lists,
 * refresh state, loading dialog and play callbacks. openPage creates the pages with a keyword and
 * a recording listener, picks one by index and attaches it to a fresh FragmentActivity. await and
 * runFor interleave real sleeps, which let network threads work, with main-looper time, which
 * delivers their callbacks. Played songs are collected as "title url" strings in played, which
 * starts empty for each test instance.
 */
package app.music.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewIds;
import player.PlayerManagerTest;
import server.MusicServer;
import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

/**
 * The online search pages filled from the stand-in server, and a song played from them. SearchOnLineMusicActivity,
 * which holds the pages, cannot be built (Color.parseColor of a hidden colour), so the pages are hosted here.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    private static MusicServer server;
    private final List<String> played = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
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

    /**
     * Stops when the condition holds or after 250 rounds of 20 ms, about 5 seconds, without
     * failing itself; the assertion after each call reports a timeout.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs for a fixed time in 20 ms steps, e.g. 1000 ms is 50 steps; any remainder under 20 ms is
     * dropped.
     */
    static void runFor(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private BaseSongFragment openPage(int index, String keyword) {
        SongActionListener listener = new SongActionListener() {
            @Override
            public void onListLoaded(String source, String key, String list) {
            }

            @Override
            public void onPlayed(String source, String title, String artist, String url, String image) {
                played.add(title + " " + url);
            }

            @Override
            public void onDownloaded(String source, String title, String artist, String url, String image, String duration) {
            }
        };
        // The second argument is an empty string and the config is the builder's default. index
        // picks one page from the returned list, the same list for every call.
        BaseSongFragment page = (BaseSongFragment) SongPageFactory.createPagesWithConfig(keyword, "", listener,
                new ListConfig.ListConfigBuilder().build()).get(index);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page synchronously, so its view exists when openPage returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private void playRow(BaseSongFragment page, int position) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(ViewIds.songList);
        // A holder exists only after the RecyclerView has laid out that row, so the click waits
        // for it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns once the listener has recorded the play.
        await(() -> !played.isEmpty());
    }

    @Test
    public void searchPageListsFoundSongsAndPlaysOne() throws Exception {
        BaseSongFragment page = openPage(0, "rain");
        // The search answers asynchronously; two rows are the sign that its answer arrived.
        await(() -> page.adapter.getData().size() == 2);
        assertEquals("Rain on the Roof", ((MDA_MusicBean) page.adapter.getData().get(1)).title);
        // the header's refresh, when it lands after a slow first answer, searches again: its answer replaces the list
        page.onRefresh();
        // After a second of looper time the refresh answer has had time to land; two rows rather
        // than four show that it replaced the list.
        runFor(1000);
        assertEquals(2, page.adapter.getData().size());

        playRow(page, 0);
        // played must hold exactly the one clicked row, as title and file address.
        assertEquals("[Morning Rain " + server.url() + "media/rain.wav]", played.toString());
    }

    @Test
    public void radioPageListsSongsAndPlaysOne() throws Exception {
        BaseSongFragment page = openPage(3, "ana lee");
        await(() -> page.adapter.getData().size() == 2);
        assertEquals("Night Drive", ((MDA_MusicBean) page.adapter.getData().get(1)).title);

        // Clicking row 1 plays the second listed song, so played names its title and file.
        playRow(page, 1);
        assertEquals("[Night Drive " + server.url() + "media/drive.wav]", played.toString());
    }

    @Test
    public void albumPageStartsEachSearchAtItsFirstPage() throws Exception {
        BaseSongFragment page = openPage(2, "");
        // The page was created with an empty keyword, so loading starts with these explicit calls.
        page.loadData("rain");
        await(() -> page.adapter.getData().size() == 2);
        page.loadData("ana lee");
        await(() -> page.adapter.getData().size() == 2);
        // Two rows after the second search, with the expected first title, show that its results
        // replaced the first search's instead of being added as a further page.
        assertEquals(2, page.adapter.getData().size());
        assertEquals("Morning Rain", ((MDA_MusicBean) page.adapter.getData().get(0)).title);
    }

    @Test
    public void pagesStopLoadingWhenNothingComes() throws Exception {
        // The property is changed only around the first openPage, so only that page is built with
        // this address and the rest with the server's.
        System.setProperty("musico.server.url", "http://127.0.0.1:1/");
        BaseSongFragment unreachableRadio = openPage(3, "ana lee");
        System.setProperty("musico.server.url", server.url());
        BaseSongFragment[] pages = {unreachableRadio, openPage(0, "nothing like it"), openPage(3, "nothing like it"),
                openPage(4, "nothing like it")};
        runFor(1500);
        // Every page's refresh header must return to RefreshState.None, whether its request failed
        // or found nothing.
        await(() -> Arrays.stream(pages).allMatch(page -> page.refreshLayout.getState() == RefreshState.None));
        for (BaseSongFragment page : pages) {
            assertEquals(RefreshState.None, page.refreshLayout.getState());
        }
    }

    @Test
    public void videoPageHidesItsLoadingWhenTheAddressFails() throws Exception {
        // the video page's request headers are hidden (empty names), so the address request fails
        BaseSongFragment page = openPage(1, "rain");
        MDA_MusicBean bean = new MDA_MusicBean();
        bean.id = "v1001";
        page.onPlay(bean);
        // The test passes only if the loading dialog that onPlay shows is dismissed after the
        // failed address request.
        await(() -> !page.loadingDialog.isShowing());
        assertFalse(page.loadingDialog.isShowing());
    }
}
