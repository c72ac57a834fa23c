/*
 * A callback for playback progress: each method receives the PlayItem and a stage string.
 */
package tracking;

import media.PlayItem;

/** Hook for playback milestones and stages. */
public interface PlaybackTracker {
    void onMilestone(PlayItem item, String stage);

    void onStage(PlayItem item, String stage);
}
