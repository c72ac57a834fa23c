package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three text views, set once at construction.
 */
public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * All three parameters are TextView, so argument order alone decides which view becomes
     * firstText, secondText and thirdText.
     */
    public TripleTextBinding(final Object bindingComponent,
                             final View root, final int bindingFieldCount,
                             final TextView firstText,
                             final TextView secondText,
                             final TextView thirdText) {
        super(bindingComponent, root, bindingFieldCount);

        this.firstText = firstText;

        this.secondText = secondText;

        this.thirdText = thirdText;
    }
}
