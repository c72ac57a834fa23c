/*
 * Shows the user's playlists in a list under three fixed shortcut rows, and turns per-playlist
 * menu choices into playback or queue changes. A reload from the list view model rebuilds the
 * adapter, either all at once or by feeding items through an RxJava stream on an IO thread with a
 * short pause per item. Choosing play, play next or add to queue records a tag in action and asks
 * the detail view model for that playlist's songs. The reply arrives through the songList observer
 * in handleSongs, which uses the tag to decide what to do with the player. RxBus events also
 * trigger reloads; registration happens in initView and ends in onDestroyView.
 */
package playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import player.PlayerManager;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import io.reactivex.schedulers.Schedulers;

import app.adapter.PlayListAdapter;

import ui.base.DataBindingFragment;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.playlist.activity.PlayListDetailActivity;
import songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel.PlayListDetailViewModel;
import songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel.PlayListViewModel;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import app.config.AppConfig;

import media.PlayItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.BaseAlbumGridBinding;

import app.dialog.CreatePlayListDialog;
import app.dialog.InputDialog;
import app.dialog.MessageDialog;
import app.dialog.ThemeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import app.media.MusicConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 播放列表界面
 */
public class PlayListFragment extends DataBindingFragment<BaseAlbumGridBinding, PlayListViewModel> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Holds the playlist rows; LoadObserver appends to it one item at a time and deletePlayList
     * removes from it by index.
     */
    public PlayListAdapter adapter;
    /**
     * Used only to load the songs of the chosen playlist; its results go to handleSongs through
     * the songList observer set up in initView.
     */
    public PlayListDetailViewModel detailViewModel;
    /**
     * The playlist whose more button was tapped last; stays null until the first tap, and the
     * options, rename and delete paths read it.
     */
    public PlayListInfo playList;
    /**
     * Adapter index of that same playlist, -1 until a more button is tapped; deletePlayList
     * removes the row at this index.
     */
    public int position = -1;
    /**
     * Holds the subscription of the staggered load so that showPlayLists and onDestroy can cancel
     * emissions that are still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public boolean pending = true;
    /**
     * False while a staggered load is still emitting items; finishRefresh reloads only while this
     * is true.
     */
    public boolean idle = true;
    /**
     * Set by the three play commands just before a song load; handleSongs compares it with decoded
     * tags to pick a branch.
     */
    public String action = "";
    /**
     * Set by the default-playlist bus event so that the next reload fills the list in one step,
     * skipping the per-item delay.
     */
    public boolean defaultPending = false;

    @Override
    public int getLayoutId() {
        return LayoutIds.base_album_grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Must be matched by the unregister call in onDestroyView, or the bus would keep
        // delivering events to a fragment whose view is gone.
        RxBus.get().register(this);
        detailViewModel = new PlayListDetailViewModel();
        detailViewModel.setContext(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recentFrame.setOnClickListener(this::onHeaderClick);
        binding.favoritesFrame.setOnClickListener(this::onHeaderClick);
        binding.mostPlayedFrame.setOnClickListener(this::onHeaderClick);
        binding.addPlaylistRow.setOnClickListener(this::onAddClick);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayListAdapter(getContext());
        SlideInLeftAnimator itemAnimator = new SlideInLeftAnimator();
        binding.list.setItemAnimator(itemAnimator);
        binding.list.setAdapter(adapter);
        // Every emission rebuilds the whole list, so each call to loadPlaylistsWithAll ends in
        // showPlayLists.
        viewModel.allPlaylists.observe(getViewLifecycleOwner(), playListInfos -> {
            showPlayLists(playListInfos);
        });
        // The pull gesture reloads only when no staggered load is running; the spinner is stopped
        // either way.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            finishRefresh();
        });
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // The observer stays registered for the life of the view, so each load started by a play
        // command ends up in handleSongs.
        detailViewModel.songList.observe(getViewLifecycleOwner(), musicInfos -> {
            handleSongs(musicInfos);
        });
        // Starts the first load; the list is filled once allPlaylists emits.
        viewModel.loadPlaylistsWithAll();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == ViewIds.itemMore) {
            PlayListInfo item = (PlayListInfo) adapter.getItem(position);
            playList = item;
            this.position = position;
            String title = playList.getName();
            String desc = playList.getCount() + app.res.StringDecoder.decode(new byte[]{}, new byte[]{});
            String image = playList.getImageArtUri();
            showOptionsDialog(title, desc, image);
        }

    }

    public void showDeleteDialog() {
        // Without a prior selection it shows a toast instead of a dialog.
        if (playList != null) {
            int deletePlayListId = playList.getId();
            String deletePlayListName = playList.getName();
            MessageDialog deleteDialog = new MessageDialog(deletePlayListName);

            // The id is read before the dialog opens, so the confirm step deletes that playlist
            // even if another row is selected in the meantime.
            deleteDialog.setConfirmListener(() -> deletePlayList(deletePlayListId, deleteDialog));

            deleteDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
        } else {
            showToast(getString(StringIds.local_playlist_check_toast));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayListInfo playListInfo = (PlayListInfo) adapter.getItem(position);
        int playListId = playListInfo.getId();
        String playListName = playListInfo.getName();
        Intent playListIntent = new Intent(getContext(), PlayListDetailActivity.class);
        if (playListId < 0) {
            playListIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            playListIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        playListIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), playListId);
        playListIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), playListName);
        playListIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        startActivity(playListIntent);
    }

    /**
     * Receives the staggered items on the main thread. It appends each one to the adapter and
     * keeps idle false until the stream ends or fails.
     */
    public static class LoadObserver implements Observer<PlayListInfo> {
        private final PlayListFragment fragment;

        public LoadObserver(PlayListFragment f) {
            fragment = f;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding the subscription here lets disposables.clear() stop a load part-way through.
            fragment.disposables.add(d);
        }

        @Override
        public void onNext(PlayListInfo playListInfo) {
            // Items arrive one at a time, so each insert is animated by the slide-in animator set
            // in initView.
            fragment.adapter.addData(playListInfo);
            fragment.idle = false;
        }

        @Override
        public void onError(Throwable e) {
            // An error also marks the fragment idle, so a later pull to refresh can start a new
            // load.
            fragment.idle = true;
        }

        @Override
        public void onComplete() {
            fragment.idle = true;
            // The stream has finished, so clearing only disposes the subscription that is already
            // done.
            fragment.disposables.clear();
        }
    }

    /**
     * Removes the row at the saved index at once, without waiting for a reload, then closes the
     * dialog.
     */
    public final void deletePlayList(int deletePlayListId, MessageDialog deleteDialog) {
        viewModel.deletePlaylist(deletePlayListId);
        adapter.remove(position);
        deleteDialog.dismiss();
    }


    /**
     * The typed name is not used here; the list is simply reloaded, as it is after a rename.
     */
    public final void refreshOnInput(String input) {
        viewModel.loadPlaylistsWithAll();
    }

    public final void refreshAfterDialog() {
        viewModel.loadPlaylistsWithAll();
    }


    /**
     * Rebuilds the adapter from a fresh result, either all at once when defaultPending is set or
     * as a timed stream.
     */
    private void showPlayLists(List<PlayListInfo> lists) {
        // Stops any load still in progress first, so items from two loads cannot interleave in the
        // adapter.
        disposables.clear();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // This path skips LoadObserver, so idle is left unchanged, and it resets the flag so later
        // reloads are staggered again.
        if (defaultPending) {
            adapter.addData(lists);
            adapter.notifyDataSetChanged();
            defaultPending = false;
            return;
        }
        // The items are produced on an IO thread, where the sleeps happen, and delivered on the
        // main thread, where the adapter may be changed.
        Observable.create((ObservableEmitter<PlayListInfo> emitter) -> {
            emitItems(lists, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadObserver(this));
    }

    private void finishRefresh() {
        if (idle) {
            viewModel.loadPlaylistsWithAll();
        }

        // Runs whether or not a reload started, so the spinner never stays visible.
        binding.swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Emits the playlists one by one with a 40 ms pause before each. Five playlists finish in
     * about 200 ms, then onComplete sets idle back to true.
     */
    private static void emitItems(List<PlayListInfo> lists, ObservableEmitter<PlayListInfo> emitter) throws InterruptedException {
        for (PlayListInfo item : lists) {
            Thread.sleep(40);
            emitter.onNext(item);
        }
        emitter.onComplete();
    }


    /**
     * These handlers are wired to the buttons of the options sheet built in showOptionsDialog.
     */
    public final void onPlayCurrentClick(View v) {
        playCurrentList();
    }

    public final void onPlayNextClick(View v) {
        playNext();
    }

    public final void onAddToQueueClick(View v) {
        addToQueue();
    }

    public final void onRenameClick(View v) {
        showRenameDialog();
    }

    public final void onDeleteClick(View v) {
        showDeleteDialog();
    }

    /**
     * Does nothing when no playlist is selected or it has no songs; otherwise it tags the request
     * and starts an async load that handleSongs completes.
     */
    public void playCurrentList() {
        if (playList == null) {
            return;
        }
        int count = playList.getCount();
        if (count > 0) {
            int id = playList.getId();
            action = app.res.StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadSongsForId(id);
        }
    }

    /**
     * Same pattern as playCurrentList with its own tag; the result goes to the
     * insert-after-current branch of handleSongs.
     */
    public final void playNext() {
        if (playList.getCount() > 0) {
            int id = playList.getId();
            action = app.res.StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadSongsForId(id);
        }
    }

    /**
     * Same pattern again; handleSongs then adds each song to the end of the player queue.
     */
    private void addToQueue() {
        if (playList.getCount() > 0) {
            int id = playList.getId();
            action = app.res.StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadSongsForId(id);
        }
    }

    public final void showRenameDialog() {
        if (playList == null) {
            showToast(getString(StringIds.local_playlist_check_toast));
            return;
        }
        int renamePlayListId = playList.getId();
        // The dialog is given the playlist id as text; when it is submitted the list is reloaded.
        InputDialog renameDialog = new InputDialog(renamePlayListId + "");
        renameDialog.setSubmitListener(() -> refreshAfterDialog());
        renameDialog.show(getChildFragmentManager(), InputDialog.class.getName());
    }


    /**
     * Runs for each song list loaded by the detail view model. It chooses at most one of three
     * branches by comparing action with decoded tags.
     */
    private void handleSongs(List<MusicInfo> list) {

        if (TextUtils.equals(action, app.res.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Intent playIntent;
            playIntent = new Intent(getContext(), MusicPlayActivity.class);
            // Replaces the player's list with the loaded songs, starts at index 0 and opens the
            // player screen.
            MusicApplication.playList(MusicConverter.toSongs(list), 0);
            startActivity(playIntent);
        }

        if (TextUtils.equals(action, app.res.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            List<PlayItem> playQueue = new ArrayList<>();
            // Builds the queue in reverse order so that repeated inserts at one position come out
            // in the original order.
            for (int i = list.size() - 1; i >= 0; i--) {
                MusicInfo musicInfo = list.get(i);
                PlayItem item = new PlayItem();
                // Adding a timestamped value to the song id keeps ids apart when the same song is
                // queued more than once.
                item.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                String url = musicInfo.getUri();
                // Songs without a URI are played from their file path.
                if (TextUtils.isEmpty(url)) {
                    url = musicInfo.getPath();
                }
                item.setUrl(url);
                item.setTitle(musicInfo.getName());
                item.setArtist(musicInfo.getSinger());
                item.setCover(musicInfo.getImageArtUri());

                item.setDuration(musicInfo.getDuration());
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                extraMap.put(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                item.setExtras(extraMap);
                playQueue.add(item);
            }
            List<PlayItem> oldQueue = PlayerManager.getPlayer().getPlayList();
            // With no current queue the reversed list is put back in order and becomes the whole
            // queue.
            if (oldQueue == null || oldQueue.isEmpty()) {
                Collections.reverse(playQueue);
                PlayerManager.getPlayer().updatePlayList(playQueue);
            } else {
                // Each item goes right after the current one. With songs A,B,C (built as C,B,A)
                // and the current index 2 in a queue of 5, C goes to 3, then B to 3, then A to 3,
                // which gives A,B,C if the current index stays at 2. When the current item is
                // last, C is appended first and the rest are inserted in front of it.
                for (PlayItem playItem : playQueue) {
                    int currentIndex = PlayerManager.getPlayer().getCurrentIndex() + 1;
                    int size = PlayerManager.getPlayer().getPlayList().size();

                    if (currentIndex == size) {
                        PlayerManager.getPlayer().addItem(playItem);
                    } else {
                        PlayerManager.getPlayer().insertItem(currentIndex, playItem);
                    }
                }
            }
            showToast(getString(StringIds.local_playlist_added));
        }

        // Appends the songs in their loaded order, building each player item the same way as the
        // branch above.
        if (TextUtils.equals(action, app.res.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            for (MusicInfo musicInfo : list) {
                PlayItem item = new PlayItem();
                item.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                String url = musicInfo.getUri();
                if (TextUtils.isEmpty(url)) {
                    url = musicInfo.getPath();
                }
                item.setUrl(url);
                item.setTitle(musicInfo.getName());
                item.setArtist(musicInfo.getSinger());
                item.setCover(musicInfo.getImageArtUri());

                item.setDuration(musicInfo.getDuration());
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                extraMap.put(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                item.setExtras(extraMap);
                PlayerManager.getPlayer().addItem(item);

            }
            showToast(getString(StringIds.local_playlist_added));
        }
    }

    /**
     * Builds the per-playlist sheet. Its play, delete and edit listeners open play, play next and
     * add to queue; its download and share listeners open rename and delete.
     */
    public final void showOptionsDialog(String title, String sub, String url) {
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setTexts(title, sub, url);
        themeDialog.setPlayListener(v -> onPlayCurrentClick(v));
        themeDialog.setDeleteListener(v -> onPlayNextClick(v));
        themeDialog.setEditListener(v -> onAddToQueueClick(v));
        // A playlist titled with the default-playlist string gets only the three play actions,
        // without rename or delete.
        if (!TextUtils.equals(title, getResources().getString(StringIds.local_default_playlist))) {
            themeDialog.setDownloadListener(v -> onRenameClick(v));
            themeDialog.setTitle(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
            themeDialog.setShareListener(v -> onDeleteClick(v));
        }

        themeDialog.show(getChildFragmentManager(), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Subscribe(tags = {
            @Tag(value = "freshDefaultPlayList")
    })
    public void freshDefaultPlayListRxBus(String msg) {
        // Sets the flag before the reload, so the showPlayLists call it triggers fills the list in
        // one step.
        defaultPending = true;
        viewModel.loadPlaylistsWithAll();
    }

    @Subscribe(tags = {
            @Tag(value = "freshPlayList")
    })
    public void freshRxBus(String msg) {
        viewModel.loadPlaylistsWithAll();
    }


    /**
     * Opens the detail screen for a built-in list: -4 with the favourites title, -1 with the
     * recent title, or -2 with the play-count title.
     */
    public void onHeaderClick(View v) {
        int id = v.getId();
        if (id == ViewIds.love_list) {
            Intent love = new Intent(getContext(), PlayListDetailActivity.class);
            love.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
            love.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), -4);
            love.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), getString(StringIds.local_default_love));
            startActivity(love);
        }

        if (id == ViewIds.recent_list) {
            Intent recentIntent = new Intent(getContext(), PlayListDetailActivity.class);
            recentIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
            recentIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            recentIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), getString(StringIds.local_default_recent));
            startActivity(recentIntent);

        }

        if (id == ViewIds.play_count_list) {
            Intent playCountIntent = new Intent(getContext(), PlayListDetailActivity.class);
            playCountIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), app.res.StringDecoder.decode(new byte[]{}, new byte[]{}));
            playCountIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
            playCountIntent.putExtra(app.res.StringDecoder.decode(new byte[]{}, new byte[]{}), getString(StringIds.local_default_playCount));
            startActivity(playCountIntent);

        }
    }

    public void onAddClick(View v) {

        int id = v.getId();

        // Only the add-playlist view opens the dialog; a new name leads to a full reload.
        if (id == ViewIds.add_playlist) {
            CreatePlayListDialog addPlaylistDialog = new CreatePlayListDialog();

            addPlaylistDialog.setInputListener(input -> refreshOnInput(input));

            addPlaylistDialog.show(getChildFragmentManager(), CreatePlayListDialog.class.getName());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a staggered load that is still running, so it cannot touch the adapter after the
        // fragment is destroyed.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view goes away, matching the register call in initView.
        RxBus.get().unregister(this);
    }
}
