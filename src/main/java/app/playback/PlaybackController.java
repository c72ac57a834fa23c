/*
 * Coordinates playback over a PlaylistCursor, a Player and an ItemLoader. It registers itself as
 * the player's listener and turns player state codes into stage reports for a PlaybackTracker, the
 * log and a ControllerListener. On state 1 it picks what plays next from the global repeat mode
 * held by PlayerHub. Moving to an item takes two steps: first the cursor is moved or selected,
 * then advance loads the cursor's item asynchronously and starts it in a task posted to
 * TaskExecutor. The listener, state listener and tracker are optional, and each use checks them
 * for null.
 */
package app.playback;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.res.StringDecoder;

import db.PlayerHub;

import loader.ItemLoader;

import loader.LoadCallback;

import media.MediaItemUtils;

import media.PlayItem;

import media.controller.RepeatMode;

import songs.play.free.play.music.free.play.musico.player.utils.TaskExecutor;

import tracking.PlaybackTracker;

public final class PlaybackController implements Player.PlayerListener {
  public final PlaylistCursor cursor;
  public final Player player;
  public final ItemLoader itemLoader;
  public StateListener stateListener;
  /**
   * Set by attachPlayer, which also subscribes this controller to that player's callbacks.
   */
  public Player attachedPlayer;
  public ControllerListener listener;
  /**
   * Optional and set through setTracker, so milestones and stages are dropped until a tracker is
   * set.
   */
  public PlaybackTracker tracker;

