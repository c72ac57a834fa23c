package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the theme image, the lock icon, a frame and a divider. The divider is typed as a plain
 * View, so any view type fits it.
 */
public abstract class FrameImageBinding extends ViewDataBinding {
    public final ImageView themeImage;
    public final FrameLayout frame;
    public final ImageView lockIcon;
    public final View divider;

    /**
     * The two ImageView arguments sit at the first and third places. Swapping them still compiles
     * but binds the wrong views.
     */
    public FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView themeImage, FrameLayout frame, ImageView lockIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeImage = themeImage;
        this.frame = frame;
        this.lockIcon = lockIcon;
        this.divider = divider;
    }
}
