/*
 * Drives each job of the local library through its own screen. Each test feeds a fragment hosted
 * in a bare activity, or a detail activity, a list through its view model, clicks a row or button,
 * and reads the result from the player's queue or from the activity started. The @Before method
 * hands the app a real bound player service and makes RxJava's io and main work run synchronously,
 * so lists load within the calling step; @After removes those hooks. The static helpers build
 * songs and folders, host fragments, lay out lists to reach their rows and read the next started
 * activity.
 */
package songs.play.free.play.music.free.play.musico;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.EditSongInfoFragment;
import app.dialog.SongInfoFragment;
import app.folder.FolderListFragment;
import app.res.R;
import app.res.SecondaryResIds;
import app.res.ViewIds;
import app.singer.SingerFragment;
import player.PlayerManager;
import playlist.PlayListFragment;
import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;
import songs.play.free.play.music.free.play.musico.bean.SingerInfo;
import songs.play.free.play.music.free.play.musico.player.service.MusicService;
import songs.play.free.play.music.free.play.musico.service.MusicPlayerService;
import songs.play.free.play.music.free.play.musico.ui.folder.FilePickerActivity;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ModelDetailListActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.playlist.activity.PlayListDetailActivity;
import ui.albums.AlbumsFragment;
import ui.songs.SongListFragment;

