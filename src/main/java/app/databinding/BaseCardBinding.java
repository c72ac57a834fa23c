/*
 * Holds a CardView and its title TextView as final fields, set once from the constructor, which
 * CardBinding calls with the views from its slots 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView title;

    public BaseCardBinding(Object bindingComponent, View root, int localFieldCount,
                              CardView cardView,
                              TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = cardView;
        this.title = titleText;
    }

}
