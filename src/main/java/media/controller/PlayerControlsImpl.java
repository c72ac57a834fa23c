/*
 * Implements the player controls by forwarding transport commands to a PlaybackController and
 * queue edits to a PlaybackQueue, while repeat mode lives in the shared PlayerHub singleton.
 * Controller callbacks come back through onItemChanged and onReport, which republish them as
 * LiveData values and, for reports, pass them to each registered song listener. Queue positions
 * and ids are resolved before playback, so starting a specific item goes through playFromMediaId.
 */
package media.controller;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import data.ItemEntry;

import db.PlayerHub;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.PlayItem;
import media.SongListener;

import app.playback.PlaybackController;
import app.playback.PlaybackInfo;
import app.playback.PlaybackQueue;

import app.res.StringDecoder;

public final class PlayerControlsImpl implements PlayerControls
{
    public int currentIndex;
    public final PlaybackQueue queue;
    public final PlaybackController controller;
    /**
     * Receives an ItemEntry pairing each new current item with its change reason, posted by
     * onItemChanged.
     */
    public final MutableLiveData currentItem;
    public final MutableLiveData playbackState;
    /**
     * Copy-on-write: onReport iterates a snapshot, so a listener that adds or removes listeners
     * during its callback does not cause a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SongListener> listeners;

    /**
     * Both collaborators are required; a null argument is rejected by the Kotlin null check before
     * any field is assigned.
     */
    public PlayerControlsImpl(PlaybackQueue queue, PlaybackController controller)
    {
        Intrinsics.checkNotNullParameter(queue, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.queue = queue;
        this.controller = controller;
        currentItem = new MutableLiveData();
        playbackState = new MutableLiveData();
        listeners = new CopyOnWriteArrayList<>();
        currentIndex = -1;
    }


    @Override
    public void clearQueue() {
        queue.clearAll();
    }

    @Override
    public PlayItem getCurrentMediaItem() {
        return controller.getPlayer().getCurrentItem();
    }

    @Override
    public String getCurrentMediaId() {
        PlayItem item = getCurrentMediaItem();
        String mediaId;

        // Falls back to an empty string both when no item is current and when the item has no
        // media id, so callers never receive null.
        if (item != null && (mediaId = item.getMediaId()) != null) {
        } else {
            mediaId = "";
        }

        return mediaId;
    }

    @Override
    public long getBufferedPosition() {
        return controller.getPlayer().getBufferedPosition();
    }

    @Override
    public long getDuration() {
        return controller.getPlayer().getDuration();
    }

    @Override
    public void addListener(SongListener listener) {
        // Null and already-registered listeners are ignored, so a listener is notified at most
        // once per report.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    @Override
    public void removeListener(SongListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }

    }

    @Override
    public RepeatMode getRepeatMode() {
        // Read from PlayerHub rather than the controller, so it reflects whatever setRepeatMode
        // last stored there.
        return PlayerHub.INSTANCE.getRepeatMode();
    }

    @Override
    public MutableLiveData getPlaybackStateLiveData() {
        return playbackState;
    }

    @Override
    public void play() {
        controller.resumeCurrent();
    }

    @Override
    public void pause() {
        controller.pausePlayback();
    }

    @Override
    public void prepare() {
        // Uses the same controller call as play; there is no separate prepare step here.
        controller.resumeCurrent();
    }

    @Override
    public void stop() {
        controller.stopPlayback();
    }

    public final void playMediaItem(String mediaId, Bundle extras) {
        controller.playFromMediaId(mediaId, extras);
    }

    @Override
    public void removeMediaId(String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.removeItem(mediaId);
    }

    @Override
    public void playMediaId(String mediaId) {
        Intrinsics.checkNotNullParameter(mediaId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ids that are not in the queue are ignored rather than played.
        if (queue.containsItem(mediaId)) {
            playMediaItem(mediaId, null);
        }

    }

    @Override
    public void addQueueItem(PlayItem item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.addItem(item);
    }

    @Override
    public void addQueueItemAt(int index, PlayItem item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.insertItem(index, item);
    }

    @Override
    public void onItemChanged(PlayItem item, int reason) {
        currentItem.postValue(new ItemEntry(item, reason));
    }

    @Override
    public void onReport(PlaybackInfo info) {
        Intrinsics.checkNotNullParameter(info, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // postValue delivers the info to LiveData observers on the main thread, so this callback
        // may arrive on any thread; the listeners below are called directly on the calling thread.
        playbackState.postValue(info);
        Iterator<SongListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            SongListener listener = iterator.next();
            listener.onSongEvent(info);
        }

    }

    @Override
    public void skipToNext() {
        controller.skipNext();
    }

    @Override
    public void skipToPrevious() {
        controller.skipPrevious();
    }

    @Override
    public void skipToQueueItem(int index) {
        // Converts the position to a media id; an index with no item yields null and nothing is
        // played.
        PlayItem item = queue.getItemAt(index);
        if (item != null) {
            playMediaItem(item.getMediaId(), null);
        }

    }

    @Override
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        // Stored in PlayerHub first, then the controller is told, so a later getRepeatMode returns
        // this pair.
        PlayerHub.INSTANCE.setRepeatMode(repeatMode, isLoop);
        controller.onRepeatModeChanged(repeatMode, isLoop);
    }

    @Override
    public void setQueueAt(List list, int index) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The queue is replaced before skipping, so index refers to the new list: with list [a, b,
        // c] and index 1, b is played. If the index has no item, the queue is still replaced but
        // nothing starts.
        replaceQueue(list);
        skipToQueueItem(index);
    }

    @Override
    public boolean isPlaying() {
        // Only the player state value 3 counts as playing; every other state returns false.
        return controller.getPlayer().getPlaybackState() == 3;
    }

    @Override
    public void seekTo(long positionMs) {
        controller.seekToPosition(positionMs);
    }

    @Override
    public void setQueue(List list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.setItems(list);
    }

    /**
     * Makes the same queue.setItems call as setQueue; setQueueAt uses it before selecting an item.
     */
    public void replaceQueue(List list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        queue.setItems(list);
    }

    @Override
    public List getQueue() {
        return queue.getItems();
    }

    @Override
    public int getCurrentQueueIndex() {
        // The index is found by looking up the current media id, including its empty-string
        // fallback, rather than tracked in this class.
        String currentId = getCurrentMediaId();
        return queue.indexOfItem(currentId);
    }

    @Override
    public long getCurrentPosition() {
        return controller.getPlayer().getCurrentPosition();
    }

    @Override
    public boolean hasNext() {
        return controller.canSkipNext();
    }

    @Override
    public boolean hasPrevious() {
        return controller.canSkipPrevious();
    }

    @Override
    public void registerPlayerCallback(PlaybackController.StateListener callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passed straight to the controller's setStateListener; this class keeps no reference to
        // it.
        controller.setStateListener(callback);
    }
}
