/*
 * A process-wide singleton that fronts the bound PlaybackService. PlaybackController passes in the
 * service, and after that every queue and transport call goes through controls() to the service's
 * PlayerControlsImpl. The inner Player and Queue classes forward to those controls. They are
 * reached through the many static aliases, all of which return the one instance from init(). The
 * song listener and session-id listener are held here so that they can be attached once a service
 * arrives. Any method that reaches controls() needs setPlaybackService to have run first.
 */
package player;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.playback.PlaybackService;

import media.PlayItem;
import media.SongListener;
import media.controller.PlayerControlsImpl;
import media.controller.RepeatMode;

/** The app's facade of the player: the queue and transport of the bound {@link PlaybackService}. */
public final class PlayerManager {
    public static final Companion Companion = new Companion();
    /**
     * Created lazily by the synchronized init(), and never reset in this code.
     */
    private static PlayerManager instance;
    /**
     * Both helpers are inner classes, so they read playbackService through this instance.
     */
    private final Player player = new Player();
    private final Queue queue = new Queue();
    private PlaybackService playbackService;
    private SongListener songListener;
    private SessionIdListener sessionIdListener;

    /**
     * Every accessor below, including ensureInit, checkInit and getInstance, delegates here and
     * returns the same object.
     */
    public static synchronized PlayerManager init() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public static PlayerManager ensureInitialized() {
        return init();
    }

    public static PlayerManager ensureInit() {
        return init();
    }

    public static PlayerManager checkInit() {
        return init();
    }

    public static PlayerManager getInstance() {
        return init();
    }

    public static Player getPlayer() {
        return init().player;
    }

    public static Player player() {
        return getPlayer();
    }

    public static Queue getQueue() {
        return init().queue;
    }

    /**
     * A null service is ignored. A listener set earlier is added to the new service's controls,
     * and the session id is reported again.
     */
    public void setPlaybackService(PlaybackService playbackService) {
        if (playbackService == null) {
            return;
        }
        this.playbackService = playbackService;
        if (songListener != null) {
            controls().addListener(songListener);
        }
        reportSessionId();
    }

    /**
     * The previous listener is detached before the new one is stored, so replacing it does not
     * leave two listeners attached. This calls controls(), so a service must already be bound.
     */
    public void setSongListener(SongListener listener) {
        if (songListener != null) {
            controls().removeListener(songListener);
        }
        songListener = listener;
        controls().addListener(listener);
    }

    public void setSessionIdListener(SessionIdListener listener) {
        sessionIdListener = listener;
        reportSessionId();
    }

    /**
     * The id is delivered only when both a listener and a service are present. Whichever of
     * setSessionIdListener and setPlaybackService runs last triggers it.
     */
    private void reportSessionId() {
        if (sessionIdListener != null && playbackService != null) {
            sessionIdListener.onSessionIdChanged(playbackService.getEngine().getAudioSessionId());
        }
    }

    /**
     * This dereferences playbackService, which is set only by setPlaybackService.
     */
    private PlayerControlsImpl controls() {
        return playbackService.getPlayerControls();
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        controls().setRepeatMode(repeatMode, isLoop);
    }

    public RepeatMode getRepeatMode() {
        return controls().getRepeatMode();
    }

    /**
     * Hands the whole list and the starting index to the controls in a single call.
     */
    public void play(List<PlayItem> items, int index) {
        controls().setQueueAt(items, index);
    }

    public void add(PlayItem item) {
        player.addItem(item);
    }

    public void insert(int index, PlayItem item) {
        player.insertItem(index, item);
    }

    public void removeById(String id) {
        player.removeItem(id);
    }

    public int getCurrentIndex() {
        return player.getCurrentIndex();
    }

    public List<PlayItem> getItems() {
        return player.getPlayList();
    }

    public List<PlayItem> getPlayList() {
        return player.getPlayList();
    }

    public long getPosition() {
        return player.getPosition();
    }

    /** Told the audio session id of the player engine (the equalizer attaches to it). */
    public interface SessionIdListener {
        void onSessionIdChanged(int sessionId);
    }

