/*
 * Shows albums in a two-column grid and lets the user open one or act on it from a menu. Lists
 * from the view model's albumsStatus go onto the adapter at once. Lists from albums are replayed
 * one item at a time on an IO thread through AlbumSubscriber, which toggles the shared loaded flag
 * that gates pull-to-refresh. Menu actions set pendingAction and ask a separate detail view model
 * to load the album's tracks. When its modelList changes, the observer checks pendingAction
 * against decoded values to play the tracks, insert them after the current one, or append them to
 * the player queue.
 */
package ui.albums;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.SimpleTarget;

import app.adapter.AlbumAdapter;
import app.config.AppConfig;
import app.media.ImageLoader;
import app.media.MediaConstants;
import app.media.MusicConverter;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.albums.AlbumsViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ModelDetailListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ModelDetailListViewModel;

import com.blankj.utilcode.util.SizeUtils;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.DataBindingFragment;

import app.databinding.RecyclerRefreshBinding;

import app.dialog.BaseDialog;
import app.dialog.ThemeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import com.hwangjr.rxbus.RxBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.app.ActivityOptionsCompat;
import com.bumptech.glide.request.transition.Transition;

public class AlbumsFragment extends DataBindingFragment<RecyclerRefreshBinding, AlbumsViewModel> implements OnItemClickListener, OnItemChildClickListener {

    public AlbumAdapter adapter;
    /**
     * True while no item-by-item reload is running. AlbumSubscriber sets it false on each item and
     * true on completion or error, and refreshAlbums starts a fetch only while it is true.
     */
    public volatile boolean loaded = true;
    /**
     * Holds the subscription of the current reload; cleared when that reload completes and when
     * the view is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ModelDetailListViewModel detailViewModel;
    /**
     * When true, refreshAlbums reloads from the albums field instead of fetching the full set.
     */
    public boolean filtered = false;
    public List<AlbumInfo> albums = new ArrayList<>();
    /**
     * Set by the three menu handlers before loading and read when modelList changes, so it decides
     * what happens to the loaded tracks; initially empty.
     */
    public String pendingAction = "";

