/*
 * Holds typed references to one ImageView and two TextViews of an inflated layout. A subclass
 * constructor locates them first and then passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Only stores the views it is given, in parameter order, and forwards bindingFieldCount to
     * ViewDataBinding unchanged.
     */
    public IconTextBinding(final Object bindingComponent,
                           final View root, final int bindingFieldCount,
                           final ImageView iconView,
                           final TextView titleText,
                           final TextView subtitleText) {
        super(bindingComponent, root, bindingFieldCount);

        this.iconView = iconView;

        this.titleText = titleText;

        this.subtitleText = subtitleText;
    }
}
