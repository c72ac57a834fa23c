package songs.play.free.play.music.free.play.musico.ui.playlist.activity;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import res.StringDecoder;
import app.res.ViewIds;

import app.adapter.MusicListAdapter;

import ui.base.BaseThemeActivity;

import app.databinding.BaseMusicItemBinding;

import app.dialog.MessageDialog;
import app.dialog.SongInfoFragment;
import app.dialog.ThemeDialog;

import app.folder.RecoverableActionHelper;
import app.folder.SecurityExceptionLogger;

import app.config.AppConfig;

import app.media.MusicConverter;

import prefs.ReverbPrefs;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.play.viewmodel.MusicPlayViewModel;
import songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel.PlayListDetailViewModel;
import songs.play.free.play.music.free.play.musico.ui.search.activity.SearchActivity;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

public class PlayListDetailActivity extends BaseThemeActivity<BaseMusicItemBinding, PlayListDetailViewModel> implements
        u3.a_2.e_2, u3.a_2.f_2 {

    public static final String SOURCE_BY_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_BY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_BY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_SOURCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SOURCE_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_SOURCE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SongViewModel songViewModel;
    public MusicListAdapter songAdapter;
    public Resources resources;
    public MusicPlayViewModel musicPlayViewModel;
    public int selectedPosition = -1;
    public a7.a_2 disposables = new a7.a_2();
    public MusicInfo currentMusic;
    public View selectedView = null;
    public int deleteRequestCode = 57;

    // Emits the songs one at a time with a short pause, then completes
    private static void emitSongs(List<MusicInfo> songList, x6.k_2 emitter) throws InterruptedException {
        for (MusicInfo song : songList) {
            Thread.sleep(40);
            emitter.c(song);
        }
        emitter.a();
    }

    @Override
    public PlayListDetailViewModel createViewModel() {
        return new PlayListDetailViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {

        songViewModel = new SongViewModel();
        musicPlayViewModel = new MusicPlayViewModel();
        musicPlayViewModel.setContext(this);
        songViewModel.setContext(this);

        resources = getResources();
        Intent intent = getIntent();
        String headerTitle = intent.getStringExtra(EXTRA_TITLE);
        binding.topBar.setCenterText(headerTitle);

        songAdapter = new MusicListAdapter();
        songAdapter.X(this);
        songAdapter.Y(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new t7.b_2());
        songAdapter.l(binding.recyclerView);

        viewModel.songList.f(this, this::showSongList);
        viewModel.durationText.f(this, this::setSubtitleText);
        loadSongsFromIntent();
        binding.topBar.setRightAddImageListener(this::openSearch);

        boolean useAlternateIcon = TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useAlternateIcon) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.leftIconAlt);
        }
    }

    private void onSongUpdated(MusicInfo song) {
        songAdapter.b0(song);
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.playListDetailLayout;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }

    private void showSongList(List<MusicInfo> songList) {
        int itemCount = songList.size();
        String countText = " "+resources.getString(SecondaryResIds.songsSuffix);

        if (itemCount <= 1) {
            countText = " "+resources.getString(SecondaryResIds.songSuffix);
        }

        binding.titleText.setText(songList.size() + countText);
        songAdapter.t().clear();
        songAdapter.notifyDataSetChanged();

        disposables.c(x6.j_2.g(emitter -> emitSongs(songList, emitter))
                .p(r7.a_2.c())
                .j(z6.a_2.b())
                .m(song -> onSongUpdated((MusicInfo) song)));
    }

    @Override
    public void G(u3.a_2 adapter, View view, int position) {
        if (view.getId() == ViewIds.itemMenu) {
            MusicInfo musicInfo = (MusicInfo) adapter.z(position);
            currentMusic = musicInfo;
            selectedPosition = position;
            selectedView = adapter.I(position, ViewIds.itemCover);
            showMusicMenu(musicInfo);
        }
    }
    
    @Override
    public void J(u3.a_2 adapter, View view, int position) {
        Intent intent = new Intent(this, MusicPlayActivity.class);
        List<MusicInfo> Arr = songAdapter.t();
        String[] songIds = new String[Arr.size()];

        for (int i = 0; i < Arr.size(); i++) {
            songIds[i] = "" + Arr.get(i).getId();
        }

        MusicApplication.playList(MusicConverter.toSongs(Arr), position);

        ImageView imageView = view.findViewById(ViewIds.itemCover);

        try {
            Bundle bundle = d0.c_2.a(this,
                    imageView, getString(SecondaryResIds.transitionName)).b();
            startActivity(intent, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void showMusicMenu(MusicInfo selectedSong) {
        ThemeDialog fragment = new ThemeDialog();

        fragment.setTexts(selectedSong.getName(), selectedSong.getSinger(), selectedSong.getImageArtUri());
        fragment.setPlayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayListDetailActivity.this, MusicPlayActivity.class);
                MusicApplication.playList(MusicConverter.toSongs(songAdapter.t()), selectedPosition);
                try {
                    Bundle bundle = d0.c_2.a(PlayListDetailActivity.this, selectedView,
                            PlayListDetailActivity.this.getString(SecondaryResIds.transitionName)).b();
                    startActivity(intent, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        fragment.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ta.d_2 playItem = new ta.d_2();
                playItem.s(currentMusic.getId() + AppConfig.buildTimestampedId());
                String musicUri = currentMusic.getUri();
                if (TextUtils.isEmpty(musicUri)){
                    musicUri = currentMusic.getPath();
                }
                playItem.u(musicUri);
                playItem.t(currentMusic.getName());
                playItem.n(currentMusic.getSinger());
                playItem.r(currentMusic.getImageArtUri());
                playItem.p(currentMusic.getDuration());
                Map<String, String> extView = new HashMap<>();
                extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + currentMusic.getLove());
                playItem.v(extView);

                ob.e_2.u();
                int pos = ob.e_2.x().y() + 1;
                ob.e_2.u();
                if(pos == ob.e_2.x().x().size()) {
                    ob.e_2.u();
                    ob.e_2.x().q(playItem);
                } else {
                    ob.e_2.u();
                    ob.e_2.x().z(pos, playItem);
                }
                showToast(getString(SecondaryResIds.addedToQueue));
            }
        });
        fragment.setEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ta.d_2 playItem = new ta.d_2();
                playItem.s(currentMusic.getId() + AppConfig.buildTimestampedId());
                String musicUri = currentMusic.getUri();
                if (TextUtils.isEmpty(musicUri)){
                    musicUri = currentMusic.getPath();
                }
                playItem.u(musicUri);
                playItem.t(currentMusic.getName());
                playItem.n(currentMusic.getSinger());
                playItem.r(currentMusic.getImageArtUri());
                playItem.p(currentMusic.getDuration());
                Map<String, String> extView = new HashMap<>();
                extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + currentMusic.getLove());
                playItem.v(extView);

                ob.e_2.u();
                ob.e_2.x().q(playItem);
                showToast(getString(SecondaryResIds.addedToQueue));
            }
        });
        fragment.setCopyListener(this::showSongInfo);
        fragment.setShareListener(this::onDeleteClick);
        int playlistId = getIntent().getIntExtra(EXTRA_SOURCE_ID, -1000);
        if (playlistId == -3) {
            fragment.setRemoveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    musicPlayViewModel.updatePlayPosition("" + selectedSong.getId(), 0);
                    loadSongsFromIntent();
                }
            });
        } else if(playlistId == -1 || playlistId == -2 || playlistId == -4) {
            // no extra action for these lists
        } else {
            fragment.setFavoriteListener(view -> removeFromPlaylist(selectedSong, view));
        }
        fragment.show(q0(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showSongInfo(View view) {
        ReverbPrefs.setEnabled(false);
        SongInfoFragment detailsFragment = new SongInfoFragment(currentMusic);
        detailsFragment.show(q0(), SongInfoFragment.class.getName());
    }

    public final void removeFromPlaylist(MusicInfo song, View view) {
        int songId = song.getId();
        int sourceId = getIntent().getIntExtra(EXTRA_SOURCE_ID, -1000);
        songViewModel.moveSong(songId, sourceId);
        loadSongsFromIntent();
    }

    private void onDeleteClick(View unused) {
        showDeleteConfirm();
    }

    public final void showDeleteConfirm() {
        int songId = currentMusic.getId();
        String artist = currentMusic.getSinger();
        String album = currentMusic.getAlbum();
        String dataPath = currentMusic.getPath();
        String songTitle = currentMusic.getName();
        String contentUri = currentMusic.getUri();
        MessageDialog deleteDialog = new MessageDialog(songTitle);
        deleteDialog.setConfirmListener(() -> deleteSongFile(songId, artist, album, dataPath, contentUri, deleteDialog));

        deleteDialog.show(q0(), MessageDialog.class.getName());
    }

    public final void deleteSongFile(int songId, String artist, String album, String dataPath, String contentUri, MessageDialog confirmationDialog) {
        if (Build.VERSION.SDK_INT < 29) {
            songViewModel.deleteSongFile(songId, artist, album, dataPath, contentUri);
        } else {
            try {
                File victim = new File(dataPath);
                ContentResolver resolver = MusicApplication.getInstance().getContentResolver();

                Uri itemUri = Uri.parse(contentUri);
                resolver.delete(itemUri, null, null);

                songViewModel.scanSongFile(songId, artist, album, dataPath);
            } catch (RecoverableSecurityException exception) {
                SecurityExceptionLogger.logException(exception);

                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Ask the user for permission to delete; the result arrives in onActivityResult
                        RemoteAction action = RecoverableActionHelper
                                .getUserAction(exception);
                        IntentSender chanceToDelete = action.getActionIntent()
                                .getIntentSender();

                        startIntentSenderForResult(chanceToDelete, deleteRequestCode,
                                null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
        loadSongsFromIntent();
        confirmationDialog.dismiss();
    }

    private void loadSongsFromIntent() {
        Intent intent = getIntent();
        String sourceType = intent.getStringExtra(EXTRA_SOURCE_TYPE);
        if (sourceType.equals(SOURCE_BY_ID)) {
            int sourceId = intent.getIntExtra(EXTRA_SOURCE_ID, -1000);
            viewModel.loadSpecialPlaylist(sourceId);
        }
        if (sourceType.equals(SOURCE_BY_KEY)) {
            String sourceName = intent.getStringExtra(EXTRA_SOURCE_NAME);
            viewModel.loadSongsForKey(sourceName);
        }
        if (sourceType.equals(SOURCE_BY_POSITION)) {
            int sourceId = intent.getIntExtra(EXTRA_SOURCE_ID, -1000);
            viewModel.loadSongsForId(sourceId);
        }
    }

    @m5.b_2(tags = {@m5.c_2("fresh_change_music_info")})
    public void freshChangeMusicInfoRxBus(String dataPath) {
        loadSongsFromIntent();
    }

    @m5.b_2(tags = {@m5.c_2("freshMusicAlbumImage")})
    public void freshMusicImageRxBus(String dataPath) {
        String[] value = dataPath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String musicDataPath = value[0];
        String albumPath = value[1];
        songAdapter.updateAlbumImage(musicDataPath, albumPath);
    }

    private void openSearch(View unused) {
        Intent startingIntent = new Intent(this, SearchActivity.class);
        startActivity(startingIntent);
    }

    public final void setSubtitleText(String text) {
        binding.durationText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == deleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (currentMusic != null) {
                    int songId = currentMusic.getId();
                    String artist = "" + currentMusic.getSinger();
                    String album = "" + currentMusic.getAlbum();
                    String dataPath = "" + currentMusic.getPath();
                    Uri itemUri = Uri.parse(currentMusic.getUri());
                    ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
                    resolver.delete(itemUri, null, null);

                    songViewModel.scanSongFile(songId, artist, album, dataPath);
                    currentMusic = null;
                    loadSongsFromIntent();
                }
            } else {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.musicItemView.f();
        disposables.d();
    }

}
