/*
 * Shows a swipe-to-refresh list of FolderInfo entries and acts on taps and per-folder menus.
 * Folder lists from FolderViewModel are fed into FolderAdapter one item at a time by an io-thread
 * Observable. FolderLoadObserver adds each item on the main thread and updates the shared isIdle
 * flag that pull-to-refresh checks. A tap opens the folder's detail screen, the file picker for
 * the add entry, or a referrer target for ad entries. The option menu stores a pendingAction and
 * asks PlayListDetailViewModel for the folder's songs; handleSongs then plays them, inserts them
 * after the current track, or appends them to PlayerManager's queue.
 */
package app.folder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Tag;

import player.PlayerManager;

import app.R;
import app.res.StringDecoder;

import app.adapter.FolderAdapter;

import ui.base.DataBindingFragment;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.folder.FilePickerActivity;
import songs.play.free.play.music.free.play.musico.ui.folder.viewmodel.FolderViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.playlist.activity.PlayListDetailActivity;
import songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel.PlayListDetailViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.databinding.BaseRefreshListBinding;

import app.dialog.ThemeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.media.AppLauncher;
import app.media.CoverImages;
import app.media.MusicConverter;

import media.PlayItem;

import app.config.AppConfig;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * The fragment is its own item and item-child click listener, so both callbacks below serve every
 * row of the adapter.
 */
public class FolderListFragment extends DataBindingFragment<BaseRefreshListBinding, FolderViewModel> implements OnItemClickListener, OnItemChildClickListener {

    // false while a folder list is being emitted into the adapter
    public volatile boolean isIdle = true;
    /**
     * Holds the subscription of the folder load in progress; it is cleared on each new load, on
     * completion and when the view is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created directly rather than obtained from the framework; only its songList LiveData and
     * loadSongsForKey are used, to fetch a folder's songs for the menu actions.
     */
    public PlayListDetailViewModel playListViewModel;

    /**
     * Set by the three menu handlers before songs are requested, and read later in handleSongs
     * when the song list arrives, to pick which action to run.
     */
    public String pendingAction = "";
    /**
     * 每次重新刷新FolderList时以此为准
     */
    public List pendingFolders = new ArrayList<>();
    /**
     * When true, pull-to-refresh passes pendingFolders to reloadFolders instead of calling
     * loadFolders().
     */
    public boolean usePending = false;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Registration lets freshRxBus receive "freshFolderList" posts; it is undone in
        // onDestroyView.
        RxBus.get().register(this);

        playListViewModel = new PlayListDetailViewModel();
        playListViewModel.setContext(getContext());

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        FolderAdapter folderAdapter = new FolderAdapter();
        binding.list.setItemAnimator(new SlideInLeftAnimator());
        binding.list.setAdapter(folderAdapter);
        // Every new folder list from the view model replaces the adapter's contents through the
        // staggered loader.
        viewModel.folderList.observe(getViewLifecycleOwner(), folderList -> {
            loadFoldersInto(folderAdapter, (List) folderList);
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reloadFolders());
        folderAdapter.setOnItemClickListener(this);
        folderAdapter.setOnItemChildClickListener(this);

        playListViewModel.songList.observe(getViewLifecycleOwner(), songList -> {
            handleSongs(songList);
        });
        //Initially load the data into the screen
        if (!new MainViewModel().isLibraryEmpty()) {
            viewModel.loadFolders();
        }
    }

