/*
 * Declares the playback-control contract: queue editing by media id or index, transport commands
 * (play, pause, stop, seek, skip), position and state queries, song-listener registration and
 * repeat-mode access. It extends the controller listener, so one object both issues commands and
 * receives the callbacks a PlaybackController sends.
 */
package media.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import media.PlayItem;
import media.SongListener;

import app.playback.PlaybackController;

public interface PlayerControls extends PlaybackController.ControllerListener
{
    void clearQueue();

    PlayItem getCurrentMediaItem();

    String getCurrentMediaId();

    long getBufferedPosition();

    long getDuration();

    void addListener(SongListener listener);
    
    void removeListener(SongListener listener);

    RepeatMode getRepeatMode();

    MutableLiveData getPlaybackStateLiveData();

    void play();

    void pause();

    void prepare();

    void stop();

    void removeMediaId(String mediaId);

    void playMediaId(String mediaId);

    void addQueueItem(PlayItem item);

    void addQueueItemAt(int index, PlayItem item);

    void skipToPrevious();

    void skipToNext();

    void skipToQueueItem(int index);

    /**
     * Takes the two values a RepeatMode bundles, so this setter and getRepeatMode describe the
     * same pair.
     */
    void setRepeatMode(int repeatMode, boolean isLoop);

    void setQueue(List list);

    void setQueueAt(List list, int index);

    int getCurrentQueueIndex();

    long getCurrentPosition();

    boolean hasNext();

    boolean hasPrevious();

    boolean isPlaying();

    void seekTo(long positionMs);

    void registerPlayerCallback(PlaybackController.StateListener callback);

    List getQueue();
}
