package songs.play.free.play.music.free.play.musico.ui.play.activity;

import android.graphics.drawable.Drawable;

import app.media.ImageLoader;

import o3.h_2;

import p3.b_2;

public class CoverImageTarget extends h_2 {
    private final String coverPath;

    private final MusicPlayActivity activity;

    public CoverImageTarget(MusicPlayActivity mainActivity, String coverPath) {
        this.activity = mainActivity;
        this.coverPath = coverPath;
    }

    @Override
    public void c(Drawable errorDrawable) {
        super.c(errorDrawable);
        ImageLoader.loadImage(activity.binding.albumArt, coverPath);
    }

    @Override
    public void e(Object resource, b_2 transition) {
        this.setCoverDrawable((Drawable) resource, transition);
    }

    public void setCoverDrawable(Drawable resource, b_2 transition) {
        activity.binding.albumArt.setImageDrawable(resource);
    }
}
