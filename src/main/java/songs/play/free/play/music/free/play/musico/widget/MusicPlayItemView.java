/*
 * Compact now-playing bar that shows the current song's cover, title, position and progress, with
 * play or pause, opening the full player and a menu. A TimerTaskManager bound to the host
 * activity's lifecycle repeatedly runs updateProgress while playback runs; player stage changes
 * start and stop it and swap the play or pause icon. The constructor subscribes to the player at
 * once when MusicApplication reports it loaded, or else waits on that loading state and asks the
 * application to start the player. unbindPlayer releases the timer and the status listener.
 */
package songs.play.free.play.music.free.play.musico.widget;

import app.playback.PlaybackInfo;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import androidx.core.app.ActivityOptionsCompat;

import java.util.List;
import java.util.Map;

import player.PlayerManager;

import app.res.ColorRes;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.player.utils.TimerTaskManager;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;

import app.config.AppConfig;

import media.PlayItem;
import media.SongListener;

import app.databinding.ProgressBaseBinding;

import dialog.MenuDialog;

import app.media.ImageLoader;
import app.media.MediaConstants;
import app.media.MusicGrouper;

import app.analytics.AnalyticsLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MusicPlayItemView extends FrameLayout {
    /**
     * Timer task body; each tick just calls updateProgress.
     */
    public Runnable refreshRunnable;

    public AppCompatActivity activity;
    /**
     * Optional callback, told once per song after playback passes a third of its duration.
     */
    public OnSongChangeListener listener;

    public TimerTaskManager timerTaskManager;

    public SongListener statusListener;
    public Observer playStateObserver;

    public ProgressBaseBinding binding;

    /**
     * currentSong and listenerNotified make the callback fire once per song: a different song
     * object resets the flag, and the flag is set only after the callback runs.
     */
    public PlayItem currentSong = null;
    public boolean listenerNotified = false;

    public MusicPlayItemView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public MusicPlayItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        timerTaskManager = new TimerTaskManager();
        refreshRunnable = () -> {
            onProgressTick();
        };
        statusListener = info -> {
            onPauseEvent(info);
        };
        playStateObserver = info -> {
            onPlayerEvent((PlaybackInfo) info);
        };
        // The layout root is inflated without a parent and added as the only child, then bound
        // again so the binding fields refer to these views.
        View itemView  = DataBindingUtil.inflate(LayoutInflater.from(context), PrimaryResIds.musicPlayItem, null, false).getRoot();
        addView(itemView);

        itemView.findViewById(ViewIds.playItem).setOnClickListener(this::handleClick);
        itemView.findViewById(ViewIds.menuButton).setOnClickListener(this::handleClick);
        itemView.findViewById(ViewIds.playPause).setOnClickListener(this::handleClick);

        binding = (ProgressBaseBinding) DataBindingUtil.bind(itemView);
        // The context must be an AppCompatActivity; it supplies the lifecycle for the timer and
        // the owner for the LiveData observers, and any other context fails this cast.
        activity = (AppCompatActivity) context;
        timerTaskManager.bindLifecycle(activity.getLifecycle());
        timerTaskManager.setTask(refreshRunnable);
        try {
            // loadingState is unboxed directly, so a null value throws and lands in the catch,
            // leaving the view without player listeners.
            if ((Boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().addStatusListener(statusListener);
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().getPlaybackState().observe(activity, playStateObserver);
            } else {
                // wait until the player is ready before listening to it
                MusicApplication.loadingState.observe(activity, ready -> {
                    onPlayerReady((Boolean)ready);
                });
                // Once loadingState turns true, onPlayerReady registers the same two listeners as
                // the branch above.
                MusicApplication.getInstance().startPlayer();
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Releases the timer and, if the player is loaded, removes the status listener; the playback
     * state observer is tied to the activity lifecycle and is not removed here.
     */
    public void unbindPlayer() {
        timerTaskManager.release();
        try {
            if ((Boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().removeStatusListener(statusListener);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shows the placeholder color as the cover, clears the title and puts a decoded fixed text in
     * the position label.
     */
    public void resetViews() {
        binding.coverImage.setImageDrawable(new ColorDrawable(getResources().getColor(ColorRes.coverPlaceholder)));
        binding.titleText.setText("");
        binding.positionText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on each timer tick and after some stage changes; it does nothing until the player is
     * loaded, and any failure is printed and swallowed.
     */
    public void updateProgress() {
        try {
            if ((Boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.ensureInitialized();
                long position = PlayerManager.getPlayer().getPosition();

                PlayerManager.ensureInitialized();
                final long duration = PlayerManager.getPlayer().getDuration();
                // The max is reset only when the duration changes, and both position and duration
                // are narrowed to int for the progress bar.
                if (binding.progressBar.getMax() != duration) {
                    binding.progressBar.setMax((int) duration);
                }
                binding.progressBar.setProgress((int) position);

                binding.positionText.setText(MusicGrouper.formatDuration(position));

                PlayerManager.ensureInitialized();
                PlayItem song = PlayerManager.getPlayer().getCurrentItem();
                if (song != null) {
                    String name = song.getTitle();
                    binding.titleText.setText(name);
                    final String cover = song.getCover();
                    // Choosing the cover: an empty cover, or one without a decoded marker, tries
                    // album art by the album id stored in extras; any other cover is loaded
                    // directly.
                    if (TextUtils.isEmpty(cover)||!cover.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Map extras = (Map) song.getExtras();
                        // With no extras map nothing is loaded, so the previous cover stays.
                        if (extras != null) {
                            String albumIdText = (String) extras.get(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            try {
                                // A non-numeric album id throws from parseLong and is caught below
                                // without loading a cover; an empty id falls back to the cover
                                // text.
                                if (!TextUtils.isEmpty(albumIdText)) {
                                    long albumId = Long.parseLong(albumIdText);
                                    // Album art is addressed as MediaConstants.baseUri with the
                                    // album id appended, so id 7 becomes the base URI followed by
                                    // /7.
                                    Uri uri = ContentUris.withAppendedId(MediaConstants.baseUri, albumId);
                                    Glide.with(binding.coverImage).load(uri).into(new SimpleTarget() {

                                        @Override
                                        public void onLoadFailed(Drawable drawable) {
                                            super.onLoadFailed(drawable);
                                            // fall back to the cover address when the album art fails
                                            ImageLoader.loadImage(binding.coverImage, cover);
                                        }

                                        @Override
                                        public void onResourceReady(final Object resource, final Transition transition) {
                                            this.setDrawable((Drawable)resource, transition);
                                        }

                                        public void setDrawable(final Drawable drawable, final Transition transition) {
                                            binding.coverImage.setImageDrawable(drawable);
                                        }

                                    });
                                } else {
                                    ImageLoader.loadImage(binding.coverImage, cover);
                                }
                            }catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }else {
                        ImageLoader.loadImage(binding.coverImage, cover);
                    }

                    // Compared by reference, so a new PlayItem object for the same song also
                    // resets the flag.
                    if (currentSong != song) {
                        currentSong = song;
                        listenerNotified = false;
                    }

                    // Example: with duration 180000 the callback fires on the first tick where
                    // position exceeds 60000, then not again for this song; with no listener set
                    // the flag stays false and the check repeats each tick.
                    if (position > duration/3 && !listenerNotified) {
                        if (listener != null) {
                            listener.onSongChanged(song);
                            listenerNotified = true;
                        }
                    }
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by the loadingState observer; false is ignored, and true registers the status
     * listener and the playback state observer.
     */
    public final void onPlayerReady(Boolean ready) {
        if (ready) {
            PlayerManager.ensureInitialized();
            PlayerManager.getPlayer().addStatusListener(statusListener);
            PlayerManager.ensureInitialized();
            PlayerManager.getPlayer().getPlaybackState().observe(activity, playStateObserver);
        }
    }

    public final void onProgressTick() {
        updateProgress();
    }

    /**
     * On the status listener path, one decoded stage switches to the play icon and stops the
     * timer.
     */
    public final void onPauseEvent(PlaybackInfo playbackInfo) {
        if (TextUtils.equals(playbackInfo.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{})))  {
            binding.playPauseButton.setImageResource(ConstIds.iconPlay);
            timerTaskManager.stop();
        }
    }

    /**
     * Each check compares the stage with a decoded name and is tested separately: the first shows
     * the pause icon and starts the timer, the next pair stops it and refreshes once so the final
     * position shows, and the rest stop the timer with the icon set in each branch.
     */
    public final void onPlayerEvent(PlaybackInfo playbackInfo) {
        String stage = playbackInfo.getStage();
        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{})))  {
            binding.playPauseButton.setImageResource(ConstIds.iconPause);
            timerTaskManager.start();
        }
        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseButton.setImageResource(ConstIds.iconPlay);
            timerTaskManager.stop();
            updateProgress();
        }

        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{})))  {
            binding.playPauseButton.setImageResource(ConstIds.iconPlay);
            timerTaskManager.stop();
        }

        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.playPauseButton.setImageResource(ConstIds.iconPause);
            timerTaskManager.stop();
        }

        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            playbackInfo.getItem();
            binding.playPauseButton.setImageResource(ConstIds.iconPlay);
            timerTaskManager.stop();
        }
    }

    /**
     * Dispatches on the clicked view id; the three ids are checked by separate ifs, and only one
     * can match a given click.
     */
    public void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.playItem) {
            try {
                Intent intent = new Intent(activity, MusicPlayActivity.class);
                PlayerManager.ensureInitialized();
                // The extra records whether the current item id contains AppConfig.userAgent; with
                // no current item this throws and the screen is not opened.
                boolean userAgent = PlayerManager.getPlayer().getCurrentItem().getId().contains(AppConfig.userAgent);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
                // The cover image is the shared element, matched by the transition name resource.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.activity, binding.coverImage, this.getResources().getString(SecondaryResIds.transitionName)).toBundle();
                this.activity.startActivity(intent, bundle);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (viewId == ViewIds.playPause) {
            try {
                PlayerManager.ensureInitialized();
                if (PlayerManager.getPlayer().isPlaying()) {
                    PlayerManager.ensureInitialized();
                    PlayerManager.getPlayer().pause();
                    binding.playPauseButton.setImageResource(ConstIds.iconPlay);
                    AnalyticsLogger.logPause();
                } else {
                    // in this play mode, start again from the first item when the last one is current
                    if (1==AppConfig.primaryIndex) {
                        PlayerManager.ensureInitialized();
                        String currentId = PlayerManager.getPlayer().getCurrentId();
                        PlayerManager.ensureInitialized();
                        List<PlayItem> items = PlayerManager.getPlayer().getPlayList();
                        // With an empty play list items.get(-1) throws, so play is skipped and the
                        // error is printed; when the current id equals the last item's id,
                        // playback moves to index 0 first.
                        if (TextUtils.equals(currentId, items.get(items.size()-1).getId())) {
                            PlayerManager.ensureInitialized();
                            PlayerManager.getPlayer().skipTo(0);
                        }
                    }
                    // The icon is set right away rather than waiting for a stage event.
                    PlayerManager.ensureInitialized();
                    PlayerManager.getPlayer().play();
                    binding.playPauseButton.setImageResource(ConstIds.iconPause);
                    AnalyticsLogger.logPlay();
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (viewId == ViewIds.menuButton) {
            AnalyticsLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            new MenuDialog(activity).show();
        }
    }

    /**
     * Replaces any previous listener; passing null turns the callback off.
     */
    public void setUpdateListener(OnSongChangeListener songChangeListener) {
        listener = songChangeListener;
    }

    /**
     * Receives the song that has played past a third of its duration.
     */
    public interface OnSongChangeListener {
        void onSongChanged(PlayItem item);
    }
}
