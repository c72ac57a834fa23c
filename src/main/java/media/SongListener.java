/*
 * A callback that receives each playback report from the player.
 */
package media;

import app.playback.PlaybackInfo;

/** Told of every playback report (stage, item) of the player. */
public interface SongListener {
    void onSongEvent(PlaybackInfo info);
}
