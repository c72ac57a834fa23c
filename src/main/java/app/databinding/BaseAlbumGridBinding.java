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
 * Holds three framed square images, three plain images, a list and its refresh layout. rootLayout
 * is a separate parameter and is not the root View.
 */
public abstract class BaseAlbumGridBinding extends ViewDataBinding {

    public final EqualImageView image1;
    public final EqualImageView image2;
    public final EqualImageView image3;

    public final FrameLayout imageFrame1;
    public final FrameLayout imageFrame2;
    public final FrameLayout imageFrame3;

    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;

    public final LinearLayout rootLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter order is not field order. frameLayout3 comes before imageView3, and the plain
     * images come before the framed ones.
     */
    public BaseAlbumGridBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout rootLayout,
                                   ImageView imageView4,
                                   ImageView imageView5,
                                   ImageView imageView6,
                                   RecyclerView recyclerView,
                                   EqualImageView imageView1,
                                   FrameLayout frameLayout1,
                                   EqualImageView imageView2,
                                   FrameLayout frameLayout2,
                                   FrameLayout frameLayout3,
                                   EqualImageView imageView3,
                                   SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.image6 = imageView6;
        this.list = recyclerView;
        this.image1 = imageView1;
        this.imageFrame1 = frameLayout1;
        this.image2 = imageView2;
        this.imageFrame2 = frameLayout2;
        this.imageFrame3 = frameLayout3;
        this.image3 = imageView3;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
