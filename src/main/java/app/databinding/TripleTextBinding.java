/*
 * Holds final references to three TextViews named cancelButton, messageText and confirmButton,
 * assigned once from views the subclass constructor has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView messageText;

    public final TextView confirmButton;

    /**
     * All three parameters are TextView, so argument order alone decides which view becomes
     * cancelButton, messageText and confirmButton.
     */
    public TripleTextBinding(final Object bindingComponent,
                             final View root, final int bindingFieldCount,
                             final TextView cancelButton,
                             final TextView messageText,
                             final TextView confirmButton) {
        // Passes bindingFieldCount through unchanged; TripleTextBindingImpl gives 0, so no
        // observable fields are tracked.
        super(bindingComponent, root, bindingFieldCount);

        this.cancelButton = cancelButton;

        this.messageText = messageText;

        this.confirmButton = confirmButton;
    }
}
