/*
 * Shows the songs of one list chosen by the launching Intent and offers actions for each song.
 * loadSongsFromIntent reads the source-type extra and asks PlayListDetailViewModel to load by id,
 * key or position. The songList LiveData then feeds showSongList, which empties the adapter and
 * adds the songs back one by one from a background stream. Tapping a row hands the adapter's list
 * to MusicApplication.playList and opens MusicPlayActivity. The more button opens a ThemeDialog
 * whose handlers queue the song, show its info, delete it or remove it; removal and deletion
 * reload the list, as do two RxBus events and the delete-permission result.
 */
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
import app.res.StringDecoder;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.ObservableEmitter;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.app.ActivityOptionsCompat;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class PlayListDetailActivity extends BaseThemeActivity<BaseMusicItemBinding, PlayListDetailViewModel> implements
        OnItemChildClickListener, OnItemClickListener {

    /**
     * The three SOURCE_BY values are compared with the EXTRA_SOURCE_TYPE extra in
     * loadSongsFromIntent to choose how the list is loaded. The EXTRA values name the Intent
     * extras this activity reads.
     */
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
    /**
     * Position of the row whose more button was last tapped, used by the dialog's play action; it
     * stays -1 until a row is chosen.
     */
    public int selectedPosition = -1;
    /**
     * Holds the current song-emitting subscription so that a new list or onDestroy can dispose of
     * it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The song the dialog acts on. It is set on each more-button tap and cleared after an approved
     * delete finishes in onActivityResult.
     */
    public MusicInfo currentMusic;
    /**
     * Cover view of that row, used as the shared element for the transition to the player.
     */
    public View selectedView = null;
    /**
     * Request code matched in onActivityResult to recognise the answer to the delete-permission
     * prompt.
     */
    public int deleteRequestCode = 57;

    // Emits the songs one at a time with a short pause, then completes
    private static void emitSongs(List<MusicInfo> songList, ObservableEmitter emitter) throws InterruptedException {
        for (MusicInfo song : songList) {
            // Runs on an io thread, so the sleep does not block the UI. It spaces adapter
            // insertions 40 ms apart, so 25 songs take about one second in all.
            Thread.sleep(40);
            emitter.onNext(song);
        }
        emitter.onComplete();
    }

    @Override
    public PlayListDetailViewModel createViewModel() {
        return new PlayListDetailViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {

        songViewModel = new SongViewModel();
        // These two view models are separate from the one returned by createViewModel, and each
        // gets this activity as its context.
        musicPlayViewModel = new MusicPlayViewModel();
        musicPlayViewModel.setContext(this);
        songViewModel.setContext(this);

        resources = getResources();
        Intent intent = getIntent();
        String headerTitle = intent.getStringExtra(EXTRA_TITLE);
        binding.topBar.setCenterText(headerTitle);

        songAdapter = new MusicListAdapter();
        songAdapter.setOnItemChildClickListener(this);
        songAdapter.setOnItemClickListener(this);
        binding.musicList.setLayoutManager(new LinearLayoutManager(this));
        binding.musicList.setItemAnimator(new SlideInLeftAnimator());
        binding.musicList.setAdapter(songAdapter);

        // The loads started below publish into these LiveData values, which forward them to
        // showSongList and setSubtitleText.
        viewModel.songList.observe(this, this::showSongList);
        viewModel.durationText.observe(this, this::setSubtitleText);
        loadSongsFromIntent();
        binding.topBar.setRightAddImageListener(this::openSearch);

        // The left icon is swapped when the device locale's language equals a decoded code.
        boolean useAlternateIcon = TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useAlternateIcon) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.leftIconAlt);
        }
    }

    private void onSongUpdated(MusicInfo song) {
        songAdapter.addData(song);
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

        // A count of 0 or 1 takes the singular suffix, so 1 gets the singular text and 3 the
        // plural.
        if (itemCount <= 1) {
            countText = " "+resources.getString(SecondaryResIds.songSuffix);
        }

        binding.songCountText.setText(songList.size() + countText);
        // The adapter is emptied and any earlier stream disposed before the new one starts.
        // Without this, songs of an older load could still be appended after a reload.
        songAdapter.getData().clear();
        songAdapter.notifyDataSetChanged();
        disposables.clear();

        // Songs arrive on the main thread through onSongUpdated. The Observable is raw, so each
        // item must be cast back to MusicInfo.
        disposables.add(Observable.create(emitter -> emitSongs(songList, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(song -> onSongUpdated((MusicInfo) song)));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the more button is handled. The row's cover view is kept for the later transition.
        if (view.getId() == ViewIds.itemMore) {
            MusicInfo musicInfo = (MusicInfo) adapter.getItem(position);
            currentMusic = musicInfo;
            selectedPosition = position;
            selectedView = adapter.getViewByPosition(position, ViewIds.itemCover);
            showMusicMenu(musicInfo);
        }
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MusicPlayActivity.class);
        List<MusicInfo> songs = songAdapter.getData();
        String[] songIds = new String[songs.size()];

        for (int i = 0; i < songs.size(); i++) {
            songIds[i] = "" + songs.get(i).getId();
        }

        // The player receives the adapter's list as it is now, which may still be partial while
        // songs are streaming in.
        MusicApplication.playList(MusicConverter.toSongs(songs), position);

        ImageView imageView = view.findViewById(ViewIds.itemCover);

        // A failure to build the transition or to start the activity is only printed.
        try {
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    imageView, getString(SecondaryResIds.transitionName)).toBundle();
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
                // The index comes from the last more-button tap, so it refers to that row of the
                // adapter's current data.
                MusicApplication.playList(MusicConverter.toSongs(songAdapter.getData()), selectedPosition);
                try {
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(PlayListDetailActivity.this, selectedView,
                            PlayListDetailActivity.this.getString(SecondaryResIds.transitionName)).toBundle();
                    startActivity(intent, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Builds a PlayItem from currentMusic and places it right after the player's current
        // index.
        fragment.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                media.PlayItem playItem = new media.PlayItem();
                // The id gets a suffix from AppConfig.buildTimestampedId, which MusicPlayViewModel
                // cuts off before comparing ids. The uri is used, or the file path when the uri is
                // empty.
                playItem.setId(currentMusic.getId() + AppConfig.buildTimestampedId());
                String musicUri = currentMusic.getUri();
                if (TextUtils.isEmpty(musicUri)){
                    musicUri = currentMusic.getPath();
                }
                playItem.setUrl(musicUri);
                playItem.setTitle(currentMusic.getName());
                playItem.setArtist(currentMusic.getSinger());
                playItem.setCover(currentMusic.getImageArtUri());
                playItem.setDuration(currentMusic.getDuration());
                Map<String, String> extView = new HashMap<>();
                extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + currentMusic.getLove());
                playItem.setExtras(extView);

                player.PlayerManager.init();
                int pos = player.PlayerManager.getPlayer().getCurrentIndex() + 1;
                player.PlayerManager.init();
                // When the current track is last, pos equals the list size, so the item is
                // appended instead of inserted. For example, index 4 of 5 items gives pos 5 and
                // takes the addItem branch.
                if(pos == player.PlayerManager.getPlayer().getPlayList().size()) {
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().addItem(playItem);
                } else {
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().insertItem(pos, playItem);
                }
                showToast(getString(SecondaryResIds.addedToQueue));
            }
        });
        // Builds the same PlayItem as the handler above, but always appends it to the end of the
        // queue.
        fragment.setEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                media.PlayItem playItem = new media.PlayItem();
                playItem.setId(currentMusic.getId() + AppConfig.buildTimestampedId());
                String musicUri = currentMusic.getUri();
                if (TextUtils.isEmpty(musicUri)){
                    musicUri = currentMusic.getPath();
                }
                playItem.setUrl(musicUri);
                playItem.setTitle(currentMusic.getName());
                playItem.setArtist(currentMusic.getSinger());
                playItem.setCover(currentMusic.getImageArtUri());
                playItem.setDuration(currentMusic.getDuration());
                Map<String, String> extView = new HashMap<>();
                extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + currentMusic.getLove());
                playItem.setExtras(extView);

                player.PlayerManager.init();
                player.PlayerManager.getPlayer().addItem(playItem);
                showToast(getString(SecondaryResIds.addedToQueue));
            }
        });
        // The copy slot opens the song info, and the share slot opens the delete confirmation.
        fragment.setCopyListener(this::showSongInfo);
        fragment.setShareListener(this::onDeleteClick);
        // -1000 is the fallback when the extra is missing. Id -3 gets a remove action that sets
        // the favorite value to 0, and -1, -2 and -4 get no extra action. Any other id gets a
        // favorite slot that removes the song from that playlist.
        int playlistId = getIntent().getIntExtra(EXTRA_SOURCE_ID, -1000);
        if (playlistId == -3) {
            fragment.setRemoveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plain song id is passed, with no timestamp suffix, and the list is then
                    // reloaded.
                    musicPlayViewModel.updateFavoriteById("" + selectedSong.getId(), 0);
                    loadSongsFromIntent();
                }
            });
        } else if(playlistId == -1 || playlistId == -2 || playlistId == -4) {
            // no extra action for these lists
        } else {
            fragment.setFavoriteListener(view -> removeFromPlaylist(selectedSong, view));
        }
        fragment.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showSongInfo(View view) {
        ReverbPrefs.setTipShown(false);
        SongInfoFragment detailsFragment = new SongInfoFragment(currentMusic);
        detailsFragment.show(getSupportFragmentManager(), SongInfoFragment.class.getName());
    }

    public final void removeFromPlaylist(MusicInfo song, View view) {
        int songId = song.getId();
        int sourceId = getIntent().getIntExtra(EXTRA_SOURCE_ID, -1000);
        // Uses the same EXTRA_SOURCE_ID that showMusicMenu read, then reloads the list.
        songViewModel.removeFromPlayList(songId, sourceId);
        loadSongsFromIntent();
    }

    private void onDeleteClick(View unused) {
        showDeleteConfirm();
    }

    public final void showDeleteConfirm() {
        // The values are copied out now, so the confirm lambda acts on this song even if
        // currentMusic changes before the user confirms.
        int songId = currentMusic.getId();
        String artist = currentMusic.getSinger();
        String album = currentMusic.getAlbum();
        String dataPath = currentMusic.getPath();
        String songTitle = currentMusic.getName();
        String contentUri = currentMusic.getUri();
        MessageDialog deleteDialog = new MessageDialog(songTitle);
        deleteDialog.setConfirmListener(() -> deleteSongFile(songId, artist, album, dataPath, contentUri, deleteDialog));

        deleteDialog.show(getSupportFragmentManager(), MessageDialog.class.getName());
    }

    public final void deleteSongFile(int songId, String artist, String album, String dataPath, String contentUri, MessageDialog confirmationDialog) {
        // Below API 29, deletion is left to SongViewModel. From 29 on, either the file or the
        // MediaStore row is deleted here.
        if (Build.VERSION.SDK_INT < 29) {
            songViewModel.deleteSongFile(songId, artist, album, dataPath, contentUri);
        } else {
            try {
                File victim = new File(dataPath);
                ContentResolver resolver = MusicApplication.getInstance().getContentResolver();

                Uri itemUri = Uri.parse(contentUri);
                // An empty contentUri means the file at dataPath is deleted; otherwise the
                // ContentResolver deletes the row at that uri.
                if (TextUtils.isEmpty(contentUri)) {
                    victim.delete();
                } else {
                    resolver.delete(itemUri, null, null);
                }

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
        // The reload and dismissal happen whether the delete succeeded or a permission prompt is
        // still pending.
        loadSongsFromIntent();
        confirmationDialog.dismiss();
    }

    private void loadSongsFromIntent() {
        Intent intent = getIntent();
        String sourceType = intent.getStringExtra(EXTRA_SOURCE_TYPE);
        // The source-type extra must be present, because equals is called on it. The three checks
        // are independent, and an unknown type loads nothing.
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

    /**
     * The path payload is ignored, and the whole list reloads.
     */
    @Subscribe(tags = {@Tag("fresh_change_music_info")})
    public void freshChangeMusicInfoRxBus(String dataPath) {
        loadSongsFromIntent();
    }

    @Subscribe(tags = {@Tag("freshMusicAlbumImage")})
    public void freshMusicImageRxBus(String dataPath) {
        // The payload holds the song's data path and its album image path, joined by a decoded
        // separator. It must contain that separator so that value[1] exists.
        String[] value = dataPath.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String musicDataPath = value[0];
        String albumPath = value[1];
        songAdapter.updateAlbumArt(musicDataPath, albumPath);
    }

    private void openSearch(View unused) {
        Intent startingIntent = new Intent(this, SearchActivity.class);
        startActivity(startingIntent);
    }

    public final void setSubtitleText(String text) {
        // A decoded prefix is placed before the text delivered by durationText.
        binding.durationText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the delete-permission request is handled. On approval the MediaStore row of
        // currentMusic is deleted and scanned; otherwise a decoded message is shown.
        if (requestCode == deleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (currentMusic != null) {
                    int songId = currentMusic.getId();
                    // Concatenating with "" turns null fields into the text "null" instead of
                    // passing null on.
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
        // Unbinds the player from musicItem and disposes of the stream, so no songs are added to
        // the adapter after the activity is destroyed.
        binding.musicItem.unbindPlayer();
        disposables.clear();
    }

}