    private void reloadFolders() {
        // A refresh during an ongoing emission is ignored, so two loads never feed the adapter at
        // once, but the spinner is still stopped below.
        if (isIdle) {
            if (usePending) {
                viewModel.reloadFolders(pendingFolders);
            } else {
                viewModel.loadFolders();
            }
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public final void loadFoldersInto(FolderAdapter folderAdapter, List folderList) {
        // Disposing the previous load first stops an older emission from adding rows into the list
        // that is about to be cleared.
        disposables.clear();
        folderAdapter.getData().clear();
        folderAdapter.notifyDataSetChanged();
        // Items are produced on Schedulers.io(), where the pauses between them run, and delivered
        // on the main thread, where the adapter may be touched.
        Observable.create(emitter -> {
                    emitFolders(folderList, emitter);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderLoadObserver(this, folderAdapter));
    }

    // emits the folders one by one with a short pause between them
    private static void emitFolders(List folderList, ObservableEmitter emitter) throws InterruptedException {
        for (Object folderObj : folderList) {
            emitter.onNext(folderObj);
            // The 40 ms pause makes rows arrive one by one so SlideInLeftAnimator animates each; a
            // list of 25 folders takes about one second to appear.
            Thread.sleep(40);
        }
        emitter.onComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_folder_list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        FolderInfo entity = (FolderInfo) adapter.getItem(position);
        //混入的广告
        if (!entity.isADInfo()) {
            String fileId = entity.getPath();
            String fileName = entity.getName();
            // The add entry is recognised by all three markers together: count -1, the localized
            // "add player" name and a path equal to a decoded constant.
            boolean isAddPlayer = entity.getCount() == -1 && TextUtils.equals(fileName, getString(R.string.text_add_player))
                    && TextUtils.equals(fileId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isAddPlayer) {
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
                // The detail screen gets three extras: a fixed decoded value, the folder path and
                // the folder name.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                startActivity(intent);
            }
        } else {//点击广告后要做处理
            // An ad entry without referrerItem does nothing on tap; with one, a non-empty
            // webappurl wins over opening the package.
            if (entity.referrerItem != null) {
                BaseReferrer referrer = entity.referrerItem;
                if (!TextUtils.isEmpty(referrer.webappurl)) {
                    AppLauncher.openUrl(getContext(), referrer.webappurl);
                } else {
                    AppLauncher.openPackage(getContext(), referrer.getPkg(true));
                }
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the option icon is handled; clicks on any other child view are ignored.
        if (id == R.id.iv_option) {
            FolderInfo entity = (FolderInfo) adapter.getItem(position);
            // The dialog's second line is the song count with a decoded suffix appended, and its
            // image falls back to the default album resource name.
            showFolderMenu(entity, entity.getName(), entity.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), CoverImages.getResourceName(R.mipmap.ic_album_def));
        }
    }

    public final void showFolderMenu(FolderInfo entity, String text, String artist, String defaultUrl) {
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setTexts(text, artist, defaultUrl);
        // The dialog's play, delete and edit buttons map to play all, play next and add to queue
        // respectively.
        themeDialog.setPlayListener(view -> onPlayAllClick(entity, view));
        themeDialog.setDeleteListener(view -> onPlayNextClick(entity, view));
        themeDialog.setEditListener(view -> onAddToQueueClick(entity, view));
        themeDialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public final void onPlayAllClick(FolderInfo entity, View view) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = entity.getPath();
        // Songs arrive asynchronously through playListViewModel.songList, which calls handleSongs
        // with pendingAction already set.
        playListViewModel.loadSongsForKey(path);
    }

    public final void onPlayNextClick(FolderInfo entity, View view) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = entity.getPath();
        playListViewModel.loadSongsForKey(path);
    }

    public final void onAddToQueueClick(FolderInfo entity, View view) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = entity.getPath();
        playListViewModel.loadSongsForKey(path);
    }

    public final void handleSongs(List<MusicInfo> songList) {
        try {
            // Replaces playback with the whole folder, starting at its first song.
            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MusicApplication.playList(MusicConverter.toSongs(songList), 0);
            }

            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                List<PlayItem> tempPlayList = new ArrayList<>();
                // The list is walked from its last index down, so an empty list gives -1 and
                // builds no items.
                int size = songList.size() - 1;
                for (int j = size; j >= 0; j--) {
                    MusicInfo musicInfo = songList.get(j);
                    PlayItem item = new PlayItem();
                    // The song id is joined with AppConfig.buildTimestampedId(), and the URL falls
                    // back to the file path when the URI is empty.
                    item.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                    String uri = musicInfo.getUri();
                    if (TextUtils.isEmpty(uri)) {
                        uri = musicInfo.getPath();
                    }
                    item.setUrl(uri);
                    item.setName(musicInfo.getName());
                    item.setArtist(musicInfo.getSinger());
                    item.setCover(musicInfo.getImageArtUri());
                    item.setDuration(musicInfo.getDuration());
                    Map extras = new HashMap<>();
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                    item.setExtras(extras);
                    tempPlayList.add(item);
                }
                PlayerManager.checkInit();
                List list = PlayerManager.player().getPlayList();
                // With an empty queue the reversed list is flipped back and becomes the whole
                // playlist in folder order.
                if (list == null || list.isEmpty()) {
                    Collections.reverse(tempPlayList);
                    PlayerManager.checkInit();
                    PlayerManager.player().updatePlayList(tempPlayList);
                } else {

                    // Each item goes right after the current track; inserting reversed items there
                    // restores folder order if the now-playing index stays fixed: for songs A, B,
                    // C inserted as C, B, A after track 2, the queue ends up 2, A, B, C. Past the
                    // end it appends instead.
                    for (PlayItem item : tempPlayList) {
                        PlayerManager.checkInit();
                        int position = PlayerManager.player().getNowPlayingIndex() + 1;
                        PlayerManager.checkInit();
                        if (position >= PlayerManager.player().getPlayList().size()) {
                            PlayerManager.checkInit();
                            PlayerManager.player().addItem(item);
                        } else {
                            PlayerManager.checkInit();
                            PlayerManager.player().insertItem(position, item);
                        }
                    }
                }

                showToast(getString(R.string.text_add_queue_succ));
            }

            // Appends every song to the end of the queue in folder order.
            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                for (MusicInfo musicInfo : songList) {
                    PlayItem item = new PlayItem();
                    item.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                    String uri = musicInfo.getUri();
                    if (TextUtils.isEmpty(uri)) {
                        uri = musicInfo.getPath();
                    }
                    item.setUrl(uri);
                    item.setName(musicInfo.getName());
                    item.setArtist(musicInfo.getSinger());
                    item.setCover(musicInfo.getImageArtUri());
                    item.setDuration(musicInfo.getDuration());
                    Map extras = new HashMap<>();
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                    item.setExtras(extras);
                    PlayerManager.checkInit();
                    PlayerManager.player().addItem(item);
                }
                showToast(getString(R.string.text_add_queue_succ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {
            @Tag("freshFolderList")
    })
    public void freshRxBus(String value) {
        // Any post on this tag reloads from the view model, whatever the string value is.
        viewModel.loadFolders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops an in-flight emission so it no longer adds rows to the adapter of a destroyed
        // view.
        disposables.clear();
        RxBus.get().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
