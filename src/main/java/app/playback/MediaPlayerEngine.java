/*
 * Drives one android.media.MediaPlayer for the playback layer and reports its state to registered
 * listeners. loadItem resets the player and prepares the new source asynchronously. onPrepared
 * then either starts playback or parks the player paused, depending on the autoStart flag kept in
 * startWhenPrepared. start, pause, stop and the player callbacks all go through setState, which
 * stores the state number and notifies every listener. An optional PlaybackFocus, set after
 * construction, is asked for audio focus and a Wi-Fi lock on start, releases them on stop or
 * completion, and calls back to duck or pause.
 */
package app.playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

import media.PlayItem;

/**
 * The player engine over android.media.MediaPlayer. States: 1 idle/completed, 2 buffering, 3 playing, 4 paused,
 * 5 stopped, 6 error. An item whose id equals {@link #getMediaId()} is resumed, any other id is loaded from 0.
 */
public final class MediaPlayerEngine implements Player, PlaybackFocus.PlaybackFocusCallback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {
    private final Context context;
    /**
     * One player serves the engine's whole lifetime; loadItem reuses it through reset instead of
     * creating a new one.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Iteration runs over a snapshot, so a listener can be added during a notification loop
     * without breaking it.
     */
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private PlaybackFocus focus;
    private PlayItem currentItem;
    private String mediaId = "";
    private int state = 1;
    /**
     * True only from onPrepared until the next loadItem, stop or error; position, duration and
     * seek are guarded by it, and the getters read 0 before it is set.
     */
    private boolean prepared;
    /**
     * Holds loadItem's autoStart until onPrepared runs; pause and stop clear it so that a prepare
     * finishing later does not start playback.
     */
    private boolean startWhenPrepared;
    /**
     * Set for URLs starting with http; it decides whether a Wi-Fi lock is taken and whether
     * buffering counts as complete at prepare.
     */
    private boolean streaming;
    private int bufferedPercent;

    public MediaPlayerEngine(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    public void setFocus(PlaybackFocus focus) {
        this.focus = focus;
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public PlayItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        // Derived from the last buffering percentage: a 200000 ms track at 45% gives 200000 * 45 /
        // 100 = 90000 ms. Local sources report 100% once prepared.
        return getDuration() * bufferedPercent / 100;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0L;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == 3;
    }

    @Override
    public void addListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void loadItem(PlayItem item, boolean autoStart) {
        // Same id and already prepared: the loaded source and position are kept, only the item
        // object is swapped and optionally started, and no item-changed call is made.
        if (item.getId().equals(mediaId) && prepared) {
            currentItem = item;
            if (autoStart) {
                start();
            }
            return;
        }
        currentItem = item;
        mediaId = item.getId();
        prepared = false;
        startWhenPrepared = autoStart;
        bufferedPercent = 0;
        String url = item.getUrl();
        // A null URL is treated as a local source.
        streaming = url != null && url.startsWith("http");
        // Reset returns the player to idle, so a new data source can be set whatever its previous
        // state.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), item.getHeaders());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be set goes through the same path as a player error, so
            // listeners see state 6 and never the buffering state.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        // Listeners hear of the item change, with state 2, before the buffering state itself is
        // set.
        for (PlayerListener listener : listeners) {
            listener.onItemChanged(item, 2);
        }
        setState(2, true);
    }

    @Override
    public void pause() {
        // Before preparation this only clears startWhenPrepared, so the pending prepare ends
        // paused instead of playing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        startWhenPrepared = false;
        setState(4, true);
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void stop() {
        // The player is stopped only when it was prepared or still preparing.
        if (prepared || state == 2) {
            mediaPlayer.stop();
        }
        prepared = false;
        startWhenPrepared = false;
        if (focus != null) {
            focus.abandonFocus();
            focus.releaseWifiLock();
        }
        // Passed with report false, so listeners get onStateChanged but no onPlayerStateChanged.
        setState(5, false);
    }

    /**
     * Takes audio focus, and a Wi-Fi lock for network sources, before the player starts.
     */
    private void start() {
        if (focus != null) {
            focus.requestFocus();
            if (streaming) {
                focus.acquireWifiLock();
            }
        }
        mediaPlayer.start();
        setState(3, true);
    }

    /**
     * onStateChanged is always called; onPlayerStateChanged is called only when report is true,
     * and its buffering flag is true only for state 2.
     */
    private void setState(int newState, boolean report) {
        state = newState;
        for (PlayerListener listener : listeners) {
            listener.onStateChanged(newState);
            if (report) {
                listener.onPlayerStateChanged(currentItem, newState == 2, newState);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        if (!streaming) {
            // A local source is fully available once prepared, so the buffered position equals the
            // duration.
            bufferedPercent = 100;
        }
        if (startWhenPrepared) {
            start();
        } else {
            setState(4, true);
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (focus != null) {
            focus.releaseWifiLock();
        }
        setState(1, true);
    }

    /**
     * Sets state 6 directly instead of through setState, so listeners get onStateChanged and
     * onError but no onPlayerStateChanged. Returning true marks the error as handled, so
     * MediaPlayer does not also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        prepared = false;
        state = 6;
        for (PlayerListener listener : listeners) {
            listener.onStateChanged(6);
            listener.onError(currentItem, "MediaPlayer error " + what + "/" + extra);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        bufferedPercent = percent;
    }

    @Override
    public void onFocusChanged() {
        // Focus state 1 lowers both channels to 20% volume; any other focus state restores full
        // volume.
        float volume = focus.getFocusState() == 1 ? 0.2f : 1.0f;
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void onFocusLost() {
        // Pauses only while playing, so a focus loss during buffering leaves the pending start in
        // place.
        if (isPlaying()) {
            pause();
        }
    }
}