    /**
     * Gives Kotlin-style access, PlayerManager.Companion.getPlayer(), to the same Player.
     */
    public static final class Companion {
        public Player getPlayer() {
            return PlayerManager.getPlayer();
        }
    }

    /** The queue as the lists use it. */
    public final class Queue {
        public void add(PlayItem item) {
            player.addItem(item);
        }

        public void insert(int index, PlayItem item) {
            player.insertItem(index, item);
        }

        /**
         * replaceAll goes to replaceQueue, while Player.setQueue goes to setQueue on the controls,
         * which is a separate call.
         */
        public void replaceAll(List<PlayItem> items) {
            player.updatePlayList(items);
        }

        public int getPosition() {
            return player.getCurrentIndex();
        }

        public List<PlayItem> getItems() {
            return player.getPlayList();
        }
    }

    /** Transport, state and queue of the player. */
    public final class Player {
        public PlayItem getCurrentItem() {
            return controls().getCurrentMediaItem();
        }

        public String getCurrentId() {
            return controls().getCurrentMediaId();
        }

        public String getCurrentSongId() {
            return getCurrentId();
        }

        public String getCurrentKey() {
            return getCurrentId();
        }

        public int getCurrentIndex() {
            return controls().getCurrentQueueIndex();
        }

        public int getNowPlayingIndex() {
            return getCurrentIndex();
        }

        public List<PlayItem> getPlayList() {
            return controls().getQueue();
        }

        public List<PlayItem> getPlaylist() {
            return getPlayList();
        }

        public List<PlayItem> getQueue() {
            return getPlayList();
        }

        public boolean isPlaying() {
            return controls().isPlaying();
        }

        public long getPosition() {
            return controls().getCurrentPosition();
        }

        public long getDuration() {
            return controls().getDuration();
        }

        public long getBufferedPosition() {
            return controls().getBufferedPosition();
        }

        public MutableLiveData getStateLiveData() {
            return controls().getPlaybackStateLiveData();
        }

        public MutableLiveData getPlaybackState() {
            return getStateLiveData();
        }

        public void addListener(SongListener listener) {
            controls().addListener(listener);
        }

        public void addStatusListener(SongListener listener) {
            addListener(listener);
        }

        public void removeListener(SongListener listener) {
            controls().removeListener(listener);
        }

        public void removeStatusListener(SongListener listener) {
            removeListener(listener);
        }

        /**
         * Playing calls prepare() on the controls.
         */
        public void play() {
            controls().prepare();
        }

        public void pause() {
            controls().pause();
        }

        public void stop() {
            controls().stop();
        }

        public void next() {
            controls().skipToNext();
        }

        public void previous() {
            controls().skipToPrevious();
        }

        public void seekTo(long position) {
            controls().seekTo(position);
        }

        /**
         * seekToIndex and skipTo below call this same method, which selects a queue item by
         * position.
         */
        public void playAt(int index) {
            controls().skipToQueueItem(index);
        }

        public void seekToIndex(int index) {
            playAt(index);
        }

        public void skipTo(int index) {
            playAt(index);
        }

        public void setPlayMode(int repeatMode, boolean isLoop) {
            controls().setRepeatMode(repeatMode, isLoop);
        }

        public void addItem(PlayItem item) {
            controls().addQueueItem(item);
        }

        public void insertItem(int index, PlayItem item) {
            controls().addQueueItemAt(index, item);
        }

        public void updatePlayList(List<PlayItem> items) {
            controls().replaceQueue(items);
        }

        public void setQueue(List<PlayItem> items) {
            controls().setQueue(items);
        }

        public void clearQueue() {
            controls().clearQueue();
        }

        /**
         * Unlike the rest of Player, this selects through the service's playback controller cursor
         * rather than through controls().
         */
        public void setCurrentSong(String id) {
            playbackService.getPlaybackController().getCursor().selectItem(id);
        }

        /**
         * Removal is by id string, so every queued item that shares that id is matched by whatever
         * removeMediaId does.
         */
        public void removeItem(String id) {
            controls().removeMediaId(id);
        }
    }
}
