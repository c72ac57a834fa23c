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

    public final ImageView firstIcon;

    public final LinearLayout rowLayout;

    public final ImageView secondIcon;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * The same-type pairs firstIcon/secondIcon and firstText/secondText can be swapped without a
     * compile error, so callers must keep this order.
     */
    public TrackItemBinding(final Object bindingComponent,
                           final View root, final int bindingFieldCount,
                           final ImageView firstIcon,
                           final LinearLayout rowLayout,
                           final ImageView secondIcon,
                           final TextView firstText,
                           final TextView secondText) {
        super(bindingComponent, root, bindingFieldCount);

        this.firstIcon = firstIcon;

        this.rowLayout = rowLayout;

        this.secondIcon = secondIcon;

        this.firstText = firstText;

        this.secondText = secondText;
    }
}
