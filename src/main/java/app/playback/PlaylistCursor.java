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
        PlayItem playItemItemAt = this.queue.getItemAt(0);
        PlayItem playItemResolveItem = resolveItem(true);
        return !Intrinsics.areEqual(playItemResolveItem != null ? playItemResolveItem.getId() : null, playItemItemAt != null ? playItemItemAt.getId() : null);
    }

    public final boolean hasNext() {
        PlayItem playItemItemAt = this.queue.getItemAt(this.queue.getItems().size() - 1);
        PlayItem playItemResolveItem = resolveItem(true);
        return !Intrinsics.areEqual(playItemResolveItem != null ? playItemResolveItem.getId() : null, playItemItemAt != null ? playItemItemAt.getId() : null);
    }

    public final PlayItem resolveItem(boolean z) {
        int repeatMode = PlayerHub.INSTANCE.getRepeatMode().getRepeatMode();
        boolean shuffled;
        if (z || repeatMode != 300) {
            shuffled = false;
        } else {
            shuffled = true;
        }
        return (PlayItem) CollectionsKt.getOrNull(shuffled ? this.queue.getShuffledItems() : this.queue.getItems(), this.position);
    }

    public final boolean move(int i) {
        List<PlayItem> items = this.queue.getItems();
        if (items.size() == 0) {
            return false;
        }
        int iC = this.position + i;
        if (iC < 0) {
            RepeatMode mode = PlayerHub.INSTANCE.getRepeatMode();
            if (mode.isLoop()) {
                iC = items.size() - 1;
            } else if (mode.getRepeatMode() == 200 || mode.getRepeatMode() == 300) {
                iC = items.size() - 1;
            } else {
                iC = 0;
            }
        } else {
            RepeatMode mode2 = PlayerHub.INSTANCE.getRepeatMode();
            if (mode2.getRepeatMode() != 100 || mode2.isLoop() || iC <= items.size() - 1) {
                if (mode2.getRepeatMode() == 300) {
                    iC = RangesKt.random(new IntRange(0, items.size() - 1), Random.Default);
                }
                iC %= items.size();
                if (mode2.getRepeatMode() == 200) {
                    iC = this.position;
                }
            } else {
                return false;
            }
        }
        if (!ResourceUtils.isValidIndex(iC, items)) {
            return false;
        }
        this.position = iC;
        PlayerHub.INSTANCE.saveIndex(String.valueOf(iC));
        return true;
    }

    public final boolean selectItem(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int iIndexOfItem = this.queue.indexOfItem(str);
        if (ResourceUtils.isValidIndex(iIndexOfItem, this.queue.getItems())) {
            this.position = iIndexOfItem;
        }
        return iIndexOfItem >= 0;
    }

    public final void setCurrentItem(PlayItem playItem) {
        if (playItem != null) {
            selectItem(playItem.getId());
            loadCover(playItem);
        }
    }

    public final void loadCover(final PlayItem playItem) {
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
                    playItem.setCover(bitmap);
                    PlaylistCursor.this.getQueue().putItem(playItem);
                }
            });
        }
    }
}
