/*
 * Holds a music list, a play item view, duration, artist and song count texts, a cover image and a
 * top bar as final fields, each assigned once from the matching constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class BaseMusicItemBinding extends ViewDataBinding {

    public final RecyclerView musicList;
    public final MusicPlayItemView musicItem;

    public final TextView durationText;
    public final TextView artist;
    public final ImageView cover;

    public final TopBar topBar;

    public final TextView songCountText;

    /**
     * Several parameter names differ from their fields: recyclerView becomes musicList,
     * musicPlayItemView becomes musicItem, artistText becomes artist, albumImg becomes cover and
     * top becomes topBar.
     */
    public BaseMusicItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView,
                                   MusicPlayItemView musicPlayItemView,
                                   TextView durationText,
                                   TextView artistText,
                                   ImageView albumImg,
                                   TopBar top,
                                   TextView songCountText) {
        super(bindingComponent, root, localFieldCount);
        this.musicList = recyclerView;
        this.musicItem = musicPlayItemView;
        this.durationText = durationText;
        this.artist = artistText;
        this.cover = albumImg;
        this.topBar = top;

        this.songCountText = songCountText;
    }

}
