/*
 * Contract that the playback controller drives: it reads position, duration, state and media id,
 * loads, pauses, seeks and stops items, and registers listeners through addListener.
 */
package app.playback;

import media.PlayItem;

public interface Player
{
  PlayItem getCurrentItem();

  long getCurrentPosition();

  long getBufferedPosition();

  long getDuration();

  String getMediaId();

  int getPlaybackState();

  boolean isPlaying();

  void addListener(PlayerListener listener);

  void loadItem(PlayItem item, boolean autoStart);

  void pause();

  void seekTo(long position);

  void setMediaId(String mediaId);

  void stop();

  /**
   * Callbacks that PlaybackController implements: state codes, item changes, errors with a
   * message, and state changes that can trigger auto-advance.
   */
  public static abstract interface PlayerListener
  {
    public abstract void onStateChanged(int state);

    public abstract void onItemChanged(PlayItem item, int state);

    public abstract void onError(PlayItem item, String message);

    public abstract void onPlayerStateChanged(PlayItem item, boolean flag, int state);
  }
}
