/*
 * Tracks the current position in a PlaybackQueue and moves it according to the repeat mode, which
 * is read from PlayerHub on every call. move computes the next index from an offset, then wraps
 * it, randomizes it, holds it or refuses it depending on the mode, and stores and saves the result
 * through PlayerHub.saveIndex. resolveItem reads the item at position from either the ordered or
 * the shuffled list. hasPrevious and hasNext compare the ordered item with the queue's first and
 * last item by id. setCurrentItem selects an item by id and starts loading its cover, and a
 * successful load writes the bitmap back into the queue.
 */
package app.playback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.res.StringDecoder;

import db.PlayerHub;
import util.ResourceUtils;

import image.loader.ImageLoadManager;
import image.loader.LoadCallback;

import media.controller.RepeatMode;

import media.PlayItem;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PlaylistCursor {
    public final ImageLoadManager imageLoader;
    public int position;
    public final PlaybackQueue queue;
    /**
     * Captured once at construction and not updated when the queue changes; move reads the live
     * list instead.
     */
    public final int size;

    public PlaylistCursor(PlaybackQueue playbackQueue, ImageLoadManager imageLoadManager) {
        Intrinsics.checkNotNullParameter(playbackQueue, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.queue = playbackQueue;
        this.imageLoader = imageLoadManager;
        this.size = playbackQueue.getItems().size();
    }

    public final PlaybackQueue getQueue() {
        return this.queue;
    }

    public final boolean hasPrevious() {
        PlayItem first = this.queue.getItemAt(0);
        PlayItem current = resolveItem(true);
        // Ids are compared with areEqual, so two null ids count as equal and give false.
        return !Intrinsics.areEqual(current != null ? current.getId() : null, first != null ? first.getId() : null);
    }

    public final boolean hasNext() {
        PlayItem last = this.queue.getItemAt(this.queue.getItems().size() - 1);
        PlayItem current = resolveItem(true);
        return !Intrinsics.areEqual(current != null ? current.getId() : null, last != null ? last.getId() : null);
    }

    public final PlayItem resolveItem(boolean inQueueOrder) {
        int repeatMode = PlayerHub.INSTANCE.getRepeatMode().getRepeatMode();
        boolean shuffled;
        // The shuffled list is used only when inQueueOrder is false and the mode is 300; getOrNull
        // returns null for a position beyond the chosen list.
        if (inQueueOrder || repeatMode != 300) {
            shuffled = false;
        } else {
            shuffled = true;
        }
        return CollectionsKt.getOrNull(shuffled ? this.queue.getShuffledItems() : this.queue.getItems(), this.position);
    }

    /**
     * Returns false without moving when the queue is empty or the computed index is refused.
     * Example with 4 items, position 3 and offset 1: in mode 100 without loop, index 4 exceeds 3
     * and the call returns false. With loop set, 4 % 4 gives 0. In mode 200 the index is reset to
     * 3, and in mode 300 a random index in 0..3 is used.
     */
    public final boolean move(int offset) {
        List<PlayItem> items = this.queue.getItems();
        if (items.size() == 0) {
            return false;
        }
        int index = this.position + offset;
        // Moving before the start goes to the last item when looping or in mode 200 or 300, and to
        // item 0 otherwise.
        if (index < 0) {
            RepeatMode mode = PlayerHub.INSTANCE.getRepeatMode();
            if (mode.isLoop()) {
                index = items.size() - 1;
            } else if (mode.getRepeatMode() == 200 || mode.getRepeatMode() == 300) {
                index = items.size() - 1;
            } else {
                index = 0;
            }
        } else {
            RepeatMode mode = PlayerHub.INSTANCE.getRepeatMode();
            // A forward move past the end is refused only in mode 100 without loop.
            if (mode.getRepeatMode() != 100 || mode.isLoop() || index <= items.size() - 1) {
                if (mode.getRepeatMode() == 300) {
                    index = RangesKt.random(new IntRange(0, items.size() - 1), Random.Default);
                }
                // The modulo wraps an index past the end in the remaining cases, so 5 in a 4-item
                // list becomes 1.
                index %= items.size();
                if (mode.getRepeatMode() == 200) {
                    index = this.position;
                }
            } else {
                return false;
            }
        }
        // isValidIndex is the last check before position is changed and saved.
        if (!ResourceUtils.isValidIndex(index, items)) {
            return false;
        }
        this.position = index;
        // The index is saved as a string.
        PlayerHub.INSTANCE.saveIndex(String.valueOf(index));
        return true;
    }

    public final boolean selectItem(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int index = this.queue.indexOfItem(id);
        if (ResourceUtils.isValidIndex(index, this.queue.getItems())) {
            this.position = index;
        }
        // Reports whether indexOfItem found a non-negative index; position changes only when
        // isValidIndex also accepts that index.
        return index >= 0;
    }

    public final void setCurrentItem(PlayItem item) {
        if (item != null) {
            selectItem(item.getId());
            loadCover(item);
        }
    }

    public final void loadCover(final PlayItem playItem) {
        // Loading needs both a non-null current cover and a non-empty cover URL; load failures are
        // ignored.
        if ((playItem != null ? playItem.getCover() : null) == null) {
            return;
        }
        String path = playItem.getCoverUrl();
        if (path.length() <= 0) {
            return;
        }
        ImageLoadManager imageLoadManager = this.imageLoader;
        if (imageLoadManager != null) {
            imageLoadManager.load(path, new LoadCallback() {
                @Override
                public void onFailure(Drawable drawable) {
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The bitmap replaces the cover, and the item is put back into the queue so
                    // later reads from the queue see the loaded cover.
                    playItem.setCover(bitmap);
                    PlaylistCursor.this.getQueue().putItem(playItem);
                }
            });
        }
    }
}