  public PlaybackController(PlaylistCursor cursor, Player player, ItemLoader itemLoader) {
    Intrinsics.checkNotNullParameter(cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
    Intrinsics.checkNotNullParameter(player, StringDecoder.decode(new byte[] {}, new byte[] {}));
    Intrinsics.checkNotNullParameter(itemLoader, StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.cursor = cursor;
    this.player = player;
    this.itemLoader = itemLoader;
    // Subscribing here routes every PlayerListener callback from this player into this controller
    // from construction on.
    player.addListener(this);
  }

  public final void notifyStage(PlayItem item, String stage) {
    PlaybackTracker tracker = this.tracker;
    if (tracker != null) {
      tracker.onMilestone(item, stage);
    }
  }

  /**
   * Maps a state code to a stage string and fans it out. Codes 1 to 6 each pick their own stage,
   * and any other code keeps the initial one. The mediaId slot also carries error text, since
   * onError and advance pass it here with code 6.
   */
  public final void reportStage(PlayItem item, String mediaId, int playbackState) {
    String stage = StringDecoder.decode(new byte[] {}, new byte[] {});
    switch (playbackState) {
      case 1:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        break;
      case 2:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        break;
      case 3:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Codes 3 and 4 also raise a milestone before the general stage callback, so the tracker
        // gets two calls for them unless the item is ignored.
        if (!MediaItemUtils.isIgnored(item)) {
          this.notifyStage(item, stage);
        }
        break;
      case 4:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        if (!MediaItemUtils.isIgnored(item)) {
          this.notifyStage(item, stage);
        }
        break;
      case 5:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        break;
      case 6:
        stage = StringDecoder.decode(new byte[] {}, new byte[] {});
        break;
      default:
        break;
    }

    // Ignored items skip the tracker but are still logged and still reported to the listener
    // below.
    if (!MediaItemUtils.isIgnored(item)) {
      PlaybackTracker cb = this.tracker;
      if (cb != null) {
        cb.onStage(item, stage);
      }
    }

    PlayerHub.INSTANCE.log("PlaybackStage = " + stage);

    // A fresh PlaybackInfo is built per report, so a listener can keep one without a later report
    // overwriting it.
    PlaybackInfo info = new PlaybackInfo();
    info.setMediaId(mediaId);
    info.setItem(item);
    info.setStage(stage);
    ControllerListener l = this.listener;
    if (l != null) {
      l.onReport(info);
    }
  }

  @Override
  public void onStateChanged(int playbackState) {
    StateListener s = this.stateListener;
    if (s != null)
      s.onState(playbackState);
  }

  @Override
  public void onItemChanged(PlayItem item, int state) {
    ControllerListener l = this.listener;
    if (l != null)
      l.onItemChanged(item, state);
  }

  @Override
  public void onError(PlayItem item, String error) {
    Intrinsics.checkNotNullParameter(error, StringDecoder.decode(new byte[] {}, new byte[] {}));
    // The error text travels in the mediaId slot of the report, with code 6.
    this.reportStage(item, error, 6);
  }

  @Override
  public void onPlayerStateChanged(PlayItem item, boolean isLoading, int state) {
    String value = null;
    // The stage is reported before the ignore and extras checks, so every state change reaches the
    // listener even when no advance follows.
    this.reportStage(item, null, state);
    if (MediaItemUtils.isIgnored(item)) {
      return;
    }
    // An item whose extras hold the expected value under this key opts out of auto-advance. A null
    // item or missing extras leaves value null, which Intrinsics.areEqual compares without
    // throwing.
    String expected = StringDecoder.decode(new byte[] {}, new byte[] {});
    if (item != null) {
      HashMap<String, String> extras = item.getExtras();
      if (extras != null) {
        value = extras.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    if (Intrinsics.areEqual(expected, value))
      return;
    else if (state == 1) {
      this.handlePlaybackStates();
    }
  }

  public final PlaylistCursor getCursor() {
    return this.cursor;
  }

  public final Player getPlayer() {
    return this.player;
  }

  public final void startItem(PlayItem item, boolean autoStart) {
    if (item == null)
      return;
    this.player.loadItem(item, autoStart);
  }

  /**
   * Resolves the item from the cursor (inQueueOrder is passed through to resolveItem), loads it
   * through the ItemLoader and starts it only after loading, so callers must move or select the
   * cursor first.
   */
  public final void advance(boolean startPlayback, boolean inQueueOrder) {
    final PlayItem requestedItem = this.cursor.resolveItem(inQueueOrder);
    this.itemLoader.load(requestedItem, new LoadCallback() {
      @Override
      public void onLoaded(PlayItem item) {
        TaskExecutor.Companion.getInstance().post(new Runnable() {
          @Override
          public void run() {
            // The cursor records the requested item, while the player gets the item the loader
            // delivered, which may be a different object.
            PlaybackController.this.getCursor().setCurrentItem(requestedItem);
            PlaybackController.this.startItem(item, startPlayback);
          }
        });
      }

      @Override
      public void onFailed(Throwable th) {
        // Failures surface as a code 6 report, whose message is null when no throwable is given.
        TaskExecutor.Companion.getInstance().post(new Runnable() {
          @Override
          public void run() {
            String message;
            if (th == null) {
              message = null;
            } else {
              message = th.getMessage();
            }
            PlaybackController.this.reportStage(requestedItem, message, 6);
            player.setMediaId("");
          }
        });
      }
    });
  }

  /**
   * Modes other than 100, 200 and 400 always allow a skip. For those three, looping allows it, and
   * otherwise the cursor must have a next item. Example: mode 100 with loop off returns
   * cursor.hasNext(), while mode 300 returns true whatever the cursor holds.
   */
  public final boolean canSkipNext() {
    RepeatMode repeatMode = PlayerHub.INSTANCE.getRepeatMode();
    int mode = repeatMode.getRepeatMode();
    if (mode != 100 && repeatMode.getRepeatMode() != 200
            && repeatMode.getRepeatMode() != 400) {
      return true;
    }
    if (!repeatMode.isLoop()) {
      return this.cursor.hasNext();
    }
    return true;
  }

  /**
   * Same rule as canSkipNext, but checked against cursor.hasPrevious().
   */
  public final boolean canSkipPrevious() {
    RepeatMode repeatMode = PlayerHub.INSTANCE.getRepeatMode();
    int mode = repeatMode.getRepeatMode();
    if (mode != 100 && repeatMode.getRepeatMode() != 200
            && repeatMode.getRepeatMode() != 400) {
      return true;
    }
    if (!repeatMode.isLoop()) {
      return this.cursor.hasPrevious();
    }
    return true;
  }

  public final void pausePlayback() {
    if (this.player.isPlaying()) {
      this.player.pause();
    }
  }

  /**
   * Does nothing while the player has no current item; otherwise it reloads and starts the
   * cursor's item in queue order.
   */
  public final void resumeCurrent() {
    if (this.player.getCurrentItem() != null) {
      this.advance(true, true);
    }
  }

  /**
   * A null id is ignored. When the bundle's int under this key equals 1 (an absent key reads as
   * 0), the player's media id is set before the cursor selects mediaId and advance loads it.
   */
  public final void playFromMediaId(String mediaId, Bundle bundle) {
    if (mediaId == null)
      return;
    if (bundle != null) {
      int value = bundle.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
      if (value == 1) {
        this.player.setMediaId("");
      }
    }
    this.cursor.selectItem(mediaId);
    this.advance(true, true);
  }

  /**
   * Decides what follows a state 1 callback. Modes 100 and 400 step forward or back: with loop on
   * they always try to move, and with loop off only when the cursor has a neighbour. Mode 200
   * re-runs advance with inQueueOrder false, and only when looping. Mode 300 moves one step and
   * advances outside queue order. Other modes do nothing.
   */
  public final void handlePlaybackStates() {
    RepeatMode repeatMode = PlayerHub.INSTANCE.getRepeatMode();
    int mode = repeatMode.getRepeatMode();
    switch (mode) {
      case 100:
        if (repeatMode.isLoop()) {
          this.player.setMediaId("");
          this.skipNext();
        } else if (this.cursor.hasNext()) {
          this.skipNext();
        }
        break;
      case 200:
        this.player.setMediaId("");
        if (repeatMode.isLoop()) {
          this.advance(true, false);
        }
        break;
      case 300:
        this.player.setMediaId("");
        if (this.cursor.move(1)) {
          this.advance(true, false);
        }
        break;
      case 400:
        if (repeatMode.isLoop()) {
          this.player.setMediaId("");
          this.skipPrevious();
        } else if (this.cursor.hasPrevious()) {
          this.skipPrevious();
        }
        break;
      default:
        break;
    }
  }

  /**
   * advance runs only when the cursor accepts the move, so a refused move leaves playback
   * untouched.
   */
  public final void skipNext() {
    if (this.cursor.move(1)) {
      this.advance(true, true);
    }
  }

  public final void skipPrevious() {
    if (this.cursor.move(-1)) {
      this.advance(true, true);
    }
  }

  public final void stopPlayback() {
    this.stopWithStage(null);
  }

  /**
   * Stops the player, then reports its current item. A non-empty mediaId gives code 6; null or
   * empty gives code 5, which is what stopPlayback gets by passing null.
   */
  public final void stopWithStage(String mediaId) {
    this.player.stop();
    this.reportStage(this.player.getCurrentItem(),
            mediaId,
            (mediaId != null && (mediaId.length() != 0)) ? 6 : 5);
  }

  public final void setTracker(PlaybackTracker tracker) {
    this.tracker = tracker;
  }

  /**
   * After seeking, a player in state 4 is restarted through resumeCurrent, which reloads the
   * cursor's item.
   */
  public final void seekToPosition(long position) {
    this.player.seekTo(position);
    if (this.player.getPlaybackState() == 4) {
      this.resumeCurrent();
    }
  }

  public final void attachPlayer(Player player) {
    this.attachedPlayer = player;
    if (player != null)
      player.addListener(this);
  }

  /**
   * Repeat mode 300 rebuilds the queue's shuffled order; any other mode re-selects the player's
   * current media id in the cursor.
   */
  public final void onRepeatModeChanged(int repeatMode, boolean isLoop) {
    if (repeatMode == 300)
      this.cursor.getQueue().shuffle();
    else
      this.cursor.selectItem(this.player.getMediaId());
  }

  public final void setListener(ControllerListener listener) {
    Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.listener = listener;
  }

  public final void setStateListener(StateListener stateListener) {
    Intrinsics.checkNotNullParameter(stateListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
    this.stateListener = stateListener;
  }

  /**
   * Receives item changes forwarded from the player and every PlaybackInfo built by reportStage.
   */
  public static interface ControllerListener {
    void onItemChanged(PlayItem item, int reason);

    void onReport(PlaybackInfo info);
  }

  /**
   * Receives the raw player state codes forwarded by onStateChanged.
   */
  public interface StateListener {
    void onState(int state);
  }
}
