/*
 * Declares final handles for a label, a subtext, an icon and an EqualRatioImageView. The
 * constructor hands the binding component, root and local field count to ViewDataBinding first,
 * then stores each view exactly as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.widget.EqualRatioImageView;

public abstract class EqualRatioBinding extends ViewDataBinding {
    public final TextView labelText;
    public final EqualRatioImageView ratioImage;
    public final ImageView icon;
    public final TextView subText;

    public EqualRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, EqualRatioImageView ratioImage, ImageView icon, TextView subText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.ratioImage = ratioImage;
        this.icon = icon;
        this.subText = subText;
    }
}
