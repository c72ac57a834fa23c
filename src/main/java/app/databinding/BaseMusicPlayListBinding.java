/*
 * Holds the play-list screen's views as final fields: cover image and cover pick button, music
 * list and play item view, song count text, controls row, root frame, duration text, play-all
 * button and top bar. Each is assigned once, in the constructor's parameter order, from the views
 * MusicPlayListBinding reads out of its slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class BaseMusicPlayListBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final ImageView coverPickButton;

    public final RecyclerView musicList;
    public final MusicPlayItemView musicPlayItemView;

    public final TextView songCountText;
    public final LinearLayout controls;

    /**
     * A field of its own, separate from the root View given to ViewDataBinding.
     * MusicPlayListBinding fills it from slot 0 and clears its tag.
     */
    public final FitsSystemFrameLayout rootLayout;

    public final TextView durationText;
    public final ImageView playAllButton;

    public final TopBar topBar;

    /**
     * root2 feeds rootLayout and duration feeds durationText; the other parameters share their
     * field names.
     */
    public BaseMusicPlayListBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView coverImage,
                                       ImageView coverPickButton,

                                       RecyclerView recyclerView,
                                       MusicPlayItemView musicPlayItemView,

                                       TextView songCountText,
                                       LinearLayout controls,

                                       FitsSystemFrameLayout root2,

                                       TextView duration,
                                       ImageView playAllButton,

                                       TopBar topBar
                                       ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.coverPickButton = coverPickButton;

        this.musicList = recyclerView;
        this.musicPlayItemView = musicPlayItemView;

        this.songCountText = songCountText;
        this.controls = controls;

        this.rootLayout = root2;

        this.durationText = duration;
        this.playAllButton = playAllButton;

        this.topBar = topBar;
    }

}
