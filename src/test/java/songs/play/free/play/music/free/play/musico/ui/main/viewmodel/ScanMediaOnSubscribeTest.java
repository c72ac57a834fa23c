/*
 * Runs one media scan against a fake audio provider and a fake library. The provider returns a
 * fixed three-row cursor and the stored library holds two songs. The scan must update the song
 * whose file still exists, add the new file and delete the song whose file is gone. The static
 * rows cursor and AudioProvider are shared with other tests, which assign rows before the provider
 * is queried.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.MusicDatabase;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

@RunWith(RobolectricTestRunner.class)
public class ScanMediaOnSubscribeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because Robolectric, not the test, creates the provider; it hands back whatever
     * cursor the current test set last.
     */
    public static MatrixCursor rows;

    @BeforeClass
    public static void noRemoteConfig() {
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    /**
     * The provider's query returns rows whatever the arguments, and its writes change nothing.
     * Subclasses override insert when a test needs an entry URI back.
     */
    public static class AudioProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and sort order are ignored, so the cursor must already hold
            // every column the caller reads.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds a library entry with only an id, a fixed name and a path set.
     */
    public static MusicInfo stored(int id, String path) {
        MusicInfo music = new MusicInfo();
        music.setId(id);
        music.setName("Stored");
        music.setPath(path);
        return music;
    }

    @Test
    public void scanKeepsChangedAddsNewAndDropsVanishedFiles() throws Exception {
        String changed = folder.newFile("changed.mp3").getPath();
        String added = folder.newFile("added.mp3").getPath();
        // Never created on disk, so any row or stored entry with this path refers to a missing
        // file.
        String vanished = new File(folder.getRoot(), "vanished.mp3").getPath();
        rows = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED});
        // Row 11 has new metadata for the existing changed file. DATE_ADDED is given in seconds
        // and expected back in milliseconds: 1_700_000_000 × 1000.
        rows.addRow(new Object[]{11, "New title", "Singer", "Album", 185000, changed, 3, 1_700_000_000L});
        // Row 12 has an empty title and is expected back under its file name, added.mp3.
        rows.addRow(new Object[]{12, "", "Singer", "Album", 1000, added, 3, 1L});
        // Row 13 points at the missing file and is expected not to be synced.
        rows.addRow(new Object[]{13, "Gone", "Singer", "Album", 1000, vanished, 3, 1L});
        // Registered under the "media" authority that media store URIs use, so the scan's query
        // reaches AudioProvider.
        Robolectric.setupContentProvider(AudioProvider.class, "media");

        List<MusicInfo> synced = new ArrayList<>();
        List<Integer> deleted = new ArrayList<>();
        ScanLocationMediaViewModel viewModel = new ScanLocationMediaViewModel();
        // The library read returns stored songs 1 and 2, and the sync records what the scan would
        // store instead of writing it.
        viewModel.repository = new MusicDatabase(MusicApplication.getInstance()) {
            @Override
            public List<MusicInfo> getAllMusicSorted() {
                return Arrays.asList(stored(1, changed), stored(2, vanished));
            }

            @Override
            public void syncMusicLibrary(List<MusicInfo> musics) {
                synced.addAll(musics);
            }
        };
        // Deletions are recorded by id instead of being carried out.
        viewModel.songViewModel = new SongViewModel() {
            @Override
            public void deleteSong(int id, String singer, String album) {
                deleted.add(id);
            }
        };

        // Observable.create with no scheduler runs on the subscribing thread, so both lists are
        // filled by the time test() returns.
        Observable.create(new ScanMediaOnSubscribe(viewModel)).test().assertValue("2").assertComplete();

        // Only stored song 2 is deleted; its path is vanished.mp3, which does not exist on disk.
        assertEquals(Arrays.asList(2), deleted);
        assertEquals(2, synced.size());
        MusicInfo first = synced.get(0);
        assertEquals("New title", first.getName());
        assertEquals(185000, first.getDuration());
        // The parent path is the temporary folder that holds changed.mp3.
        assertEquals(folder.getRoot().getPath(), first.getParentPath());
        assertEquals(1_700_000_000_000L, first.getAddTime());
        // The URI is the external audio content URI with the row's _ID, 11, appended.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/11", first.getUri());
        assertEquals("added.mp3", synced.get(1).getName());
    }
}
