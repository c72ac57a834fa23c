/*
 * Holds two final TextViews, set in parameter order after ViewDataBinding's own constructor has
 * run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView queueText;
    public final TextView secondText;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView queueText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.queueText = queueText;
        this.secondText = secondText;
    }
}
