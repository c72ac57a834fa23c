/*
 * Abstract binding for a row with a drag handle, a remove button, artist and title texts, and the
 * row layout. The subclass hands the views to the constructor, which sets up the ViewDataBinding
 * base before storing each one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two icons, two texts and a row layout, each set once in the constructor.
 */
public abstract class TrackItemBinding extends ViewDataBinding {

    public final ImageView dragHandle;

    /**
     * The only LinearLayout parameter, so it is the one slot where a wrong view type fails to
     * compile.
     */
    public final LinearLayout rowLayout;

    public final ImageView removeButton;

    public final TextView artistText;

    public final TextView titleText;

    /**
     * The same-type pairs dragHandle/removeButton and artistText/titleText can be swapped without a
     * compile error, so callers must keep this order.
     */
    public TrackItemBinding(final Object bindingComponent,
                           final View root, final int bindingFieldCount,
                           final ImageView dragHandle,
                           final LinearLayout rowLayout,
                           final ImageView removeButton,
                           final TextView artistText,
                           final TextView titleText) {
        // The base must be built first; the views are then stored as given, so a null argument
        // leaves that field null.
        super(bindingComponent, root, bindingFieldCount);

        this.dragHandle = dragHandle;

        this.rowLayout = rowLayout;

        this.removeButton = removeButton;

        this.artistText = artistText;

        this.titleText = titleText;
    }
}
