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

import o3.h_2;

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

import util.DimenUtils;

import t7.c_2;

import u3.a_2;

import ui.base.DataBindingFragment;

import app.databinding.RecyclerRefreshBinding;

import app.dialog.BaseDialog;
import app.dialog.ThemeDialog;

import x6.j_2;
import x6.k_2;

public class AlbumsFragment extends DataBindingFragment<RecyclerRefreshBinding, AlbumsViewModel> implements a_2.f_2, a_2.e_2 {

    public AlbumAdapter adapter;
    public volatile boolean loaded = true;
    public a7.a_2 disposables = new a7.a_2();

    public ModelDetailListViewModel detailViewModel;
    public boolean filtered = false;
    public List<AlbumInfo> albums = new ArrayList<>();
    public String pendingAction = "";

    @Override
    public int getLayoutId() {
        return PrimaryResIds.fragmentAlbums;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        l5.b_2.a().i(this);

        detailViewModel = new ModelDetailListViewModel();
        detailViewModel.setContext(getContext());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        binding.recyclerList.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter();
        binding.recyclerList.setItemAnimator(new c_2());
        binding.recyclerList.setAdapter(adapter);
        binding.recyclerList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.k0(view) % 2 == 1) {
                    outRect.left = DimenUtils.dpToPx(1.0F);
                    view.setPadding(DimenUtils.dpToPx(5.0F), DimenUtils.dpToPx(5.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(5.0F));
                } else {
                    outRect.right = DimenUtils.dpToPx(1.0F);
                    view.setPadding(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(5.0F), DimenUtils.dpToPx(5.0F), DimenUtils.dpToPx(5.0F));
                }
                outRect.top = DimenUtils.dpToPx(1.0F);
                outRect.bottom = DimenUtils.dpToPx(1.0F);
                super.getItemOffsets(outRect, view, parent, state);
            }
        });

        viewModel.albumsStatus.f(this, new Observer<List<AlbumInfo>>() {
            @Override
            public void onChanged(List<AlbumInfo> albumInfos) {
                updateAlbums(albumInfos);
            }


            public void updateAlbums(List<AlbumInfo> albums) {
                List<AlbumInfo> adapterList = adapter.t();
                if (adapterList != null && !albums.isEmpty()) {
                    if (adapterList.equals(albums)) {
                        return;
                    }
                }
                adapter.W(albums);
            }
        });

        viewModel.albums.f(this, albums -> reloadAlbums(albums));

        binding.refreshLayout.setOnRefreshListener(() -> refreshAlbums());
        adapter.Y(this);
        adapter.X(this);

        detailViewModel.modelList.f(this, new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                handleModelList(musicInfos);
            }


            public void handleModelList(List<MusicInfo> musicInfos) {
                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    MusicApplication.playList(MusicConverter.toSongs(musicInfos), 0);
                }

                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<ta.d_2> items = new ArrayList<>();
                    for (int i = musicInfos.size() - 1; i >= 0; i--) {
                        MusicInfo item = musicInfos.get(i);
                        ta.d_2 playItem = new ta.d_2();
                        playItem.s(item.getId() + AppConfig.getIdSuffix());
                        String playUri = item.getUri();
                        if (TextUtils.isEmpty(playUri)) {
                            playUri = item.getPath();
                        }
                        playItem.u(playUri);
                        playItem.t(item.getName());
                        playItem.n(item.getSinger());
                        playItem.r(item.getImageArtUri());
                        playItem.p(item.getDuration());
                        Map<String, String> extra = new HashMap<>();
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getLove() + ""
                        );
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getAlbumId()
                        );
                        playItem.v(extra);
                        items.add(playItem);
                    }
                    try {
                        ob.e_2.u();
                        List<ta.d_2> current = ob.e_2.x().x();
                        if (current != null && !current.isEmpty()) {
                            for (ta.d_2 item : items) {
                                //下一个位置上添加
                                ob.e_2.u();
                                int next = ob.e_2.x().y() + 1;
                                ob.e_2.u();
                                if (next >= ob.e_2.x().x().size()) {
                                    ob.e_2.u();
                                    ob.e_2.x().q(item);
                                } else {
                                    ob.e_2.u();
                                    ob.e_2.x().z(next, item);
                                }
                            }
                        } else {
                            Collections.reverse(items);
                            ob.e_2.u();
                            ob.e_2.x().d(items);
                        }
                    } catch (Exception ignored) {
                    }
                    showToast(getString(SecondaryResIds.addedToQueue));
                }

                if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    for (MusicInfo item : musicInfos) {
                        ta.d_2 playItem = new ta.d_2();
                        playItem.s(item.getId() + AppConfig.getIdSuffix());
                        String playUri = item.getUri();
                        if (TextUtils.isEmpty(playUri)) {
                            playUri = item.getPath();
                        }
                        playItem.u(playUri);
                        playItem.t(item.getName());
                        playItem.n(item.getSinger());
                        playItem.r(item.getImageArtUri());
                        playItem.p(item.getDuration());
                        Map<String, String> extra = new HashMap<>();
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getLove() + ""
                        );
                        extra.put(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                item.getAlbumId()
                        );
                        playItem.v(extra);
                        try {
                            ob.e_2.u();
                            ob.e_2.x().q(playItem);
                        } catch (Exception ignored) {
                        }
                    }
                    showToast(getString(SecondaryResIds.addedToQueue));
                }
            }
        });
        MainViewModel model = new MainViewModel();
        if (!model.shouldSkipLoad())
            viewModel.fetchAlbums();
    }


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
        binding.refreshLayout.setRefreshing(false);
    }

    public final void reloadAlbums(List<AlbumInfo> albums) {
        adapter.t().clear();
        adapter.notifyDataSetChanged();

        j_2<AlbumInfo> listObservable = j_2.g((k_2<AlbumInfo> emitter) -> AlbumsFragment.emitAlbums(albums, emitter));
        listObservable.p(r7.a_2.c())
                .j(z6.a_2.b())
                .e(new AlbumSubscriber(this));//订阅
    }

    public static void emitAlbums(List<AlbumInfo> albums, k_2<AlbumInfo> e) throws InterruptedException {
        for (AlbumInfo albumInfo : albums) {
            Thread.sleep(40);
            e.c(albumInfo);
        }
        e.a();
    }

    public static void setLoaded(AlbumsFragment fragment, boolean value) {
        fragment.loaded = value;
    }

    public static a7.a_2 getDisposables(AlbumsFragment fragment) {
        return fragment.disposables;
    }


    public static AlbumAdapter getAdapter(AlbumsFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        l5.b_2.a().j(this);
        disposables.d();
    }

    @Override
    public void J(a_2 adapter, View view, int position) {
        AlbumInfo info = (AlbumInfo) adapter.z(position);
        String title = info.getName();
        Intent intent = new Intent(getContext(), ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getId());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());

        ImageView ivPlayBar = view.findViewById(ViewIds.itemCover);
        d0.c_2 options = null;
        try {
            options = d0.c_2.a(getActivity(), ivPlayBar, getString(SecondaryResIds.albumTransition));
            startActivity(intent, options.b());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void G(a_2 adapter, View view, int position) {
        if (view.getId() == ViewIds.itemMore) {
            AlbumInfo item = (AlbumInfo) adapter.z(position);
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
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ImageLoader.loadImage(ivAlbumBg, imageUrl);
                } else {
                    String albumId = info.getAlbumId();
                    try {
                        if (!TextUtils.isEmpty(albumId)) {
                            long id = Long.parseLong(albumId);
                            Uri uri = ContentUris.withAppendedId(MediaConstants.baseUri, id);
                            Glide.with(ivAlbumBg).load(uri).into(new h_2() {
                                @Override
                                public void e(Object resource,
                                              p3.b_2 transition) {
                                    setDrawable((Drawable) resource, transition);
                                }

                                public void setDrawable(Drawable drawable, p3.b_2 transition) {
                                    ivAlbumBg.setImageDrawable(drawable);
                                }

                                @Override
                                public void c(Drawable errorDrawable) {
                                    super.c(errorDrawable);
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
        dialog.setPlayListener(v -> onPlayClick(info, v));
        dialog.setDeleteListener(v -> onAddClick(info, v));
        dialog.setEditListener(v -> onDownloadClick(info, v));
        dialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void onPlayClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String singer = info.getName();
        detailViewModel.loadSinger(singer);
    }

    public final void onDownloadClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String singer = info.getName();
        detailViewModel.loadSinger(singer);
    }

    public final void onAddClick(final AlbumInfo info, View v) {
        pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String singer = info.getName();
        detailViewModel.loadSinger(singer);
    }

}