/** One test a job of the local library, each started from its screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    @BeforeClass
    public static void noRemoteConfig() {
        // Runs once before the tests of this class, so the server address is already set when the
        // app reads it.
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    /** The host's part: the system connects the player service that the app binds; lists load in step. */
    @Before
    public void connectPlayerAndLoadInStep() {
        Application app = RuntimeEnvironment.getApplication();
        // buildService().get() only constructs the service, so onCreate is called by hand before
        // its binder is handed out.
        MusicService service = Robolectric.buildService(MusicService.class).get();
        service.onCreate();
        // Any bindService for MusicService now receives this binder, as if the system had
        // connected it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        // Trampoline runs io and main-thread work immediately on the calling thread, so a load
        // started by a view model finishes before the test's next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Errors RxJava cannot deliver are printed instead of being thrown on the thread that
        // raised them.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    @After
    public void resetSchedulers() {
        // Restores RxJava's own schedulers for the next test, including after the test that
        // removes the hooks itself.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static MusicInfo song(int id, String name) {
        MusicInfo music = new MusicInfo();
        music.setId(id);
        music.setName(name);
        // Paths follow the name, so song(2, "Two") lives at /music/Two.mp3.
        music.setPath("/music/" + name + ".mp3");
        return music;
    }

    public static FolderInfo folder(String name) {
        FolderInfo folder = new FolderInfo();
        folder.setName(name);
        folder.setPath("/music/" + name);
        return folder;
    }

    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view before returning, so binding and viewModel are
        // usable right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    public static View row(RecyclerView list, int position) {
        // postValue delivers on the main looper; idling it first puts the posted list into the
        // adapter.
        shadowOf(getMainLooper()).idle();
        // RecyclerView creates rows only during layout; an exact 1080x1920 px layout binds as many
        // rows as fit. getChildAt counts laid-out children, which matches the adapter position
        // only while the rows from the top all fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    public static String started(Activity activity) {
        // Reads and removes the next started activity, so two calls see two different starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void songsTabPlaysTheListFromTheTappedSong() {
        SongListFragment fragment = new SongListFragment();
        AppCompatActivity activity = host(fragment);
        fragment.viewModel.songList.postValue(Arrays.asList(song(1, "One"), song(2, "Two")));
        // Tapping row 1 ("Two") must put both songs in the player's list, not only the tapped one,
        // and open the player screen.
        row(fragment.binding.recyclerView, 1).performClick();
        assertEquals(2, PlayerManager.getInstance().getPlayList().size());
        assertEquals(MusicPlayActivity.class.getName(), started(activity));
    }

    @Test
    public void songMenuAddsTheSongToTheQueue() {
        SongListFragment fragment = new SongListFragment();
        host(fragment);
        fragment.viewModel.songList.postValue(Arrays.asList(song(1, "One")));
        // Opens the row's menu, then calls the add-to-queue handler directly with a null argument
        // instead of clicking an item in the menu.
        row(fragment.binding.recyclerView, 0).findViewById(ViewIds.itemMore).performClick();
        fragment.onAddToQueueClick(null);
        assertEquals(1, PlayerManager.getInstance().getPlayList().size());
    }

    @Test
    public void albumsTabOpensTheAlbum() {
        AlbumsFragment fragment = new AlbumsFragment();
        AppCompatActivity activity = host(fragment);
        AlbumInfo album = new AlbumInfo();
        album.setName("Album");
        album.setSinger("Singer");
        fragment.viewModel.albums.postValue(Arrays.asList(album));
        row(fragment.binding.recyclerList, 0).performClick();
        assertEquals(ModelDetailListActivity.class.getName(), started(activity));
    }

    @Test
    public void singersTabOpensTheSinger() {
        SingerFragment fragment = new SingerFragment();
        AppCompatActivity activity = host(fragment);
        SingerInfo singer = new SingerInfo();
        singer.setName("Singer");
        fragment.viewModel.singerList.postValue(Arrays.asList(singer));
        row(fragment.binding.recyclerView, 0).performClick();
        assertEquals(ModelDetailListActivity.class.getName(), started(activity));
    }

    @Test
    public void foldersTabOpensTheFileBrowserFromItsFirstRow() {
        FolderListFragment fragment = new FolderListFragment();
        AppCompatActivity activity = host(fragment);
        // With the trampoline schedulers, loadFolders has its result in place before row() lays
        // out the list.
        fragment.viewModel.loadFolders();
        row(fragment.binding.list, 0).performClick();
        assertEquals(FilePickerActivity.class.getName(), started(activity));
    }

    @Test
    public void playlistsTabOpensABuiltInList() {
        PlayListFragment fragment = new PlayListFragment();
        AppCompatActivity activity = host(fragment);
        fragment.binding.favoritesFrame.performClick();
        assertEquals(PlayListDetailActivity.class.getName(), started(activity));
    }

    @Test
    public void detailScreenShowsTheCountOfItsSongs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelDetailListActivity.class).putExtra("", "");
        ModelDetailListActivity activity = Robolectric.buildActivity(ModelDetailListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // With no songs, the count text is 0 followed by the unit string.
        assertEquals("0 " + activity.getString(SecondaryResIds.songUnit), activity.binding.songCountText.getText().toString());
    }

    @Test
    public void listDetailScreenShowsTheCountOfItsSongs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListDetailActivity.class).putExtra("", "");
        PlayListDetailActivity activity = Robolectric.buildActivity(PlayListDetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("0 " + activity.getString(SecondaryResIds.songSuffix), activity.binding.songCountText.getText().toString());
    }

    @Test
    public void songInfoShowsTheSongAndOpensTheTagEditor() {
        AppCompatActivity activity = host(new Fragment());
        SongInfoFragment info = new SongInfoFragment(song(1, "One"));
        info.show(activity.getSupportFragmentManager(), "info");
        shadowOf(getMainLooper()).idle();
        assertEquals("One", info.binding.nameText.getText().toString());
        // The info dialog opens the editor as a fragment tagged with its class name; idling runs
        // that transaction so it can be found.
        info.getView().findViewById(R.id.edit_info).performClick();
        shadowOf(getMainLooper()).idle();
        EditSongInfoFragment edit = (EditSongInfoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EditSongInfoFragment.class.getName());
        assertEquals("One", edit.binding.titleEdit.getText().toString());
    }

    @Test
    public void aNewListReplacesOneStillArrivingItemByItem() throws InterruptedException {
        PlayListFragment playlists = new PlayListFragment();
        host(playlists);
        FolderListFragment folders = new FolderListFragment();
        host(folders);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelDetailListActivity.class).putExtra("", "");
        ModelDetailListActivity detail = Robolectric.buildActivity(ModelDetailListActivity.class, intent).setup().get();
        intent = new Intent(RuntimeEnvironment.getApplication(), PlayListDetailActivity.class).putExtra("", "");
        PlayListDetailActivity listDetail = Robolectric.buildActivity(PlayListDetailActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // the lists now arrive as on a device: 40 ms an item from a worker thread
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        List<MusicInfo> three = Arrays.asList(song(1, "One"), song(2, "Two"), song(3, "Three"));
        List<MusicInfo> one = Arrays.asList(song(4, "Four"));
        // Each list is set twice in a row: the longer list first, then its one-item replacement
        // while the first is still arriving.
        playlists.viewModel.allPlaylists.setValue(Arrays.asList(new PlayListInfo(), new PlayListInfo(), new PlayListInfo()));
        playlists.viewModel.allPlaylists.setValue(Arrays.asList(new PlayListInfo()));
        folders.viewModel.folderList.setValue(Arrays.asList(folder("a"), folder("b"), folder("c")));
        folders.viewModel.folderList.setValue(Arrays.asList(folder("d")));
        detail.viewModel.modelList.setValue(three);
        detail.viewModel.modelList.setValue(one);
        listDetail.viewModel.songList.setValue(three);
        listDetail.viewModel.songList.setValue(one);
        // until the new lists are in, then as long again as an old list would take to come
        BooleanSupplier loading = () -> playlists.adapter.getData().isEmpty() || detail.adapter.getData().isEmpty()
                || listDetail.songAdapter.getData().isEmpty();
        // Waits at most 250 rounds of 20 ms, five seconds in all, until all three adapters hold
        // something. The real-time sleep lets the worker threads run, and idle() applies what they
        // posted.
        for (int i = 0; i < 250 && loading.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Waits a further 300 ms. A three-item list at the stated pace needs about 120 ms, so a
        // stale list still coming through would land within this wait.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Only the replacement may remain: one item per list, and exactly the list one on both
        // detail screens.
        assertEquals(1, playlists.adapter.getData().size());
        assertEquals(1, ((RecyclerView.Adapter<?>) folders.binding.list.getAdapter()).getItemCount());
        assertEquals(one, detail.adapter.getData());
        assertEquals(one, listDetail.songAdapter.getData());
    }

    @Test
    public void aTabWhoseViewIsRebuiltLeavesNoObserverBehind() {
        SingerFragment singers = new SingerFragment();
        AppCompatActivity activity = host(singers);
        FolderListFragment folders = new FolderListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, folders).commitNow();
        // The LiveData objects are taken before the views are torn down, so the check afterwards
        // is on the same instances.
        LiveData<?> singerList = singers.viewModel.singerList;
        LiveData<?> folderList = folders.viewModel.folderList;
        // Detaching destroys both fragments' views, and attaching builds them anew, as when a
        // tab's view is rebuilt.
        activity.getSupportFragmentManager().beginTransaction().detach(singers).detach(folders).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(singers).attach(folders).commitNow();
        assertFalse(singerList.hasObservers());
        assertFalse(folderList.hasObservers());
    }

    @Test
    public void anAlbumPassedInAParcelKeepsItsId() {
        AlbumInfo album = new AlbumInfo();
        album.setName("Album");
        album.setAlbumId("7");
        Parcel parcel = Parcel.obtain();
        album.writeToParcel(parcel, 0);
        // Reading would start where the write ended unless the position goes back to 0.
        parcel.setDataPosition(0);
        assertEquals("7", AlbumInfo.CREATOR.createFromParcel(parcel).getAlbumId());
    }

    /**
     * Collects every String posted on the bus under the Scan_location_muisc tag.
     */
    public static class ScanRequests {
        public List<String> uris = new ArrayList<>();

        @Subscribe(tags = @Tag("Scan_location_muisc"))
        public void onScanRequested(String uri) {
            uris.add(uri);
        }
    }

    @Test
    public void changedDeviceAudioAsksForARescan() {
        ScanRequests requests = new ScanRequests();
        RxBus.get().register(requests);
        // create() runs the service's onCreate.
        Robolectric.buildService(MusicPlayerService.class).create();
        // Signals a change to the device's external audio table.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
        // Content observer callbacks arrive on the main looper.
        shadowOf(getMainLooper()).idle();
        // Unregistered before the assertion, so the subscriber does not stay on the shared RxBus
        // instance if the assertion fails.
        RxBus.get().unregister(requests);
        // One change must give exactly one rescan request.
        assertEquals(1, requests.uris.size());
    }
}
