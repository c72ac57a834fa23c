/*
 * Shows the songs of one folder or one singer, chosen by intent extras, with a cover image, a song
 * count and a list that fills in one row at a time. On startup and on RxBus refresh events,
 * refreshData asks the view model to load by type, and the observed list is replayed into the
 * adapter with a 40 ms gap between rows. Tapping a row hands the whole list to the app's player
 * and opens the play screen. A row's more button records the song, position and cover view, which
 * the menu actions then read: play, queue insertion, playlist, info and delete. On Android Q and
 * later, a delete may need the user's consent, and onActivityResult finishes that deletion.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.media.RingtoneManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.SimpleTarget;
import io.reactivex.ObservableEmitter;

import app.adapter.MusicListAdapter;
import app.config.AppConfig;
import app.databinding.BaseMusicPlayListBinding;
import app.dialog.AvatarPickDialog;
import app.dialog.MessageDialog;
import app.dialog.PlayListDialog;
import app.dialog.SongInfoFragment;
import app.dialog.ThemeDialog;
import app.folder.RecoverableActionHelper;
import app.folder.SecurityExceptionLogger;
import app.media.AppLauncher;
import app.media.ImageLoader;
import app.media.MediaConstants;
import app.media.MusicConverter;
import app.media.RingtoneSetter;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;

import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ModelDetailListViewModel;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.search.activity.SearchActivity;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.app.ActivityOptionsCompat;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.RxBus;

public class ModelDetailListActivity extends BaseThemeActivity<BaseMusicPlayListBinding, ModelDetailListViewModel>
    implements OnItemChildClickListener, OnItemClickListener
{
    public static final String EXTRA_MODEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MODEL_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_FOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final  String TYPE_SINGER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_IMAGE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MODEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_ALBUM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built by hand here rather than by the base class, and given this activity as context before
     * any delete or scan call uses it.
     */
    public SongViewModel songViewModel;
    public  MusicListAdapter adapter;
    /**
     * Stays -1 when the intent carries no model id; onCoverPicked stores the cover under this
     * value as a string.
     */
    public   int modelId = -1;
    /**
     * Set only by onItemChildClick and read later by every menu action, the ringtone handler and
     * the delete-consent result, so those all act on the last row whose more button was tapped.
     */
    public MusicInfo selectedMusic;
    /**
     * Index into the adapter data for the selected row, passed to the player as the start
     * position; -1 until a row is chosen.
     */
    public int selectedPosition = -1;
    public View selectedView; // Chỉ dùng cho transition
    /**
     * Holds the subscription that feeds rows into the adapter, so a new list or onDestroy can
     * cancel one still emitting.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Passed to startIntentSenderForResult when a Q+ delete needs consent, and matched in
     * onActivityResult to finish that delete.
     */
    public int intentSenderRequestCode = 57;
    @Override
    public void initView(Bundle savedInstanceState, View contentView)
    {
        contentView.findViewById(ViewIds.avatarButton).setOnClickListener(this::onViewClick);
        contentView.findViewById(ViewIds.playAllButton).setOnClickListener(this::onViewClick);

        songViewModel = new SongViewModel();
        songViewModel.setContext(this);
        Intent intent = getIntent();
        String modelName = intent.getStringExtra(EXTRA_MODEL_NAME);
        String imagePath =  intent.getStringExtra(EXTRA_IMAGE_PATH);
        modelId =  intent.getIntExtra(EXTRA_MODEL_ID, -1);

        // A path containing the decoded marker is loaded directly; anything else first tries the
        // media store's album art for the album id.
        if(!TextUtils.isEmpty(imagePath) && imagePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            ImageLoader.loadImage(binding.coverImage, imagePath);
        }else {
            String albumId = intent.getStringExtra(EXTRA_ALBUM_ID);
            try {
                if(!TextUtils.isEmpty(albumId)){
                    // A non-numeric album id throws here and is caught below, which leaves the
                    // cover unset instead of falling back to the image path.
                    long albumIdReal = Long.parseLong(albumId);
                    Uri artUri = ContentUris.withAppendedId(MediaConstants.baseUri, albumIdReal);
                    Glide.with(binding.coverImage)
                            .load(artUri)
                            .into(new SimpleTarget(){
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // If the album art can't be loaded, the cover falls back to
                                    // the image path from the intent.
                                    ImageLoader.loadImage(binding.coverImage, imagePath);
                                }

                                @Override
                                public void onResourceReady(Object resource, Transition transition) {
                                    setCoverDrawable((Drawable) resource, transition);
                                }

                                public void setCoverDrawable(Drawable coverDrawable, Transition transition) {
                                    binding.coverImage.setImageDrawable(coverDrawable);
                                }
                            });
                }else {
                    ImageLoader.loadImage(binding.coverImage, imagePath);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.topBar.setLayoutVisibility(View.GONE);
        binding.topBar.setRightAddVisibility(View.GONE);
        binding.topBar.setTitle(modelName);

        adapter = new MusicListAdapter();
        binding.musicList.setLayoutManager(new LinearLayoutManager(this));
        binding.musicList.setItemAnimator(new SlideInLeftAnimator());
        binding.musicList.setAdapter(adapter);
        // Each list the view model publishes resets the header and restarts the staggered fill of
        // the adapter.
        viewModel.modelList.observe(this, models -> updateListHeader((List<MusicInfo>) models));

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Runs after the observer and listeners are attached, so the first loaded list is shown
        // and its rows respond to taps.
        refreshData();

        binding.topBar.setRightAddImageListener(this::openSearch);
        binding.topBar.setOnRightIconClickListener(ModelDetailListActivity::onNoOpClick);
        binding.topBar.setOnLeftClickListener(this::onBackClick);

        // When the UI language matches the decoded code, a different back icon is used.
        final String language = getResources().getConfiguration().locale.getLanguage();
        boolean useAlternateBackIcon = TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useAlternateBackIcon)
        {
            binding.topBar.getIvLeft().setImageResource(ConstIds.alternateBackIcon);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the more button reacts; other child views of the row are ignored.
        if (view.getId() == ViewIds.itemMore) {
            selectedMusic = (MusicInfo) adapter.getItem(position);
            selectedPosition = position;
            // Keeps the row's cover view so the menu's play action can animate it as the shared
            // element.
            selectedView = adapter.getViewByPosition(position, ViewIds.itemCover);
            showMoreMenu(selectedMusic);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseInfo item = (MusicInfo) adapter.getItem(position);
        // Rows flagged as ads carry a referrer and open a web URL or an app package instead of
        // playing.
        if (!item.isADInfo()) {
            // Chuyển đến MusicPlayActivity nếu không phải quảng cáo
            Intent intent = new Intent(this, MusicPlayActivity.class);
            // The whole adapter list becomes the play queue, starting at the tapped position,
            // before the play screen opens.
            MusicApplication.playList(MusicConverter.toSongs(adapter.getData()), position);
            ImageView sharedView = view.findViewById(ViewIds.itemCover);
            // If the shared-element transition can't be built, the error is printed and the play
            // screen is not started.
            try {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        sharedView,
                        getString(SecondaryResIds.transitionName)
                );
                startActivity(intent, options.toBundle());
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }else {
            BaseReferrer referrer = item.referrerItem;
            if(null != referrer)
            {
                if(!TextUtils.isEmpty(referrer.webappurl))
                {
                    AppLauncher.openUrl(this, referrer.webappurl);
                }else {
                    // With no web URL, the referrer's package is opened instead.
                    AppLauncher.openPackage(this, referrer.getPkg(true));
                }

            }
        }
    }


    /**
     * The six dialog callbacks are bound in this order to play, play next, add to queue, add to
     * playlist, song info and delete; the slot each uses is fixed here.
     */
    public final void showMoreMenu(MusicInfo musicInfo) {
        final ThemeDialog dialog = new ThemeDialog();
        dialog.setTexts(musicInfo.getName(), musicInfo.getSinger(), musicInfo.getImageArtUri());
        dialog.setPlayListener(this::onPlayClick);
        dialog.setDeleteListener(this::onAddToNextClick);
        dialog.setEditListener(this::onAddToPlayQueueClick);
        dialog.setReportListener(this::onAddToPlaylistClick);
        dialog.setCopyListener(this::onSongInfoClick);
        dialog.setShareListener(this::onDeleteClick);
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public final void onPlayClick(View view)
    {
       playMusicWithTransition();
    }

    public final void onAddToNextClick(View view)
    {
        addToNextQueue();
    }

    public final void onAddToPlayQueueClick(View view)
    {
        addToPlayQueue();
    }

    public final void onAddToPlaylistClick(View view)
    {
        showAddToPlaylistDialog();
    }

    public final void onSongInfoClick(View view)
    {
        showMusicInfoDialog();
    }

    public final void onDeleteClick(View view)
    {
        showDeleteDialog();
    }

    /**
     * Like a row tap, but it uses the position and cover view saved when the menu opened.
     */
    public final void playMusicWithTransition() {
        Intent intent = new Intent(this, MusicPlayActivity.class);
        MusicApplication.playList(MusicConverter.toSongs(adapter.getData()), selectedPosition);
        try {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    selectedView,  // Đảm bảo đây là view của ảnh bìa bài hát
                    getString(SecondaryResIds.transitionName)
            );
            startActivity(intent, options.toBundle());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a player item from the selected song and appends it to the end of the current queue.
     */
    public final void addToPlayQueue()
    {
        media.PlayItem song = new media.PlayItem();
        // The song id is combined with AppConfig.buildTimestampedId() so that adding the same song
        // again gives the queue a separate entry.
        song.setId(selectedMusic.getId() + AppConfig.buildTimestampedId());
        String uri = selectedMusic.getUri();
        // Songs without a content URI are played from their file path.
        if(TextUtils.isEmpty(uri))
        {
            uri = selectedMusic.getPath();
        }
        song.setUrl(uri);
        song.setTitle(selectedMusic.getName());
        song.setArtist(selectedMusic.getSinger());
        song.setCover(selectedMusic.getImageArtUri());
        song.setDuration(selectedMusic.getDuration());
        Map<String, String> params = new HashMap<>();
        // Stores the song's love value as a string in the item's extras under a decoded key.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ""+selectedMusic.getLove());
        song.setExtras(params);

        player.PlayerManager.init();
        player.PlayerManager.getPlayer().addItem(song);
        showToast(getString(SecondaryResIds.addedToQueue));
    }


    /**
     * Builds the same player item as addToPlayQueue but places it right after the current track.
     */
    public final void addToNextQueue() {

        media.PlayItem song = new media.PlayItem();
        String uri = selectedMusic.getUri();
        song.setId(selectedMusic.getId() + AppConfig.buildTimestampedId());
        if(TextUtils.isEmpty(uri))
        {
            uri = selectedMusic.getPath();
        }
        song.setUrl(uri);
        song.setTitle(selectedMusic.getName());
        song.setArtist(selectedMusic.getSinger());
        song.setCover(selectedMusic.getImageArtUri());
        song.setDuration(selectedMusic.getDuration());
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ""+selectedMusic.getLove());
        song.setExtras(params);

        player.PlayerManager.init();
        int nextIndex = player.PlayerManager.getPlayer().getCurrentIndex() + 1;

        player.PlayerManager.init();
        // If the current track is last, the new item is appended; otherwise it is inserted. For
        // example, with the current index at 2, a 3-item queue gets it appended at index 3, while
        // a 5-item queue gets it inserted at index 3 ahead of the old items 3 and 4.
        if (nextIndex == player.PlayerManager.getPlayer().getPlayList().size()) {
            player.PlayerManager.init();
            player.PlayerManager.getPlayer().addItem(song);
        } else {
            player.PlayerManager.init();
            player.PlayerManager.getPlayer().insertItem(nextIndex , song);
        }
        showToast(getString(SecondaryResIds.addedToQueue));
    }


    public void showMusicInfoDialog() {
        ReverbPrefs.setTipShown(false);
        SongInfoFragment dialog = new SongInfoFragment(selectedMusic);
        dialog.show(getSupportFragmentManager(), SongInfoFragment.class.getName());
    }


    public void showDeleteDialog() {
        // The song's fields are copied into finals before the dialog opens, so confirming deletes
        // that song even if another row is selected meanwhile.
        final int deletingSongId = selectedMusic.getId();
        final String deletingSongSinger = selectedMusic.getSinger();
        final String deletingSongAlbum = selectedMusic.getAlbum();
        final String deletingSongPath = selectedMusic.getPath();
        final String deletingSongName = selectedMusic.getName();
        final String deletingSongUri = selectedMusic.getUri();

        MessageDialog dialog = new MessageDialog(deletingSongName);
        dialog.setConfirmListener(() -> deleteMusicFile(deletingSongId, deletingSongSinger, deletingSongAlbum, deletingSongPath, deletingSongUri, dialog));
        dialog.show(getSupportFragmentManager(), MessageDialog.class.getName());
    }

    @Override
    public ModelDetailListViewModel createViewModel() {
        return new ModelDetailListViewModel();
    }


    /**
     * When the app may not write system settings, it opens the decoded settings action for this
     * package with request code 914 and sets nothing yet; once allowed, it sets the selected file
     * as the phone ringtone.
     */
    public void onRingtoneClick(View view)
    {
        int id = view.getId();
        if(id == ViewIds.ringtoneButton)
        {
            if (!Settings.System.canWrite(this))
            {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 914);
            }
            else
            {
                MusicInfo song = selectedMusic;
                RingtoneSetter.setAsRingtone(this, RingtoneManager.TYPE_RINGTONE, song.getPath(), song.getName());
                player.PlayerManager.init();
                String currentId = player.PlayerManager.getPlayer().getCurrentId();
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                // One of two decoded analytics tags is logged, the second only when the player's
                // current item id contains the selected song's id.
                if (!TextUtils.isEmpty(currentId))
                {
                    if(currentId.contains(""+song.getId()))
                    {
                        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                AnalyticsLogger.logEvent(tag);
            }
        }
    }

    /**
     * Deletes a music file from the device.
     * Handles file deletion, media database updates, and special cases for Android Q+.
     */
    public final void deleteMusicFile(final int deletingSongId,
                                 final  String deletingSongSinger,
                                 final String deletingSongAlbum,
                                 final String deletingSongPath,
                                 final String  deletingSongUri,
                                 MessageDialog dlg) {
        // Below Android Q, the view model performs the whole delete; from Q on, this method
        // deletes and then asks the view model to rescan.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            songViewModel.deleteSongFile(
                    deletingSongId,
                    deletingSongSinger,
                    deletingSongAlbum,
                    deletingSongPath,
                    deletingSongUri
            );
        } else {
            try {
                File musicFile = new File(deletingSongPath);
                // A song with no content URI is deleted as a plain file; otherwise the delete goes
                // through the content resolver.
                if (TextUtils.isEmpty(deletingSongUri)) {
                    musicFile.delete();
                } else {
                    MusicApplication.getInstance().getContentResolver().delete(Uri.parse(deletingSongUri), null, null);
                }
                songViewModel.scanSongFile(deletingSongId, deletingSongSinger, deletingSongAlbum, deletingSongPath);
            } catch (RecoverableSecurityException e) {
                // Handle Android Q+ security when deleting media files
                SecurityExceptionLogger.logException(e);

                // Create an IntentSender to ask for user permission
                IntentSender intentSender = null;
                try {
                    // Always true at this point, since this branch only runs on Q or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intentSender = RecoverableActionHelper.getUserAction(e)
                                .getActionIntent()
                                .getIntentSender();
                        // Launch the intent to request permission
                        startIntentSenderForResult(intentSender, intentSenderRequestCode, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            }
        }
        // Refreshes and closes the dialog at once, even while a consent request is still pending;
        // the list refreshes again when the consent result arrives.
        refreshData();
        dlg.dismiss();
    }


    /**
     * Called on the main thread once for each song emitted by updateListHeader.
     */
    public final void updateMusicInfo(MusicInfo musicInfo){
        adapter.addData(musicInfo);
    }

    /**
     * Runs on an io thread and blocks 40 ms before each row, so 25 songs take about one second to
     * appear; the sleep throws InterruptedException if the subscription is disposed mid-list.
     */
    private static void emitMusicList(List<MusicInfo> list, ObservableEmitter emitter) throws InterruptedException {
        for (MusicInfo music : list) {
            Thread.sleep(40); // Tạo hiệu ứng xuất hiện từ từ
            emitter.onNext(music);
        }
        emitter.onComplete();
    }

    /**
     * Shows the song count, then adds the songs to the list one by one.
     */
    public final void updateListHeader(List<MusicInfo> updateList) {
        // The duration text is set to the song count wrapped in two decoded strings.
        binding.durationText.setText(StringDecoder.decode(new byte[]{}, new byte[]{})+updateList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int size = updateList.size();
        String unit = " " + getString(SecondaryResIds.songsUnit);
        // Zero and one both take the singular unit: 3 songs show "3 " plus the plural unit, while
        // 0 or 1 use the singular.
        if (size <= 1) {
            unit = " " + getString(SecondaryResIds.songUnit);
        }
        binding.songCountText.setText("" + size + unit);
        // The adapter is emptied first and any earlier emission is cancelled, so two loads never
        // put their rows into the list together.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        disposables.clear();
        disposables.add(
                Observable.create(emitter -> emitMusicList(updateList, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(musicInfo -> updateMusicInfo((MusicInfo) musicInfo))
        );
    }

    /**
     * Reloads from the intent every time; the model type picks folder or singer loading, and any
     * other type loads nothing.
     */
    public final void refreshData()
    {
        Intent intent = getIntent();
        String modelName = intent.getStringExtra(EXTRA_MODEL_NAME);
        String type = intent.getStringExtra(EXTRA_MODEL_TYPE);
        if(type.equals(TYPE_FOLDER))
        {
            viewModel.loadFolder(modelName);
        }else  if(type.equals(TYPE_SINGER))
        {
            viewModel.loadSinger(modelName);
        }
    }

    public final void openSearch(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.activityModelDetailList;
    }




    /**
     * Any post on this tag reloads the list; the message content is ignored.
     */
    @Subscribe(tags = @Tag("fresh_change_music_info"))
    public void freshChangeMusicInfoRxBus(String message) {
        refreshData();
    }


    @Subscribe(tags = @Tag("freshMusicAlbumImage"))
    public void freshMusicImageRxBus(String message) {
        // The message must split into at least two parts: a song path, then its new album art,
        // which the adapter applies to the matching row.
        String[] split = message.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String path = split[0];
        String albumArt = split[1];
        adapter.updateAlbumArt(path, albumArt);
    }

    public void showAddToPlaylistDialog()
    {
        // Without a selected song, a toast is shown instead of the playlist dialog.
        if (selectedMusic != null) {
            int songId = selectedMusic.getId(); // Lấy ID bài hát
            PlayListDialog dialog = new PlayListDialog(songId); // Truyền ID vào dialog
            dialog.show(getSupportFragmentManager(), PlayListDialog.class.getName());
        } else {
            showToast(getString(SecondaryResIds.songNotSelected));
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code marks the return from the Q+ delete-consent prompt started in
        // deleteMusicFile.
        if (requestCode == intentSenderRequestCode) {
            if (resultCode == RESULT_OK) {
                if (selectedMusic != null) {
                    int deletingSongId = selectedMusic.getId();
                    String deletingSongSinger = "" + selectedMusic.getSinger();
                    String deletingSongAlbum = "" + selectedMusic.getAlbum();
                    String deletingSongPath = "" + selectedMusic.getPath();
                    Uri uri = Uri.parse(selectedMusic.getUri());
                    // With consent granted, the selected song's URI is deleted and rescanned; the
                    // song is read from selectedMusic, so it must still be the row whose delete
                    // was confirmed.
                    MusicApplication.getInstance().getContentResolver().delete(uri, null, null);
                    songViewModel.scanSongFile(deletingSongId, deletingSongSinger, deletingSongAlbum, deletingSongPath);
                    refreshData();
                }
            } else {
                // If the user declines, only a decoded message is shown and the file remains.
                Toast.makeText(ModelDetailListActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other results are forwarded to an open avatar picker, found by its class-name tag,
            // so the image it asked for reaches it.
            Fragment avatarPickDialog = getSupportFragmentManager().findFragmentByTag(AvatarPickDialog.class.getName());
            if (avatarPickDialog != null) {
                avatarPickDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the player view and cancels any row emission so that no callbacks reach views
        // that are being destroyed.
        binding.musicPlayItemView.unbindPlayer();
        disposables.clear();
    }

    public static void onNoOpClick(View view) {
        // Không làm gì cả
    }
    public final void onBackClick(View view)
    {
        onBackPressed();
    }

    /**
     * @desc avatar pick listener
     */
    public final void onCoverPicked(AvatarPickDialog dialog, String path)
    {
        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_MODEL_TYPE);
        if(type.equals(TYPE_FOLDER))
        {
            viewModel.setAlbumCover(modelId+"",  path);
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }else if(type.equals(TYPE_SINGER))
        {
            viewModel.setSingerCover(modelId+"",  path);
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        ImageLoader.loadImage(binding.coverImage, path);
        dialog.dismiss();
    }

    public void onViewClick(View view)
    {
        int id = view.getId();
        if (id == ViewIds.avatarButton)
        {
            final AvatarPickDialog dialog = new AvatarPickDialog();
            // The dialog is captured so the pick callback can close it once the cover is set.
            dialog.setImagePickListener(s -> onCoverPicked(dialog, s));
            dialog.show(getSupportFragmentManager(), AvatarPickDialog.class.getName());
        }
        if (id == ViewIds.playAllButton)
        {
            Intent intent = new Intent(this, MusicPlayActivity.class);
            List<MusicInfo> musicInfos = adapter.getData();
            // An empty list starts nothing; otherwise the whole list plays from its first song,
            // without a shared-element transition.
            if(musicInfos.isEmpty())return;
            MusicApplication.playList( MusicConverter.toSongs(musicInfos), 0);
            startActivity(intent);
        }
    }
}
