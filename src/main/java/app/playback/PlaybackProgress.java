/*
 * Mutable snapshot of a player's progress: whether it plays, its position, duration and buffered
 * position, each with a plain getter and setter. Nothing here keeps position or buffered position
 * within duration.
 */
package app.playback;

public final class PlaybackProgress {
  public boolean playing;
  public long position;
  public long duration;
  public long bufferedPosition;

  /**
   * 将所有字段重置为默认值（0），并将播放状态置为未播放。
   */
  public final void reset() {
    this.setPlaying(false);
    this.setPosition(0);
    this.setDuration(0);
    this.setBufferedPosition(0);
  }

  public final long getBufferedPosition() {
    return this.bufferedPosition;
  }

  public final boolean isPlaying() {
    return this.playing;
  }

  public final long getPosition() {
    return this.position;
  }

  public final long getDuration() {
    return this.duration;
  }

  public final void setBufferedPosition(long l) {
    this.bufferedPosition = l;
  }

  public final void setPlaying(boolean z) {
    this.playing = z;
  }

  public final void setPosition(long l) {
    this.position = l;
  }

  public final void setDuration(long l) {
    this.duration = l;
  }
}
