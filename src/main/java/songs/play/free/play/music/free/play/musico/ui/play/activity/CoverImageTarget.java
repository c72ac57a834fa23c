/*
 * Glide target that shows a loaded album-art drawable in the activity's albumArt view. On failure
 * it hands the stored cover path to ImageLoader, so one request tries a media-store image first
 * and the path second.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import android.graphics.drawable.Drawable;

import app.media.ImageLoader;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class CoverImageTarget extends SimpleTarget {
    private final String coverPath;

    private final MusicPlayActivity activity;

    public CoverImageTarget(MusicPlayActivity activity, String coverPath) {
        this.activity = activity;
        this.coverPath = coverPath;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Fallback: load the cover path given at construction into the same view.
        ImageLoader.loadImage(activity.binding.albumArt, coverPath);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.setCoverDrawable((Drawable) resource, transition);
    }

    public void setCoverDrawable(Drawable resource, Transition transition) {
        activity.binding.albumArt.setImageDrawable(resource);
    }
}
