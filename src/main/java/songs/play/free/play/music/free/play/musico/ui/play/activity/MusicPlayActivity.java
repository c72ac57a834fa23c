/*
 * Player screen that mirrors the shared player's state. A repeating timer task runs
 * updateProgress, which refreshes the seek bar, time labels, title, cover, favorite icon and
 * download button, and detects song changes by comparing with currentSong. Button clicks go to
 * onViewClick, onRepeatMode and small handlers that call the player, the view model or dialogs.
 * Play-mode state lives in the static AppConfig.primaryIndex and secondaryIndex, which the mode
 * buttons change and ReverbPrefs saves. A song listener and a lifecycle-bound state observer
 * switch the play/pause icon and pause or restart the timer, and the listener is removed in
 * onDestroy.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;

import ui.base.BaseThemeActivity;

import com.bumptech.glide.Glide;

import app.config.AppConfig;

import app.databinding.BaseMusicPlayerBinding;

import app.dialog.AvatarPickDialog;
import app.dialog.PlayListDialog;
import app.dialog.RatingDialog;

import app.download.DownloadManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.media.ImageLoader;
import app.media.MediaConstants;

import player.PlayerManager;

import app.playback.PlaybackInfo;

import popup.SleepTimerDialog;

import res.AnimRes;
import app.res.ColorRes;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import media.PlayItem;
import media.SongListener;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.ChangeMusicInfoBean;
import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;
import songs.play.free.play.music.free.play.musico.editor.RingEditorActivity;
import songs.play.free.play.music.free.play.musico.player.utils.TimerTaskManager;
import songs.play.free.play.music.free.play.musico.ui.play.viewmodel.MusicPlayViewModel;

import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.RxBus;

public class MusicPlayActivity extends BaseThemeActivity<BaseMusicPlayerBinding, MusicPlayViewModel> {
    /**
     * Drives updateProgress: started in initView, paused or restarted by the playback callbacks,
     * and stopped in onDestroy.
     */
    public TimerTaskManager timerTaskManager = new TimerTaskManager();
    /**
     * True while the user drags the seek bar, so updateProgress leaves the bar's progress alone
     * and does not fight the drag.
     */
    public boolean isSeeking = false;
    /**
     * Last item drawn; updateProgress redraws title, cover and icons only when the player's
     * current item stops being equal to this.
     */
    public PlayItem currentSong;
    /**
     * Current item's key with everything from the first AppConfig.idPrefix match removed. It is
     * used by the cover picker and the playlist dialog, and it stays empty until the first song is
     * drawn.
     */
    public String currentSongId = "";

    private void onSleepTimerClick(View view) {
        AnalyticsLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SleepTimerDialog(this).show();
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // updateProgress sets the seek bar max to the track duration, so the progress value is
            // a position in milliseconds and goes straight to seekTo.
            try {
                PlayerManager.init();
                PlayerManager.getPlayer().seekTo(binding.seekBar.getProgress());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if the seek failed, so timer updates resume.
            isSeeking = false;
        }

    };
    /**
     * A method reference lets the same Runnable run once directly and also be handed to the timer.
     */
    public Runnable progressRunnable = this::updateProgress;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onDownloadClick(View view) {
        PlayItem current = null;
        try {
            PlayerManager.init();
            current = PlayerManager.getPlayer().getCurrentItem();
        } catch (Exception ignored) {
        }
        // With no current item, or a player error, there is nothing to download.
        if (null == current) return;
        // Copies the current item's title, artist, image and URL into a download request for
        // DownloadManager.
        MusicDownBean downloadItem = new MusicDownBean();
        downloadItem.title = current.getTitle();
        downloadItem.artistName = current.getArtist();
        downloadItem.image = current.getImage();
        downloadItem.downloadUrl = current.getUrl();
        downloadMusic(downloadItem);
    }

    private void onEditRingClick(View view) {
        openRingEditor();
    }

    private void showInterstitialAd() {
        RatingDialog.canShow2(getSupportFragmentManager());
    }

    @Override
    public void initView(Bundle bundle, View rootView) {
        // The timer is bound to the lifecycle first. One immediate run then fills the views before
        // the first scheduled tick.
        timerTaskManager.bindLifecycle(getLifecycle());
        progressRunnable.run();
        timerTaskManager.schedule(progressRunnable);
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.closeAdButton.setOnClickListener(this::onCloseMrec);
        binding.repeatOneButton.setOnClickListener(this::onRepeatMode);
        binding.playModeButton.setOnClickListener(this::onRepeatMode);
        binding.playPauseButton.setOnClickListener(this::onViewClick);
        binding.favoriteButton.setOnClickListener(this::onViewClick);
        binding.prevButton.setOnClickListener(this::onViewClick);
        binding.nextButton.setOnClickListener(this::onViewClick);
        binding.playlistButton.setOnClickListener(this::onViewClick);
        binding.equalizerButton.setOnClickListener(this::onViewClick);
        binding.coverPickButton.setOnClickListener(this::onViewClick);
        String language = getResources().getConfiguration().locale.getLanguage();
        binding.sleepTimerButton.setOnClickListener(this::onSleepTimerClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        // A launch flagged by this extra hides the controls row and shows a progress bar, which
        // updateProgress hides once the player reports playing.
        boolean isAppNotification = this.getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (isAppNotification) {
            binding.controlsRow.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Registration failures are ignored. The state observer is tied to this activity's
        // lifecycle, while the song listener has to be removed by hand in onDestroy.
        try {
            PlayerManager.init();
            PlayerManager.getPlayer().addListener(songListener);
            PlayerManager.init();
            PlayerManager.getPlayer().getStateLiveData().observe(this, stateObserver);
        } catch (Exception ignored) {
        }
        timerTaskManager.start();

        // Restores the mode icons from the static state; an index outside 1 to 3 leaves the
        // layout's default icon.
        if (AppConfig.primaryIndex == 1) {
            binding.playModeButton.setImageResource(ConstIds.primaryModeOneIcon);
        } else if (AppConfig.primaryIndex == 2) {
            binding.playModeButton.setImageResource(ConstIds.primaryModeTwoIcon);
        } else if (AppConfig.primaryIndex == 3) {
            binding.playModeButton.setImageResource(ConstIds.primaryModeThreeIcon);
        }

        if (AppConfig.secondaryIndex == 1) {
            binding.repeatOneButton.setImageResource(ConstIds.secondaryModeOffIcon);
        } else if (AppConfig.secondaryIndex == 2 && AppConfig.primaryIndex != 3) {
            binding.repeatOneButton.setImageResource(ConstIds.secondaryModeOnIcon);
        }

        binding.downloadButton.setOnClickListener(this::onDownloadClick);
        updateDownloadButton();
        binding.ringtoneButton.setOnClickListener(this::onEditRingClick);
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.musicPlayLayout;
    }

    public SongListener songListener = new SongListener() {
        @Override
        public void onSongEvent(PlaybackInfo playbackInfo) {
            // Only one stage value is handled here: it shows the paused icon and pauses the timer,
            // so progress stops updating.
            if (TextUtils.equals(playbackInfo.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.playPauseButton.setImageResource(ConstIds.pausedIcon);
                timerTaskManager.pause();
            }
        }
    };
    public Observer<PlaybackInfo> stateObserver = new Observer<PlaybackInfo>() {

        @Override
        public void onChanged(PlaybackInfo playbackInfo) {
            handleState(playbackInfo);
        }

        // Each check runs without else. A stage equal to several constants goes through every
        // matching block and the last one sets the icon, and only the first block restarts the
        // timer.
        public void handleState(PlaybackInfo playbackInfo) {
            String state = playbackInfo.getStage();
            if (TextUtils.equals(state, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.playPauseButton.setImageResource(ConstIds.playingIcon);
                timerTaskManager.start();
            }
            if (TextUtils.equals(state, StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(state, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.playPauseButton.setImageResource(ConstIds.pausedIcon);
                timerTaskManager.pause();
            }
            if (TextUtils.equals(state, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.playPauseButton.setImageResource(ConstIds.playingIcon);
                timerTaskManager.pause();
            }
            if (TextUtils.equals(state, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.playPauseButton.setImageResource(ConstIds.pausedIcon);
                timerTaskManager.pause();
            }
        }
    };

    @Override
    public void setThemeName(String themeName) {
        if (!TextUtils.isEmpty(themeName) && !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), themeName)) {
            int primaryColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            int primaryColor = getResources().getColor(ColorRes.defaultThemeColor);
        }
    }

    @Override
    public MusicPlayViewModel createViewModel() {
        return new MusicPlayViewModel();
    }

    public void openRingEditor() {
        PlayItem currentItem = null;
        try {
            PlayerManager.init();
            currentItem = PlayerManager.getPlayer().getCurrentItem();
        } catch (Exception ignored) {
        }

        // With nothing playing, the editor is not opened.
        if (null == currentItem) return;
        // Playback is paused before the editor starts. A failed pause is ignored and the editor
        // still opens with the item's URL.
        try {
            PlayerManager.init();
            PlayerManager.getPlayer().pause();
        } catch (Exception ignored) {
        }

        RingEditorActivity.start(this, currentItem.getUrl());
    }

    public final void updateDownloadButton() {
        PlayItem currentItem = null;
        try {
            PlayerManager.init();
            currentItem = PlayerManager.getPlayer().getCurrentItem();
        } catch (Exception ignored) {
        }

        // With no current item the button keeps its previous visibility.
        if (null != currentItem) {
            String currentSongKey = currentItem.getKey();
            boolean isDownloaded = currentSongKey.contains(AppConfig.userAgent);
            // Shown only when all three hold: the key contains AppConfig.userAgent,
            // MusicApplication.config.openDownload is true and featureEnabled is false. Otherwise
            // it is hidden.
            if (isDownloaded && MusicApplication.config.openDownload && !MusicApplication.featureEnabled) {
                binding.downloadButton.setVisibility(View.VISIBLE);
            } else {
                binding.downloadButton.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(tags = @Tag(""))
    public void freshChangeMusicInfoRxBus(final ChangeMusicInfoBean changeMusicInfoBean) {
        try {
            // Unboxes the live-data value. A null value throws and is caught below, as is any
            // player error.
            if ((boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.init();
                List<PlayItem> playList = PlayerManager.getPlayer().getPlaylist();

                if (playList == null || playList.isEmpty()) return;
                if (null == changeMusicInfoBean) return;

                String musicPath = changeMusicInfoBean.getPath();
                String newTitle = changeMusicInfoBean.getFinalSongName();
                String newArtist = changeMusicInfoBean.getFinalArtist();

                PlayerManager.init();
                PlayItem currentSong = PlayerManager.getPlayer().getCurrentItem();
                // Labels change only if the renamed file is the one now playing, matched by
                // comparing its URL with the event's path.
                if (TextUtils.equals(currentSong.getUrl(), musicPath)) {
                    binding.titleText.setText(newTitle);
                    binding.artistText.setText(newArtist);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as minutes and seconds. 125000 gives minutes 2 and seconds
     * toSeconds(125000 - 120000) = 5; each is below 10, so each gets a decoded prefix, and the two
     * are joined by a decoded separator. Minutes are not wrapped into hours, so 3725000 gives 62
     * and 5. Zero or negative input returns a fixed decoded string.
     */
    public String formatTime(long timestamp) {
        if (timestamp <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timestamp);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timestamp - TimeUnit.MINUTES.toMillis(minutes));
        String secondsStr = "" + seconds;
        if (seconds < 10) {
            secondsStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsStr;
        }
        String minutesStr = "" + minutes;
        if (minutes < 10) {
            minutesStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + minutesStr;

        }
        return minutesStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsStr;
    }

    /**
     * Runs on every timer tick and once from initView. It does nothing until the app's
     * loadingState is true. Any exception ends the tick quietly, and the next tick tries again.
     */
    public final void updateProgress() {
        try {
            if ((boolean) MusicApplication.loadingState.getValue()) {
                // Stays 0 if reading the duration fails, so for that tick the bar max and the
                // duration label fall back to zero.
                long totalDuration = 0;
                try {
                    PlayerManager.init();
                    totalDuration = PlayerManager.getPlayer().getDuration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PlayerManager.init();
                long currentPosition = PlayerManager.getPlayer().getPosition();
                PlayerManager.init();
                long bufferedPosition = PlayerManager.getPlayer().getBufferedPosition();

                /**
                 * 如果歌曲时长等于seekbar得最大值，则不设置，防止重复执行
                 */
                if (binding.seekBar.getMax() != totalDuration) {
                    binding.seekBar.setMax((int) totalDuration);
                }

                // Skipped while dragging so the thumb stays under the finger. The secondary
                // progress shows the buffered position.
                if (!isSeeking) {
                    binding.seekBar.setProgress((int) currentPosition);
                    binding.seekBar.setSecondaryProgress((int) bufferedPosition);
                }

                // Comparing the formatted text avoids re-setting unchanged labels on every tick.
                if (!TextUtils.equals(binding.positionText.getText(), formatTime(currentPosition))) {
                    binding.positionText.setText(formatTime(currentPosition));
                }
                if (!TextUtils.equals(binding.durationText.getText(), formatTime(totalDuration))) {
                    binding.durationText.setText(formatTime(totalDuration));
                }
                PlayerManager.init();
                // Hides the loading indicator shown for flagged launches once playback is actually
                // running.
                if (PlayerManager.getPlayer().isPlaying() && binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                PlayerManager.init();
                PlayItem current = PlayerManager.getPlayer().getCurrentItem();
                // A null item keeps the old views. The per-song work below runs only when the item
                // changes.
                if (null != current && !current.equals(currentSong)) {
                    currentSong = current;
                    updateDownloadButton();
                    String title = current.getTitle();
                    binding.titleText.setText(title);
                    String artist = current.getArtist();
                    binding.artistText.setText(artist);
                    String coverPath = current.getImage();
                    // A path containing the decoded marker is loaded directly; any other path
                    // tries the media-store album art first.
                    if (!TextUtils.isEmpty(coverPath) && coverPath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ImageLoader.loadImage(binding.albumArt, coverPath);
                    } else {
                        Map<String, String> extras = (Map<String, String>) current.getExtras();
                        if(null!= extras){
                            // The album id from the item's extras is appended to
                            // MediaConstants.baseUri as a content URI; for example, id 7 gives
                            // baseUri/7. Glide loads it into CoverImageTarget, which falls back to
                            // coverPath on failure. A non-numeric id throws in parseLong, the
                            // error is printed and no cover is loaded.
                            String albumIdText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                if(!TextUtils.isEmpty(albumIdText)){
                                    long albumId = Long.parseLong(albumIdText);
                                    Uri albumArtUri = ContentUris.withAppendedId(MediaConstants.baseUri,albumId);
                                    Glide.with(binding.albumArt)
                                            .load(albumArtUri)
                                            .into(new CoverImageTarget(this, coverPath));
                                }else{
                                    ImageLoader.loadImage(binding.albumArt, coverPath);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            ImageLoader.loadImage(binding.albumArt, coverPath);
                        }
                    }

                    // String.split treats AppConfig.idPrefix as a regular expression. For a key
                    // made of 42, then the prefix, then abc, the part before the first match, 42,
                    // becomes the id. A key that starts with the prefix yields an empty id.
                    currentSongId = current.getKey();
                    if (currentSongId.contains(AppConfig.idPrefix)) {
                        currentSongId = currentSongId.split(AppConfig.idPrefix)[0];
                    }
                    Map<String, String> extras = (Map<String, String>) current.getExtras();
                    if(null!= extras){
                        String favorite = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The favorite icon follows the extras flag; with no extras the icon keeps
                        // its previous state.
                        if(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}),favorite)){
                            binding.favoriteButton.setImageResource(ConstIds.favoriteCheckedIcon);
                        }else{
                            binding.favoriteButton.setImageResource(ConstIds.favoriteUncheckedIcon);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the cover picker. It saves the image for currentSongId, then sets the cover on
     * every playlist item whose key, stripped the same way as in updateProgress, matches it, so
     * all entries of that song share the new cover.
     */
    public final void applyCoverImage(AvatarPickDialog dialog, String imagePath) {
        try {
            viewModel.saveMusicImage(currentSongId, imagePath);
            PlayerManager.init();
            List<PlayItem> playList = PlayerManager.getPlayer().getPlaylist();
            for (PlayItem song : playList) {
                String key = song.getKey();
                if (key.contains(AppConfig.idPrefix)) {
                    key = key.split(AppConfig.idPrefix)[0];
                }
                if (TextUtils.equals(key, currentSongId)) {
                    song.setCover(imagePath);
                }
            }
            // Shows the new image, closes the dialog, and posts the id and path joined by a
            // decoded separator for other subscribers. An exception at any step, such as a null
            // playlist, skips the steps after it and leaves the dialog open.
            ImageLoader.loadImage(binding.albumArt, imagePath);
            dialog.dismiss();
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSongId + StringDecoder.decode(new byte[]{}, new byte[]{}) + imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadMusic(MusicDownBean downloadItem) {
        DownloadManager.getInstance().startDownload(this, downloadItem);
    }

    /**
     * The album art is made invisible rather than gone, so its layout space is kept while the ad
     * container shows; onCloseMrec reverses both.
     */
    @Subscribe(tags = @Tag("RXBUS_TAG_Mrec_Loaded"))
    public void mrecLoaded(String event) {
        binding.adContainer.setVisibility(View.VISIBLE);
        binding.albumArt.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void onCloseMrec(View view) {
        binding.adContainer.setVisibility(View.GONE);
        binding.albumArt.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer after the superclass teardown. The listener is removed only when
        // loadingState is true; otherwise it stays registered on the player.
        timerTaskManager.stop();
        try {
            if ((boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.init();
                PlayerManager.getPlayer().removeListener(songListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two static mode indexes: the second toggles between 1 and 2, and the first cycles 1, 2, 3,
     * 1. When the second is on, the player gets setPlayMode(300, false). Otherwise first index 1
     * gives (100, false), 2 gives (100, true) and 3 gives (200, true). Both indexes are saved to
     * ReverbPrefs.
     */
    public void onRepeatMode(View view) {
        int viewId = view.getId();
        try {
            if (viewId == ViewIds.secondaryModeButton) {
                if (AppConfig.secondaryIndex == 1) {
                    // While the first index is 3, the second cannot be turned on; the click only
                    // saves the unchanged value.
                    if (AppConfig.primaryIndex != 3) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(300, false);
                        binding.repeatOneButton.setImageResource(ConstIds.secondaryModeOnIcon);
                        AppConfig.secondaryIndex = 2;
                        showToast(getString(SecondaryResIds.secondaryModeOn));
                        AnalyticsLogger.logRepeatEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (AppConfig.secondaryIndex == 2) {
                    AppConfig.secondaryIndex = 1;
                    binding.repeatOneButton.setImageResource(ConstIds.secondaryModeOffIcon);
                    if (AppConfig.primaryIndex == 1) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(100, false);
                    } else if (AppConfig.primaryIndex == 2) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(100, true);
                    } else if (AppConfig.primaryIndex == 3) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(200, true);
                    }
                    showToast(getString(SecondaryResIds.secondaryModeOff));
                    AnalyticsLogger.logRepeatEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                ReverbPrefs.saveSecondaryMode(AppConfig.secondaryIndex);
            }
            if (viewId == ViewIds.primaryModeButton) {
                if (AppConfig.primaryIndex == 1) {
                    AppConfig.primaryIndex = 2;
                    binding.playModeButton.setImageResource(ConstIds.primaryModeTwoIcon);
                    if (AppConfig.secondaryIndex == 2) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(300, false);
                    } else {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(100, true);
                    }
                } else if (AppConfig.primaryIndex == 2) {
                    // Moving to index 3 also forces the second index off and saves it, keeping the
                    // rule enforced above.
                    AppConfig.primaryIndex = 3;
                    binding.playModeButton.setImageResource(ConstIds.primaryModeThreeIcon);
                    PlayerManager.init();
                    PlayerManager.getPlayer().setPlayMode(200, true);
                    AppConfig.secondaryIndex = 1;
                    binding.repeatOneButton.setImageResource(ConstIds.secondaryModeOffIcon);
                    ReverbPrefs.saveSecondaryMode(AppConfig.secondaryIndex);
                } else if (AppConfig.primaryIndex == 3) {
                    AppConfig.primaryIndex = 1;
                    binding.playModeButton.setImageResource(ConstIds.primaryModeOneIcon);
                    if (AppConfig.secondaryIndex == 2) {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(300, false);
                    } else {
                        PlayerManager.init();
                        PlayerManager.getPlayer().setPlayMode(100, false);
                    }
                }
                ReverbPrefs.savePrimaryMode(AppConfig.primaryIndex);
                // The toast and analytics event follow the new index after the switch.
                if (AppConfig.primaryIndex == 1) {
                    showToast(getString(SecondaryResIds.primaryModeOne));
                    AnalyticsLogger.logOrderEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (AppConfig.primaryIndex == 2) {
                    showToast(getString(SecondaryResIds.primaryModeTwo));
                    AnalyticsLogger.logOrderEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (AppConfig.primaryIndex == 3) {
                    showToast(getString(SecondaryResIds.primaryModeThree));
                    AnalyticsLogger.logOrderEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Equalizer and play/pause return early. The other buttons fall through a chain of independent
     * checks on distinct ids.
     */
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.equalizerButton) {
            AnalyticsLogger.logEqualizerEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, EqualizerActivity.class));
            return;
        }
        if (viewId == ViewIds.playPauseButton) {
            try {
                PlayerManager.init();
                if (PlayerManager.getPlayer().isPlaying()) {
                    PlayerManager.init();
                    PlayerManager.getPlayer().pause();
                    binding.playPauseButton.setImageResource(ConstIds.pausedIcon);
                } else {
                    // In the first mode, pressing play on the last playlist item jumps back to
                    // index 0 before playing. An empty playlist makes get(-1) throw; the exception
                    // is swallowed, so play is not called and the icon stays.
                    if (1 == AppConfig.primaryIndex) {
                        PlayerManager.init();
                        String current = PlayerManager.getPlayer().getCurrentKey();
                        PlayerManager.init();
                        List<PlayItem> playList = PlayerManager.getPlayer().getPlaylist();
                        if (TextUtils.equals(current, playList.get(playList.size() - 1).getKey())) {
                            PlayerManager.init();
                            PlayerManager.getPlayer().seekToIndex(0);
                        }
                    }
                    PlayerManager.init();
                    PlayerManager.getPlayer().play();
                    binding.playPauseButton.setImageResource(ConstIds.playingIcon);
                }
            } catch (Exception ignored) {
            }
            return;
        }
        if (viewId == ViewIds.coverPickButton) {
            AvatarPickDialog dialog = new AvatarPickDialog();
            // The listener captures the dialog so that applyCoverImage can dismiss it after the
            // pick.
            dialog.setImagePickListener(imagePath -> applyCoverImage(dialog, imagePath));
            dialog.show(getSupportFragmentManager(), AvatarPickDialog.class.getName());
            AnalyticsLogger.logCoverPick();
        }
        if (viewId == ViewIds.nextButton) {
            try {
                PlayerManager.init();
                PlayerManager.getPlayer().next();
                // skipCount is static and shared by next and previous. On the third skip it resets
                // to 0 and showInterstitialAd runs, so skips 3, 6 and 9 trigger it.
                AppConfig.skipCount++;
                if (AppConfig.skipCount >= 3) {
                    AppConfig.skipCount = 0;
                    showInterstitialAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged even when the skip failed; the previous button has no such log.
            AnalyticsLogger.logNextClick();
        }
        if (viewId == ViewIds.previousButton) {
            try {
                PlayerManager.init();
                PlayerManager.getPlayer().previous();
                AppConfig.skipCount++;
                if (AppConfig.skipCount >= 3) {
                    AppConfig.skipCount = 0;
                    showInterstitialAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (viewId == ViewIds.favoriteButton) {
            // The flag is 1 when the extras value equals the decoded favorite constant. The icon
            // is set to the opposite state, and updateFavorite gets 1 - flag, so 0 becomes 1 and 1
            // becomes 0.
            int isFavorite = 0;
            try {
                PlayerManager.init();
                PlayItem currentSong = PlayerManager.getPlayer().getCurrentItem();
                Map<String, String> extras = (Map<String, String>) currentSong.getExtras();
                if(null!= extras){
                    String favorite = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}),favorite)){
                        isFavorite = 1;
                    }
                }
                binding.favoriteButton.setImageResource(ConstIds.favoriteCheckedIcon);
                if(1==isFavorite){
                    binding.favoriteButton.setImageResource(ConstIds.favoriteUncheckedIcon);
                }
                viewModel.updateFavorite(currentSong, 1 - isFavorite);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The animation and the bus post run even if reading the item failed, for example with
            // no current item.
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, AnimRes.favoriteAnim);
            binding.favoriteButton.startAnimation(rotateAnimation);
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (viewId == ViewIds.playlistButton) {
            try {
                // A non-numeric id, including the empty string before any song is drawn, throws
                // NumberFormatException, and no dialog opens.
                int songId = Integer.valueOf(currentSongId);
                PlayListDialog dialog = new PlayListDialog(songId);
                dialog.show(getSupportFragmentManager(), PlayListDialog.class.getName());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }
}
