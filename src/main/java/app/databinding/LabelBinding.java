/*
 * Holds a typed reference to a single TextView, assigned once by a subclass constructor that has
 * already found it in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView labelText;

    public LabelBinding(final Object bindingComponent,
                        final View root, final int bindingFieldCount,
                        final TextView labelText) {
        super(bindingComponent, root, bindingFieldCount);

        this.labelText = labelText;
    }
}