    @Override
    public int getLayoutId() {
        return PrimaryResIds.fragmentAlbums;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Paired with the unregister in onDestroyView, so registration lasts for the view's
        // lifetime.
        RxBus.get().register(this);

        // Loads an album's tracks for the menu actions; its results arrive through the modelList
        // observer registered below.
        detailViewModel = new ModelDetailListViewModel();
        detailViewModel.setContext(getContext());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        binding.recyclerList.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter();
        binding.recyclerList.setItemAnimator(new FadeInAnimator());
        binding.recyclerList.setAdapter(adapter);
        binding.recyclerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Odd positions form the right column of this two-span grid: they get a 1dp left
                // gap and 15dp outer right padding, while even positions mirror it. Example:
                // position 3 gives a 1dp left gap and padding 5,5,15,5 dp. A detached view reports
                // -1, whose remainder is -1, so it takes the left-column branch.
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = SizeUtils.dp2px(1.0F);
                    view.setPadding(SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(5.0F));
                } else {
                    outRect.right = SizeUtils.dp2px(1.0F);
                    view.setPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F));
                }
                outRect.top = SizeUtils.dp2px(1.0F);
                outRect.bottom = SizeUtils.dp2px(1.0F);
                super.getItemOffsets(outRect, view, parent, state);
            }
        });

        viewModel.albumsStatus.observe(getViewLifecycleOwner(), new Observer<List<AlbumInfo>>() {
            @Override
            public void onChanged(List<AlbumInfo> albumInfos) {
                updateAlbums(albumInfos);
            }


            // Skips setNewData only when the new list is non-empty and equal element by element to
            // what the adapter shows. An empty list is always applied, so clearing the grid still
            // takes effect.
            public void updateAlbums(List<AlbumInfo> albums) {
                List<AlbumInfo> adapterList = adapter.getData();
                if (adapterList != null && !albums.isEmpty()) {
                    if (adapterList.equals(albums)) {
                        return;
                    }
                }
                adapter.setNewData(albums);
            }
        });

        // Lists from this source go through reloadAlbums, which animates items in one by one
        // instead of replacing the data at once.
        viewModel.albums.observe(getViewLifecycleOwner(), albums -> reloadAlbums((List<AlbumInfo>) albums));

        binding.refreshLayout.setOnRefreshListener(() -> refreshAlbums());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        detailViewModel.modelList.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                handleModelList(musicInfos);
            }


            public void handleModelList(List<MusicInfo> musicInfos) {
                // The three checks are independent ifs, so pendingAction alone selects the work;
                // this one replaces playback with the loaded tracks, starting at index 0.
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    MusicApplication.playList(MusicConverter.toSongs(musicInfos), 0);
                }

                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Tracks are built last to first. If each one lands at current index + 1,
                    // inserting C, then B, then A leaves A, B, C in album order right after the
                    // current track.
                    List<media.PlayItem> items = new ArrayList<>();
                    for (int i = musicInfos.size() - 1; i >= 0; i--) {
                        MusicInfo item = musicInfos.get(i);
                        media.PlayItem playItem = new media.PlayItem();
                        playItem.setId(item.getId() + AppConfig.buildTimestampedId());
                        String playUri = item.getUri();
                        // Falls back to the stored path when the track has no URI.
                        if (TextUtils.isEmpty(playUri)) {
                            playUri = item.getPath();
                        }
                        playItem.setUrl(playUri);
                        playItem.setTitle(item.getName());
                        playItem.setArtist(item.getSinger());
                        playItem.setCover(item.getImageArtUri());
                        playItem.setDuration(item.getDuration());
                        // Extras carry the love value as a string and the album id, each under a
                        // decoded key.
                        Map<String, String> extra = new HashMap<>();
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getLove() + ""
                        );
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getAlbumId()
                        );
                        playItem.setExtras(extra);
                        items.add(playItem);
                    }
                    try {
                        player.PlayerManager.init();
                        List<media.PlayItem> current = player.PlayerManager.getPlayer().getPlayList();
                        // With a non-empty queue each item goes after the current track; with an
                        // empty queue the whole list becomes the playlist.
                        if (current != null && !current.isEmpty()) {
                            for (media.PlayItem item : items) {
                                //下一个位置上添加
                                player.PlayerManager.init();
                                int next = player.PlayerManager.getPlayer().getCurrentIndex() + 1;
                                player.PlayerManager.init();
                                // When next equals the playlist size there is no slot to insert
                                // into, so addItem appends. Example: current index 4 in a 5-item
                                // list gives next 5.
                                if (next >= player.PlayerManager.getPlayer().getPlayList().size()) {
                                    player.PlayerManager.init();
                                    player.PlayerManager.getPlayer().addItem(item);
                                } else {
                                    player.PlayerManager.init();
                                    player.PlayerManager.getPlayer().insertItem(next, item);
                                }
                            }
                        } else {
                            // Undoes the last-to-first build so a fresh playlist keeps album
                            // order.
                            Collections.reverse(items);
                            player.PlayerManager.init();
                            player.PlayerManager.getPlayer().updatePlayList(items);
                        }
                        // Reached only if every player call above succeeded; any exception jumps
                        // to the empty catch and no toast appears.
                        showToast(getString(SecondaryResIds.addedToQueue));
                    } catch (Exception ignored) {
                    }
                }

                // Appends each track to the end of the queue in album order. A failure on one
                // track is swallowed, the loop goes on, and the toast is shown regardless.
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    for (MusicInfo item : musicInfos) {
                        media.PlayItem playItem = new media.PlayItem();
                        playItem.setId(item.getId() + AppConfig.buildTimestampedId());
                        String playUri = item.getUri();
                        if (TextUtils.isEmpty(playUri)) {
                            playUri = item.getPath();
                        }
                        playItem.setUrl(playUri);
                        playItem.setTitle(item.getName());
                        playItem.setArtist(item.getSinger());
                        playItem.setCover(item.getImageArtUri());
                        playItem.setDuration(item.getDuration());
                        Map<String, String> extra = new HashMap<>();
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getLove() + ""
                        );
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getAlbumId()
                        );
                        playItem.setExtras(extra);
                        try {
                            player.PlayerManager.init();
                            player.PlayerManager.getPlayer().addItem(playItem);
                        } catch (Exception ignored) {
                        }
                    }
                    showToast(getString(SecondaryResIds.addedToQueue));
                }
            }
        });
        // Fetches on first view only when the library is not empty; otherwise the grid stays empty
        // until a pull-to-refresh.
        MainViewModel model = new MainViewModel();
        if (!model.isLibraryEmpty())
            viewModel.fetchAlbums();
    }


    /**
     * While an item-by-item reload runs, loaded is false, so a pull does nothing except stop the
     * spinner.
     */
    public final void refreshAlbums() {
        if (loaded) {
            if (filtered) {
                //刷新数据
                viewModel.fetchAlbumsFromList(albums);
            } else {
                //刷新数据
                viewModel.fetchAlbums();
            }
        }
        // Runs on every path, so the spinner hides at once rather than when data arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Clears the adapter first, then replays albums through an Observable subscribed on the IO
     * scheduler and observed on the main thread. AlbumSubscriber adds each item, so the grid fills
     * gradually.
     */
    public final void reloadAlbums(List<AlbumInfo> albums) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        Observable<AlbumInfo> listObservable = Observable.create((ObservableEmitter<AlbumInfo> emitter) -> AlbumsFragment.emitAlbums(albums, emitter));
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumSubscriber(this));//订阅
    }

    /**
     * Runs on the IO thread and sleeps 40 ms before each emission, so 25 albums take about one
     * second. An empty list completes at once. An interrupt thrown from sleep leaves the create
     * lambda and reaches AlbumSubscriber as onError, which sets loaded back to true.
     */
    public static void emitAlbums(List<AlbumInfo> albums, ObservableEmitter<AlbumInfo> e) throws InterruptedException {
        for (AlbumInfo albumInfo : albums) {
            Thread.sleep(40);
            e.onNext(albumInfo);
        }
        e.onComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        // Disposes any reload still running, so its subscriber stops touching the adapter once the
        // view is gone.
        disposables.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the name, a decoded constant, the cover URI, the id and the
        // album id, each under a decoded key.
        AlbumInfo info = (AlbumInfo) adapter.getItem(position);
        String title = info.getName();
        Intent intent = new Intent(getContext(), ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getId());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());

        // The cover view is the shared element of the transition, matched by the albumTransition
        // name. If building the options or starting the activity throws, the trace is printed and
        // nothing opens.
        ImageView ivPlayBar = view.findViewById(ViewIds.itemCover);
        ActivityOptionsCompat options = null;
        try {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), ivPlayBar, getString(SecondaryResIds.albumTransition));
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the more button opens the menu; other child clicks are ignored.
        if (view.getId() == ViewIds.itemMore) {
            AlbumInfo item = (AlbumInfo) adapter.getItem(position);
            showAlbumMenu(item);
        }
    }

    public final void showAlbumMenu(final AlbumInfo info) {
        final ThemeDialog dialog = new ThemeDialog();
        dialog.setTexts(info.getName(), info.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageArtUri());
        dialog.setShowListener(new BaseDialog.OnShowListener() {
            @Override
            public void onResume() {
                final ImageView ivAlbumBg = dialog.getImageView();
                String imageUrl = info.getImageArtUri();
                // A cover URI containing a decoded marker goes straight to ImageLoader. Otherwise
                // the album id is parsed and artwork is loaded from MediaConstants.baseUri with
                // Glide. An empty id, a non-numeric id such as "abc" (parseLong throws), or a
                // failed Glide load all fall back to ImageLoader with the original URI.
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ImageLoader.loadImage(ivAlbumBg, imageUrl);
                } else {
                    String albumId = info.getAlbumId();
                    try {
                        if (!TextUtils.isEmpty(albumId)) {
                            long id = Long.parseLong(albumId);
                            Uri uri = ContentUris.withAppendedId(MediaConstants.baseUri, id);
                            Glide.with(ivAlbumBg).load(uri).into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(Object resource,
                                              Transition transition) {
                                    setDrawable((Drawable) resource, transition);
                                }

                                public void setDrawable(Drawable drawable, Transition transition) {
                                    ivAlbumBg.setImageDrawable(drawable);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ImageLoader.loadImage(ivAlbumBg, imageUrl);
                                }
                            });
                        } else {
                            ImageLoader.loadImage(ivAlbumBg, imageUrl);
                        }
                    } catch (Exception ignored) {
                        ImageLoader.loadImage(ivAlbumBg, imageUrl);
                    }
                }
            }
        });
        // The dialog's delete slot is wired to play-next and its edit slot to add-to-queue.
        dialog.setPlayListener(v -> onPlayClick(info, v));
        dialog.setDeleteListener(v -> onPlayNextClick(info, v));
        dialog.setEditListener(v -> onAddToQueueClick(info, v));
        dialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each of the three handlers only sets pendingAction and asks detailViewModel to load tracks
     * by album name. The work happens later in the modelList observer, so the last action chosen
     * before a load finishes decides what is done.
     */
    public final void onPlayClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String album = info.getName();
        detailViewModel.loadSinger(album);
    }

    public final void onAddToQueueClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String album = info.getName();
        detailViewModel.loadSinger(album);
    }

    public final void onPlayNextClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String album = info.getName();
        detailViewModel.loadSinger(album);
    }

}
