/*
 * Keeps the album grid's twelve views as public final fields, each assigned exactly once from the
 * constructor argument of the same role. A subclass such as AlbumGridBinding finds the views and
 * passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import songs.play.free.play.music.free.play.musico.widget.EqualImageView;

/**
 * Holds the favorites, recent and most-played frames with their square and plain images, the
 * add-playlist row, a list and its refresh layout. addPlaylistRow is not the root View.
 */
public abstract class BaseAlbumGridBinding extends ViewDataBinding {

    /**
     * AlbumGridBinding fills these from slots 2, 5 and 8.
     */
    public final EqualImageView image1;
    public final EqualImageView image2;
    public final EqualImageView image3;

    /**
     * These are filled from slots 4, 1 and 7 respectively, so recentFrame comes from a lower slot
     * than favoritesFrame.
     */
    public final FrameLayout favoritesFrame;
    public final FrameLayout recentFrame;
    public final FrameLayout mostPlayedFrame;

    /**
     * Plain ImageViews from slots 3, 6 and 9, each the slot right after image1, image2 or image3.
     */
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;

    public final LinearLayout addPlaylistRow;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter order is not field order. mostPlayedFrame comes before imageView3, and the plain
     * images come before the framed ones.
     */
    public BaseAlbumGridBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout addPlaylistRow,
                                   ImageView imageView4,
                                   ImageView imageView5,
                                   ImageView imageView6,
                                   RecyclerView recyclerView,
                                   EqualImageView imageView1,
                                   FrameLayout favoritesFrame,
                                   EqualImageView imageView2,
                                   FrameLayout recentFrame,
                                   FrameLayout mostPlayedFrame,
                                   EqualImageView imageView3,
                                   SwipeRefreshLayout swipeRefreshLayout) {
        // ViewDataBinding uses localFieldCount to size its set of field observers; the album grid
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // Every field is final, so each must be assigned exactly once here. These lines follow the
        // parameter order, not the declaration order above.
        this.addPlaylistRow = addPlaylistRow;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.image6 = imageView6;
        this.list = recyclerView;
        this.image1 = imageView1;
        this.favoritesFrame = favoritesFrame;
        this.image2 = imageView2;
        this.recentFrame = recentFrame;
        this.mostPlayedFrame = mostPlayedFrame;
        this.image3 = imageView3;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
