/*
 * Tests the play-queue screen, opened from the player's menu dialog with songs a, b and c queued.
 * Taps, the row button and drags go through the screen's handlers and the adapter rather than
 * laid-out views. Each test reads the player's queue back as a list of ids. A drag takes two
 * steps: onItemMove changes the adapter, and the touch callback's return to idle must carry that
 * order to the player.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;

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
import org.robolectric.util.ReflectionHelpers;

import dialog.MenuDialog;
import drag.ItemTouchCallback;
import media.PlayItem;
import player.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class PlaySongQueueActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    private PlaySongQueueActivity queue;

    /** The queue screen as the mini player's menu opens it (rows are not laid out: they stop at a hidden colour). */
    @Before
    public void open() throws Exception {
        MusicPlayActivityTest.playSongs(folder, "a", "b", "c");
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class).setup().get();
        MenuDialog menu = new MenuDialog(player);
        menu.show();
        menu.binding.queueText.performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(PlaySongQueueActivity.class.getName(), next.getComponent().getClassName());
        // Only create runs; the idle afterwards lets the queue reach the adapter, which is checked
        // as 3 rows.
        queue = Robolectric.buildActivity(PlaySongQueueActivity.class, next).create().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, queue.queueAdapter.getData().size());
    }

    /**
     * Reads ids from the player's queue, not from the adapter, so the asserts show the order
     * playback uses.
     */
    private static List<String> queueIds() {
        List<String> ids = new ArrayList<>();
        for (PlayItem item : PlayerManager.getPlayer().getQueue()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void rowTapPlaysThatSong() {
        // Position 2 is song c.
        queue.onItemClick(queue.queueAdapter, null, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals("c", PlayerManager.getPlayer().getCurrentId());
    }

    @Test
    public void rowButtonRemovesTheSong() {
        // A child click on row 1 must remove b from both the player's queue and the adapter.
        queue.onItemChildClick(queue.queueAdapter, null, 1);
        assertEquals(List.of("a", "c"), queueIds());
        assertEquals(2, queue.queueAdapter.getData().size());
    }

    @Test
    public void dragAndDropReordersTheQueue() {
        // Reads the callback from ItemTouchHelper's private mCallback field, because the helper
        // does not expose it.
        ItemTouchCallback callback = ReflectionHelpers.getField(queue.itemTouchHelper, "mCallback");
        // Moving row 0 to 2 gives c, b, a; song a was playing and must still be the current,
        // playing item at its new place.
        queue.queueAdapter.onItemMove(0, 2);
        // A null holder with the idle state is what the helper reports when a drag ends; this is
        // the step that carries the adapter's order to the player.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("c", "b", "a"), queueIds());
        assertEquals("a", PlayerManager.getPlayer().getCurrentId());
        assertTrue(PlayerManager.getPlayer().isPlaying());
    }

    @Test
    public void dragAndDropKeepsAPausedQueuePaused() {
        // Paused before the drag, so the test shows that reordering leaves playback paused.
        PlayerManager.getPlayer().pause();
        ItemTouchCallback callback = ReflectionHelpers.getField(queue.itemTouchHelper, "mCallback");
        // Moving row 0 to 1 swaps a and b.
        queue.queueAdapter.onItemMove(0, 1);
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("b", "a", "c"), queueIds());
        assertFalse(PlayerManager.getPlayer().isPlaying());
    }
}
