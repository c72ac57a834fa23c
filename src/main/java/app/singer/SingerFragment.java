/*
 * Shows the library's singers in a pull-to-refresh list and acts on a singer's songs from a
 * per-item menu. A singerList update from the view model is fed into the adapter one item at a
 * time by startLoad through SingerObserver. An artistList update replaces the adapter data at once
 * and stops any feed in progress through the shared finished flag. Tapping a singer opens its
 * detail screen, or for an ad item its web page or app. The three menu buttons store a
 * pendingAction and ask detailViewModel for that singer's songs. When the songs arrive, the
 * modelList observer plays them, inserts them after the current track, or appends them to the
 * queue, according to pendingAction.
 */
package app.singer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SingerAdapter;
import app.databinding.SwipeListBinding;
import app.dialog.ThemeDialog;
import app.media.AppLauncher;
import app.media.MusicConverter;
import player.PlayerManager;
import app.res.R;
import app.res.ViewIds;
import app.res.StringDecoder;
import app.config.AppConfig;
import media.PlayItem;

import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hwangjr.rxbus.RxBus;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.SingerInfo;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ModelDetailListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ModelDetailListViewModel;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.singer.viewmodel.SingerViewModel;

import ui.base.DataBindingFragment;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class SingerFragment extends DataBindingFragment<SwipeListBinding, SingerViewModel> implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Decides in refresh between resubmitting singerList and requesting singers again.
     */
    public boolean hasMore;

    public List<SingerInfo> singerList;
    public ModelDetailListViewModel detailViewModel;

    /**
     * Written by SingerObserver. While it is false a streamed list is still arriving, and refresh
     * does nothing.
     */
    public volatile boolean canLoad = true;

    /**
     * Holds the startLoad subscription that SingerObserver registers, so it can be disposed on
     * completion or when the view is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set when a row's more button is tapped; the three menu handlers read it.
     */
    public SingerInfo selectedSinger;

    public SingerAdapter adapter;

    /**
     * True whenever no stream should keep running. It is read on the io thread by startLoad's
     * emitter, which is why it is volatile.
     */
    public volatile boolean finished = true;
    /**
     * Key of the action that the next modelList update performs; each menu handler sets it just
     * before loading songs.
     */
    public String pendingAction = "";

    public SingerFragment() {
        super();
        this.hasMore = false;
        this.singerList = new ArrayList<>();
    }

    @Override
    public void initView(Bundle bundle, View view) {
        RxBus.get().register(this);

        detailViewModel = new ModelDetailListViewModel();
        detailViewModel.setContext(getContext());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SingerAdapter();
        binding.recyclerView.setItemAnimator(new SlideInLeftAnimator());
        binding.recyclerView.setAdapter(adapter);

        // An artist list replaces the adapter contents in one step rather than being streamed.
        viewModel.artistList.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object singers) {
                handleArtists((List<SingerInfo>) singers);
            }

            private void handleArtists(List<SingerInfo> singers) {
                List<SingerInfo> data = adapter.getData();
                // An equal non-empty list is skipped so the adapter is not redrawn. An empty list
                // always replaces the data.
                if (data != null && !singers.isEmpty() && data.equals(singers))
                    return;
                // Makes a running startLoad emitter stop, so it sends no more singers after this
                // list.
                finished = true;
                adapter.setNewData(singers);
            }
        });

        viewModel.singerList.observe(getViewLifecycleOwner(), given -> {
            List<SingerInfo> singers = (List<SingerInfo>) given;
            SingerFragment.this.startLoad(singers);
        });
        // Pull-to-refresh goes through refresh, which may ignore the gesture while a list is still
        // streaming.
        binding.refreshLayout.setOnRefreshListener(SingerFragment.this::refresh);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        detailViewModel.modelList.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object musicInfos) {
                handleSongs((List<MusicInfo>) musicInfos);
            }

            private void handleSongs(List<MusicInfo> musicInfos) {
                // When pendingAction matches this branch's key, the songs replace the playing list
                // starting from the first one, and then the player screen opens.
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Intent playIntent = new Intent(getContext(), MusicPlayActivity.class);
                    MusicApplication.playList(MusicConverter.toSongs(musicInfos), 0);
                    startActivity(playIntent);
                }

                // Items are built in reverse. If inserting does not move the current position,
                // putting each one at the slot after it keeps song order: for songs A, B, C the
                // insert order is C, B, A, and the queue after the current track reads A, B, C.
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<PlayItem> playItems = new ArrayList<>();
                    for (int i = musicInfos.size() - 1; i >= 0; i--) {
                        MusicInfo musicInfo = musicInfos.get(i);
                        PlayItem playItem = new PlayItem();
                        playItem.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                        String uri = musicInfo.getUri();
                        // Songs without a URI fall back to their local path.
                        if (TextUtils.isEmpty(uri)) {
                            uri = musicInfo.getPath();
                        }
                        playItem.setUri(uri);
                        playItem.setName(musicInfo.getName());
                        playItem.setSinger(musicInfo.getSinger());
                        playItem.setImageArtUri(musicInfo.getImageArtUri());
                        playItem.setDuration(musicInfo.getDuration());
                        Map<String, String> extras = new HashMap<>();
                        // The extras carry the love flag as text and the album id.
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                        playItem.setExtras(extras);
                        playItems.add(playItem);
                    }

                    try {
                        PlayerManager.ensureInitialized();
                        List<PlayItem> mPlayList = PlayerManager.getQueue().getItems();
                        // A non-empty queue receives each item just after the current position
                        // instead of being replaced.
                        if (mPlayList != null && !mPlayList.isEmpty()) {
                            // Insert each item right after the current position
                            for (PlayItem playItem : playItems) {
                                PlayerManager.ensureInitialized();
                                int position = PlayerManager.getQueue().getPosition();
                                ++position;
                                PlayerManager.ensureInitialized();
                                // When the current track is the last one, the next slot equals the
                                // size and the item is appended. For example, size 3 and position
                                // 2 give 3.
                                if(position >= PlayerManager.getQueue().getItems().size()){
                                    PlayerManager.ensureInitialized();
                                    PlayerManager.getQueue().add(playItem);
                                } else {
                                    PlayerManager.ensureInitialized();
                                    PlayerManager.getQueue().insert(position, playItem);
                                }
                            }
                        } else {
                            // An empty queue takes the items in song order, since reversing the
                            // reversed list restores that order, and the whole queue is replaced.
                            Collections.reverse(playItems);
                            PlayerManager.ensureInitialized();
                            PlayerManager.getQueue().replaceAll(playItems);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SingerFragment.this.showToast(getString(R.string.added_to_playlist));
                }

                // Appends each song to the end of the queue in list order. A failure on one song
                // is printed and the loop goes on with the next.
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    for (MusicInfo musicInfo : musicInfos) {
                        PlayItem playItem = new PlayItem();
                        playItem.setId(musicInfo.getId() + AppConfig.buildTimestampedId());
                        String uri = musicInfo.getUri();
                        if (TextUtils.isEmpty(uri)) {
                            uri = musicInfo.getPath();
                        }
                        playItem.setUri(uri);
                        playItem.setName(musicInfo.getName());
                        playItem.setSinger(musicInfo.getSinger());
                        playItem.setImageArtUri(musicInfo.getImageArtUri());
                        playItem.setDuration(musicInfo.getDuration());
                        Map<String, String> extras = new HashMap<>();
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove() + "");
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                        playItem.setExtras(extras);

                        try {
                            PlayerManager.ensureInitialized();
                            PlayerManager.getQueue().add(playItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SingerFragment.this.showToast(getString(R.string.added_to_playlist));
                }
            }
        });

        MainViewModel mainViewModel = new MainViewModel();
        // Singers are requested at start only when the library is not empty.
        if (!mainViewModel.isLibraryEmpty()) {
            viewModel.requestSingers();
        }
    }
    /**
     * Removes the old rows, then streams the given singers to SingerObserver on the main thread.
     * The first sleep comes before the first item, so 20 singers take at least 800 ms. finished is
     * set false first, otherwise the emitter would stop at once.
     */
    private void startLoad(List<SingerInfo> singers) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        finished = false;
        // Emit the singers one by one off the main thread until finished is set again
        Observable.create(emitter -> {
                    for (SingerInfo singer : singers) {
                        Thread.sleep(40);
                        // The flag is checked after each sleep, so a stop takes effect within one
                        // 40 ms step, and the rest of the singers are dropped before onComplete.
                        if (finished) {
                            break;
                        }
                        emitter.onNext(singer);
                    }

                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingerObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.p_main_singer_recycleview;
    }

    /**
     * Called for each RxBus post tagged freshSingerList while the fragment is registered, from
     * initView until onDestroyView. The message text is ignored.
     */
    @Subscribe(tags = {@Tag("freshSingerList")})
    public void freshRxBus(String msg) {
        viewModel.requestArtists();
    }

    /**
     * canLoad is false from the first streamed singer until the stream completes or fails, so a
     * pull during streaming is ignored. The spinner is stopped either way.
     */
    private void refresh() {
        if (canLoad) {
            if (hasMore) {
                viewModel.submitSingers(singerList);
            } else {
                viewModel.requestSingers();
            }
        }
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's more button opens the menu; the tapped singer is kept for the menu
        // handlers.
        if (view.getId() == ViewIds.itemMore) {
            selectedSinger = (SingerInfo) adapter.getItem(position);
            showSingerMenu(selectedSinger);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerInfo singer = (SingerInfo) adapter.getItem(position);
        // Regular singers open the detail screen. Ad rows follow their referrer data instead.
        if (!singer.isADInfo()) {
            String singName = singer.getName();
            Intent intent = new Intent(getContext(), ModelDetailListActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singName);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singer.getImageArtUri());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singer.getId());

            // The row's cover image is the shared element of the transition. Any exception while
            // building it or starting the activity is printed, and the screen is then not opened.
            ImageView img = (ImageView) view.findViewById(ViewIds.itemCover);
            try {
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(),
                        img,
                        getString(R.string.singer_transition_name));
                startActivity(intent, activityOptions.toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BaseReferrer referrerItem = singer.referrerItem;
            // An ad row opens its web URL when one is set, and otherwise the app package from
            // getPkg(true). A row without referrer data does nothing.
            if (referrerItem != null) {
                String url = referrerItem.webappurl;
                if (!TextUtils.isEmpty(url)) {
                    AppLauncher.openUrl(getContext(), url);
                } else {
                    String packageName = referrerItem.getPkg(true);
                    AppLauncher.openPackage(getContext(), packageName);
                }
            }
        }
    }

    /**
     * The dialog shows the singer's name, its song count followed by a decoded suffix, and its
     * image. Its play button runs onPlaySingerClick, its delete button playSingerNext, and its
     * edit button enqueueSinger.
     */
    public final void showSingerMenu(SingerInfo singer) {
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setTexts(singer.getName(), singer.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), singer.getImageArtUri());
        themeDialog.setPlayListener((View v) -> SingerFragment.this.onPlaySingerClick(v));
        themeDialog.setDeleteListener((v) -> SingerFragment.this.playSingerNext(v));
        themeDialog.setEditListener((v) -> SingerFragment.this.enqueueSinger(v));
        themeDialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores its action key and loads the selected singer's songs by name; the modelList observer
     * carries out the action when they arrive. A singer with a count of 0 triggers nothing.
     */
    private void playSingerNext(View view) {
        if (selectedSinger.getCount() > 0) {
            String key = selectedSinger.getName();
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadFolder(key);
        }
    }

    /**
     * Same flow as playSingerNext, differing only in the stored action key.
     */
    private void enqueueSinger(View view) {
        if (selectedSinger.getCount() > 0) {
            String key = selectedSinger.getName();
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadFolder(key);
        }
    }

    /**
     * Unlike the other two handlers, it returns early when no singer has been chosen.
     */
    public final void onPlaySingerClick(View view) {
        if (selectedSinger == null) {
            return;
        }
        if (selectedSinger.getCount() > 0) {
            String key = selectedSinger.getName();
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            detailViewModel.loadFolder(key);
        }
    }

    /**
     * Unregistering stops bus posts from reaching a destroyed view. Clearing disposables disposes
     * a feed still running, so no more singers reach the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        disposables.clear();
    }
}
